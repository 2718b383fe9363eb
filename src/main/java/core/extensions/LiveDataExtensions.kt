/*
 * Emits a source's value only after it stays unchanged for the duration; each new value cancels
 * the pending job.
 */
package core.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

fun <T> LiveData<T>.debounce(
    coroutineScope: CoroutineScope,
    duration: Duration = 500.milliseconds
) = MediatorLiveData<T>().also { result ->
    var job: Job? = null
    result.addSource(this) { value ->
        job?.cancel()
        job = coroutineScope.launch {
            delay(duration)
            // Assigns directly, so the scope must dispatch on the main thread.
            result.value = this@debounce.value
        }
    }
}
