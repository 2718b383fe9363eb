/*
 * Applies every markup rule to an activity in list order, each rule receiving what the previous
 * one returned.
 */
package chat2

import app.chat.entity.ActivityAndButtons
import cz.garrimex.chatapi.model.enums.ButtonType

class ParseActionChain {

    /**
     * Url and color markup become HTML first; button markup is then cut out into button entities.
     */
    private val parseActions : List<ParseAction> = listOf(
            DefaultParseAction("\\[url=(.+?)](.*?)\\[/url]".toRegex(), "<a href=%s>%s</a>"),
            DefaultParseAction("\\[color=(.+?)](.*?)\\[/color]".toRegex(), "<font color='%s'>%s</font>"),
            ButtonParseAction("\\[button=(.+?)](.*?)\\[/button]".toRegex(), ButtonType.MESSAGE),
            ButtonParseAction("\\[button_link=(.+?)](.*?)\\[/button_link]".toRegex(), ButtonType.WEB_PAGE)
    )

    fun applyAll(activityAndButtons: ActivityAndButtons) : ActivityAndButtons {
        var result = activityAndButtons
        parseActions.forEach {
            result = it.parse(result)
        }
        return result
    }
}
