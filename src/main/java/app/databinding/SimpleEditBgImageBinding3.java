/*
 * Loads a cover image into an ImageView from the label StateFlow of a SimpleEditBgImageVm. The
 * constructor maps two views (slot 0 the LinearLayout, slot 1 the image), clears their tags, sets
 * the root tag, and calls invalidateAll. setVm and flow updates set bits in dirtyFlags.
 * executeBindings takes and clears those bits, observes the flow again, and reloads the image
 * whenever any bit is set.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.billing.BindingAdaptersKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageVm;
import kotlinx.coroutines.flow.StateFlow;

public final class SimpleEditBgImageBinding3 extends SimpleEditBgImageAbstractBinding {

    /**
     * Bit 0x1 marks a label flow change, 0x2 a new view model, and 0x4 a full invalidation;
     * invalidateAll replaces the initial -1 with 4.
     */
    public long dirtyFlags = -1L;

    public SimpleEditBgImageBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SimpleEditBgImageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);

        this.image.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        SimpleEditBgImageVm mVm;

        // Snapshot and reset under the lock, so bits set concurrently are either seen now or kept
        // for the next pass, never dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        mVm = this.mVm;

        String labelFlowValue = null;

        // 0x7 matches any bit. For example, setVm alone leaves 0x2, so 0x2 & 0x7 is non-zero and
        // the flow from the new model is registered and read.
        if ((dirtyFlags & 0x7L) != 0L) {
            StateFlow labelFlow = mVm != null ? mVm.getLabelFlow() : null;

            // Registers the flow, or null when there is no view model, in slot 0, which
            // onFieldChange maps to onChangeViewModelLabelFlow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, labelFlow);

            labelFlowValue = labelFlow != null ? (String) (labelFlow.getValue()) : null;
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            // Called with null when the view model or its flow is missing, so loadCoverImage must
            // accept a null label.
            BindingAdaptersKt.loadCoverImage(image, labelFlowValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int flags) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLabelFlow((StateFlow) obj, flags);
        }
        return false;
    }

    private boolean onChangeViewModelLabelFlow(StateFlow obj, int dirtyFlags) {
        // Only flags 0 sets bit 0x1 and returns true; any other flags value is ignored and returns
        // false.
        if (dirtyFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setVm(SimpleEditBgImageVm mVm) {
        // The model is stored before the bit is set, so the rebind that follows reads the new
        // model's label flow.
        this.mVm = mVm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }
}
