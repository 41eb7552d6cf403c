package dalvilin.sports.modules.leaderboard

import kotlinx.coroutines.CoroutineScope

// Effect body that asks the players list to load its next page
internal suspend fun CoroutineScope.playersLoadMore(onLoadMore: () -> Unit)
{
    // Called once each time the effect runs; cancellation only stops it before the call.
    onLoadMore()
}
