/*
 * Replaces each markup match in the message with targetFormat filled by its two groups, so
 * [url=x]y[/url] becomes <a href=x>y</a>.
 */
package chat2

import app.chat.entity.ActivityAndButtons

data class DefaultParseAction(override val regex: Regex, private val targetFormat: String): ParseAction {
    override fun parse(activityAndButtons: ActivityAndButtons) : ActivityAndButtons {
        activityAndButtons.findMatches().forEach {
            activityAndButtons.activityEntity.message = activityAndButtons.activityEntity.message.replace(it[0].value,
                String.format(targetFormat, it[1].value, it[2].value))
        }

        return activityAndButtons
    }
}
