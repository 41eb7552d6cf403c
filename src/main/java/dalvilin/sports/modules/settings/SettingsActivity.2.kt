package dalvilin.sports.modules.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.R

@Composable
fun ThemeSettingsMenu(color: Int, onChangeTheme: (Int) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    // Read once per composition and not held as Compose state, so the label and checkmarks change
    // only when this is composed again.
    val currentTheme = AppCompatDelegate.getDefaultNightMode()

    Row(
        modifier = Modifier
            .background(Color(color))
            .padding(vertical = 8.dp)
            .clickable { expanded.value = true }
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        Text(
            text = when (currentTheme) {
                AppCompatDelegate.MODE_NIGHT_YES -> "Dark"
                AppCompatDelegate.MODE_NIGHT_NO -> "Light"
                else -> "Default"
            },
            modifier = Modifier
                .padding(end = 6.dp)
                .width(64.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Icon(painterResource(id = R.drawable.baseline_unfold_more_24), contentDescription = null)

        // The menu is only composed while open, so its own expanded flag can stay true.
        if (expanded.value) {
            DropdownMenu(
                expanded = true,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier
                    .width(200.dp)
                    .background(MaterialTheme.colorScheme.primaryContainer)
            ) {
                DropdownMenuItem(
                    text = {
                        ThemeMenuItem(
                            "System default",
                            null,
                            currentTheme != AppCompatDelegate.MODE_NIGHT_YES && currentTheme != AppCompatDelegate.MODE_NIGHT_NO
                        )
                    }, onClick = { onSelectTheme(onChangeTheme, expanded, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) })

                HorizontalDivider()

                DropdownMenuItem(
                    text = { ThemeMenuItem("Light", R.drawable.phone_light, currentTheme == AppCompatDelegate.MODE_NIGHT_NO) },
                    onClick = { onSelectTheme(onChangeTheme, expanded, AppCompatDelegate.MODE_NIGHT_NO) })

                HorizontalDivider()

                DropdownMenuItem(
                    text = { ThemeMenuItem("Dark", R.drawable.phone_dark, currentTheme == AppCompatDelegate.MODE_NIGHT_YES) },
                    onClick = { onSelectTheme(onChangeTheme, expanded, AppCompatDelegate.MODE_NIGHT_YES) })
            }
        }
    }
}

private fun onSelectTheme(
    onChangeTheme: (Int) -> Unit,
    expanded: MutableState<Boolean>,
    theme: Int
) {
    // Sets the process-wide mode first, then closes the menu, then passes the same value on to the
    // caller.
    AppCompatDelegate.setDefaultNightMode(theme)
    expanded.value = false
    onChangeTheme(theme)
}

@Composable
fun ThemeMenuItem(
    title: String,
    icon: Int?,
    selected: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The fixed 16dp box keeps titles lined up whether or not the check is shown.
        Box(
            modifier = Modifier
                .padding(end = 4.dp)
                .size(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (selected) Icon(
                painterResource(R.drawable.baseline_check_black_24),
                null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onPrimaryContainer
            )
        }
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 16.sp
        )
        // A null icon, as for "System default", shows no image.
        if (icon != null) Image(
            painterResource(id = icon),
            null,
            modifier = Modifier.width(24.dp)
        )
    }
}
