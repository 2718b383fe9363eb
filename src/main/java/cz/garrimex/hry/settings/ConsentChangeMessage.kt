/*
 * Turns a ChangeConsentsPayload into localized dialog text. The title depends only on whether the
 * action is ADD or REMOVE. The summary fills one template with four values: that action's
 * description, the main purpose's label, the same title and the dependent purposes' labels.
 */
package cz.garrimex.hry.settings

import android.content.Context
import cz.garrimex.hry.R

internal class ConsentChangeMessage(private val payload: ChangeConsentsPayload) {

    fun actionTitle(context: Context) = context.getString(
        when (payload.action) {
            ChangeConsentsPayload.ConsentAction.ADD -> R.string.consent_change_enable_title
            ChangeConsentsPayload.ConsentAction.REMOVE -> R.string.consent_change_disable_title
        }
    )

    fun buildSummary(context: Context): String {
        val title = actionTitle(context)

        val action = context.getString(
            when (payload.action) {
                ChangeConsentsPayload.ConsentAction.ADD -> R.string.consent_change_enable_description
                ChangeConsentsPayload.ConsentAction.REMOVE -> R.string.consent_change_disable_description
            }
        )

        val purpose = context.getString(payload.purpose.purposeStringRes)

        // Labels are joined with the default ", " separator, so an empty dependent list puts an
        // empty string into the template.
        val dependent = payload.dependent.joinToString(transform = { context.getString(it.purposeStringRes) })

        return context.getString(R.string.consent_change_description_template, action, purpose, title, dependent)
    }
}
