/*
 * Renders one news row: the cell and a divider and, unless premium, an ad slot taken from adsItems
 * by slot number. When that ad is missing, onRequestAd is asked for it through a LaunchedEffect
 * keyed on the row index.
 */
package dalvilin.sports.modules.news

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.android.gms.ads.nativead.NativeAd
import dalvilin.sports.modules.common.NativeAdWrapper
import dalvilin.sportsdata.data.NewsItem

internal class NewsItemContent(
    private val items: List<NewsItem>,
    private val onClickItem: (NewsItem) -> Unit,
    private val isPremium: Boolean,
    private val adsItems: List<NativeAd>,
    private val onRequestAd: (Int) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        NewsItemCell(item) { onClickItem(item) }
        HorizontalDivider()
        if (!isPremium) {
            // an ad slot follows every fifth news item
            val num = index + 1
            // Index 9 gives num 10 and adNum 1, the second ad; index 4 gives adNum 0.
            val adNum = (num / 5) - 1
            if (num % 5 == 0) {
                // When adsItems is still shorter than the slot, the effect requests an ad once per
                // index rather than on every recomposition.
                adsItems.getOrNull(adNum)?.let { nativeAd ->
                    NativeAdWrapper(nativeAd)
                    HorizontalDivider()
                } ?: LaunchedEffect(index) { onRequestAd(index) }
            }

        }
    }
}
