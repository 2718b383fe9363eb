package utils

import android.content.Context
import app.base2.ResourceIds2
import app.screenstate.isNetworkError

/**
 * Network failures get their own text; every other throwable gets the generic text.
 */
fun Throwable.messageFor(context: Context) = if (isNetworkError(this)) {
    context.getString(ResourceIds2.networkErrorText)
} else {
    context.getString(ResourceIds2.genericErrorText)
}
