package searchstate

import app.screenstate.NamedState

/** Search screen before a phrase of three or more characters: the recent searches show. */
object IdleState : NamedState("searchIdle")

/** A search came back empty: the no-results panel shows. */
object NoResultsState : NamedState("searchNoResults")

/** A search came back with games. */
object ResultsState : NamedState("searchResults")
