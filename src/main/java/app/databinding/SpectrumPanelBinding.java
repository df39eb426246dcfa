/*
 * Binds a ZenviNiaVm to a panel with a button and, inside a frame, an included slider layout held
 * as mboundView21. executeBindings passes vm.sliderModel to that include when the vm, the slider
 * model or a full rebind is flagged, then runs the include's bindings. A click on the button sends
 * notifyBooleanEvent(false) to the vm's editor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import d1.DataBindingComponent;
import app.ui.SliderViewModel;
import fe.ClickListener;
import app.billing.prefs.AppController;

public final class SpectrumPanelBinding extends ZenviNiaBinding12  implements ClickListener.ClickCallback {

    public static final IncludedLayouts sIncludes;
    static {
        sIncludes = new IncludedLayouts(4);
        // Four slots in all; the frame at slot 2 holds the slider include in slot 3.
        sIncludes.setIncludes(2,
            new String[] {"slider"},
            new int[] {3},
            new int[] {R.layout.slider});
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final Button mboundView1;
    public final FrameLayout mboundView2;
    /**
     * This is an alias of the inherited controls field, read right after the super constructor
     * returns.
     */
    public final SpectrumControlsBinding mboundView21 = this.controls;
    // listeners
    public final ClickListener mCallback1;

    public SpectrumPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private SpectrumPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SpectrumControlsBinding) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.mboundView21);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final boolean onChangeMboundView21(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local id 0 (the include) maps to 0x1 and local id 1 (vm.sliderModel) to 0x2. Only
        // fieldId 0 counts as a change.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView21(fieldId);
            case 1 :
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit and the only one that attaches the button listener.
            mDirtyFlags = 0x8L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(ZenviNiaVm Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZenviNiaVm vm = this.vm;
        // data holders
        SliderViewModel sliderModel = null;

        // 0xe covers a sliderModel change (0x2), a new vm (0x4) and a full rebind (0x8). The
        // include's own bit 0x1 is not in it, so that case only re-runs the include's bindings at
        // the end.
        if ((dirtyFlags & 0xeL) != 0) {
            if (vm != null) {
                // read vm.sliderModel
                sliderModel = vm.sliderModel;
            }
            // The model is observed as local id 1. With no vm, the registration gets null and the
            // include receives a null item.
            updateRegistration(1, sliderModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                this.mboundView21.setItem(sliderModel);
        }
        executeBindingsOn(mboundView21);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        ZenviNiaVm vm = this.vm;

        // The click does nothing unless both vm and vm.editor are set.
        if (vm != null) {
            // vm.editor
            AppController vmEditor = vm.editor;

            if (vmEditor != null) {
                vmEditor.notifyBooleanEvent(false);
            }
        }
    }
}
