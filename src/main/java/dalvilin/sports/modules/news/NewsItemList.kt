package dalvilin.sports.modules.news

import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.google.android.gms.ads.nativead.NativeAd
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.utilities.Functions

/**
 * The news list: pull to refresh, a native ad after every fifth item unless premium, and a
 * spinner row at the end that asks for older items while more can be loaded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewsItemList(
    items: List<NewsItem>,
    adsItems: List<NativeAd>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    canLoadMore: Boolean,
    isPremium: Boolean,
    onRequestAd: (Int) -> Unit,
    onLoadMore: () -> Unit,
    onClickItem: (NewsItem) -> Unit
) {
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize()
    ) {
        // The ad and premium rules live in NewsItemContent. This list only supplies its inputs.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // A class cannot stand for a composable lambda, so the item's content is called from one
            val itemContent = NewsItemContent(items, onClickItem, isPremium, adsItems, onRequestAd)
            // Rows are keyed by newsItemId, so they keep their identity when a refresh puts new
            // items on top.
            items(
                count = items.size,
                key = ItemKey({ _, item -> item.newsItemId }, items),
                contentType = ItemContentType(items)
            ) { index -> itemContent.invoke(this, index) }
            // Without canLoadMore there is no last row, so no further page is ever asked for.
            if (canLoadMore) {
                item {
                    // Keyed on the item count, so each page that arrives asks for the next one
                    // once this row is shown again.
                    LaunchedEffect(items.size, LoadMoreEffect(onLoadMore))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(modifier = Modifier.width(24.dp))
                    }
                }
            }
        }
    }
}

/**
 * One news item: the player's photo or the item's thumbnail, the title, and the source with the
 * time since it was published.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun NewsItemCell(item: NewsItem, onClick: () -> Unit) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A player's photo wins over the thumbnail. With neither, the image is left out and the
        // text takes the whole width.
        val imageUrl = item.playerId?.let { Functions.getPlayerURL(context, it, true) } ?: item.thumbnailUrl
        if (imageUrl != null) {
            GlideImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .padding(end = 10.dp)
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.title ?: "",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 16.sp
            )
            // Age is shown to the minute at the finest, e.g. "5 minutes ago". A null pubDate drops
            // it.
            val age = item.pubDate?.let {
                DateUtils.getRelativeTimeSpanString(it.millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
            }
            Text(
                text = listOfNotNull(item.sourceName, age).joinToString(" - "),
                modifier = Modifier.padding(top = 2.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 13.sp
            )
        }
    }
}
