/*
 * Supplies four ViewPager2 pages: positions 0 to 2 get a new pattern, colour or alpha fragment
 * carrying the host's navArgs, and position 3 an options fragment with no arguments; the count
 * must match these branches.
 */
package app.simple

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaFragment
import app.preset.ColorPickerFragment
import app.preset.VPresetAlphaFragment
import app.preset.VPresetPatternFragment

class SpectrumPagerAdapter(
    val fragment: SimpleZenviNiaFragment
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 4

    override fun createFragment(position: Int) = when (position) {
        0 -> VPresetPatternFragment().apply { arguments = fragment.navArgs }
        1 -> ColorPickerFragment().apply { arguments = fragment.navArgs }
        2 -> VPresetAlphaFragment().apply { arguments = fragment.navArgs }
        else -> SimpleZenviNiaOptFragment()
    }
}
