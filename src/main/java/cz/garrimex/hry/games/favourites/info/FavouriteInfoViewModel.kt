package cz.garrimex.hry.games.favourites.info

import androidx.lifecycle.MutableLiveData
import app.rx.RxViewModel
import cz.garrimex.hry.games.favourites.FavouriteInfoPrefs
import events.Event

class FavouriteInfoViewModel(
    private val favouriteInfoRepository: FavouriteInfoPrefs
) : RxViewModel() {

    val closeEvent = MutableLiveData<Event<Unit>>()

    fun clearFavourites() {
        favouriteInfoRepository.markInfoShown()
        // The close event is raised right after markInfoShown() returns, without waiting on any result.
        closeEvent.value = Event(Unit)
    }
}
