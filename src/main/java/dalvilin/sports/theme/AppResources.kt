/*
 * Groups a set of colors and integer values into one immutable value. Each field has a default, so
 * callers set only the fields that differ, and the data class's copy() derives variants from an
 * existing instance.
 */
package dalvilin.sports.theme

import androidx.compose.ui.graphics.Color

/**
 * Defaults come in three kinds: Color.Unspecified, which Compose treats as no color given; the
 * md_theme_light_ constants; and 0 for the Int fields. This lets an unset value be told apart from
 * a chosen one.
 */
data class AppResources(
    val appBarBgColor: Color = Color.Unspecified,
    val footballPossessionIcon: Int = 0,
    val insideEdgeReasonsLogo: Int = 0,
    val primaryTintColor: Color = md_theme_light_primary_tint,
    val redTextColor: Color = md_theme_light_red_text,
    val greenTextColor: Color = md_theme_light_green_text,
    val blueTextColor: Color = md_theme_light_blue_text,
    val nativeAdBgColor: Color = md_theme_light_native_ad_bg,
    val splashBgColor: Color = Color.Unspecified,
    val splashIcon: Int = 0,
    val headerBackgroundColor: Color = md_theme_light_header_background,
    val headerTitleColor: Color = md_theme_light_header_title,
    val headerTitleSelectedColor: Color = md_theme_light_header_title_selected,
    val headerImageTintColor: Color = md_theme_light_header_image_tint,
    val segmentedControlBgColor: Color = Color.Unspecified,
    val dashboardHeaderBgColor: Color = Color.Unspecified,
    val dashboardHeaderTextColor: Color = Color.Unspecified,
)
