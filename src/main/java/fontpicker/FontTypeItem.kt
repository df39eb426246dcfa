package fontpicker

import app.billing.TypeFaceData
import com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm

/** One face ([type], the file name suffix such as "Bold") of a font [family]; a click applies it. */
class FontTypeItem(
    vm: FontPickerVm,
    val family: String,
    val type: String
) : FontItem(
    type.ifEmpty { family },
    false,
    TypeFaceData(vm.fontManager, family, type, false, false),
    { vm.applyFont(it as FontTypeItem) }
)
