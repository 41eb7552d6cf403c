package dalvilin.sportslib.extensions

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts a value in dp to pixels on this device's screen.
 */
fun Float.toPixel(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
