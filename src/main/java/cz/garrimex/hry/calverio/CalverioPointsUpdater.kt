package cz.garrimex.hry.calverio

import Cd.b_2
import Zd.a_2
import app.user.UserRepository
import cz.garrimex.hry.games.list.CalverioState
import signalr.auth.SignalrHubClient

class CalverioPointsUpdater(
    private val signalrRepository: SignalrHubClient<CalverioState>,
    private val userRepository: UserRepository
) {

    fun updatePoints(): b_2 {
        return signalrRepository.messageSubject.T(a_2.d()).G {
            // Each received state's totalPoints is passed to the user repository as the user flag.
            userRepository.updateUserFlag(it.totalPoints)
        }
    }

    fun pointsChanges(): b_2 {
        // The hub name string and the CalverioState payload class are fixed here; callers cannot
        // choose either.
        return signalrRepository.connectWhenAuthorized("CalverioPointsChange", CalverioState::class)
    }
}
