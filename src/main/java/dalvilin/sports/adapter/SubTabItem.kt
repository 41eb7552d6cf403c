package dalvilin.sports.adapter

import androidx.annotation.StringRes

/**
 *
 * @property id the subtab id
 * @property title the subtab title
 */
data class SubTabItem(val id: Int, @StringRes val title: Int)
