/*
 * Abstract presenter for activities, their buttons and sessions. Subclasses supply the session and
 * activity streams, the rendering and the session calls. updateActivities clears buttons and then
 * activities, splits each ActivityAndButtons into its activity entity and its buttons, and renders
 * activities before buttons.
 */
package activitybuttons

import app.chat.entity.ActivityAndButtons
import app.chat.entity.ActivityEntity
import app.chat.entity.ButtonEntity
import app.chat.entity.SessionEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

abstract class ActivityButtonsPresenter {

    abstract fun observeSessions(): Observable<List<SessionEntity>>

    abstract fun observeActivities(): Observable<List<ActivityAndButtons>>

    open fun updateActivities(activitiesAndButtons: List<ActivityAndButtons>?) {
        resetButtons()
        resetActivities()
        // A null list is treated as empty, so both reset calls and both show calls still run. The
        // result is a cleared screen rather than stale items. Buttons from all entries are
        // flattened into one list in input order.
        val activities = activitiesAndButtons?.map { it.activityEntity } ?: emptyList()
        val buttons = activitiesAndButtons?.flatMap { it.buttons } ?: emptyList()
        showActivities(activities)
        showButtons(buttons)
    }

    abstract fun showActivities(activityList: List<ActivityEntity>)

    abstract fun showButtons(buttonList: List<ButtonEntity>)

    abstract fun resetActivities()

    abstract fun resetButtons()

    abstract fun observeSelection(): Maybe<SessionEntity>

    abstract fun endSession(session: SessionEntity): Completable
}
