/*
 * Shows a Google native ad in Compose by building a GoogleUnifiedNativeAdView, filling it with the
 * ad and hosting it through AndroidView, whose height stays between 24 and 120 dp.
 */
package dalvilin.sports.modules.common

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.nativead.NativeAd

@Composable
fun NativeAdWrapper(ad: NativeAd) {
    val context = LocalContext.current
    // Keyed on ad, so the same ad reuses this view across recompositions, while a different ad
    // instance gets a newly built view.
    val adView = remember(ad) {
        GoogleUnifiedNativeAdView(context).apply {
            displayGoogleNativeAd(ad)
        }
    }

    // The factory hands back the remembered view, and update binds the ad to it again.
    AndroidView(
        modifier = Modifier
            .heightIn(min = 24.dp, max = 120.dp), // allows compact to expanded
        factory = {
            adView
        },
        update = {
            it.displayGoogleNativeAd(ad)
        }
    )
}
