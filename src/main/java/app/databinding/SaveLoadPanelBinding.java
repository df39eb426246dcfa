/*
 * Concrete SaveLoadBindingBase for a layout made of a root LinearLayout and one button. Clicking
 * the button makes the SaveLoadVm signal its open-document events in the vm's own coroutine scope.
 * Bit 0x1 marks a new vm and 0x2 a full rebind. h() installs the click listener only on a full
 * rebind, because onClick reads the current vm at click time.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import callback.ClickListener;
import app.coroutine.CoroutineKtKt;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;

public final class SaveLoadPanelBinding extends SaveLoadBindingBase implements ClickListener.ClickCallback {

    public long mDirtyFlags = -1L;
    public final Button mboundView1;
    public final ClickListener mCallback14;

    public SaveLoadPanelBinding(DataBindingComponent bindingComponent, View root) {

        // Two views are mapped, with no includes and no id table: index 0 is the root and index 1
        // is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));

    }


    private SaveLoadPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The id 1 is passed back to onClick, which ignores it because there is only one clickable
        // view.
        this.mCallback14 = new ClickListener(this, 1);
        this.n();
    }

    @Override
    public final void onClick(View view, final int id) {
        final SaveLoadVm vm = this.vm;
        // A click before any vm is set does nothing.
        if (vm != null) {
            CoroutineKtKt.signal(vm.getOpenDocumentEvents(), ViewModelKt.getViewModelScope(vm));
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((2L & dirtyFlags) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback14);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered here, so no field change is ever reported.
        return false;
    }

    @Override
    public final void setVm(final SaveLoadVm vm) {
        this.vm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.vm);
        this.requestRebind();
    }
}
