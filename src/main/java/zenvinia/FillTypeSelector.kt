/*
 * Maps a popup index to the FillType with that ordinal and writes it into the view model's
 * spectrum settings. refresh is called only when the value actually changes.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import app.media.FillType

/** The fill type popup's choice, as ShapeSelector is the direction popup's. */
class FillTypeSelector(private val viewModel: ZenviNiaVm) : (Int) -> Unit {

    /**
     * For example, index 1 selects the entry whose ordinal is 1, while -1 matches no entry.
     */
    override fun invoke(p1: Int) {
        // An index outside the entries gives null, so out-of-range selections are ignored.
        val fillType = FillType.entries.find { it.ordinal == p1 }
        if (fillType != null) {
            // Refresh only on a real change, so reselecting the current fill type does no redraw.
            if (viewModel.spectrumSettings.fillType != fillType) {
                // The setting is written before refresh, so the refresh reads the new fill type.
                viewModel.spectrumSettings.fillType = fillType
                viewModel.refresh()
            }
        }
    }
}
