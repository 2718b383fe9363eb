/*
 * Holds screen state as LiveData and shows a dialog error for three seconds before returning to
 * Idle. showError starts a timer: subscribing to it sets the error state, and its completion
 * restores Idle. clearError and disposeTimer cancel that timer, and errorVisible is true only
 * while state is an ErrorScreenState.
 */
package feature.home

import app.screenstate.DialogErrorState
import app.screenstate.ErrorScreenState
import app.screenstate.Idle
import app.screenstate.SealedScreenState
import core.extensions.subscribeOnIoCompletable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class ErrorStateViewModel {

    private var timerDisposable: Disposable? = null

    val state: MutableLiveData<SealedScreenState> = MutableLiveData(Idle)

    val errorVisible: LiveData<Boolean> =
        state.map(isErrorState)

    fun disposeTimer() {
        timerDisposable?.dispose()
    }

    fun clearError() {
        timerDisposable?.dispose()
        state.value = Idle
    }

    fun showError(errorState: DialogErrorState) {
        // Disposing first means a repeated call restarts the three-second window instead of
        // letting the earlier timer reset the newer error to Idle too soon.
        timerDisposable?.dispose()
        // Shows the error for three seconds, then returns to idle
        timerDisposable = Completable.timer(3000, TimeUnit.MILLISECONDS)
            .subscribeOnIoCompletable()
            .doOnSubscribe {
                state.value = ErrorScreenState(errorState)
            }
            .subscribe {
                state.value = Idle
            }
    }

    private object isErrorState : (SealedScreenState) -> Boolean {
        override fun invoke(state: SealedScreenState): Boolean {
            return state is ErrorScreenState
        }
    }
}
