/*
 * Supplies three pages to a ViewPager2 hosted by the preset fragment: pattern, colour picker and
 * alpha, each given the host's navArguments.
 */
package zenvinia

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.preset.ColorPickerFragment
import app.preset.VPresetAlphaFragment
import app.preset.VPresetPatternFragment
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaPresetFragment

class ZenviNiaPagerAdapter(
    private val fragment: ZenviNiaPresetFragment
) : FragmentStateAdapter(fragment) {
    /**
     * Must match the when below, which handles positions 0 to 2.
     */
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> VPresetPatternFragment().apply { arguments = fragment.navArguments }
            1 -> ColorPickerFragment().apply { arguments = fragment.navArguments }
            else -> VPresetAlphaFragment().apply { arguments = fragment.navArguments }
        }
    }
}
