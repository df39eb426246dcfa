package fontpicker

import androidx.lifecycle.viewModelScope
import app.coroutine.signal
import com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm

/**
 * Click on a family: a family with several faces opens the list of its faces; one with a single
 * face is applied at once.
 */
class FontItemClickListener(private val vm: FontPickerVm) : (FontItem) -> Unit {
    override fun invoke(item: FontItem) {
        val family = item as FontFamilyItem
        if (family.moreThanOne) {
            vm.fontsState.value = vm.fontManager.fonts
                .filter { it.baseName == family.familyName }
                .map { FontTypeItem(vm, it.baseName, it.suffix) }
            vm.navigateToTypeFlow.signal(vm.viewModelScope)
        } else {
            vm.applyFont(FontTypeItem(vm, family.familyName, family.suffix))
        }
    }
}
