package chat2

import app.chat.entity.ActivityAndButtons
import kotlin.text.Regex

interface ParseAction {
    val regex : Regex
    fun parse(activityAndButtons: ActivityAndButtons): ActivityAndButtons
    // each match as its whole text followed by its two groups
    fun ActivityAndButtons.findMatches(): Sequence<List<MatchGroup>>
            = regex.findAll(activityEntity.message).mapNotNull { match -> match.groups.toList().filterNotNull().takeIf { it.size == 3 } }
}
