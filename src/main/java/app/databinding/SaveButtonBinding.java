/*
 * Binds a save button to a SaveLoadVm. The button is enabled and clickable only while the vm's
 * loading flow is not true. A click saves the track list, marks the vm saved, refreshes its list
 * and emits a saved message through the app controller. setVm sets bit 0x2, a loading change sets
 * 0x1 through local field 0, and invalidateAll sets 0x4; executeBindings handles all three under
 * one 0x7 mask.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.ViewModelKt;

import app.billing.prefs.AppController;
import app.binding.ClickListener;
import app.coroutine.CoroutineKtKt;

import com.ixvinix.visualizationvideomaker.BR;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SaveButtonBinding extends SaveLoadFragmentBinding implements ClickListener.Listener {
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final FrameLayout mboundView0;
    /**
     * The only click callback, id 1; onCallbackClick does not check the id.
     */
    public final ClickListener mCallback27;
    /** The vm that the click and executeBindings read; setVm also stores it in the abstract's vm. */
    public SaveLoadVm mVm;

    public SaveButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root frame at 0 and the save button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SaveButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Button) bindings[1]
                );
        this.saveButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setVm((SaveLoadVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(@Nullable SaveLoadVm Vm) {
        this.mVm = Vm;
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading(fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts; it sets bit 0x1 so the next pass re-reads loading.
     */
    private boolean onChangeVmLoading(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onCallbackClick(View view, int sourceId) {
        // A null vm makes the click do nothing.
        SaveLoadVm vm = mVm;
        if (vm != null) {
            AppController controller = vm.getAppController();
            // Steps run in order: save the track list, mark the vm saved, refresh its list with
            // true, then emit the R.string.saved text.
            controller.getAdManager().saveTrackList();
            vm.setSaved(true);
            vm.refreshList(true);
            String message = controller.getString(R.string.saved);
            CoroutineKtKt.emitOn(controller.getEvents().getMessages(), controller, message);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmNotLoading = false;
        SaveLoadVm vm = mVm;
        MutableStateFlow<Boolean> vmLoading = null;
        Boolean vmLoadingValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    vmLoading = vm.getLoading();
                }
            // Moves local field 0 to the current loading flow, or drops it when there is none.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmLoading);
                if (vmLoading != null) {
                    vmLoadingValue = vmLoading.getValue();
                }
                // safeUnbox turns a null Boolean into false, so with no vm or a null value the
                // button stays enabled. Example: loading true gives vmNotLoading false, which
                // turns off both enabled and clickable.
                vmNotLoading = safeUnbox(!safeUnbox(vmLoadingValue));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.saveButton.setEnabled(vmNotLoading);
            // The listener is attached again on every pass under this mask; it reads mVm when
            // clicked.
            this.saveButton.setOnClickListener(mCallback27);
            this.saveButton.setClickable(vmNotLoading);
        }
    }
}
