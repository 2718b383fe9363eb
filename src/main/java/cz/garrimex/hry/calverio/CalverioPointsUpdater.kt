package cz.garrimex.hry.calverio

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.user.UserRepository
import cz.garrimex.hry.games.list.CalverioState
import signalr.auth.SignalrHubClient

class CalverioPointsUpdater(
    private val signalrRepository: SignalrHubClient<CalverioState>,
    private val userRepository: UserRepository
) {

    fun updatePoints(): Completable {
        return signalrRepository.messageSubject.observeOn(Schedulers.io()).flatMapCompletable {
            // Each received state's totalPoints is passed to the user repository as the user flag.
            userRepository.updateUserFlag(it.totalPoints)
        }
    }

    fun pointsChanges(): Completable {
        // The hub name string and the CalverioState payload class are fixed here; callers cannot
        // choose either.
        return signalrRepository.connectWhenAuthorized("CalverioPointsChange", CalverioState::class)
    }
}
