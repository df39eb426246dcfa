/*
 * Small adapters for the outline screen: empty Fragment bases for its pager pages, and extension
 * aliases that forward to the colour picker, the colour panel binding and the caption item. The
 * outline pages can then call them by the names they use.
 */
package app.ui.outline

import androidx.fragment.app.Fragment
import app.colorgrid.ColorPickerViewModel
import app.databinding.ColorPanelBinding
import app.spectrum.visual.CaptionItem

/** The outline pages' bases: plain pages of the outline screen's pager (no injection of their own). */
abstract class OutlineFragmentBase : Fragment()
abstract class OutlineColorFragmentBase : Fragment()
abstract class OutlinePresetFragmentBase : Fragment()

/** The colour picker's start/stop, under the names the outline colour pages call. */
fun ColorPickerViewModel.activate() = start()
fun ColorPickerViewModel.deactivate() = stop()

/** The picker's history list, under the name the outline colour pages clear. */
val ColorPanelBinding.recyclerView get() = rvColorHistory

/** The caption track that the preset thumbnails are drawn from. */
fun CaptionItem.toElement() = captionTrack
