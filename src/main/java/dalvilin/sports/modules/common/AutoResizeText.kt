/*
 * Renders text that shrinks until it fits its bounds, in an AnnotatedString overload and a String
 * overload that share the same logic. Each Text layout reports back through onTextLayout, and on a
 * height overflow the callback lowers the font size state, which recomposes and lays the text out
 * again. Drawing stays suppressed until a pass fits or the minimum size is reached, so only the
 * final size is painted.
 */
package dalvilin.sports.modules.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse

@Composable
fun AutoResizeText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    minFontSize: TextUnit = 10.sp,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    // Current size for the shrink loop; keyed on text, so new text restarts from the requested
    // fontSize.
    var mergedTextStyle by remember(text) { mutableStateOf(fontSize) }

    // Gates painting; it is only ever set to true and is not keyed on text.
    var readyToDraw by remember { mutableStateOf(false) }

    // Shrinks the font by 10% per layout pass until the text fits or the minimum size is reached
    val onTextLayout = { textLayoutResult: TextLayoutResult ->
        if (textLayoutResult.didOverflowHeight) {
            // An unspecified size falls back to the font size the layout actually used; for
            // example 20.sp with a 10.sp minimum steps 18, 16.2, 14.58, 13.12, 11.81, 10.63, then
            // 9.57 clamps to 10.
            val difference = mergedTextStyle.takeOrElse { textLayoutResult.layoutInput.style.fontSize } * 0.9
            if (difference <= minFontSize) {
                // Clamping ends the loop, so text that still overflows at the minimum is drawn
                // anyway, with the overflow setting applied.
                mergedTextStyle = minFontSize
                readyToDraw = true
            } else {
                mergedTextStyle = difference
            }
        } else {
            // The text fits at the current size, which becomes final.
            readyToDraw = true
        }
    }

    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // Hidden passes are still measured and laid out; only painting is skipped, so
            // oversized intermediate sizes never flash on screen.
            if (readyToDraw) {
                drawContent()
            }
        },
        color = color,
        fontSize = mergedTextStyle,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

/**
 * Same shrink loop as the AnnotatedString overload, for plain strings.
 */
@Composable
fun AutoResizeText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    minFontSize: TextUnit = 10.sp,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    // Keyed on the String, so changing the text restarts shrinking from fontSize.
    var mergedTextStyle by remember(text) { mutableStateOf(fontSize) }

    var readyToDraw by remember { mutableStateOf(false) }

    // Shrinks the font by 10% per layout pass until the text fits or the minimum size is reached
    val onTextLayout = { textLayoutResult: TextLayoutResult ->
        if (textLayoutResult.didOverflowHeight) {
            val difference = mergedTextStyle.takeOrElse { textLayoutResult.layoutInput.style.fontSize } * 0.9
            if (difference <= minFontSize) {
                mergedTextStyle = minFontSize
                readyToDraw = true
            } else {
                mergedTextStyle = difference
            }
        } else {
            readyToDraw = true
        }
    }

    Text(
        text = text,
        modifier = modifier.drawWithContent {
            if (readyToDraw) {
                drawContent()
            }
        },
        color = color,
        fontSize = mergedTextStyle,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}
