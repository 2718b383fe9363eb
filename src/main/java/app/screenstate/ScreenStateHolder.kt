/*
 * Keeps the current ScreenState in LiveData with three derived boolean flags. setState needs the
 * main thread; postState works from any thread and delivers later.
 */
package app.screenstate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

class ScreenStateHolder(defaultState: ScreenState) {
    val state = MutableLiveData(defaultState)

    val errorFlag = state.map { it is DialogErrorState }
    val readyFlag = state.map { it is Ready }
    val namedFlag = state.map { it is NamedState }

    fun setState(newState: ScreenState) {
        state.value = newState
    }

    fun postState(newState: ScreenState) {
        state.postValue(newState)
    }
}
