package lansaro

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import dagger.hilt.internal.GeneratedComponentManager
import ssoconfig.SsoConfigs

/**
 * Shares the SSO session of the logged-in player with sister apps. A query returns one row with
 * the player id and session token of the stored user, or no rows when nobody is logged in. The
 * provider is read-only.
 */
abstract class LansaRoContentProvider(
    protected val title: String,
    protected val configs: SsoConfigs
) : ContentProvider() {

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        val cursor = MatrixCursor(arrayOf(COLUMN_PLAYER_ID, COLUMN_SESSION_TOKEN))
        // The user table holds at most one row; an empty Maybe gives null.
        val user = entryPoint().userDatabase().sessionDao().getUserState().blockingGet()
        if (user != null) {
            cursor.addRow(arrayOf<Any>(user.playerId, user.token))
        }
        return cursor
    }

    override fun getType(uri: Uri): String = "vnd.android.cursor.item/vnd.$title.session"

    override fun insert(uri: Uri, values: ContentValues?): Uri? =
        throw UnsupportedOperationException("$title is read-only")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("$title is read-only")

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = throw UnsupportedOperationException("$title is read-only")

    // The user database is built by the application's component.
    private fun entryPoint(): LansaRoContentProviderEntryPoint =
        (context!!.applicationContext as GeneratedComponentManager<*>).generatedComponent()
            as LansaRoContentProviderEntryPoint

    companion object {
        const val COLUMN_PLAYER_ID = "player_id"
        const val COLUMN_SESSION_TOKEN = "session_token"
    }
}
