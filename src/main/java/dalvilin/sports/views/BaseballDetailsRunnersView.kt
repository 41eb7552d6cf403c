/*
 * Draws a baseball infield as an outlined diamond with three base markers, and fills the markers
 * named in a base string. Separately, it lays tappable jersey-number labels over the same three
 * bases from a Game. The two parts use different inputs: setRunnersOnBase drives only onDraw,
 * while setGameDetails builds child views and never touches the drawing. Both use the same base
 * half-size of 0.2 times the view width, so the labels sit over the drawn bases. The labels need a
 * measured view, so they are added in a posted block.
 */
package dalvilin.sports.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import dalvilin.sports.R
import dalvilin.sportsdata.model.BaseballBattingStats
import dalvilin.sportsdata.model.Game
import dalvilin.sportslib.utils.UIUtils

class BaseballDetailsRunnersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val outlinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = UIUtils.getAttributeColor(context, R.attr.secondaryTextColor)
        style = Paint.Style.STROKE
        strokeWidth = toPixel(1f)
    }

    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = UIUtils.getAttributeColor(context, R.attr.blueTextColor)
        style = Paint.Style.FILL
    }

    /**
     * Every shape in onDraw reuses this one path, and it is reset before each new outline, so no
     * Path is allocated per frame.
     */
    private val linePath = Path()
    /**
     * This string is read as a set of digit characters: a '1', '2' or '3' anywhere in it fills
     * first, second or third base. For example, "13" fills first and third, and null fills none.
     */
    private var runnersOnBase: String? = null

    /**
     * This is called with the tapped label and that base's runner. Labels for empty bases get no
     * click listener, so it fires only for occupied bases.
     */
    var runnerSelectedListener: ((View, BaseballBattingStats) -> Unit)? = null

    fun setRunnersOnBase(runnersOnBase: String?) {
        this.runnersOnBase = runnersOnBase
        // A FrameLayout skips onDraw unless this flag is cleared, and invalidate then requests the
        // redraw that reads the new string.
        this.setWillNotDraw(false)
        this.invalidate()
    }

    fun setGameDetails(game: Game) {
        // Old labels are removed at once, but the new ones are added only when the posted block
        // runs.
        this.removeAllViews()

        // The block is posted so that width and height are already measured; before layout both
        // are 0, and every size and margin below would be 0.
        post {
            // This is half the side of a base box. For example, a width of 200 gives 40, so each
            // label is 80 by 80 px.
            val baseSquare = (this.width / 2f) * 0.4f

            val firstButton = AppCompatTextView(context)
            val firstButtonParams = LayoutParams((baseSquare * 2).toInt(), (baseSquare * 2).toInt())
            // First base sits at the right tip. With a 200 by 200 view, left 120 and top 60 give a
            // box spanning 120–200 by 60–140, which is the box the first-base marker fills in
            // onDraw.
            firstButtonParams.topMargin = (this.height / 2f - baseSquare).toInt()
            firstButtonParams.leftMargin = (this.width - baseSquare * 2).toInt()
            firstButton.layoutParams = firstButtonParams
            firstButton.setTextColor(Color.WHITE)
            firstButton.textSize = 14f
            firstButton.gravity = Gravity.CENTER
            if (game.runnerOnFirst != null) {
                firstButton.text = game.runnerOnFirst?.jerseyNumber.toString()
            }

            if (game.runnerOnFirst != null) {
                firstButton.setOnClickListener {
                    this.runnerSelectedListener?.invoke(it, game.runnerOnFirst!!)
                }
            }

            addView(firstButton)

            val secondButton = AppCompatTextView(context)
            val secondButtonParams = LayoutParams((baseSquare * 2).toInt(), (baseSquare * 2).toInt())
            // Second base touches the top edge and is centred horizontally, at left 60 for a width
            // of 200.
            secondButtonParams.topMargin = 0
            secondButtonParams.leftMargin = (this.width / 2f - baseSquare).toInt()
            secondButton.layoutParams = secondButtonParams
            secondButton.setTextColor(Color.WHITE)
            secondButton.textSize = 14f
            secondButton.gravity = Gravity.CENTER
            if (game.runnerOnSecond != null) {
                secondButton.text = game.runnerOnSecond?.jerseyNumber.toString()
            }

            if (game.runnerOnSecond != null) {
                secondButton.setOnClickListener {
                    this.runnerSelectedListener?.invoke(it, game.runnerOnSecond!!)
                }
            }

            addView(secondButton)

            val thirdButton = AppCompatTextView(context)
            val thirdButtonParams = LayoutParams((baseSquare * 2).toInt(), (baseSquare * 2).toInt())
            thirdButtonParams.topMargin = (this.height / 2f - baseSquare).toInt()
            thirdButtonParams.leftMargin = 0
            thirdButton.layoutParams = thirdButtonParams
            thirdButton.setTextColor(Color.WHITE)
            thirdButton.textSize = 14f
            thirdButton.gravity = Gravity.CENTER
            if (game.runnerOnThird != null) {
                thirdButton.text = game.runnerOnThird?.jerseyNumber.toString()
            }

            if (game.runnerOnThird != null) {
                thirdButton.setOnClickListener {
                    this.runnerSelectedListener?.invoke(it, game.runnerOnThird!!)
                }
            }

            addView(thirdButton)
        }

    }

    private fun toPixel(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //Diamond
        linePath.reset()
        // The outer diamond joins the midpoints of the four edges, so its tips touch every side of
        // the view.
        linePath.moveTo(0f, height / 2f)
        linePath.lineTo(width / 2f, 0f)
        linePath.lineTo(width.toFloat(), height / 2f)
        linePath.lineTo(width / 2f, height.toFloat())
        linePath.lineTo(0f, height / 2f)
        canvas.drawPath(linePath, outlinePaint)

        //Smaller Diamond
        val smallerDiamondsSize = (width / 2f) * 0.4f

        linePath.reset()
        // Each empty base is an open chevron with only its two inner sides drawn, because the
        // outer diamond already supplies the other two. For second base with a width of 200 the
        // points are (60,40), (100,80) and (140,40).
        linePath.moveTo(width / 2f - smallerDiamondsSize, smallerDiamondsSize)
        linePath.lineTo(width / 2f, smallerDiamondsSize * 2)
        linePath.lineTo(width / 2f + smallerDiamondsSize, smallerDiamondsSize)
        canvas.drawPath(linePath, outlinePaint)

        linePath.reset()
        linePath.moveTo(width - smallerDiamondsSize, height / 2f - smallerDiamondsSize)
        linePath.lineTo(width - smallerDiamondsSize * 2, height / 2f)
        linePath.lineTo(width - smallerDiamondsSize, height / 2f + smallerDiamondsSize)
        canvas.drawPath(linePath, outlinePaint)

        linePath.reset()
        linePath.moveTo(smallerDiamondsSize, height / 2f - smallerDiamondsSize)
        linePath.lineTo(smallerDiamondsSize * 2, height / 2f)
        linePath.lineTo(smallerDiamondsSize, height / 2f + smallerDiamondsSize)
        canvas.drawPath(linePath, outlinePaint)

        //Runners On Base
        linePath.reset()
        // Adding the outer tip closes each marker into a filled rhombus; for example, first base
        // in a 200 by 200 view uses (160,60), (120,100), (160,140) and (200,100). Only one reset
        // comes before the three checks, so each later drawPath call also repaints the bases added
        // before it, in the same paint.
        if (runnersOnBase?.contains('1') == true) {
            linePath.moveTo(width - smallerDiamondsSize, height / 2f - smallerDiamondsSize)
            linePath.lineTo(width - smallerDiamondsSize * 2, height / 2f)
            linePath.lineTo(width - smallerDiamondsSize, height / 2f + smallerDiamondsSize)
            linePath.lineTo(width.toFloat(), height / 2f)
            canvas.drawPath(linePath, fillPaint)
        }
        if (runnersOnBase?.contains('2') == true) {
            linePath.moveTo(width / 2f - smallerDiamondsSize, smallerDiamondsSize)
            linePath.lineTo(width / 2f, smallerDiamondsSize * 2)
            linePath.lineTo(width / 2f + smallerDiamondsSize, smallerDiamondsSize)
            linePath.lineTo(width / 2f, 0f)
            canvas.drawPath(linePath, fillPaint)
        }
        if (runnersOnBase?.contains('3') == true) {
            linePath.moveTo(smallerDiamondsSize, height / 2f - smallerDiamondsSize)
            linePath.lineTo(smallerDiamondsSize * 2, height / 2f)
            linePath.lineTo(smallerDiamondsSize, height / 2f + smallerDiamondsSize)
            linePath.lineTo(0f, height / 2f)
            canvas.drawPath(linePath, fillPaint)
        }
    }
}
