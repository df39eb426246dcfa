/*
 * Shows or hides the caption of a layout built from a FrameLayout root, a caption TextView and a
 * RecyclerView, based on the emptyState flow of a SimpleEditCaptionVm. Setting the view model, a
 * change on the observed flow, or invalidateAll each set a bit in dirtyFlags and lead to a rebind.
 * executeBindings then takes those bits, registers the current flow again and passes its Boolean
 * value to the caption's visibility.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BindingAdaptersKt;
import binding.DataBindingComponent;
import binding.ViewDataBinding;
import binding.ViewDataBindingKtx;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SimpleEditCaptionBindingImpl extends SimpleEditCaptionBinding5 {
    /**
     * Bit 1 marks an emptyState change, bit 2 marks a new view model and bit 4 marks a full
     * invalidation. It is only read or written under this object's lock.
     */
    public long dirtyFlags;

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView captionText;

    /**
     * Puts the RecyclerView in slot 2 of the three slots that mapBindings fills. Slots 0 and 1
     * hold the root and the caption.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv, 2);
    }

    public SimpleEditCaptionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private SimpleEditCaptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, ((RecyclerView) objects[2]));
        this.dirtyFlags = ~0L;

        this.rootLayout = ((FrameLayout) objects[0]);
        this.rootLayout.setTag(null);

        this.captionText = ((TextView) objects[1]);
        this.captionText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // start bindings.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags == 0L) ? false : true;
        }
    }

    @Override
    public final boolean q(final int localFieldId, final int fieldId, final Object object) {
        boolean handled = false;

        if (localFieldId != 0) {
            return false;
        }

        StateFlow emptyStateFlow = (StateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                handled = true;
            }
        }

        return handled;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Boolean emptyStateValue;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views update marks a new pass.
            this.dirtyFlags = 0L;
        }

        emptyStateValue = null;

        MutableStateFlow emptyState = null;

        SimpleEditCaptionVm vm = this.vm;

        // Mask 7 covers all three bits. Without a view model, slot 0 is registered with null and
        // the caption gets a null value.
        if ((dirtyFlags & 7L) != 0L) {
            if (vm != null) {
                emptyState = vm.getEmptyState();
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, emptyState);

            if (emptyState != null) {
                emptyStateValue = (Boolean) emptyState.getValue();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.captionText, emptyStateValue);
        }
    }

    @Override
    public final void setVm(@Nullable final SimpleEditCaptionVm vm) {
        // The view model is not observed itself. Only bit 2 makes the next pass read its
        // emptyState flow.
        this.vm = vm;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.vm);
        this.requestRebind();
    }
}
