package cz.garrimex.hry.games.favourites.info

import androidx.lifecycle.MutableLiveData
import app.rx.RxViewModel
import cz.garrimex.hry.games.favourites.FavouriteRepository
import events.Event

class FavouriteInfoViewModel(
    private val favouriteInfoRepository: FavouriteRepository
) : RxViewModel() {

    val closeEvent = MutableLiveData<Event<Unit>>()

    fun clearFavourites() {
        favouriteInfoRepository.clear()
        // The close event is raised right after clear() returns, without waiting on any result.
        closeEvent.value = Event(Unit)
    }
}
