/*
 * Shows pitch locations over a strike zone. onDraw paints the zone as a box inset from the view
 * edges and split by dashed lines into a 3 by 3 grid. Each pitch becomes a small round coloured
 * child view, placed by its coordinates. setPitches stores the list, enables drawing, clears the
 * old dots and posts the placement so that it runs with the measured size. Dots are coloured by
 * the pitch result and show the pitch number when there is one.
 */
package dalvilin.sports.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import kotlin.math.max
import kotlin.math.min
import dalvilin.sports.R
import dalvilin.sportsdata.model.BaseballGamePitch
import dalvilin.sportslib.utils.UIUtils

class BaseballPitchesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val outlinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = UIUtils.getAttributeColor(context, R.attr.primaryTextColor)
        style = Paint.Style.STROKE
        strokeWidth = toPixel(1f)
    }

    private val gridPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = UIUtils.getAttributeColor(context, R.attr.secondaryTextColor)
        style = Paint.Style.STROKE
        strokeWidth = toPixel(0.5f)
        pathEffect = DashPathEffect(floatArrayOf(toPixel(10f), toPixel(5f)), 0f)
    }

    private val gridLinePath = Path()
    /**
     * These are the fractions of width and height left outside the box, split evenly between the
     * two sides: 0.4 leaves 20% of the width on the left and 20% on the right.
     */
    private val kMarginXPct = 0.4f
    private val kMarginYPct = 0.35f
    /**
     * The dot size in px, converted from 20dp; for example, 40px at density 2.
     */
    private val kPitchDiameter = toPixel(20f)
    private var pitches: List<BaseballGamePitch>? = null

    fun setPitches(pitches: List<BaseballGamePitch>?) {
        this.pitches = pitches
        // A FrameLayout skips onDraw by default, so without this the strike zone is never drawn.
        this.setWillNotDraw(false)
        this.removeAllViews()
        this.post { displayPitches() }
    }

    private fun displayPitches() {
        if (pitches != null) {
            for (pitch in pitches!!) {
                // Results are matched on exact strings, so "Strike" and "Foul" share red, and any
                // other value gets the secondary colour.
                val color = when (pitch.result) {
                    "Strike" -> {
                        UIUtils.getAttributeColor(context, R.attr.redTextColor)
                    }
                    "In Play" -> {
                        UIUtils.getAttributeColor(context, R.attr.blueTextColor)
                    }
                    "Ball" -> {
                        UIUtils.getAttributeColor(context, R.attr.greenTextColor)
                    }
                    "Foul" -> {
                        UIUtils.getAttributeColor(context, R.attr.redTextColor)
                    }
                    else -> {
                        UIUtils.getAttributeColor(context, R.attr.secondaryTextColor)
                    }
                }

                // Pitches missing either coordinate get no dot.
                if (pitch.locationX != null && pitch.locationY != null) {
                    val locationX = pitch.locationX!!
                    val locationY = pitch.locationY!!

                    // A coordinate from -1 to 1 spans the full width or height, and half a dot is
                    // subtracted to centre the dot on it. For example, width 300, locationX 0.5
                    // and a 40px dot give 150 + 75 - 20 = 205. The width / 2 is integer division,
                    // so odd sizes drop half a pixel.
                    val unboundedGridX = ((width / 2) + (locationX / 2f) * width) - kPitchDiameter / 2f
                    val unboundedGridY = ((height / 2) + (locationY / 2f) * height) - kPitchDiameter / 2f

                    // Clamping keeps the whole dot inside the view: x stays between 0 and width
                    // minus the diameter, so far-out coordinates pin the dot to an edge.
                    val boundedGridX = min(max(unboundedGridX, 0f), width - kPitchDiameter)
                    val boundedGridY = min(max(unboundedGridY, 0f), height - kPitchDiameter)

                    val pitchView = MaterialCardView(context)

                    pitchView.setCardBackgroundColor(color)
                    pitchView.cardElevation = 0f
                    // A corner radius of half the side turns the square card into a circle.
                    pitchView.radius = kPitchDiameter / 2f

                    val params = LayoutParams(kPitchDiameter.toInt(), kPitchDiameter.toInt())
                    params.leftMargin = boundedGridX.toInt()
                    params.topMargin = boundedGridY.toInt()
                    pitchView.layoutParams = params

                    pitch.pitchNumber?.let {
                        val pitchNumberLabel = TextView(context)
                        pitchNumberLabel.gravity = Gravity.CENTER
                        pitchNumberLabel.textSize = 12f
                        pitchNumberLabel.setTextColor(Color.WHITE)
                        pitchNumberLabel.text = it.toString()
                        pitchView.addView(pitchNumberLabel)
                    }

                    addView(pitchView)
                }
            }
        }
    }

    private fun toPixel(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        //Box
        gridLinePath.reset()
        // The box corners sit half the margin in from each edge: width 300 and height 400 give x
        // from 60 to 240 and y from 70 to 330.
        gridLinePath.moveTo(width * kMarginXPct / 2f, height * kMarginYPct / 2f)
        gridLinePath.lineTo(width - (width * kMarginXPct) / 2f, height * kMarginYPct / 2f)
        gridLinePath.lineTo(width - (width * kMarginXPct) / 2f, height - (height * kMarginYPct) / 2f)
        gridLinePath.lineTo(width * kMarginXPct / 2f, height - (height * kMarginYPct) / 2f)
        gridLinePath.lineTo(width * kMarginXPct / 2f, height * kMarginYPct / 2f)
        canvas.drawPath(gridLinePath, outlinePaint)

        //Grid
        val gridWidth = width * (1f - kMarginXPct)
        // These are the inner box sizes, and their thirds place the dashed lines. In the example
        // above, 180 by 260 puts the horizontal lines near y 156.7 and 243.3 and the vertical
        // lines at x 120 and 180.
        val gridHeight = height * (1f - kMarginYPct)

        //Horizontal Lines
        var y = height * kMarginYPct / 2f + gridHeight / 3f
        canvas.drawLine(width * kMarginXPct / 2f, y, width - (width * kMarginXPct) / 2f, y, gridPaint)
        y = height * kMarginYPct / 2f + gridHeight * 2 / 3f
        canvas.drawLine(width * kMarginXPct / 2f, y, width - (width * kMarginXPct) / 2f, y, gridPaint)

        //Vertical Lines
        var x = width * kMarginXPct / 2f + gridWidth / 3f
        canvas.drawLine(x, height * kMarginYPct / 2f, x, height - (height * kMarginYPct) / 2f, gridPaint)
        x = width * kMarginXPct / 2f + gridWidth * 2 / 3f
        canvas.drawLine(x, height * kMarginYPct / 2f, x, height - (height * kMarginYPct) / 2f, gridPaint)
    }
}
