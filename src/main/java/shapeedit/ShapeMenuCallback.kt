/*
 * Handles a shape-menu choice by writing the chosen kind's values into the view model's shape
 * state and then refreshing it.
 */
package shapeedit

import app.ui.ShapeKind
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm

/**
 * The shape menu's choice: an item's id is the ordinal of its [ShapeKind], whose shape type and
 * keep-ratio flag go to the edited shape.
 */
class ShapeMenuCallback(
    private val vm: EditShapeVm,
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        // An id outside the entries is ignored, and no refresh happens.
        val kind = ShapeKind.entries.getOrNull(id) ?: return
        vm.shapeState.shape = kind.value
        vm.shapeState.keepAspectRatio = kind.keepAspectRatio
        vm.refreshState()
    }
}
