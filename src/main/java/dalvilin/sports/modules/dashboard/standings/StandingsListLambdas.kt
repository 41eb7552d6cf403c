/*
 * Defines two composable lambdas with a LazyItemScope receiver, so they can be passed as item
 * content in a lazy list. One embeds a classic Android AdView through AndroidView and loads a
 * banner into it. The other only adds fixed vertical space. Neither keeps state or relies on the
 * other.
 */
package dalvilin.sports.modules.dashboard.standings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import dalvilin.sports.R
import dalvilin.sports.theme.LocalAppResources

/** List item showing a Google banner ad on the standings page. */
val standingsBannerAdItem: @Composable LazyItemScope.() -> Unit = {
    val googleBannerAdId = stringResource(id = R.string.standings_page_google_banner_ad_id)
    AndroidView(
        factory = { context: Context ->
            AdView(context).apply {
                // The factory runs once, when the view is first created, so these settings and the
                // load are not repeated on recomposition.
                setAdSize(AdSize.BANNER)
                // The ID was read outside the factory because stringResource is composable and the
                // factory lambda is not.
                adUnitId = googleBannerAdId
                // Builds a default request with no extra options; the 50 dp height set below
                // matches the standard banner height.
                loadAd(AdRequest.Builder().build())
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppResources.current.nativeAdBgColor)
            .height(50.dp)
    )
}

/** Empty space at the end of the standings list. */
val standingsBottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(20.dp))
}
