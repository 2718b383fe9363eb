/*
 * Declares a read-only loading flag that an owner exposes as LiveData.
 */
package app.rx

import androidx.lifecycle.LiveData

interface LoadingStateOwner {
    val loadingState: LiveData<Boolean>
}
