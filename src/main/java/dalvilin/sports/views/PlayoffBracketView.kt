/*
 * Builds a playoff bracket as a FrameLayout: connector lines are stroked in onDraw, and child
 * views are placed on top of them by pixel margins. setPlayoffSeries is the entry point. It stores
 * leagueId and picks one of two dp geometries: leagueId 5 or 10 gets 16 rows per half and six
 * rounds plus a bottom strip, and any other leagueId gets 4 rows per half and four rounds. It then
 * sizes the view, clears old children and adds series, region and round-header views. onDraw and
 * the placement code both derive positions from the same geometry fields, so lines and labels meet
 * only while those formulas stay in step. Right-half items are measured leftward from the
 * bracket's right edge, rightRound1MarginX.
 */
package dalvilin.sports.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ceil
import dalvilin.sports.R
import dalvilin.sports.extensions.convertToString
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.model.PlayoffSettings
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.UIUtils

/**
 * Until setPlayoffSeries runs, leagueId and every geometry field are 0 and onDraw is not called,
 * so a freshly inflated instance shows nothing.
 */
class PlayoffBracketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context,attrs,defStyleAttr) {

    /**
     * Receives the PlayoffSerie behind a tapped details button. While it is null, taps do nothing.
     */
    var seriesClickListener: BaseItemClickListener<PlayoffSerie>? = null

    /**
     * Stroke for the bracket connectors, 2dp wide. The theme colour is resolved once, at
     * construction, so a theme change needs a new view.
     */
    private val bracketLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context,UIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor))
        style = Paint.Style.STROKE
        strokeWidth = toPixel(2f)
    }

    /**
     * Stroke for the header separator, at half the bracket stroke width. It is used only on the
     * leagueId 5/10 path.
     */
    private val headerLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context,UIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor))
        style = Paint.Style.STROKE
        strokeWidth = toPixel(1f)
    }


    /**
     * Geometry in pixels, set by setPlayoffSeries: bracketMarginX insets both sides,
     * bracketMarginTop and bracketMarginBottom pad vertically, sectionLineWidth is one round's
     * column width, sectionLineHeight is a round-1 box height, and sectionSpacingY is the gap
     * between boxes.
     */
    private var bracketMarginX: Float = 0f
    private var bracketMarginTop: Float = 0f
    private var bracketMarginBottom: Float = 0f
    private var sectionSpacingY: Float = 0f
    private var sectionLineHeight: Float = 0f
    private var sectionLineWidth: Float = 0f
    /**
     * Extra horizontal gap inserted once between the two halves. Every right-half x offset adds
     * it.
     */
    private var finalSpacingX: Float = 0f
    /**
     * Inset of the rotated region titles from the left and right edges. It is set only for
     * leagueId 5/10.
     */
    private var regionMarginX: Float = 0f

    /**
     * Geometry for the bottom strip of four boxes (round 0): distance from the view's bottom,
     * horizontal gap between boxes, and the gap above them reserved for their header.
     */
    private var firstRoundMarginBottom: Float = 0f
    private var firstRoundSpacingX: Float = 0f
    private var firstRoundLabelMarginBottom: Float = 0f

    /**
     * Top offset and total height of the round-header band. The round name takes the upper half of
     * headerHeight, the dates the lower half, and the separator line sits 10dp below the band.
     */
    private var headerMarginTop: Float = 0f
    private var headerHeight: Float = 0f

    /**
     * Height of the seed, name and value labels. Each one is placed so its bottom edge rests on a
     * bracket line.
     */
    private var teamLabelHeight: Float = 0f

    /**
     * Selects both the geometry set and many per-league branches. It is written only by
     * setPlayoffSeries.
     */
    private var leagueId: Int = 0

    /**
     * Reused across draws to avoid allocating a Path each frame. Both paths are cleared before
     * they are rebuilt.
     */
    private val bracketLinePath: Path = Path()
    private val headerLinePath: Path = Path()

    /**
     * Rebuilds every connector from the geometry fields and strokes them in one drawPath call at
     * the end; the header line alone is drawn earlier with its own paint. Left-half brackets open
     * toward the left edge and right-half ones toward the right edge. The leagueId 5/10 blocks
     * extend the same pattern to 16 rows per half.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Without the reset, each redraw would append another copy of every segment to the same
        // path.
        bracketLinePath.reset()

        // draw left half bracket lines
        // round 1
        (0..3).forEach {
            // A row's box is skipped when leagueId is 1 and the row is even, or when leagueId is 2
            // and the row is 0. So leagueId 1 draws only rows 1 and 3 and leagueId 2 draws rows 1
            // to 3.
            if ((leagueId != 1 || it % 2 != 0) &&
                (leagueId != 2 || it != 0)) {

                // Each box is a ']' shape: a top line, a right-hand vertical and a bottom line,
                // open on the left. With the default geometry, row 1 spans y = 40 + 120 = 160dp to
                // 230dp, and x from 40dp to 190dp.
                bracketLinePath.moveTo(bracketMarginX, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it + sectionLineHeight)
                bracketLinePath.lineTo(bracketMarginX, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it + sectionLineHeight)
            }
        }
        // Rows 4 to 15 complete 16 rows per half. With the 5/10 geometry the row pitch is 60 + 50
        // = 110dp, so row 15 spans 1850dp to 1910dp.
        if ((leagueId == 5) || (leagueId == 10)) {
            (4..15).forEach {
                bracketLinePath.moveTo(bracketMarginX, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it + sectionLineHeight)
                bracketLinePath.lineTo(bracketMarginX, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it + sectionLineHeight)
            }
        }

        // round 2
        (0..1).forEach {
            // The round-2 bracket joins the vertical midpoints of round-1 rows 2·it and 2·it+1, in
            // the second column. With the default geometry, it = 0 gives y = 75dp to 195dp, the
            // midpoints of rows 0 and 1.
            bracketLinePath.moveTo(bracketMarginX + sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 2 + sectionLineHeight / 2)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 2 + sectionLineHeight / 2)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 2 + sectionLineHeight * 1.5f + sectionSpacingY)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 2 + sectionLineHeight * 1.5f + sectionSpacingY)
        }

        if ((leagueId == 5) || (leagueId == 10)) {
            // numberOfSections * 4 is 8, so `it` runs from 2 to 7 and, together with the loop
            // above, makes eight round-2 brackets per half.
            val numberOfSections = 2
            (2 until numberOfSections * 4).forEach {
                bracketLinePath.moveTo(bracketMarginX + sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 2 + sectionLineHeight / 2)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 2 + sectionLineHeight / 2)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 2 + sectionLineHeight * 1.5f + sectionSpacingY)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 2 + sectionLineHeight * 1.5f + sectionSpacingY)
            }
        }

        // round 3
        // vertical line
        bracketLinePath.moveTo(bracketMarginX + sectionLineWidth * 2, bracketMarginTop + sectionLineHeight + sectionSpacingY / 2)
        // The round-3 bracket spans y = top + h + s/2 to top + 3h + 2.5s, which are the midpoints
        // of the first two round-2 brackets. With the default geometry that is 135dp to 375dp in
        // the third column.
        bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 3, bracketMarginTop + sectionLineHeight + sectionSpacingY / 2)
        bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 3, bracketMarginTop + sectionLineHeight * 3 + sectionSpacingY * 2.5f)
        bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 2, bracketMarginTop + sectionLineHeight * 3 + sectionSpacingY * 2.5f)

        if ((leagueId == 5) || (leagueId == 10)) {
            (1..3).forEach {
                // Each further round-3 bracket moves down four row pitches. With the 5/10
                // geometry, it = 1 spans 725dp to 945dp.
                bracketLinePath.moveTo(bracketMarginX + sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 4 + sectionLineHeight + sectionSpacingY / 2)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 3, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 4 + sectionLineHeight + sectionSpacingY / 2)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 3, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 4 + sectionLineHeight * 3 + sectionSpacingY * 2.5f)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 4 + sectionLineHeight * 3 + sectionSpacingY * 2.5f)
            }
        }

        // horizontal line
        if ((leagueId == 5) || (leagueId == 10)) { // ncaa
            (0..1).forEach {
                // The round-4 brackets sit in the fourth column and join pairs of round-3
                // midpoints. With the 5/10 geometry, it = 0 spans 395dp to 835dp and it = 1 spans
                // 1275dp to 1715dp.
                bracketLinePath.moveTo(bracketMarginX + sectionLineWidth * 3, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 8 + sectionLineHeight * 2 + sectionSpacingY * 1.5f)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 4, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 8 + sectionLineHeight * 2 + sectionSpacingY * 1.5f)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 4, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 8 + sectionLineHeight * 6 + sectionSpacingY * 5.5f)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 3, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 8 + sectionLineHeight * 6 + sectionSpacingY * 5.5f)
            }
        } else {
            // With the default geometry the left half ends in a flat stub at y = 40 + 105 + 50 =
            // 195dp, from x = 490dp to 640dp. The final series' team 1 is placed on this stub.
            bracketLinePath.moveTo(bracketMarginX + sectionLineWidth * 3, bracketMarginTop + sectionLineHeight * 1.5f + sectionSpacingY)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 4, bracketMarginTop + sectionLineHeight * 1.5f + sectionSpacingY)
        }

        // round 4
        // vertical line
        if ((leagueId == 5) || (leagueId == 10)) { // ncaa
            // The round-5 bracket joins the midpoints of the two round-4 brackets: (395+835)/2 =
            // 615dp and (1275+1715)/2 = 1495dp, in the fifth column.
            bracketLinePath.moveTo(bracketMarginX + sectionLineWidth * 4, bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5f)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 5, bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5f)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 5, bracketMarginTop + sectionLineHeight * 12 + sectionSpacingY * 11.5f)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 4, bracketMarginTop + sectionLineHeight * 12 + sectionSpacingY * 11.5f)
        }

        // final
        // horizontal
        if ((leagueId == 5) || (leagueId == 10)) { // ncaa
            // The left stub into the final sits at y = 835dp, from x = 1140dp to 1340dp. This y
            // matches the final series' marginTop.
            bracketLinePath.moveTo(bracketMarginX + sectionLineWidth * 5, bracketMarginTop + sectionLineHeight * 6 + sectionSpacingY * 5.5f)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 6, bracketMarginTop + sectionLineHeight * 6 + sectionSpacingY * 5.5f)
        }



        // draw right half bracket lines
        // round 1
        // horizontal line
        val rightRound1MarginX = if ((leagueId == 5) || (leagueId == 10)) { // ncaa
            // This is the right-hand edge of the bracket, exactly bracketMarginX inside the view
            // width: 140 + 2200 + 80 = 2420 of 2560dp for 5/10, and 40 + 1050 + 20 = 1110 of
            // 1150dp otherwise.
            bracketMarginX + sectionLineWidth * 11 + finalSpacingX
        } else {
            bracketMarginX + sectionLineWidth * 7 + finalSpacingX
        }

        (0..3).forEach {
            // Same row-skipping rule as the left half, so the two halves stay symmetric.
            if ((leagueId != 1 || it % 2 != 0) &&
                (leagueId != 2 || it != 0)) {

                // The mirror of the left box: a '[' shape that starts at the right edge and
                // extends one column to the left.
                bracketLinePath.moveTo(rightRound1MarginX, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it)
                bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it)
                bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it + sectionLineHeight)
                bracketLinePath.lineTo(rightRound1MarginX, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it + sectionLineHeight)
            }
        }
        if ((leagueId == 5) || (leagueId == 10)) {
            (4..15).forEach {
                bracketLinePath.moveTo(rightRound1MarginX, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it)
                bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it)
                bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it + sectionLineHeight)
                bracketLinePath.lineTo(rightRound1MarginX, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it + sectionLineHeight)
            }
        }

        // round 2
        // vertical line
        (0..1).forEach {
            // Round-2 brackets on the right span from one to two columns inside
            // rightRound1MarginX, at the same y values as the left half.
            bracketLinePath.moveTo(rightRound1MarginX - sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 2 + sectionLineHeight / 2)
            bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 2 + sectionLineHeight / 2)
            bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 2 + sectionLineHeight * 1.5f + sectionSpacingY)
            bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 2 + sectionLineHeight * 1.5f + sectionSpacingY)
        }
        if ((leagueId == 5) || (leagueId == 10)) {
            val numberOfSections = 2
            (2 until numberOfSections * 4).forEach {
                // Same 2 until 8 range as the left half, completing eight mirrored round-2
                // brackets.
                bracketLinePath.moveTo(rightRound1MarginX - sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 2 + sectionLineHeight / 2)
                bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 2 + sectionLineHeight / 2)
                bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 2 + sectionLineHeight * 1.5f + sectionSpacingY)
                bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 2 + sectionLineHeight * 1.5f + sectionSpacingY)
            }
        }

        // round 3
        // vertical line
        bracketLinePath.moveTo(rightRound1MarginX - sectionLineWidth * 2, bracketMarginTop + sectionLineHeight + sectionSpacingY / 2)
        // The mirrored round-3 bracket, at the same y range as the left one: 135dp to 375dp with
        // the default geometry.
        bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 3, bracketMarginTop + sectionLineHeight + sectionSpacingY / 2)
        bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 3, bracketMarginTop + sectionLineHeight * 3 + sectionSpacingY * 2.5f)
        bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 2, bracketMarginTop + sectionLineHeight * 3 + sectionSpacingY * 2.5f)

        if ((leagueId == 5) || (leagueId == 10)) {
            (1..3).forEach {
                // Further right-half round-3 brackets, each four row pitches lower, as on the
                // left.
                bracketLinePath.moveTo(rightRound1MarginX - sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 4 + sectionLineHeight + sectionSpacingY / 2)
                bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 3, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 4 + sectionLineHeight + sectionSpacingY / 2)
                bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 3, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 4 + sectionLineHeight * 3 + sectionSpacingY * 2.5f)
                bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 4 + sectionLineHeight * 3 + sectionSpacingY * 2.5f)
            }
        }

        // horizontal line
        if ((leagueId == 5) || (leagueId == 10)) { // ncaa
            (0..1).forEach {
                // Mirrored round-4 brackets, between three and four columns inside the right edge.
                bracketLinePath.moveTo(rightRound1MarginX - sectionLineWidth * 3, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 8 + sectionLineHeight * 2 + sectionSpacingY * 1.5f)
                bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 4, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 8 + sectionLineHeight * 2 + sectionSpacingY * 1.5f)
                bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 4, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 8 + sectionLineHeight * 6 + sectionSpacingY * 5.5f)
                bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 3, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * it * 8 + sectionLineHeight * 6 + sectionSpacingY * 5.5f)
            }
        } else {
            // The right stub is lower than the left one: y = 40 + 175 + 100 = 315dp against 195dp,
            // spanning x = 660dp to 810dp. The final's team 2 is placed on it through
            // marginBottom.
            bracketLinePath.moveTo(rightRound1MarginX - sectionLineWidth * 3, bracketMarginTop + sectionLineHeight * 2.5f + sectionSpacingY * 2.0f)
            bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 4, bracketMarginTop + sectionLineHeight * 2.5f + sectionSpacingY * 2.0f)
        }

        // round 4
        // vertical line
        if ((leagueId == 5) || (leagueId == 10)) { // ncaa
            // Mirrored round-5 bracket, with the same 615dp to 1495dp span as the left one.
            bracketLinePath.moveTo(rightRound1MarginX - sectionLineWidth * 4, bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5f)
            bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 5, bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5f)
            bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 5, bracketMarginTop + sectionLineHeight * 12 + sectionSpacingY * 11.5f)
            bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 4, bracketMarginTop + sectionLineHeight * 12 + sectionSpacingY * 11.5f)
        }

        // final
        // horizontal
        if ((leagueId == 5) || (leagueId == 10)) { // ncaa
            // The right stub into the final sits at y = 200 + 600 + 475 = 1275dp, from x = 1420dp
            // to 1220dp. This matches the final series' marginBottom and team2MarginLeft.
            bracketLinePath.moveTo(rightRound1MarginX - sectionLineWidth * 5, bracketMarginTop + sectionLineHeight * 10 + sectionSpacingY * 9.5f)
            bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 6, bracketMarginTop + sectionLineHeight * 10 + sectionSpacingY * 9.5f)
        }



        // draw third place match lines
        when(leagueId) {
            11, 76 -> {
                // Two short stubs for the third-place series, 10 px above top + 4h + 3s (460dp
                // with the default geometry). They span x = 415dp to 565dp on the left and 735dp
                // to 585dp on the right, matching that series' marginLeft and team2MarginLeft.
                bracketLinePath.moveTo(bracketMarginX + sectionLineWidth * 2.5f, bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3 - 10)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 3.5f, bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3 - 10)

                bracketLinePath.moveTo(rightRound1MarginX - sectionLineWidth * 2.5f, bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3 - 10)
                bracketLinePath.lineTo(rightRound1MarginX - sectionLineWidth * 3.5f, bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3 - 10)
            }
        }

        // The header separator is stroked at once with the thinner paint, separately from
        // bracketLinePath.
        if ((leagueId == 5) || (leagueId == 10)) {
            headerLinePath.reset()

            // It lies 10dp below the header band, 30 + 60 + 10 = 100dp from the top, and runs the
            // full width minus bracketMarginX on each side.
            headerLinePath.moveTo(bracketMarginX, headerMarginTop + headerHeight + toPixel(10f))
            headerLinePath.lineTo(width - bracketMarginX, headerMarginTop + headerHeight + toPixel(10f))

            canvas.drawPath(headerLinePath,headerLinePaint)
        }

        // draw first round ncaa lines
        if ((leagueId == 5) || (leagueId == 10)) { // ncaa
            // first four
            bracketLinePath.moveTo(width / 2 - sectionLineWidth * 2f - firstRoundSpacingX * 1.5f, height - firstRoundMarginBottom - sectionLineHeight)
            // Four boxes centred on width / 2 near the bottom. With the 5/10 geometry their x
            // spans are W/2−550..W/2−350, W/2−250..W/2−50, W/2+50..W/2+250 and W/2+350..W/2+550dp,
            // and each is 60dp tall, ending 40dp above the bottom.
            bracketLinePath.lineTo(width / 2 - sectionLineWidth - firstRoundSpacingX * 1.5f, height - firstRoundMarginBottom - sectionLineHeight)
            bracketLinePath.lineTo(width / 2 - sectionLineWidth - firstRoundSpacingX * 1.5f, height - firstRoundMarginBottom)
            bracketLinePath.lineTo(width / 2 - sectionLineWidth * 2f - firstRoundSpacingX * 1.5f, height - firstRoundMarginBottom)

            bracketLinePath.moveTo(width / 2 - sectionLineWidth - firstRoundSpacingX / 2, height - firstRoundMarginBottom - sectionLineHeight)
            bracketLinePath.lineTo(width / 2 - firstRoundSpacingX / 2, height - firstRoundMarginBottom - sectionLineHeight)
            bracketLinePath.lineTo(width / 2 - firstRoundSpacingX / 2, height - firstRoundMarginBottom)
            bracketLinePath.lineTo(width / 2 - sectionLineWidth - firstRoundSpacingX / 2, height - firstRoundMarginBottom)

            bracketLinePath.moveTo(width / 2 + firstRoundSpacingX / 2, height - firstRoundMarginBottom - sectionLineHeight)
            bracketLinePath.lineTo(width / 2 + sectionLineWidth + firstRoundSpacingX / 2, height - firstRoundMarginBottom - sectionLineHeight)
            bracketLinePath.lineTo(width / 2 + sectionLineWidth + firstRoundSpacingX / 2, height - firstRoundMarginBottom)
            bracketLinePath.lineTo(width / 2 + firstRoundSpacingX / 2, height - firstRoundMarginBottom)

            bracketLinePath.moveTo(width / 2 + sectionLineWidth + firstRoundSpacingX * 1.5f, height - firstRoundMarginBottom - sectionLineHeight)
            bracketLinePath.lineTo(width / 2 + sectionLineWidth * 2f + firstRoundSpacingX * 1.5f, height - firstRoundMarginBottom - sectionLineHeight)
            bracketLinePath.lineTo(width / 2 + sectionLineWidth * 2f + firstRoundSpacingX * 1.5f, height - firstRoundMarginBottom)
            bracketLinePath.lineTo(width / 2 + sectionLineWidth + firstRoundSpacingX * 1.5f, height - firstRoundMarginBottom)
        }

        // One call strokes every bracket segment built above.
        canvas.drawPath(bracketLinePath,bracketLinePaint)
    }

    /**
     * Must be called to show anything, and may be called again: it rewrites leagueId and geometry,
     * resizes the view and replaces every child. The order matters. layoutParams has to be
     * assigned before displayPlayoffSeries, which reads its width and height. The geometry has to
     * be set before invalidate so that the next onDraw uses the same numbers.
     */
    fun setPlayoffSeries (playoffSeries: List<PlayoffSerie>, playoffSettings: PlayoffSettings?, leagueId: Int) {
        this.leagueId = leagueId
        // A FrameLayout skips onDraw by default, so without this the bracket lines are never drawn.
        this.setWillNotDraw(false)

        // Shared by every label, so all seed, name and value labels have the same 26dp height.
        teamLabelHeight = toPixel(26f)

        // The 5/10 branch also sets regionMarginX and the header and bottom-strip fields. The
        // other branch leaves them at their previous values. onDraw and displayPlayoffSettings
        // read those fields only when leagueId is 5 or 10.
        when(leagueId) {
            5, 10 -> {
                sectionLineWidth = toPixel(200f)
                sectionLineHeight = toPixel(60f)
                sectionSpacingY = toPixel(50f)
                bracketMarginX = toPixel(140f)
                bracketMarginTop = toPixel(200f)
                bracketMarginBottom = toPixel(180f)
                finalSpacingX = toPixel(80f)
                regionMarginX = toPixel(20f)
                headerMarginTop = toPixel(30f)
                headerHeight = toPixel(60f)
                firstRoundMarginBottom = toPixel(40f)
                firstRoundSpacingX = toPixel(100f)
                firstRoundLabelMarginBottom = toPixel(40f)
            }
            else -> {
                // Default geometry: with these values the four round-1 rows per half are 120dp
                // apart, starting 40dp from the top.
                sectionLineWidth = toPixel(150f)
                sectionLineHeight = toPixel(70f)
                sectionSpacingY = toPixel(50f)
                bracketMarginX = toPixel(40f)
                bracketMarginTop = toPixel(40f)
                bracketMarginBottom = toPixel(40f)
                finalSpacingX = toPixel(20f)
            }
        }

        // The size holds 11 or 7 columns plus the centre gap and margins. 5/10: 280 + 2200 + 80 =
        // 2560dp wide and 380 + 960 + 750 = 2090dp tall. Default: 80 + 1050 + 20 = 1150dp wide and
        // 80 + 280 + 150 = 510dp tall.
        layoutParams = when(leagueId) {
            5, 10 -> {
                LayoutParams(
                        (bracketMarginX * 2 + sectionLineWidth * 11 + finalSpacingX).toInt(),
                        (bracketMarginTop + bracketMarginBottom + sectionLineHeight * 16 + sectionSpacingY * 15).toInt())
            }

            else -> {
                LayoutParams(
                        (bracketMarginX * 2 + sectionLineWidth * 7 + finalSpacingX).toInt(),
                        (bracketMarginTop + bracketMarginBottom + sectionLineHeight * 4 + sectionSpacingY * 3).toInt())
            }
        }

        // Clears the previous call's children so that repeated calls do not stack labels and
        // buttons.
        removeAllViews()

        // display playoff series
        displayPlayoffSeries(playoffSeries)

        // display playoff settings
        if ((leagueId == 5) || (leagueId == 10)) {
            // Region and round headers exist only on the 5/10 layout. A null playoffSettings adds
            // nothing.
            displayPlayoffSettings(playoffSettings)
        }

        // draw lines
        invalidate()
    }

    /**
     * Adds, for each series, up to two seed labels, two name labels with logos, two value labels,
     * a details button and, in round 0, a region tag. Each series is first mapped to a round and
     * side, which give a box origin (marginLeft, marginTop) for team 1 and (team2MarginLeft,
     * marginBottom) for team 2. Every label is then offset from those points, so moving a box only
     * requires changing the margins computed in the round switch.
     */
    private fun displayPlayoffSeries (playoffSeries: List<PlayoffSerie>) {
        // Despite its name, this value is used only as the seed label's width. It is 36dp when
        // sportIDFromID gives 5 or leagueId is 1 or 6, and 20dp otherwise.
        val labelTextSize = when {
            (League.sportIDFromID(leagueId) == 5) || (leagueId == 1) || (leagueId == 6) -> toPixel(36f)
            else -> toPixel(20f)
        }

        // Read from the params set just before by setPlayoffSeries, not from a measured width.
        val totalWidth = layoutParams.width

        // The gaps between the value, name and logo inside a box. labelSpacing2 is the gap between
        // a logo and its bracket line.
        val labelSpacing = toPixel(2f)
        val labelSpacing1 = toPixel(2f)
        val labelSpacing2 = toPixel(4f)

        val teamImageSize = toPixel(20f)

        val valueWidth = toPixel(24f)

        val detailsButtonWidth = toPixel(100f)
        val detailsButtonHeight = toPixel(22f)

        // The index of the last round. Team-2 placement and the details-button position treat this
        // round specially.
        val finalRound = when(leagueId) {
            5, 10 -> {
                6
            }

            else -> {
                4

            }
        }

        // display thirdPlaceLabelView
        if ((leagueId == 11) || (leagueId == 76)) {
            // Placed over the third-place stubs: x = 40 + 450 = 490dp and y = 40 + 210 + 150 =
            // 400dp with the default geometry. It is 170dp wide, spanning both stubs and the gap
            // between them.
            val thirdPlaceLabelView = TextView(context)
            val layoutParams = LayoutParams((sectionLineWidth + finalSpacingX).toInt(), toPixel(28f).toInt())
            layoutParams.leftMargin = (bracketMarginX + sectionLineWidth * 3).toInt()
            layoutParams.topMargin = (bracketMarginTop + sectionLineHeight * 3 + sectionSpacingY * 3).toInt()
            thirdPlaceLabelView.layoutParams = layoutParams
            thirdPlaceLabelView.textSize = 18f
            thirdPlaceLabelView.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
            thirdPlaceLabelView.setText(R.string.bracket_view_third_place_match)
            addView(thirdPlaceLabelView)
        }

        // display each playoff serie
        playoffSeries.forEach {

            // For 5/10, Round 1 maps to index 0 (the bottom strip) and Round 7 to index 6 (the
            // final). A null Round becomes −1 for 5/10 and 0 otherwise.
            val round = when(leagueId) {
                5, 10 -> {
                    (it.Round ?: 0) - 1
                }

                else -> {
                    it.Round ?: 0
                }
            }

            // Team 1 rests on the line at y = marginTop and team 2 on the line at y =
            // marginBottom. For right-aligned series, marginLeft is the box's right edge rather
            // than its left edge.
            var marginBottom = 0f
            var marginLeft = 0f
            var team2MarginLeft = 0f
            var marginTop = 0f
            val alignRight: Boolean

            // position series; team1 sits at marginLeft/marginTop, team2 at team2MarginLeft/marginBottom
            when(round) {
                // The x value matches the bottom-strip boxes drawn in onDraw. With 5/10 values,
                // DisplaySection 1 gives W/2 + 200·(−2) + 100·(−1.5) = W/2 − 550dp, and section 4
                // gives W/2 + 350dp. Both teams share that x.
                0 -> { // ncaa first four
                    alignRight = false
                    marginLeft = (totalWidth / 2 + sectionLineWidth * (it.DisplaySection - 3) + firstRoundSpacingX * (it.DisplaySection - 2.5)).toFloat()
                    marginTop = layoutParams.height -firstRoundMarginBottom - sectionLineHeight
                    marginBottom = layoutParams.height -firstRoundMarginBottom
                    team2MarginLeft = marginLeft
                }

                1 -> { // round 1
                    when(leagueId) {
                        5, 10 -> {
                            // DisplaySection 1 to 16 fill rows 0 to 15 on the left, and 17 to 32
                            // fill the same rows on the right. Section 17 is row 0, at y = 200dp.
                            if (it.DisplaySection <= 16) { // left half
                                alignRight = false
                                marginLeft = bracketMarginX
                                marginTop = bracketMarginTop + (it.DisplaySection - 1) * (sectionLineHeight + sectionSpacingY)
                                marginBottom = marginTop + sectionLineHeight
                            } else { // right half
                                alignRight = true
                                // Equals rightRound1MarginX, 2420dp, so right-half boxes extend
                                // leftward from here.
                                marginLeft = bracketMarginX + sectionLineWidth * 11 + finalSpacingX
                                marginTop = bracketMarginTop + (it.DisplaySection - 17) * (sectionLineHeight + sectionSpacingY)
                                marginBottom = marginTop + sectionLineHeight
                            }
                        }

                        else -> {
                            // Default geometry: sections 1 to 4 are left rows and 5 to 8 are right
                            // rows. The right x is 40 + 1050 + 20 = 1110dp.
                            if (it.DisplaySection <= 4) { // left half
                                alignRight = false
                                marginLeft = bracketMarginX
                                marginTop = bracketMarginTop + (it.DisplaySection - 1) * (sectionLineHeight + sectionSpacingY)
                                marginBottom = marginTop + sectionLineHeight
                            } else { // right half
                                alignRight = true
                                marginLeft = bracketMarginX + sectionLineWidth * 7 + finalSpacingX
                                marginTop = bracketMarginTop + (it.DisplaySection - 5) * (sectionLineHeight + sectionSpacingY)
                                marginBottom = marginTop + sectionLineHeight
                            }
                        }
                    }
                    team2MarginLeft = marginLeft
                }

                2 -> { // round 2
                    when(leagueId) {
                        5, 10 -> {
                            // The eight round-2 series per half sit on the round-2 brackets.
                            // Section 1 spans y = 230dp to 340dp in the column starting at 340dp.
                            if (it.DisplaySection <= 8) { // left half
                                alignRight = false
                                marginLeft = bracketMarginX + sectionLineWidth
                                marginTop = bracketMarginTop + sectionLineHeight / 2 + (sectionLineHeight + sectionSpacingY) * (it.DisplaySection - 1) * 2
                                marginBottom = marginTop + sectionLineHeight + sectionSpacingY
                            } else { // right half
                                alignRight = true
                                // 140 + 2000 + 80 = 2220dp, which is one column inside the right
                                // edge.
                                marginLeft = bracketMarginX + sectionLineWidth * 10 + finalSpacingX
                                marginTop = bracketMarginTop + sectionLineHeight / 2 + (sectionLineHeight + sectionSpacingY) * (it.DisplaySection - 9) * 2
                                marginBottom = marginTop + sectionLineHeight + sectionSpacingY
                            }
                        }

                        else -> {
                            // Default geometry: section 1 rests on y = 75dp and 195dp, and section
                            // 3 on the right at x = 40 + 900 + 20 = 960dp.
                            if (it.DisplaySection <= 2) { // left half
                                alignRight = false
                                marginLeft = bracketMarginX + sectionLineWidth
                                marginTop = bracketMarginTop + sectionLineHeight / 2 + (sectionLineHeight + sectionSpacingY) * (it.DisplaySection - 1) * 2
                                marginBottom = marginTop + sectionLineHeight + sectionSpacingY
                            } else { // right half
                                alignRight = true
                                marginLeft = bracketMarginX + sectionLineWidth * 6 + finalSpacingX
                                marginTop = bracketMarginTop + sectionLineHeight / 2 + (sectionLineHeight + sectionSpacingY) * (it.DisplaySection - 3) * 2
                                marginBottom = marginTop + sectionLineHeight + sectionSpacingY
                            }
                        }
                    }
                    team2MarginLeft = marginLeft
                }

                3 -> { // round 3
                    when(leagueId) {
                        5, 10 -> {
                            // Each round-3 series spans two row pitches, 220dp, and successive
                            // sections are four pitches apart. Right-half sections restart at 5.
                            if (it.DisplaySection <= 4) { // left half
                                alignRight = false
                                marginLeft = bracketMarginX + sectionLineWidth * 2
                                marginTop = bracketMarginTop + sectionLineHeight + sectionSpacingY / 2 + (sectionLineHeight + sectionSpacingY) * (it.DisplaySection - 1) * 4
                                marginBottom = marginTop + (sectionLineHeight + sectionSpacingY) * 2
                            } else { // right half
                                alignRight = true
                                marginLeft = bracketMarginX + sectionLineWidth * 9 + finalSpacingX
                                marginTop = bracketMarginTop + sectionLineHeight + sectionSpacingY / 2 + (sectionLineHeight + sectionSpacingY) * (it.DisplaySection - 5) * 4
                                marginBottom = marginTop + (sectionLineHeight + sectionSpacingY) * 2
                            }
                        }

                        else -> {
                            // A section other than 1 or 2, null included, keeps marginLeft at 0,
                            // so its views land at the left edge.
                            when(it.DisplaySection) {
                                null -> {
                                    alignRight = false
                                }

                                1 -> { // left half
                                    alignRight = false
                                    marginLeft = bracketMarginX + sectionLineWidth * 2
                                }

                                2 -> { // right half
                                    alignRight = true
                                    marginLeft = bracketMarginX + sectionLineWidth * 5 + finalSpacingX
                                }

                                else -> {
                                    alignRight = false
                                }
                            }

                            // Both round-3 series share these y values: 135dp and 375dp with the
                            // default geometry.
                            marginTop = bracketMarginTop + sectionLineHeight + sectionSpacingY / 2
                            marginBottom = marginTop + (sectionLineHeight + sectionSpacingY) * 2
                        }
                    }
                    team2MarginLeft = marginLeft
                }

                4 -> { // round 4
                    when(leagueId) {
                        5, 10 -> {
                            // Sections 1 and 2 are left, 3 and 4 are right. Each spans four row
                            // pitches: 395dp to 835dp for section 1, and eight pitches further
                            // down for the next.
                            if (it.DisplaySection <= 2) { // left half
                                alignRight = false
                                marginLeft = bracketMarginX + sectionLineWidth * 3
                                marginTop = bracketMarginTop + sectionLineHeight * 2 + sectionSpacingY * 1.5f + (sectionLineHeight + sectionSpacingY) * (it.DisplaySection - 1) * 8
                                marginBottom = marginTop + (sectionLineHeight + sectionSpacingY) * 4
                            } else { // right half
                                alignRight = true
                                // 140 + 1600 + 80 = 1820dp, three columns inside the right edge.
                                marginLeft = bracketMarginX + sectionLineWidth * 8 + finalSpacingX
                                marginTop = bracketMarginTop + sectionLineHeight * 2 + sectionSpacingY * 1.5f + (sectionLineHeight + sectionSpacingY) * (it.DisplaySection - 3) * 8
                                marginBottom = marginTop + (sectionLineHeight + sectionSpacingY) * 4
                            }
                            team2MarginLeft = marginLeft
                        }

                        else -> {
                            // For the default layout, round 4 holds the final and the third-place
                            // series. Both use the left layout for team 1, on the left stub, and
                            // the right layout for team 2, on the right stub.
                            alignRight = false
                            when(it.DisplaySection) {
                                1 -> { // final
                                    // team1 rests on the left stub at x = 490dp, y = 195dp. team2
                                    // rests on the right stub at x = 40 + 600 + 20 = 660dp, y =
                                    // 315dp.
                                    marginLeft = bracketMarginX + sectionLineWidth * 3
                                    team2MarginLeft = bracketMarginX + sectionLineWidth * 4 + finalSpacingX
                                    marginTop = bracketMarginTop + sectionLineHeight * 1.5f + sectionSpacingY
                                    marginBottom = bracketMarginTop + sectionLineHeight * 2.5f + sectionSpacingY * 2
                                }

                                2 -> { // third place match
                                    marginLeft = bracketMarginX + sectionLineWidth * 2.5f
                                    team2MarginLeft = bracketMarginX + sectionLineWidth * 4.5f + finalSpacingX
                                    // Both teams share one y, 10 px above 460dp, so they sit on
                                    // the two third-place stubs.
                                    marginBottom = bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3 - 10
                                    marginTop = marginBottom
                                }
                            }
                        }
                    }
                }

                5 -> { // round 5
                    when(leagueId) {
                        5, 10 -> {
                            // Section 1 is the left round-5 series and any other section is the
                            // right one, at 140 + 1400 + 80 = 1620dp. Both span y = 615dp to
                            // 1495dp.
                            if (it.DisplaySection == 1) { // left half
                                alignRight = false
                                marginLeft = bracketMarginX + sectionLineWidth * 4
                            } else { // right half
                                alignRight = true
                                marginLeft = bracketMarginX + sectionLineWidth * 7 + finalSpacingX
                            }
                            marginTop = bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5f
                            marginBottom = marginTop + (sectionLineHeight + sectionSpacingY) * 8
                            team2MarginLeft = marginLeft
                        }

                        else -> {
                            // The default layout has no round 5, so such series keep zero margins.
                            alignRight = false
                        }
                    }
                }

                6 -> { // round 6
                    alignRight = false
                    // The final puts team 1 on the left stub (1140dp, 835dp) and team 2 on the
                    // right stub (1420dp, 1275dp).
                    marginLeft = bracketMarginX + sectionLineWidth * 5
                    team2MarginLeft = bracketMarginX + sectionLineWidth * 6 + finalSpacingX
                    marginTop = bracketMarginTop + sectionLineHeight * 6 + sectionSpacingY * 5.5f
                    marginBottom = bracketMarginTop + sectionLineHeight * 10 + sectionSpacingY * 9.5f
                }

                else -> {
                    // Any unmapped round index, such as −1 from a null Round on 5/10, puts its
                    // views at the top-left corner.
                    marginLeft = 0f
                    team2MarginLeft = 0f
                    marginBottom = 0f
                    alignRight = false
                }
            }

            // display team1
            it.Team1Seed?.let { team1Seed ->
                val teamSeedLabel = createSeedLabel()

                // Seed text: 5/10 ignores the sub-seed and shows "(3)". Leagues 1 and 6 put the
                // sub-seed first, e.g. "A 3". Others append it, as in "(3A)". Without a sub-seed
                // the text is "(3)".
                when {
                    it.Team1SubSeed != null && ((leagueId == 5) || (leagueId == 10)) -> { // ncaa
                        teamSeedLabel.text = String.format("(%d)",team1Seed)
                    }

                    it.Team1SubSeed != null && ((leagueId == 1) || (leagueId == 6)) -> {
                        teamSeedLabel.text = String.format("%s %d", it.Team1SubSeed, team1Seed)
                    }

                    it.Team1SubSeed != null -> { // other
                        teamSeedLabel.text = String.format("(%d%s)", team1Seed, it.Team1SubSeed)
                    }

                    else -> {
                        teamSeedLabel.text = String.format("(%d)",team1Seed)
                    }
                }

                // Right-aligned boxes put the seed just outside the right edge. Otherwise it goes
                // labelTextSize to the left of the box's left edge. The bottom of the label rests
                // on the line.
                if (alignRight && (round < finalRound)) {
                    val teamSeedLabelLayoutParams = LayoutParams(labelTextSize.toInt(), teamLabelHeight.toInt())
                    teamSeedLabelLayoutParams.leftMargin = marginLeft.toInt()
                    teamSeedLabelLayoutParams.topMargin = (marginTop - teamLabelHeight).toInt()
                    teamSeedLabel.layoutParams = teamSeedLabelLayoutParams
                } else {
                    val teamSeedLabelLayoutParams = LayoutParams(labelTextSize.toInt(), teamLabelHeight.toInt())
                    teamSeedLabelLayoutParams.leftMargin = (marginLeft - labelTextSize).toInt()
                    teamSeedLabelLayoutParams.topMargin = (marginTop - teamLabelHeight).toInt()
                    teamSeedLabel.layoutParams = teamSeedLabelLayoutParams
                }

                addView(teamSeedLabel)
            }

            it.Team1Name?.let { team1Name ->
                val teamLabel = createTeamNameLabel()

                // The winner's name is bold. If WinningTeamID and Team1ID are both null they
                // compare equal, and the name is bold as well.
                if (it.WinningTeamID == it.Team1ID) {
                    teamLabel.typeface = Typeface.DEFAULT_BOLD
                }

                teamLabel.text = team1Name

                if (alignRight && (round < finalRound)) {
                    // Name width is the column minus the value, logo and gaps: 150 − 48 = 102dp
                    // with the default geometry, or 152dp for 5/10. It starts after the value
                    // label on right-aligned boxes and after the logo otherwise.
                    val teamLabelLayoutParams = LayoutParams((sectionLineWidth - valueWidth - labelSpacing - labelSpacing1 - teamImageSize).toInt(), teamLabelHeight.toInt())
                    teamLabelLayoutParams.leftMargin = (marginLeft - sectionLineWidth + labelSpacing + valueWidth).toInt()
                    teamLabelLayoutParams.topMargin = (marginTop - teamLabelHeight).toInt()
                    teamLabel.layoutParams = teamLabelLayoutParams
                } else {
                    val teamLabelLayoutParams = LayoutParams((sectionLineWidth - valueWidth - labelSpacing - labelSpacing1 - teamImageSize).toInt(), teamLabelHeight.toInt())
                    teamLabelLayoutParams.leftMargin = (marginLeft + labelSpacing1 + teamImageSize).toInt()
                    teamLabelLayoutParams.topMargin = (marginTop - teamLabelHeight).toInt()
                    teamLabel.layoutParams = teamLabelLayoutParams
                }

                addView(teamLabel)

                // team1 image view
                val teamImageView = ImageView(context)

                // The logo sits at the box's outer edge, 4dp above the line: at the right edge for
                // right-aligned boxes, at the left edge otherwise.
                if (alignRight && (round < finalRound)) {
                    val teamImageViewLayoutParams = LayoutParams(teamImageSize.toInt(), teamImageSize.toInt())
                    teamImageViewLayoutParams.leftMargin = (marginLeft - labelSpacing1 - teamImageSize).toInt()
                    teamImageViewLayoutParams.topMargin = (marginTop - teamImageSize - labelSpacing2).toInt()
                    teamImageView.layoutParams = teamImageViewLayoutParams
                } else {
                    val teamImageViewLayoutParams = LayoutParams(teamImageSize.toInt(), teamImageSize.toInt())
                    teamImageViewLayoutParams.leftMargin = (marginLeft + labelSpacing1).toInt()
                    teamImageViewLayoutParams.topMargin = (marginTop - teamImageSize - labelSpacing2).toInt()
                    teamImageView.layoutParams = teamImageViewLayoutParams
                }

                val team1ID = it.Team1ID

                // Without a team ID the ImageView is still added, but stays empty.
                if (team1ID != null) {
                    val logoUrl = getTeamImageUrl(team1ID)
                    SportsUIUtils.displayImage(teamImageView, logoUrl)
                }

                addView(teamImageView)

            }

            when {
                ((it.Team1Wins == null) && (it.Game != null) && (it.Game?.Status == 1)) -> {

                }

                else -> {
                    // Reached unless the series has no win count and its game has Status 1, so a
                    // value label is skipped only in that case.
                    val teamValueLabel = createValueLabel()

                    // The series win count takes precedence. Otherwise the team's score is taken
                    // by matching its ID to the away or home team, with the sub-score in
                    // parentheses, e.g. "2(4)". If neither ID matches, the label is added without
                    // text.
                    when {
                        it.Team1Wins != null -> {
                            teamValueLabel.text = it.Team1Wins.toString()
                        }

                        it.Team1ID == it.Game?.AwayTeamID -> {
                            if (it.Game?.AwaySubScore != null) {
                                teamValueLabel.text = String.format("%d(%d)",it.Game?.AwayScore,it.Game?.AwaySubScore)
                            } else {
                                teamValueLabel.text = it.Game?.AwayScore?.toString()
                            }
                        }

                        it.Team1ID == it.Game?.HomeTeamID -> {
                            if (it.Game?.HomeSubScore != null) {
                                teamValueLabel.text = String.format("%d(%d)",it.Game?.HomeScore,it.Game?.HomeSubScore)
                            } else {
                                teamValueLabel.text = it.Game?.HomeScore?.toString()
                            }
                        }
                    }

                    // The value sits at the box's inner end: 2dp inside the left edge for
                    // right-aligned boxes, and 2dp inside the right edge otherwise.
                    if (alignRight && (round < finalRound)) {
                        val teamValuelLabelLayoutParams = LayoutParams(valueWidth.toInt(), teamLabelHeight.toInt())
                        teamValuelLabelLayoutParams.leftMargin = (marginLeft - sectionLineWidth + labelSpacing).toInt()
                        teamValuelLabelLayoutParams.topMargin = (marginTop - teamLabelHeight).toInt()
                        teamValueLabel.layoutParams = teamValuelLabelLayoutParams
                    } else {
                        val teamValuelLabelLayoutParams = LayoutParams(valueWidth.toInt(), teamLabelHeight.toInt())
                        teamValuelLabelLayoutParams.leftMargin = (marginLeft + sectionLineWidth - labelSpacing - valueWidth).toInt()
                        teamValuelLabelLayoutParams.topMargin = (marginTop - teamLabelHeight).toInt()
                        teamValueLabel.layoutParams = teamValuelLabelLayoutParams
                    }

                    addView(teamValueLabel)
                }
            }

            // display team2
            it.Team2Seed?.let { team2Seed ->
                val teamSeedLabel = createSeedLabel()

                when {
                    it.Team2SubSeed != null && ((leagueId == 5) || (leagueId == 10)) -> { // ncaa
                        teamSeedLabel.text = String.format("(%d)",team2Seed)
                    }

                    it.Team2SubSeed != null && ((leagueId == 1) || (leagueId == 6)) -> {
                        teamSeedLabel.text = String.format("%s %d", it.Team2SubSeed, team2Seed)
                    }

                    it.Team2SubSeed != null -> {
                        teamSeedLabel.text = String.format("(%d%s)", team2Seed, it.Team2SubSeed)
                    }

                    else -> {
                        teamSeedLabel.text = String.format("(%d)",team2Seed)
                    }
                }

                // This test differs from team 1's. Team 2 takes the left layout only on left-half,
                // non-final boxes, so in the final it always mirrors onto the right stub.
                if (!alignRight && (round != finalRound)) {
                    val teamSeedLabelLayoutParams = LayoutParams(labelTextSize.toInt(), teamLabelHeight.toInt())
                    teamSeedLabelLayoutParams.leftMargin = (team2MarginLeft - labelTextSize).toInt()
                    teamSeedLabelLayoutParams.topMargin = (marginBottom - teamLabelHeight).toInt()
                    teamSeedLabel.layoutParams = teamSeedLabelLayoutParams
                } else {
                    val teamSeedLabelLayoutParams = LayoutParams(labelTextSize.toInt(), teamLabelHeight.toInt())
                    teamSeedLabelLayoutParams.leftMargin = team2MarginLeft.toInt()
                    teamSeedLabelLayoutParams.topMargin = (marginBottom - teamLabelHeight).toInt()
                    teamSeedLabel.layoutParams = teamSeedLabelLayoutParams
                }

                addView(teamSeedLabel)
            }

            it.Team2Name?.let { team2Name ->
                val teamLabel = createTeamNameLabel()

                // Same bold rule as team 1, with the same null-equals-null case.
                if (it.WinningTeamID == it.Team2ID) {
                    teamLabel.typeface = Typeface.DEFAULT_BOLD
                }

                teamLabel.text = team2Name

                // Left layout: the name starts after the logo. Otherwise it ends one column left
                // of team2MarginLeft, after the value label.
                if (!alignRight && (round != finalRound)) {
                    val teamLabelLayoutParams = LayoutParams((sectionLineWidth - valueWidth - labelSpacing - labelSpacing1 - teamImageSize).toInt(), teamLabelHeight.toInt())
                    teamLabelLayoutParams.leftMargin = (team2MarginLeft + labelSpacing1 + teamImageSize).toInt()
                    teamLabelLayoutParams.topMargin = (marginBottom - teamLabelHeight).toInt()
                    teamLabel.layoutParams = teamLabelLayoutParams
                } else {
                    val teamLabelLayoutParams = LayoutParams((sectionLineWidth - valueWidth - labelSpacing - labelSpacing1 - teamImageSize).toInt(), teamLabelHeight.toInt())
                    teamLabelLayoutParams.leftMargin = (team2MarginLeft - sectionLineWidth + labelSpacing + valueWidth).toInt()
                    teamLabelLayoutParams.topMargin = (marginBottom - teamLabelHeight).toInt()
                    teamLabel.layoutParams = teamLabelLayoutParams
                }

                addView(teamLabel)

                // team2 image view
                val teamImageView = ImageView(context)

                // The logo follows the same left/right split as the team-2 name above.
                if (!alignRight && (round != finalRound)) {
                    val teamImageViewLayoutParams = LayoutParams(teamImageSize.toInt(), teamImageSize.toInt())
                    teamImageViewLayoutParams.leftMargin = (team2MarginLeft + labelSpacing1).toInt()
                    teamImageViewLayoutParams.topMargin = (marginBottom - teamImageSize - labelSpacing2).toInt()
                    teamImageView.layoutParams = teamImageViewLayoutParams
                } else {
                    val teamImageViewLayoutParams = LayoutParams(teamImageSize.toInt(), teamImageSize.toInt())
                    teamImageViewLayoutParams.leftMargin = (team2MarginLeft - labelSpacing1 - teamImageSize).toInt()
                    teamImageViewLayoutParams.topMargin = (marginBottom - teamImageSize - labelSpacing2).toInt()
                    teamImageView.layoutParams = teamImageViewLayoutParams
                }

                val team2ID = it.Team2ID

                if (team2ID != null) {
                    val logoUrl = getTeamImageUrl(team2ID)
                    SportsUIUtils.displayImage(teamImageView, logoUrl)
                }

                addView(teamImageView)

            }

            when {
                ((it.Team2Wins == null) && (it.Game != null) && (it.Game?.Status == 1)) -> {

                }

                else -> {
                    // Hidden only when Team2Wins is null and the game has Status 1, mirroring team
                    // 1.
                    val teamValueLabel = createValueLabel()

                    when {
                        it.Team2Wins != null -> {
                            teamValueLabel.text = it.Team2Wins.toString()
                        }

                        it.Team2ID == it.Game?.AwayTeamID -> {
                            if (it.Game?.AwaySubScore != null) {
                                teamValueLabel.text = String.format("%d(%d)",it.Game?.AwayScore,it.Game?.AwaySubScore)
                            } else {
                                teamValueLabel.text = it.Game?.AwayScore?.toString()
                            }
                        }

                        it.Team2ID == it.Game?.HomeTeamID -> {
                            if (it.Game?.HomeSubScore != null) {
                                teamValueLabel.text = String.format("%d(%d)",it.Game?.HomeScore,it.Game?.HomeSubScore)
                            } else {
                                teamValueLabel.text = it.Game?.HomeScore?.toString()
                            }
                        }
                    }

                    if (!alignRight && (round != finalRound)) {
                        val teamValuelLabelLayoutParams = LayoutParams(valueWidth.toInt(), teamLabelHeight.toInt())
                        // Right end of the box on left layouts, left end on right layouts. This is
                        // the team-2 counterpart of the value position above.
                        teamValuelLabelLayoutParams.leftMargin = (team2MarginLeft + sectionLineWidth - labelSpacing - valueWidth).toInt()
                        teamValuelLabelLayoutParams.topMargin = (marginBottom - teamLabelHeight).toInt()
                        teamValueLabel.layoutParams = teamValuelLabelLayoutParams
                    } else {
                        val teamValuelLabelLayoutParams = LayoutParams(valueWidth.toInt(), teamLabelHeight.toInt())
                        teamValuelLabelLayoutParams.leftMargin = (team2MarginLeft - sectionLineWidth + labelSpacing).toInt()
                        teamValuelLabelLayoutParams.topMargin = (marginBottom - teamLabelHeight).toInt()
                        teamValueLabel.layoutParams = teamValuelLabelLayoutParams
                    }

                    addView(teamValueLabel)
                }
            }

            // display details button
            val showDetailsButton = when {
                (League.sportIDFromID(leagueId) == 5) || (leagueId == 2) || (leagueId == 5) || (leagueId == 10) -> it.Game != null
                else -> (it.Team1ID != null) && (it.Team2ID != null)
            }

            // For leagues where sportIDFromID gives 5, and for leagueId 2, 5 or 10, the button
            // needs a game. All others need both team IDs.
            if (showDetailsButton) {
                val serie = it
                val detailsButton = createDetailsButton()

                // In the final round, section 1 is the final and section 2 is the third-place
                // series, which occurs only in the default layout. Other sections get no layout
                // params here.
                if (round == finalRound) {
                    when(it.DisplaySection) {
                        1 -> {
                            val detailsButtonLayoutParams = LayoutParams(detailsButtonWidth.toInt(), detailsButtonHeight.toInt())
                            // The button is centred across the column plus the centre gap and
                            // halfway between the two lines, less one label height. Default final:
                            // x = 490 + (150 + 20 − 100)/2 = 525dp, y = 195 + (120 − 22 − 26)/2 =
                            // 231dp.
                            detailsButtonLayoutParams.leftMargin = (marginLeft + (sectionLineWidth - detailsButtonWidth + finalSpacingX) / 2).toInt()
                            detailsButtonLayoutParams.topMargin = (marginTop + (marginBottom - marginTop - detailsButtonHeight - teamLabelHeight) / 2).toInt()
                            detailsButton.layoutParams = detailsButtonLayoutParams
                        }

                        2 -> {
                            val detailsButtonLayoutParams = LayoutParams(detailsButtonWidth.toInt(), detailsButtonHeight.toInt())
                            // Centred on the gap between the two third-place stubs, 525dp to 625dp
                            // with the default geometry, and 10 px below the shared line.
                            detailsButtonLayoutParams.leftMargin = (marginLeft + sectionLineWidth + finalSpacingX / 2 - detailsButtonWidth / 2).toInt()
                            detailsButtonLayoutParams.topMargin = (marginTop + 10).toInt()
                            detailsButton.layoutParams = detailsButtonLayoutParams
                        }
                    }
                } else {
                    if (alignRight) {
                        // right half
                        val detailsButtonLayoutParams = LayoutParams(detailsButtonWidth.toInt(), detailsButtonHeight.toInt())
                        // marginLeft is the right edge here, so the box centre is marginLeft −
                        // w/2, and half the button width is subtracted from that.
                        detailsButtonLayoutParams.leftMargin = (marginLeft - (sectionLineWidth + detailsButtonWidth) / 2).toInt()
                        detailsButtonLayoutParams.topMargin = (marginTop + (marginBottom - marginTop - detailsButtonHeight - teamLabelHeight) / 2).toInt()
                        detailsButton.layoutParams = detailsButtonLayoutParams
                    } else {
                        // left half
                        val detailsButtonLayoutParams = LayoutParams(detailsButtonWidth.toInt(), detailsButtonHeight.toInt())
                        // Centred in a left-half box that starts at marginLeft. The y value uses
                        // the same halfway rule as the final.
                        detailsButtonLayoutParams.leftMargin = (marginLeft + (sectionLineWidth - detailsButtonWidth) / 2).toInt()
                        detailsButtonLayoutParams.topMargin = (marginTop + (marginBottom - marginTop - detailsButtonHeight - teamLabelHeight) / 2).toInt()
                        detailsButton.layoutParams = detailsButtonLayoutParams
                    }
                }

                val game = it.Game
                if (game != null) {
                    var text: String
                    val status = game.Status

                    // Status 1 shows the start time. A game at 7:05 PM on 3/5 reads "3/5 @ 7:05
                    // PM", or "3/5 TBD" when the time is not fixed.
                    if (status == 1) { // not started yet
                        text = if (game.StartTimeTBD) {
                            // start time is to be determined
                            String.format("%s TBD", formatterTBD.format(game.startTime))
                        } else {
                            // regular start time
                            formatterRegular.format(game.startTime)
                        }

                        text = "" + text

                        // Pending games use the primary colour, live games (status 2) green, and
                        // any other status keeps the blue set in createDetailsButton.
                        detailsButton.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
                    } else if (status == 2) {
                        // For sportIDFromID 5, a period starting with "Half" or "End" is shown as
                        // is. Otherwise the clock is shown in whole minutes, rounded up.
                        if (League.sportIDFromID(leagueId) == 5) {
                            if (game.Period?.startsWith("Half") == true || game.Period?.startsWith("End") == true) {
                                text = "" + game.Period
                            } else {
                                // GameTimeFrac is taken as seconds: 1234 / 60 = 20.57, which
                                // rounds up to "21".
                                val minutes = String.format("%.0f", ceil(game.GameTimeFrac / 60f))
                                text = "" + minutes

                                if (game.ExtraTime != 0) {
                                    // Extra time is rounded up the same way: 150 seconds becomes "
                                    // +3".
                                    val extra = String.format(" +%.0f", ceil(game.ExtraTime / 60f))
                                    text += extra
                                }
                            }
                        } else {
                            // Other sports show the period, then the clock as m:ss unless the
                            // period is a half or end marker. For example, 754 seconds gives ",
                            // 12:34".
                            text = "" + game.Period
                            if (game.Period?.startsWith("Half") != true && game.Period?.startsWith("End") != true) {
                                text += String.format(",  %d:%02d", game.GameTimeFrac.toInt() / 60, game.GameTimeFrac.toInt() % 60)
                            }
                        }

                        detailsButton.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.greenTextColor)))
                    } else {
                        // Any other status shows only the period text.
                        text = "" + game.Period
                    }

                    detailsButton.text = text
                } else {
                    // With no game attached, the button shows a fixed resource label.
                    detailsButton.setText(R.string.bracket_view_series_games)
                }

                // The series is captured in a local val so that the lambda passes this series
                // back, not the loop variable.
                detailsButton.setOnClickListener {
                    seriesClickListener?.onItemClicked(serie)
                }

                addView(detailsButton)
            }

            // display first round region label
            if (round == 0) {
                // Only round-0 series with a team-1 sub-seed get a tag. It shows the sub-seed left
                // of the series' bottom-strip box.
                it.Team1SubSeed?.let { team1SubSeed ->
                    val firstRoundRegionLabelView = createFirstRoundRegionLabel()
                    firstRoundRegionLabelView.text = team1SubSeed

                    val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val regionLabelWidth = toPixel(40f)
                    // This x is the bottom-strip box's left edge, less 40dp and another 20 px. The
                    // tag's own width comes from wrap_content, so only its left edge is fixed.
                    layoutParams.leftMargin = (totalWidth / 2 + sectionLineWidth * (it.DisplaySection - 3) + firstRoundSpacingX * (it.DisplaySection - 2.5) - regionLabelWidth - 20).toInt()
                    layoutParams.topMargin = (this.layoutParams.height -firstRoundMarginBottom - sectionLineHeight).toInt()
                    firstRoundRegionLabelView.layoutParams = layoutParams

                    addView(firstRoundRegionLabelView)
                }
            }
        }
    }

    /**
     * Adds region titles, location labels and round headers for the 5/10 layout. Region IDs pick a
     * quadrant and round numbers pick a column. A null settings object or null lists add nothing.
     */
    private fun displayPlayoffSettings (playoffSettings: PlayoffSettings?) {
        // display playoff settings
        playoffSettings?.regions?.forEach {
            // regionID 5 is the centre location. It is centred horizontally with gravity, and its
            // top margin is 200 + 60 + 50 = 310dp.
            if (it.regionID == 5) { // final
                val regionLocationLabel = createFinalRegionLocationLabel()
                regionLocationLabel.text = it.location

                val regionLocationLabelLayoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                regionLocationLabelLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
                regionLocationLabelLayoutParams.topMargin = (bracketMarginTop + sectionLineHeight + sectionSpacingY).toInt()
                regionLocationLabel.layoutParams = regionLocationLabelLayoutParams

                addView(regionLocationLabel)
            } else {
                val regionLabel = createRegionLabel()
                // The region title is upper-cased. A null title leaves the label empty.
                regionLabel.text = it.title?.uppercase()

                val regionLabelHeight = toPixel(60f)
                val regionLabelLayoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, regionLabelHeight.toInt())
                // IDs up to 2 go to the left edge and larger IDs to the right. Odd IDs are top and
                // even IDs bottom, so 1 is top-left, 2 bottom-left, 3 top-right and 4
                // bottom-right. A null ID counts as 0, which places it bottom-left.
                if ((it.regionID ?: 0) <= 2) { // left half
                    regionLabelLayoutParams.leftMargin = regionMarginX.toInt()
                    regionLabel.rotation = -90f
                    // Rotation pivots on the view's centre, so a w × h label rotated −90° spans x
                    // = m + w/2 − h/2 to m + w/2 + h/2. Shifting by −(w/2 − h/2) brings its visual
                    // left edge back to regionMarginX. The size is known only after layout, so the
                    // shift is posted.
                    regionLabel.post {
                        // translate view
                        regionLabel.translationX = -(regionLabel.width / 2f - regionLabel.height / 2f)
                    }
                } else { // right half
                    // Mirrored: the label is anchored to the right edge by gravity and rotated the
                    // other way, and the posted positive shift brings its visual right edge back
                    // to the margin.
                    regionLabelLayoutParams.gravity = Gravity.END
                    regionLabelLayoutParams.rightMargin = regionMarginX.toInt()
                    regionLabel.rotation = 90f
                    regionLabel.post {
                        // translate view
                        regionLabel.translationX = regionLabel.width / 2f - regionLabel.height / 2f
                    }
                }

                if ((it.regionID ?: 0) % 2 == 1) { // top regions
                    // Centred vertically on the round-5 bracket ends: 200 + 240 + 175 = 615dp for
                    // top regions and 1495dp for bottom ones, minus half the 60dp label height.
                    regionLabelLayoutParams.topMargin = (bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5 - regionLabelHeight / 2).toInt()
                } else { // bottom regions
                    regionLabelLayoutParams.topMargin = (bracketMarginTop + sectionLineHeight * 12 + sectionSpacingY * 11.5 - regionLabelHeight / 2).toInt()
                }

                regionLabel.layoutParams = regionLabelLayoutParams

                addView(regionLabel)

                // display LocationLabel
                val locationLabel = createRegionLocationLabel()
                locationLabel.text = it.location

                val locationLabelHeight = toPixel(40f)
                // The location label is one column wide. It starts at 340dp on the left and at 140
                // + 1600 + 80 = 1820dp on the right, at the same y as its region title.
                val locationLabelLayoutParams = LayoutParams(sectionLineWidth.toInt(), locationLabelHeight.toInt())
                if ((it.regionID ?: 0) <= 2) { // left half
                    locationLabelLayoutParams.leftMargin = (bracketMarginX + sectionLineWidth * 2).toInt()
                } else { // right half
                    locationLabelLayoutParams.leftMargin = (bracketMarginX + sectionLineWidth * 8 + finalSpacingX).toInt()
                }

                if ((it.regionID ?: 0) % 2 == 1) { // top regions
                    locationLabelLayoutParams.topMargin = (bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5 - locationLabelHeight / 2).toInt()
                } else { // bottom regions
                    locationLabelLayoutParams.topMargin = (bracketMarginTop + sectionLineHeight * 12 + sectionSpacingY * 11.5 - locationLabelHeight / 2).toInt()
                }

                locationLabel.layoutParams = locationLabelLayoutParams

                addView(locationLabel)
            }
        }

        // display rounds
        playoffSettings?.rounds?.forEach {

            // Same mapping as for series: for 5/10 the round number minus one gives the column,
            // and a null number becomes −1.
            val round = when(leagueId) {
                5, 10 -> {
                    (it.roundNumber ?: 0) - 1
                }

                else -> {
                    it.roundNumber ?: 0
                }
            }

            // Index 0 gets a centred header above the bottom strip, and every other index gets
            // name and date labels above its column.
            when(round) { // first four round
                0 -> {
                    val headerLabel = createFirstRoundHeaderLabel()
                    // The start date uses the "MMM d" pattern and the end date only "d", so the
                    // end appears as a day number after the start.
                    headerLabel.text = String.format("First Four -- %s-", it.startDate?.convertToString("MMM d")) + it.endDate?.convertToString("d")

                    val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    // height − 40 − 60 − 26 − 40 − 20 = height − 186dp, i.e. 1904dp when the view
                    // is 2090dp tall. This leaves room above the strip's team labels.
                    layoutParams.topMargin = (this.layoutParams.height -firstRoundMarginBottom - sectionLineHeight - teamLabelHeight - firstRoundLabelMarginBottom -  toPixel(20f)).toInt()
                    headerLabel.layoutParams = layoutParams

                    addView(headerLabel)
                }

                else -> {
                    val headerLabel = createHeaderRoundLabel()

                    val headerLabelLayoutParams = LayoutParams(sectionLineWidth.toInt(), (headerHeight / 2).toInt())
                    if (round == 6) {
                        // The final's header is shifted by half the centre gap to centre it on the
                        // final's area: 140 + 1000 + 40 = 1180dp, the centre of the 1140dp to
                        // 1420dp span.
                        headerLabelLayoutParams.leftMargin = (bracketMarginX + sectionLineWidth * (round - 1) + finalSpacingX / 2).toInt()
                    } else {
                        headerLabelLayoutParams.leftMargin = (bracketMarginX + sectionLineWidth * (round - 1)).toInt()
                    }
                    headerLabelLayoutParams.topMargin = headerMarginTop.toInt()
                    headerLabel.layoutParams = headerLabelLayoutParams

                    // Rounds 3 to 6 use string resources, and other indexes use "Round n".
                    when(round) {
                        3 -> {
                            headerLabel.setText(R.string.bracket_view_header_round_sweet_16)
                        }

                        4 -> {
                            headerLabel.setText(R.string.bracket_view_header_round_elite_eight)
                        }

                        5 -> {
                            headerLabel.setText(R.string.bracket_view_header_round_final_four)
                        }

                        6 -> {
                            headerLabel.setText(R.string.bracket_view_header_round_championship)
                        }

                        else -> {
                            headerLabel.text = String.format("Round %d",round)
                        }
                    }

                    addView(headerLabel)



                    val headerLabel2 = createHeaderDateLabel()

                    val headerLabel2LayoutParams = LayoutParams(sectionLineWidth.toInt(), (headerHeight / 2).toInt())
                    if (round == 6) {
                        headerLabel2LayoutParams.leftMargin = (bracketMarginX + sectionLineWidth * (round - 1) + finalSpacingX / 2).toInt()
                    } else {
                        headerLabel2LayoutParams.leftMargin = (bracketMarginX + sectionLineWidth * (round - 1)).toInt()
                    }
                    // Dates fill the lower half of the header band, directly under the round name.
                    headerLabel2LayoutParams.topMargin = (headerMarginTop + headerHeight / 2).toInt()
                    headerLabel2.layoutParams = headerLabel2LayoutParams

                    // A one-day round shows a single "MMMM d" date. Otherwise both ends are shown
                    // with "MMM d".
                    if (it.startDate == it.endDate) {
                        headerLabel2.text = it.startDate?.convertToString("MMMM d")
                    } else {
                        headerLabel2.text = String.format("%s - %s", it.startDate?.convertToString("MMM d"), it.endDate?.convertToString("MMM d"))
                    }

                    addView(headerLabel2)



                    // display the mirrored round labels for the right half
                    if (round <= 5) {
                        // Only rounds up to 5 get a mirrored copy, because the final's header
                        // already spans the centre.
                        val headerLabel = createHeaderRoundLabel()

                        val headerLabelLayoutParams = LayoutParams(sectionLineWidth.toInt(), (headerHeight / 2).toInt())
                        // Mirrored column x is bracketMarginX + finalSpacingX + w·(11 − round).
                        // Round 1 gives 2220dp, the rightmost column, and round 5 gives 1420dp.
                        headerLabelLayoutParams.leftMargin = (bracketMarginX + finalSpacingX + sectionLineWidth * (11 - round)).toInt()
                        headerLabelLayoutParams.topMargin = headerMarginTop.toInt()
                        headerLabel.layoutParams = headerLabelLayoutParams

                        when(round) {
                            3 -> {
                                headerLabel.setText(R.string.bracket_view_header_round_sweet_16)
                            }

                            4 -> {
                                headerLabel.setText(R.string.bracket_view_header_round_elite_eight)
                            }

                            5 -> {
                                headerLabel.setText(R.string.bracket_view_header_round_final_four)
                            }

                            else -> {
                                headerLabel.text = String.format("Round %d",round)
                            }
                        }

                        addView(headerLabel)


                        val headerLabel2 = createHeaderDateLabel()

                        val headerLabel2LayoutParams = LayoutParams(sectionLineWidth.toInt(), (headerHeight / 2).toInt())
                        // Same x as the mirrored round name, with the date in the lower half of
                        // the band.
                        headerLabel2LayoutParams.leftMargin = (bracketMarginX + finalSpacingX + sectionLineWidth * (11 - round)).toInt()
                        headerLabel2LayoutParams.topMargin = (headerMarginTop + headerHeight / 2).toInt()
                        headerLabel2.layoutParams = headerLabel2LayoutParams

                        if (it.startDate == it.endDate) {
                            headerLabel2.text = it.startDate?.convertToString("MMMM d")
                        } else {
                            headerLabel2.text = String.format("%s - %s", it.startDate?.convertToString("MMM d"), it.endDate?.convertToString("MMM d"))
                        }

                        addView(headerLabel2)
                    }
                }
            }

        }

    }

    /**
     * Converts dp to pixels with the device density. At density 2.0, 150dp becomes 300 px.
     */
    private fun toPixel (dp: Float) : Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    /**
     * leagueId 11 and 76 always use the dark logo. Other leagues pick the logo from whether the
     * current theme is dark.
     */
    private fun getTeamImageUrl (teamId: Int): String {
        return when(leagueId) {
            11,76 -> Functions.getTeamDarkLogoURL(context, teamId)

            else -> Functions.getTeamLogoUrlForTheme(context, teamId, SportsUIUtils.isMaterialDarkTheme(context))
        }
    }

    /**
     * The text shrinks in 1sp steps from 12sp down to 8sp, so a long seed such as "A 12" still
     * fits the fixed labelTextSize width on one line.
     */
    private fun createSeedLabel (): TextView {
        val seedLabel = AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 12f
            setLines(1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,8,12,1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor)))
        }
        return seedLabel
    }

    /**
     * Names are not auto-sized. A name too long for the box is cut with an ellipsis at the end.
     */
    private fun createTeamNameLabel (): TextView {
        val teamNameLabel = TextView(context).apply {
            textSize = 16f
            gravity = Gravity.CENTER
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        }
        return teamNameLabel
    }

    /**
     * Values shrink from 18sp to 8sp to fit the 24dp-wide slot, so "2(4)" still fits on one line.
     */
    private fun createValueLabel (): TextView {
        val valueLabel = AppCompatTextView(context).apply {
            textSize = 18f
            gravity = Gravity.CENTER
            setLines(1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,8,18,1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.blueTextColor)))
        }
        return valueLabel
    }

    /**
     * isAllCaps is off so that times and period text keep their case. The 2 px padding leaves room
     * for text in the 22dp-high button.
     */
    private fun createDetailsButton () : Button {
        val button = Button(context).apply {
            textSize = 13f
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.dr_rounded_stroke_gray)
            setPadding(2,2,2,2)
            isAllCaps = false
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.blueTextColor)))
        }
        return button
    }

    /**
     * The round-0 region tag uses wrap_content, so it is not auto-sized.
     */
    private fun createFirstRoundRegionLabel(): TextView {
        val regionLabel = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 24f
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        }
        return regionLabel
    }

    /**
     * The centre location label shrinks from 30sp to 8sp to stay on one line.
     */
    private fun createFinalRegionLocationLabel(): TextView {
        val locationLabel = AppCompatTextView(context).apply {
            textSize = 30f
            gravity = Gravity.CENTER
            typeface = Typeface.DEFAULT_BOLD
            setLines(1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,8,30,1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        }
        return locationLabel
    }

    /**
     * The region title shrinks from 36sp to 8sp. Its width is wrap_content, so shrinking is
     * limited by the 60dp height it is given.
     */
    private fun createRegionLabel(): TextView {
        val regionLabel = AppCompatTextView(context).apply {
            textSize = 36f
            gravity = Gravity.CENTER
            typeface = Typeface.DEFAULT_BOLD
            setLines(1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,8,36,1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        }
        return regionLabel
    }

    /**
     * Region location text shrinks from 24sp to 8sp to fit the one-column, 40dp-high box.
     */
    private fun createRegionLocationLabel(): TextView {
        val locationLabel = AppCompatTextView(context).apply {
            textSize = 24f
            gravity = Gravity.CENTER
            typeface = Typeface.DEFAULT_BOLD
            setLines(1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,8,24,1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        }
        return locationLabel
    }

    /**
     * The bottom-strip header shrinks from 20sp to 8sp.
     */
    private fun createFirstRoundHeaderLabel (): TextView {
        val label = AppCompatTextView(context).apply {
            textSize = 20f
            gravity = Gravity.CENTER
            setLines(1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,8,20,1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        }
        return label
    }

    /**
     * Round names shrink from 18sp to 8sp to fit a one-column box half the header band high.
     */
    private fun createHeaderRoundLabel (): TextView {
        val label = AppCompatTextView(context).apply {
            textSize = 18f
            gravity = Gravity.CENTER
            setLines(1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,8,18,1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        }
        return label
    }

    /**
     * Date labels shrink from 16sp to 8sp in the lower half of the header band.
     */
    private fun createHeaderDateLabel (): TextView {
        val label = AppCompatTextView(context).apply {
            textSize = 16f
            gravity = Gravity.CENTER
            setLines(1)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,8,16,1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        }
        return label
    }

    /**
     * The two formatters are shared by every instance. Locale.US keeps the AM/PM text the same on
     * every device.
     */
    companion object {
        private val formatterTBD: SimpleDateFormat = SimpleDateFormat("M/d", Locale.US)
        private val formatterRegular : SimpleDateFormat = SimpleDateFormat("M/d @ h:mm a",Locale.US)
    }
}
