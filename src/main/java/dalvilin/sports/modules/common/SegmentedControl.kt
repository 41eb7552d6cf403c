/*
 * Draws a two-option toggle as icon buttons inside an elevated card, and the caller owns the
 * selection state. selectedIndex decides which button is highlighted. Tapping a button only
 * reports its position (0 or 1) through onSelect, so the highlight moves only after the caller
 * passes the new index back in. Colors come from the LocalAppResources composition local and the
 * Material color scheme.
 */
package dalvilin.sports.modules.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dalvilin.sports.theme.LocalAppResources

// Two-icon pill toggle: the selected half highlights with primaryContainer.
@Composable
fun SegmentedControl(
    firstIconRes: Int,
    secondIconRes: Int,
    selectedIndex: Int,
    onSelect: (Int) -> Unit
) {
    // The card background comes from these app resources; the icon tint reads the same local again
    // inside the loop.
    val appResources = LocalAppResources.current

    ElevatedCard(
        shape = RoundedCornerShape(6.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = appResources.segmentedControlBgColor
            )
    ) {
        // The 2dp padding leaves a thin band of card color around the 40x32dp buttons, which reads
        // as the pill's outline.
        Row(
            modifier = Modifier.padding(2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Index 0 maps to firstIconRes and 1 to secondIconRes. A selectedIndex outside 0..1
            // highlights neither button, and equal resource ids still give two buttons with
            // distinct indices.
            listOf(firstIconRes, secondIconRes).forEachIndexed { index, icon ->
                Button(
                    onClick = { onSelect(index) },
                    modifier =
                        Modifier
                            .width(40.dp)
                            .height(32.dp),
                    shape = RoundedCornerShape(6.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor =
                                if (selectedIndex == index) MaterialTheme.colorScheme.primaryContainer else Color.Transparent,
                        ),
                    contentPadding = PaddingValues(2.dp),
                ) {
                    // The selected icon uses primaryTintColor and the other uses
                    // onPrimaryContainer; neither icon carries a text label.
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.width(20.dp),
                        tint =
                            if (selectedIndex == index) LocalAppResources.current.primaryTintColor else MaterialTheme.colorScheme.onPrimaryContainer
                    )
                }
            }
        }
    }
}
