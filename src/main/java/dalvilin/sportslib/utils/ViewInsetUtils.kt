package dalvilin.sportslib.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * For edge-to-edge screens: pads a view by the height of a system bar, on top of the padding the
 * layout gave it.
 */
object ViewInsetUtils {

    @JvmStatic
    fun applyStatusBarTopPadding(view: View) {
        // The layout padding is captured once. Each insets dispatch then sets the padding to
        // layout padding plus bar height instead of adding it again.
        val initialTop = view.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.updatePadding(top = initialTop + bars.top)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        // This asks for a new dispatch, so the padding applies even when insets were delivered
        // before the listener was set.
        ViewCompat.requestApplyInsets(view)
    }

    @JvmStatic
    fun applyNavigationBarBottomPadding(view: View) {
        val initialBottom = view.paddingBottom
        // A view holds one such listener. Calling both functions on the same view keeps only the
        // bottom padding.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.updatePadding(bottom = initialBottom + bars.bottom)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
