/*
 * Binds a shape panel whose root FrameLayout wraps one included touch pad layout, and hands the
 * view model's positionArrowPad TouchPadControls to that included binding as its item. shapePanel
 * is the superclass's touchPad, captured once in the constructor and used for every forwarding
 * call. Dirty bits: 0x1 is set when the child reports a change, 0x2 by setViewModel, and 0x4 by
 * invalidateAll, which also invalidates the child. executeBindings takes and clears the bits under
 * the lock and pushes the item only when 0x2 or 0x4 is set. It then always runs the child's
 * pending bindings, and the lifecycle owner is forwarded to the child.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import binding.DataBindingComponent;
import binding.ViewDataBinding;
import obvelin.TouchPadControls;

public final class ShapeTouchPadBinding extends EditShapeBinding5 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The root at index 0 holds one include, whose binding lands at index 1; the private
        // constructor casts that slot to RelativeTouchPadBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"relative_touch_pad_include"}, new int[] {1}, new int[] {R.layout.relative_touch_pad_include});
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    public EditShapeVm mViewModel;
    public final TouchPadBinding shapePanel;
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ShapeTouchPadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private ShapeTouchPadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RelativeTouchPadBinding) bindings[1]
            );
        // Read after the super call, because touchPad is assigned there; every later call to
        // shapePanel depends on this field.
        this.shapePanel = this.touchPad;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaching the included binding as contained routes its rebind requests through this
        // binding; the null check skips this when no include was mapped.
        androidx.databinding.ViewDataBinding shapePanel = this.shapePanel;
        if (shapePanel != null) {
            setContainedBinding(shapePanel);
        }
        root.setTag(R.id.dataBinding, this);
        // Sets 0x4, so the first pass pushes the item even before a view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment: pending bits are replaced by 0x4, which alone passes the 0x6
                // test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        shapePanel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it.
        if (shapePanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setVm(@Nullable EditShapeVm vm) {
        // Keeps the superclass field and mViewModel in step, since executeBindings reads only
        // mViewModel.
        this.mVm = vm;
        setViewModel(vm);
    }

    public final void setViewModel(@Nullable EditShapeVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shapePanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, java.lang.Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeTouchPadZone((RelativeTouchPadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTouchPadZone(RelativeTouchPadBinding TouchPadZone, int fieldId) {
        // Only the catch-all field id marks bit 0x1; any other id reports no change.
        if (fieldId == com.ixvinix.visualizationvideomaker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditShapeVm viewModel = mViewModel;
        TouchPadControls viewModelPositionArrowPad = null;

        // 0x6 is 0x2 or 0x4. A view model change (0x2) re-reads positionArrowPad, while a child
        // change alone (0x1) leaves the item as it is.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.positionArrowPad
                    viewModelPositionArrowPad = viewModel.positionArrowPad;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null view model pushes a null item to the child.
            this.shapePanel.setItem(viewModelPositionArrowPad);
        }
        // Runs on every pass, so the child's dirty state is flushed whichever bits were set.
        shapePanel.executePendingBindings();
    }
}
