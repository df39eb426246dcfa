/*
 * Binds the purchase screen, a scroll view holding a layout with two included bindings built from
 * the purchase_not_owned and purchase_owned layouts. The view model's message flow is observed in
 * slot 0, and its Boolean value picks which included root is shown. The view model is also handed
 * down to both included bindings. Pending checks, invalidation and the lifecycle owner are all
 * passed through to the two children, and each pass of executeBindings ends by running their
 * bindings.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.billing.BindingAdaptersKt;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;

public final class PurchaseBinding4 extends PurchaseBinding3 {

    /** included layouts */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * pending rebind flags: 0x1 vm.message, 0x2 not-owned layout, 0x4 owned layout,
     * 0x8 vm changed, 0x10 full rebind
     */
    public long dirtyFlags = -1L;

    static {
        // Four view slots are used. Slot 1 is the LinearLayout that contains the includes, which
        // are placed in slots 2 and 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1, new String[]{"purchase_not_owned", "purchase_owned"}, new int[]{2, 3}, new int[]{R.layout.purchase_not_owned, R.layout.purchase_owned});
    }

    public PurchaseBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, null));
    }

    private PurchaseBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, (PurchaseBinding5) bindings[2], (AbstractPurchaseBinding) bindings[3], (NestedScrollView) bindings[0]
        );
        if (this.mBillingButtons != null) {
            // Registers the child with this binding so that its rebinds go through this one.
            setContainedBinding(this.mBillingButtons);
        }
        if (this.mPriceList != null) {
            setContainedBinding(this.mPriceList);
        }
        ((LinearLayout) bindings[1]).setTag(null);
        this.mScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting in either included binding also counts as pending here.
        if (mBillingButtons.hasPendingBindings()) {
            return true;
        }
        if (mPriceList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full rebind of this screen redraws both included
        // layouts.
        mBillingButtons.invalidateAll();
        mPriceList.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the message flow registered in executeBindings, and a change there sets
        // 0x1. Slots 1 and 2 set 0x2 and 0x4. Those two bits are in neither mask tested in
        // executeBindings, so a pass they cause only runs the included bindings.
        switch (localFieldId) {
            case 0: {
                return onChangeOwnedState(fieldId);
            }
            case 1: {
                return onChangeNotOwnedLayout(fieldId);
            }
            case 2: {
                // field id 0 stands for any property of the included binding
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public final boolean onChangeOwnedState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeNotOwnedLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so the flows they observe follow the same lifecycle.
        mBillingButtons.setLifecycleOwner(lifecycleOwner);
        mPriceList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(PurchaseVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PurchaseVm vm = mVm;
        boolean viewModelMessageValueIsOwned = false;
        boolean isOptionalOpposite = false;

        // 0x19 covers a message change (0x1), a new view model (0x8) and a full rebind (0x10).
        // Each of these re-reads the flow and re-registers slot 0 against the current view model's
        // flow, or against null when there is none.
        if ((dirtyFlags & 0x19L) != 0) {
                MutableStateFlow viewModelMessage = null;
                if (vm != null) {
                    // read vm.message
                    viewModelMessage = vm.getMessage();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMessage);

                java.lang.Boolean valueViewModelMessageValue = null;
                if (viewModelMessage != null) {
                    // read vm.message.getValue()
                    valueViewModelMessageValue = (Boolean) viewModelMessage.getValue();
                }

                // safeUnbox turns a null value into false. So with no view model or no value, the
                // billing-buttons root is passed true and the price-list root is passed false.
                viewModelMessageValueIsOwned = safeUnbox(valueViewModelMessageValue);
                isOptionalOpposite = !viewModelMessageValueIsOwned;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdaptersKt.bindVisibility(this.mBillingButtons.getRoot(), isOptionalOpposite);
            BindingAdaptersKt.bindVisibility(this.mPriceList.getRoot(), viewModelMessageValueIsOwned);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only a new view model or a full rebind hands the view model down; a message change
            // alone leaves the children's view model as it is.
            this.mBillingButtons.setViewModel(vm);
            this.mPriceList.setViewModel(vm);
        }
        // The children run last, so they see the view model set just above in the same pass.
        executeBindingsOn(mBillingButtons);
        executeBindingsOn(mPriceList);
    }
}
