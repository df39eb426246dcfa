package fontpicker

import androidx.lifecycle.LifecycleOwner
import com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm

/** List of the faces of one font family (layout holder_font). */
class FontListAdapter(
    lifecycleOwner: LifecycleOwner,
    vm: FontPickerVm
) : FontPickerAdapter(lifecycleOwner, vm)
