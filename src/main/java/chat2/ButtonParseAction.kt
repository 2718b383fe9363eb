/*
 * Turns each button markup match into a ButtonEntity of the given type on the activity, then
 * strips the markup from the message.
 */
package chat2

import app.chat.entity.ButtonEntity
import app.chat.entity.ActivityAndButtons
import cz.garrimex.chatapi.model.enums.ButtonType

data class ButtonParseAction(override val regex: Regex, private val type: ButtonType) : ParseAction {
    override fun parse(activityAndButtons: ActivityAndButtons) : ActivityAndButtons {
        activityAndButtons.activityEntity.message.let {
            // the content splits into at least two parts only when it holds button markup
            regex.split(it).takeIf { it.size >= 2}?.let {
                activityAndButtons.findMatches().forEach { listOfMatches ->
                    val buttonEntity = ButtonEntity(activityAndButtons.activityEntity.id, listOfMatches[2].value, listOfMatches[1].value, type)
                    activityAndButtons.buttons.add(buttonEntity)
                }
                // Matches came from the unchanged message above; joining the split parts drops
                // each markup span, so "Hi [button=a]B[/button]!" becomes "Hi !" with one button.
                activityAndButtons.activityEntity.message = it.joinToString("")
            }
        }

        return activityAndButtons
    }
}
