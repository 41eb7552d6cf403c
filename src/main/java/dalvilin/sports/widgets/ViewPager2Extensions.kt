package dalvilin.sports.widgets

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Makes a horizontal drag travel further before the pager takes it as a page swipe, so that
 * gestures on the page content aren't taken for one: the pager's touch slop is multiplied by the
 * factor.
 */
fun ViewPager2.reduceDragSensitivity(factor: Int = 4) {
    try {
        // Private fields are read by name; if they can't be found or cast, the catch leaves the
        // pager unchanged.
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // E.g. a slop of 8 px with the default factor becomes 32 px; each further call multiplies
        // it again.
        touchSlopField.set(recyclerView, touchSlop * factor)
    } catch (e: Exception) {
        // The pager keeps its own sensitivity when its fields can't be reached.
    }
}
