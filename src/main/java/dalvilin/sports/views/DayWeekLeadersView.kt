package dalvilin.sports.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The strip of the day's or the week's leaders that the older home screen keeps under its games
 * list; its height is set by the home screen from the leaders dimens.
 */
class DayWeekLeadersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
