/*
 * Supplies a ViewPager2 with the tennis player's two pages and builds a new fragment for whatever
 * position the pager asks for.
 */
package dalvilin.sports.modules.player.tennis

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import dalvilin.sports.modules.player.tennis.matches.PlayerMatchesFragment

/**
 * The tennis player's two pages: position 0 the bio, position 1 the player's match history.
 */
class PagerAdapter(fragmentActivity: FragmentActivity, private val playerId: Int) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 gets the matches page, which receives only the player id; its
        // other two arguments are null.
        return when (position) {
            0 -> PlayerBioFragment()
            else -> PlayerMatchesFragment.newInstance(null, playerId, null)
        }
    }
}
