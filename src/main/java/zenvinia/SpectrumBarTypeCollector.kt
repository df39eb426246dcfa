/*
 * Collects non-null bar types from the view model until the flow ends or the coroutine is
 * cancelled. For each one it syncs the spectrum settings' bar type and refreshes the derived UI
 * state: type name, option name, icon drawable, a plain-or-block flag and an applied flag. Each
 * mapping is an exhaustive when over BarType, so a new type must be added to all three.
 */
package zenvinia

import app.media.BarType
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import kotlinx.coroutines.flow.filterNotNull

class SpectrumBarTypeCollector(private val vm: ZenviNiaVm) {
    suspend fun collect() {
        vm.spectrumType.filterNotNull().collect { value ->
            if (vm.spectrumSettings.barType != value) vm.spectrumSettings.barType = value
            vm.spectrumTypeName.value =
                when (value) {
                    BarType.Plain -> vm.pl.getString(R.string.fft_pattern_plain)
                    BarType.Line -> vm.pl.getString(R.string.fft_pattern_line)
                    // LineFill and Fill share one name, one option and one icon in all three
                    // mappings.
                    BarType.LineFill, BarType.Fill -> vm.pl.getString(R.string.fft_pattern_line_fill)
                    BarType.Block -> vm.pl.getString(R.string.fft_pattern_block)
                }
            vm.spectrumTypeOptionName.value =
                when (value) {
                    BarType.Plain -> vm.pl.getString(R.string.plain_type_option)
                    BarType.Line -> vm.pl.getString(R.string.line_option)
                    BarType.LineFill, BarType.Fill -> vm.pl.getString(R.string.fill_option)
                    BarType.Block -> vm.pl.getString(R.string.block_option)
                }
            vm.spectrumTypeIcon.value =
                when (value) {
                    BarType.Plain -> R.drawable.thumb_pattern_bar
                    BarType.Line -> R.drawable.thumb_pattern_line
                    BarType.LineFill, BarType.Fill -> R.drawable.thumb_pattern_fill
                    BarType.Block -> R.drawable.thumb_pattern_block
                }
            // True only for Plain and Block; Line, LineFill and Fill clear it.
            vm.isPlainOrBlock.value = value == BarType.Plain || value == BarType.Block
            // Set to true for every value and never reset here.
            vm.isSpectrumTypeApplied.value = true
        }
    }
}
