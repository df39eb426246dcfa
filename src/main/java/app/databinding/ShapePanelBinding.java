/*
 * Binds an EditShapeVm to a shape-editing panel with a button and three minimal slider includes,
 * each in its own table row. Five vm fields are registered as local fields 0 to 4: the corner,
 * width and height slider models and the flipped and shape flows. Their changes set dirty bits,
 * and executeBindings re-reads only the flagged fields. It hands the slider models to the
 * includes, hides the corner slider while flipped is true, and shows the width row only for
 * rectangles and squares, then runs the includes' bindings. A click on the button sends a false
 * boolean event to the vm's editor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

import d1.DataBindingComponent;
import d1.ViewDataBinding;
import d1.ViewDataBindingKtx;
import app.ui.ShapeKind;
import app.ui.SliderViewModel;
import fe.ClickListener;
import app.billing.prefs.AppController;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.billing.BindingAdaptersKt;

public final class ShapePanelBinding extends EditShapeBinding8  implements ClickListener.ClickCallback {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all: the rows at slots 2, 3 and 4 each hold one slider_minimal include,
        // placed in slots 5, 6 and 7.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(2,
            new String[] {"slider_minimal"},
            new int[] {5},
            new int[] {R.layout.slider_minimal});
        sIncludes.setIncludes(3,
            new String[] {"slider_minimal"},
            new int[] {6},
            new int[] {R.layout.slider_minimal});
        sIncludes.setIncludes(4,
            new String[] {"slider_minimal"},
            new int[] {7},
            new int[] {R.layout.slider_minimal});
        // Views with ids but no bindings still get slots 8 to 10, so the constructor can hand
        // slots 9 and 10 to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.toggleGroup, 9);
        sViewsWithIds.put(R.id.isFilled, 10);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final Button mboundView1;
    public final AbstractSliderBinding mboundView21;
    public final TableRow rowTable;
    public final AbstractSliderBinding mboundView24;
    public final AbstractSliderBinding mboundView28;
    // listeners
    public final ClickListener mCallback1;

    public ShapePanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ShapePanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 (isFilled) and slot 9 (toggleGroup) go to the superclass; the scroll view in
        // slot 8 is not kept here.
        super(bindingComponent, root, (Button) bindings[10]
            , (MaterialButtonToggleGroup) bindings[9]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        ((TableRow) bindings[2]).setTag(null);
        this.mboundView21 = (AbstractSliderBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        // rowTable is the row at slot 3, which holds the width slider include from slot 6, so its
        // visibility also decides whether that slider shows.
        this.rowTable = (TableRow) bindings[3];
        this.rowTable.setTag(null);
        this.mboundView24 = (AbstractSliderBinding) bindings[6];
        setContainedBinding(this.mboundView24);
        ((TableRow) bindings[4]).setTag(null);
        this.mboundView28 = (AbstractSliderBinding) bindings[7];
        setContainedBinding(this.mboundView28);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending while this binding or any of the three slider includes still has dirty
        // bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView21.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView24.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView28.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final boolean onChangeVmFlipped(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmShape(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmWidth(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmCorner(int fieldId) {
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
        // Local ids map to bits: 0 corner→0x1, 1 width→0x2, 2 flipped→0x4, 3 shape→0x8, 4
        // height→0x10. Only fieldId 0 marks a change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCorner(fieldId);
            case 1 :
                return onChangeVmWidth(fieldId);
            case 2 :
                return onChangeVmFlipped(fieldId);
            case 3 :
                return onChangeVmShape(fieldId);
            case 4 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 alone forces a full rebind, because every mask in executeBindings includes it.
            // It is also the only bit that attaches the click listener.
            mDirtyFlags = 0x40L;
        }
        mboundView21.invalidateAll();
        mboundView24.invalidateAll();
        mboundView28.invalidateAll();
        requestRebind();
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
        this.mboundView24.setLifecycleOwner(lifecycleOwner);
        this.mboundView28.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(EditShapeVm Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Bit 0x20 appears in every read mask, so a new vm re-reads and re-registers all five
            // fields.
            mDirtyFlags |= 0x20L;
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
        EditShapeVm vm = this.vm;
        // data holders
        SliderViewModel corner = null;
        SliderViewModel width = null;
        SliderViewModel height = null;
        int cornerSliderVisibility = 0;
        ShapeKind shapeGet = null;
        boolean rowTableVisibility = false;
        MutableStateFlow<Boolean> flipped = null;
        MutableStateFlow<ShapeKind> shape = null;
        Boolean flippedGet = null;

        // Each field is read under its own bit plus vm (0x20) and full rebind (0x40): corner 0x61,
        // width 0x62, flipped 0x64, shape 0x68, height 0x70.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.corner
                    corner = vm.corner;
                }
                // The corner model is observed as local id 0, so its changes come back as
                // onFieldChange case 0 and re-run this block.
                updateRegistration(0, corner);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (vm != null) {
                    // read vm.width
                    width = vm.width;
                }
                updateRegistration(1, width);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (vm != null) {
                    // read vm.flipped
                    flipped = vm.flipped;
                }
                // Registered under local id 2. With no vm, the flow and its value stay null,
                // flippedUnwrap becomes false, and the corner slider stays visible.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flipped);
                if (flipped != null) {
                    // read vm.flipped.getValue()
                    flippedGet = flipped.getValue();
                }

                // read safeUnbox(vm.flipped.getValue())
                boolean flippedUnwrap = ViewDataBinding.safeUnbox(flippedGet);
                if((dirtyFlags & 0x64L) != 0) {
                    if(flippedUnwrap) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read safeUnbox(vm.flipped.getValue()) ? View.INVISIBLE : View.VISIBLE
                cornerSliderVisibility = ((flippedUnwrap) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.shape
                    shape = vm.shape;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, shape);
                if (shape != null) {
                    // read vm.shape.getValue()
                    shapeGet = shape.getValue();
                }

                // A null shape, whether from a missing vm, a missing flow or a null value, leaves
                // rowTableVisibility false.
                if(shapeGet != null) {
                    // the row is only shown for rectangles and squares
                    rowTableVisibility = shapeGet == ShapeKind.Rectangle || shapeGet == ShapeKind.Square;
                 }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (vm != null) {
                    // read vm.height
                    height = vm.height;
                }
                updateRegistration(4, height);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                // Example: flipped false gives View.VISIBLE, and flipped true gives
                // View.INVISIBLE. The setting goes on the include's root, and INVISIBLE hides the
                // slider but keeps its space in the row.
                this.mboundView21.getRoot().setVisibility(cornerSliderVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                this.mboundView21.setViewModel(corner);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            BindingAdaptersKt.bindVisibility(this.rowTable, rowTableVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                this.mboundView24.setViewModel(width);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                this.mboundView28.setViewModel(height);
        }
        // The includes bind after their view models are set, so they render the new values in this
        // same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView28);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        EditShapeVm vm = this.vm;

        // The editor gets notifyBooleanEvent(false) only when both vm and vm.editor are set;
        // otherwise the click does nothing.
        if (vm != null) {
            // vm.editor
            AppController vmEditor = vm.editor;

            if (vmEditor != null) {
                vmEditor.notifyBooleanEvent(false);
            }
        }
    }
}
