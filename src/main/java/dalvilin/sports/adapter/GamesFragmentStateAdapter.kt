/*
 * Supplies a ViewPager2 with a fixed pageCount of pages, each one a GamesPageFragment created for
 * its position index.
 */
package dalvilin.sports.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import dalvilin.sports.fragments.GamesPageFragment

class GamesFragmentStateAdapter(fragment: Fragment, private val pageCount: Int) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return pageCount
    }

    override fun createFragment(position: Int): Fragment {
        return GamesPageFragment.newInstance(position)
    }

}
