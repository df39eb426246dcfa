/*
 * Binds a CheckBox both ways to the isCancelled MutableStateFlow of a PurchaseVm. h() copies the
 * flow's value into the box when bit 1 (set by q), bit 2 (set by setViewModel) or bit 4 (set by
 * n()) is pending. On bit 4 it also attaches checkedListener, which copies the box's state back
 * into the flow. The flags are shared by these methods and guarded by the binding's own lock.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;

public final class PurchaseBinding2 extends PurchaseBinding {
    /**
     * txt_caution1 and txt_caution2 are given slots 2 and 3, but the constructor reads only slots
     * 0 and 1, so this class binds nothing to them.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Writes the check box state back into the view model
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final PurchaseBinding binding = PurchaseBinding2.this;
            final boolean checked = binding.agreeCheckBox.isChecked();
            final PurchaseVm viewModel = binding.viewModel;
            // With no vm, or with a vm whose isCancelled returns null, the new state is dropped
            // and nothing else happens.
            if (viewModel != null) {
                final MutableStateFlow isCancelled = viewModel.isCancelled();
                if (isCancelled != null) {
                    isCancelled.setValue(checked);
                }
            }
        }
    };
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.txt_caution1, 2);
        viewIds.put(R.id.txt_caution2, 3);
    }

    public PurchaseBinding2(final d1.e_2 dataBindingComponent, final View view) {
        this(dataBindingComponent, view, d1.k_2.p(dataBindingComponent, view, 4, null, viewIds));
    }

    private PurchaseBinding2(final d1.e_2 dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (CheckBox) array[1]);
        this.agreeCheckBox.setTag(null);
        ((LinearLayout) array[0]).setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void h() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PurchaseVm viewModel = this.viewModel;
        boolean checked = false;
        // Mask 7 covers bits 1, 2 and 4. If only q marked bit 1 since the last pass, 1 & 7 = 1, so
        // the flow is fetched again and the box is set from its value.
        final long viewModelDirty = 7L & dirtyFlags;
        if (viewModelDirty != 0L) {
            final Boolean noValue = null;
            final MutableStateFlow cancelled;
            if (viewModel != null) {
                cancelled = viewModel.isCancelled();
            } else {
                cancelled = null;
            }
            // The flow is passed to d1.o_2.a under local id 0, the only id q accepts, and it is
            // passed even when null.
            d1.o_2.a(this, 0, cancelled);
            checked = d1.k_2.u(cancelled != null ? (Boolean) cancelled.getValue() : noValue);
        }
        if (viewModelDirty != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, checked);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The plain change listener argument is null, so checkedListener is the only listener
            // attached, and this happens only on bit 4.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, this.checkedListener);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.s();
    }

    @Override
    public final boolean q(final int localFieldId, final int fieldId, final Object o) {
        boolean b = false;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                b = true;
            }
        }
        return b;
    }

    /**
     * Marks bit 2 so that the next h() reads isCancelled from the new vm, then notifies
     * BR.viewModel and asks for a rebind.
     */
    @Override
    public final void setViewModel(final PurchaseVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }
}
