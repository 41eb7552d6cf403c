/*
 * Picks the app's look from one flag: a light or dark Material colour scheme, plus an AppResources
 * set of extra colours and drawables. AppTheme passes the matching set through LocalAppResources,
 * so composables inside read the Material slots from MaterialTheme and the rest from
 * LocalAppResources.current. Outside an AppTheme, LocalAppResources falls back to the light set.
 */
package dalvilin.sports.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import dalvilin.sports.R

/**
 * Only these ten slots are set; lightColorScheme fills every other slot with its own defaults.
 */
private val LightColors = lightColorScheme(
    primary = md_theme_light_primary,
    onPrimary = md_theme_light_onPrimary,
    primaryContainer = md_theme_light_primaryContainer,
    onPrimaryContainer = md_theme_light_onPrimaryContainer,
    secondaryContainer = md_theme_light_secondaryContainer,
    onSecondaryContainer = md_theme_light_onSecondaryContainer,
    background = md_theme_light_background,
    onBackground = md_theme_light_onBackground,
    surface = md_theme_light_surface,
    onSurface = md_theme_light_onSurface,
)

/**
 * The dark counterpart of the same ten slots; the others keep darkColorScheme's defaults.
 */
private val DarkColors = darkColorScheme(
    primary = md_theme_dark_primary,
    onPrimary = md_theme_dark_onPrimary,
    primaryContainer = md_theme_dark_primaryContainer,
    onPrimaryContainer = md_theme_dark_onPrimaryContainer,
    secondaryContainer = md_theme_dark_secondaryContainer,
    onSecondaryContainer = md_theme_dark_onSecondaryContainer,
    background = md_theme_dark_background,
    onBackground = md_theme_dark_onBackground,
    surface = md_theme_dark_surface,
    onSurface = md_theme_dark_onSurface,
)

/**
 * Only these eight values are given. The light set leaves primaryTintColor, the red, green and
 * blue text colours, the native ad background and the header colours at AppResources' defaults,
 * which the dark set does override.
 */
private val LightAppResources = AppResources(
    appBarBgColor = md_theme_light_app_bar_bg,
    footballPossessionIcon = R.drawable.ic_sport_football,
    insideEdgeReasonsLogo = R.drawable.inside_edge_logo_square_light,
    splashBgColor = md_theme_light_splash_bg,
    splashIcon = R.drawable.ic_app_image,
    segmentedControlBgColor = md_theme_light_segmented_control_bg,
    dashboardHeaderBgColor = md_theme_light_dashboard_header_bg,
    dashboardHeaderTextColor = md_theme_light_dashboard_header_text,
)

/**
 * Sets seventeen values, more than the light set. Any AppResources field added later falls back to
 * its default here unless it is listed.
 */
private val DarkAppResources = AppResources(
    appBarBgColor = md_theme_dark_app_bar_bg,
    footballPossessionIcon = R.drawable.ic_sport_football_dark,
    insideEdgeReasonsLogo = R.drawable.inside_edge_logo_square_dark,
    primaryTintColor = md_theme_dark_primary_tint,
    redTextColor = md_theme_dark_red_text,
    greenTextColor = md_theme_dark_green_text,
    blueTextColor = md_theme_dark_blue_text,
    nativeAdBgColor = md_theme_dark_native_ad_bg,
    splashBgColor = md_theme_dark_splash_bg,
    splashIcon = R.drawable.ic_app_image,
    headerBackgroundColor = md_theme_dark_header_background,
    headerTitleColor = md_theme_dark_header_title,
    headerTitleSelectedColor = md_theme_dark_header_title_selected,
    headerImageTintColor = md_theme_dark_header_image_tint,
    segmentedControlBgColor = md_theme_dark_segmented_control_bg,
    dashboardHeaderBgColor = md_theme_dark_dashboard_header_bg,
    dashboardHeaderTextColor = md_theme_dark_dashboard_header_text,
)

/**
 * The app's colours and images that the Material colour scheme has no slot for; the light ones
 * outside an AppTheme.
 */
val LocalAppResources = staticCompositionLocalOf { LightAppResources }

/**
 * The app's Material theme, light or dark, with its AppResources.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Both the resource set and the colour scheme come from the same darkTheme flag, so they
    // always match. As a static CompositionLocal, changing the provided set recomposes the whole
    // content instead of only its readers.
    CompositionLocalProvider(LocalAppResources provides if (darkTheme) DarkAppResources else LightAppResources) {
        MaterialTheme(
            colorScheme = if (darkTheme) DarkColors else LightColors,
            content = content
        )
    }
}
