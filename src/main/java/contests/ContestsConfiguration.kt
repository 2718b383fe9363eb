/*
 * Holds contest settings; a rules URL counts as present only when it is non-blank.
 */
package contests

data class ContestsConfiguration(
    val contestRulesUrl: String,
    val showTestContests: Boolean
) {

    fun hasContestRulesUrl() = contestRulesUrl.isNotBlank()
}
