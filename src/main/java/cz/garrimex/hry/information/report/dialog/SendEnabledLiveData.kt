package cz.garrimex.hry.information.report.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.ui.letIfNotNull2

class SendEnabledLiveData(
    areThereLogsToSend: LiveData<Boolean>,
    isLoading: LiveData<Boolean>,
) : MediatorLiveData<Boolean>() {

    init {
        addSource(areThereLogsToSend) {
            areThereLogs = it
            recompute()
        }
        addSource(isLoading) {
            this.isLoading = it
            recompute()
        }
    }

    /**
     * These keep the latest value from each source and stay null until that source emits; sources
     * are observed only while this is active.
     */
    private var areThereLogs: Boolean? = null
    private var isLoading: Boolean? = null

    // Enabled only when both values are known, nothing is loading and there are logs to send.
    private fun recompute() {
        value = letIfNotNull2(isLoading, areThereLogs) { isLoading, areThereLogs ->
            !isLoading && areThereLogs
        } ?: false
    }
}
