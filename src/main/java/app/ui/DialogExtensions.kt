/*
 * Callers can pass any Dialog. Only a BottomSheetDialog has its behavior state changed, so plain
 * dialogs pass through untouched.
 */
package app.ui

import android.app.Dialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens a bottom-sheet dialog fully expanded, so the whole sheet shows at once. Other dialogs are
 * left as they are.
 */
fun setupDialog(dialog: Dialog) {
    if (dialog is BottomSheetDialog) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
