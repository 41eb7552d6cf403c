package dalvilin.sports.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A small label showing a number, such as how many alerts are set for a tennis match.
 */
class CountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * Any Int is shown as it is, including 0 and negatives.
     */
    fun setCount(count: Int) {
        text = count.toString()
    }
}
