/*
 * Feeds a ViewPager2 three outline-editing pages, building a new fragment each time the pager
 * requests a position.
 */
package app.fragment.base

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.outline.OutlineColor1Fragment
import app.ui.outline.OutlineColor2Fragment
import app.ui.outline.OutlinePresetFragment

class EditCaptionPagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
    override fun getItemCount() = 3
    /**
     * Positions 0 and 1 match explicitly; the else branch serves position 2, the last of the 3
     * counted pages.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> OutlinePresetFragment()
        1 -> OutlineColor1Fragment()
        else -> OutlineColor2Fragment()
    }
}
