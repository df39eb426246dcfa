/*
 * Binds a purchase screen layout to a PurchaseVm and hosts an included cautions layout whose own
 * binding receives the same view model. Dirty bit 0x1 marks a new view model and 0x2 a full
 * invalidate. executeBindings forwards the view model to the child when either bit is set, and it
 * always runs the child's pending bindings at the end so that parent and child update in one pass.
 * The child also shares this binding's lifecycle owner and takes part in hasPendingBindings and
 * invalidateAll.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.billing.BindingAdaptersKt;

public final class PurchaseBinding6  extends PurchaseBinding5 {

    public static final ViewDataBinding.IncludedLayouts includedLayoutIds;
    public static final SparseIntArray includedViewIds;

    static {
        includedLayoutIds = new ViewDataBinding.IncludedLayouts(5);
        // The root layout, slot 0, includes the cautions layout, whose binding is stored in slot
        // 3; the recycler view goes to slot 4 and is handed to the superclass.
        includedLayoutIds.setIncludes(0, new String[]{"purchase_cautions_include"}, new int[]{3}, new int[]{R.layout.purchase_cautions_include});
        includedViewIds = new SparseIntArray();
        includedViewIds.put(R.id.rv, 4);
    }
    // views
    public final TextView titleText;

    public final TextView messageText;

    public final PurchaseBinding cautionsBinding;
    // invalidate flags
    public long dirtyFlags = -1;

    public PurchaseBinding6(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayoutIds, includedViewIds));

    }


    private PurchaseBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[4]
        );
        // use mapBindings API for views that might be null
        this.cautionsBinding = (PurchaseBinding) bindings[3];
        if (this.cautionsBinding != null) setContainedBinding(this.cautionsBinding);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);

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
        // Reports pending when either this binding or the cautions child has changes not yet
        // executed.
        if (cautionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // The child is invalidated along with this binding, so a full refresh reaches both
        // layouts.
        cautionsBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int localFieldId2, Object object) {
        // This binding passes no flows or observables for watching, so no field change marks it
        // dirty.
        return false;
    }


    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cautionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long bindingFlagsCopy;
        Boolean var_isOwned;
        synchronized (this) {
            bindingFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PurchaseVm _viewModel = this.viewModel;
        if ((3L & bindingFlagsCopy) == 0L) {
        } else {
            cautionsBinding.setViewModel(_viewModel);
        }
        if ((bindingFlagsCopy & 2L) == 0L) {
        } else {
            // Both text views receive a fixed false visibility, applied only on a full invalidate
            // and not on a view model change.
            var_isOwned = false;
            BindingAdaptersKt.bindVisibility(this.titleText, var_isOwned);
            BindingAdaptersKt.bindVisibility(this.messageText, var_isOwned);
        }
        // Runs the child on every pass, so a view model handed over above is bound in the same
        // pass.
        cautionsBinding.executePendingBindings();
    }

    @Override
    public final void setViewModel(PurchaseVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }
}
