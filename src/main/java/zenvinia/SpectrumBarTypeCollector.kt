package zenvinia

import app.media.BarType
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import kotlinx.coroutines.flow.filterNotNull

class SpectrumBarTypeCollector(private val vm: ZenviNiaVm) {
    suspend fun collect() {
        vm.barType.filterNotNull().collect { value ->
            if (vm.visual.barType != value) vm.visual.barType = value
            // Each when is exhaustive over BarType, so adding a type requires updating all three
            // mappings here.
            vm.barTypeName.value =
                when (value) {
                    BarType.Plain -> vm.platform.getString(R.string.fft_pattern_plain)
                    BarType.Line -> vm.platform.getString(R.string.fft_pattern_line)
                    BarType.Fill -> vm.platform.getString(R.string.fft_pattern_line_fill)
                    BarType.Block -> vm.platform.getString(R.string.fft_pattern_block)
                }
            vm.barTypeOptionName.value =
                when (value) {
                    BarType.Plain -> vm.platform.getString(R.string.plain_type_option)
                    BarType.Line -> vm.platform.getString(R.string.line_option)
                    BarType.Fill -> vm.platform.getString(R.string.fill_option)
                    BarType.Block -> vm.platform.getString(R.string.block_option)
                }
            vm.barTypeThumbnail.value =
                when (value) {
                    BarType.Plain -> R.drawable.thumb_pattern_bar
                    BarType.Line -> R.drawable.thumb_pattern_line
                    BarType.Fill -> R.drawable.thumb_pattern_fill
                    BarType.Block -> R.drawable.thumb_pattern_block
                }
            // Plain and Block share the options shown only for these two types.
            vm.isPlainOrBlock.value = value == BarType.Plain || value == BarType.Block
            // Set after every field above is updated, so observers see a complete state.
            vm.isBarTypeApplied.value = true
        }
    }
}
