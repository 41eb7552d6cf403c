package dalvilin.sports.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Loads the image at the url into this view; the placeholder, if given, shows while loading and
 * when the url is missing or fails.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int = 0) {
    var request = Glide.with(this).load(url)
    // 0 is never a valid resource id, so it marks that no placeholder was given.
    if (placeholder != 0) {
        request = request.placeholder(placeholder).error(placeholder).fallback(placeholder)
    }
    // Loading into a view replaces any earlier request on it, so a reused row does not show a
    // stale image.
    request.into(this)
}
