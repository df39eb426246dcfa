/*
 * Concrete binding for edit_caption_shadow_fragment that turns a button tap into deactivating the
 * caption view model's controller. It observes no data: q reports no change for any field, and h
 * does nothing but attach the button's click listener on a full rebind. In mDirtyFlags, bit 1
 * marks a new view model and bit 2 a full rebind.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import callback.ClickListener;
import app.billing.prefs.AppController;

public final class EditCaptionBinding5 extends EditCaptionBaseBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewIds;
    public final ClickListener clickListener;
    public final Button actionButton;
    public long mDirtyFlags;

    static {
        // Tab goes to slot 2 and pager to slot 3, the indexes the private constructor casts. Slot
        // 0 is the root LinearLayout and slot 1 the button.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.tab, 2);
        sViewIds.put(R.id.pager, 3);
    }

    public EditCaptionBinding5(d1.e_2 bindings, View root) {
        this(bindings, root, d1.k_2.p(bindings, root, 4, null, sViewIds));
    }

    private EditCaptionBinding5(d1.e_2 bindings, View root, Object[] bindingComponent) {
        super(bindings, root, (ViewPager2) bindingComponent[3], (TabLayout) bindingComponent[2]);
        // Replaced by 2 once n() runs at the end of the constructor.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindingComponent[0]).setTag((Object) null);
        this.actionButton = (Button) bindingComponent[1];
        this.actionButton.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener((ClickListener.ClickCallback) this, 1);
        n();
    }

    @Override
    public final void onClick(View sourceView, int callbackId) {
        EditCaptionVm viewModel = this.captionVm;
        if (viewModel != null) {
            AppController controller = viewModel.getPl();
            if (controller != null) {
                controller.setActive(false);
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 changes a view. Setting a view model (bit 1) redraws nothing, because onClick
        // reads captionVm when it fires.
        if ((dirtyFlagsSnapshot & 2) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            // Assigns 2, dropping any pending bit 1, which h would ignore anyway.
            this.mDirtyFlags = 2;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setVm(EditCaptionVm vm) {
        // Stores the model first so that a click after this point reaches the new controller, then
        // marks bit 1 and notifies BR.vm.
        this.captionVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }
}
