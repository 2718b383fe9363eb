/*
 * Holds the contest shown by the fragment and exposes navigation back and the rules URL as
 * one-shot Event values, so each request is handled once by the observers. transitionEnded starts
 * false and is switched to true after the enter transition.
 */
package cz.garrimex.hry.seldarel.gamescontest.upcoming

import androidx.lifecycle.MutableLiveData
import app.rx.RxViewModel
import cz.garrimex.hry.seldarel.model.items.UpcomingContest
import events.Event

class UpcomingContestViewModel : RxViewModel() {

    val contest = MutableLiveData<UpcomingContest>()
    val navigateBackEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val rulesUrlEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val transitionEnded = MutableLiveData(false)

    fun setContest(contest: UpcomingContest) {
        this.contest.value = contest
    }

    fun requestNavigateBack() {
        navigateBackEvent.value = Event(Unit)
    }

    fun requestOpenRules() {
        // Emits nothing when no contest is set or it has no rules URL.
        contest.value?.contestRulesUrl?.let {
            rulesUrlEvent.value = Event(it)
        }
    }

    fun markTransitionEnded() {
        transitionEnded.value = true
    }
}
