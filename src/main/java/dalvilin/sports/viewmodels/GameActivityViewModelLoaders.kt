package dalvilin.sports.viewmodels

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import dalvilin.sportsdata.data.MatchEvents
import dalvilin.sportsdata.model.BaseballGameStartingPitchers
import dalvilin.sportsdata.model.BasketballDailyStatLeaders
import dalvilin.sportsdata.model.BasketballStats
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameDrivesPlays
import dalvilin.sportsdata.model.HockeyScoringPenaltyShootoutPlays
import dalvilin.sportsdata.model.VideoItem

/*
 * The loads behind GameActivityViewModel's getters. Each runs in the view model's IO coroutine,
 * posts the result, and, like the loaders in the view model, posts nothing on a failure.
 */

internal suspend fun loadStartingPitchers(ld: MutableLiveData<BaseballGameStartingPitchers>, viewModel: GameActivityViewModel, game: Game) {
    // postValue is used because these run off the main thread; the LiveData keeps its last value
    // on a failure, so a failed load looks like one that never finished.
    try {
        ld.postValue(viewModel.eventRepository.getStartingPitchers(game.GameID))
    } catch (e: Exception) {
        // nothing to do here
    }
}

internal suspend fun loadVideoItems(ld: MutableLiveData<List<VideoItem>>, viewModel: GameActivityViewModel, game: Game) {
    try {
        ld.postValue(viewModel.eventRepository.getVideoItemsForGame(game.GameID))
    } catch (e: Exception) {
        // nothing to do here
    }
}

internal suspend fun loadFootballStatLeaders(ld: MutableLiveData<FootballWeeklyStatLeaders>, viewModel: GameActivityViewModel, game: Game) {
    try {
        ld.postValue(viewModel.eventRepository.getFootballStatLeaders(game.GameID))
    } catch (e: Exception) {
        // nothing to do here
    }
}

internal suspend fun loadBasketballStatLeaders(ld: MutableLiveData<BasketballDailyStatLeaders>, viewModel: GameActivityViewModel, game: Game) {
    try {
        ld.postValue(viewModel.eventRepository.getBasketballStatLeaders(game.GameID))
    } catch (e: Exception) {
        // nothing to do here
    }
}

internal suspend fun loadBasketballPlayersInGame(ld: MutableLiveData<List<BasketballStats>>, viewModel: GameActivityViewModel, game: Game) {
    try {
        ld.postValue(viewModel.eventRepository.getBasketballPlayersInGame(game.GameID))
    } catch (e: Exception) {
        // nothing to do here
    }
}

internal suspend fun loadLatestGamePlays(ld: MutableLiveData<List<GameDrivesPlays>>, viewModel: GameActivityViewModel, game: Game) {
    try {
        ld.postValue(viewModel.eventRepository.getLatestGamePlays(game.GameID))
    } catch (e: Exception) {
        // nothing to do here
    }
}

internal suspend fun loadHockeyPlays(ld: MutableLiveData<HockeyScoringPenaltyShootoutPlays>, viewModel: GameActivityViewModel, game: Game) {
    try {
        ld.postValue(viewModel.eventRepository.getHockeyScoringPenaltyShootoutPlays(game.GameID))
    } catch (e: Exception) {
        // nothing to do here
    }
}

internal suspend fun loadSoccerPlaySubs(ld: MutableLiveData<MatchEvents>, viewModel: GameActivityViewModel, game: Game) {
    try {
        ld.postValue(viewModel.eventRepository.getSoccerGamePlaysSubstitutions(game.GameID))
    } catch (e: Exception) {
        // nothing to do here
    }
}

/**
 * A failed native ad load posts null, which the details tabs skip, so their ad block stays empty.
 */
internal fun createAdListener(ldNativeAd: MutableLiveData<NativeAd>): AdListener {
    // Only failures are handled here; the other callbacks keep AdListener's default behaviour.
    return object : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // The error text goes into the crash report's log, not into a separate report.
            Firebase.crashlytics.log("game details native ad failed to load: $loadAdError")
            // Posting null also replaces any ad posted earlier.
            ldNativeAd.postValue(null)
        }
    }
}
