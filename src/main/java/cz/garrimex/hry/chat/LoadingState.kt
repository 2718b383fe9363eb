/*
 * Holds a loading flag both as observable LiveData and as a plain var, each starting false.
 */
package cz.garrimex.hry.chat

import androidx.lifecycle.MutableLiveData

class LoadingState {
    val loadingLive = MutableLiveData(false)

    var loading = false
}
