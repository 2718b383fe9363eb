package hostpage.gamelist

import android.os.Parcelable

/**
 * Provides access to persisting and retrieving recycler-view scroll state.
 */
interface StateProvider {
    fun saveState(state: Parcelable)
    /**
     * The result may be null, and restoreStateOnFirstChange passes it on unchanged.
     */
    fun getSavedState(): Parcelable?
}
