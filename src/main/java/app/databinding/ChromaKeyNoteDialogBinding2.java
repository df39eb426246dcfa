/*
 * Binds a dialog layout whose single button dismisses the dialog's view model. invalidateAll marks
 * a full rebind, the rebind pass attaches the click listener, and a click reads the current view
 * model and calls dismiss on it. Flag bits are set and cleared under the object's lock, so setters
 * and the rebind pass see a consistent set.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.callback.ClickListener;
import com.ixvinix.visualizationvideomaker.ui.player_settings.ChromaKeyNoteDialog;

/** ViewDataBinding for ChromaKeyNoteDialog */
public final class ChromaKeyNoteDialogBinding2 extends ChromaKeyNoteDialogBinding implements ClickListener.ClickCallback  {

    /** view bindings */
    public final Button dismissButton;

    /** click listener */
    public final ClickListener dismissListener;

    /** pending rebind flags: 0x1 vm changed, 0x2 full rebind */
    public long dirtyFlags = -1L;

    public ChromaKeyNoteDialogBinding2(DataBindingComponent bindingComponent, View root) {
        super(
                0, root, bindingComponent
        );
        // Two view slots are mapped: slot 0 is the root LinearLayout and slot 1 the dismiss
        // button. Setting their tags to null clears the markers mapBindings used to find them.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        dismissButton = ((Button) bindings[1]);
        dismissButton.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as the second onClick argument, which is ignored because this
        // binding has only one listener.
        dismissListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setVm(ChromaKeyNoteDialog Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is never tested in executeBindings. The view model is read only when a click
            // happens, so setting it needs no view update.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind (0x2) reattaches the listener, so a later setVm leaves the button
        // untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.dismissButton.setOnClickListener(this.dismissListener);
        }
    }

    @Override
    public final void onClick(android.view.View callbackArg0, int ignore) {
        // localize variables for thread safety
        ChromaKeyNoteDialog vm = mVm;
        if (vm != null) {
            vm.dismiss();
        }
    }

}
