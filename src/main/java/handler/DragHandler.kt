package handler

import app.ui.trackToolbarMenu
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm

/**
 * The shape editor's toolbar menu: delete asks for confirmation with the track id; reset geometry
 * puts the shape back at the centre at its default size, unflipped and unrotated. (The same case of
 * the R8-merged app/dispatch/ToolbarMenuListener, which stays out of the build.)
 */
fun DragHandler(vm: EditShapeVm) = trackToolbarMenu(vm.editor, { vm.shapeState.track.id }) {
    vm.shapeState.apply {
        x = 0f
        y = 0f
        w = 0.5f
        h = 0.3f
        flipX = false
        flipY = false
        rotate = 0f
    }
}
