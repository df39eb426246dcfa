package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm

/**
 * Exposes the view model's pendingUpdate as a nullable Boolean and reads and writes it directly.
 */
class ShadowFlagProperty(private val vm: ZenviNiaShadowVm) {
    var value: Boolean?
        get() = vm.pendingUpdate
        set(value) {
            vm.pendingUpdate = value
        }
}
