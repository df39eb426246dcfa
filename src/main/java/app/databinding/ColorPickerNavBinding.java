/*
 * Binds a color panel layout to a ColorPickerViewModel and a nullable selected color, with a grid
 * include and a hex include as child bindings and a navigation rail captured by id. Setters and
 * the q() handler only OR bits into dirtyFlags. h() takes and clears those bits under the lock and
 * updates only the view groups whose bits are set. The page in the model's mode flow decides which
 * of the picker, grid include, hex include and history list gets a true visibility value. The
 * single action button forwards to the model's click action, and n() sets bit 32, which every mask
 * in h() includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BindingAdaptersKt;
import app.colorgrid.ColorPickerViewModel;
import callback.ClickListener;
import com.google.android.material.navigationrail.NavigationRailView;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.ixvinix.visualizationvideomaker.R;
import app.colorgrid.PickerColorChanged;

public final class ColorPickerNavBinding extends ColorPanelBinding implements ClickListener.ClickCallback {

    /**
     * Sized for the eight view slots of this layout; slot 2, the ConstraintLayout, holds the grid
     * and hex includes at slots 5 and 6.
     */
    public static final d1.k_2.e_2 includedLayouts = new d1.k_2.e_2(8);
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts.a(2, new String[]{"color_picker_grid_include", "color_picker_hex_include"}, new int[]{5, 6},
                new int[]{R.layout.color_picker_grid_include, R.layout.color_picker_hex_include});
        viewsWithIds = new SparseIntArray();
        // The navigation rail has an id but no bindings, so it only needs a slot, 7, to be
        // captured into the bindings array.
        viewsWithIds.put(R.id.navigation_rail, 7);
    }

    public final ClickListener clickCallback;
    public final Button actionButton;
    public final LinearLayout rootLayout;

    public ColorPickerNavBinding(@Nullable d1.e_2 bindingComponent, @NonNull View view) {
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 8, includedLayouts, viewsWithIds));
    }

    /**
     * Slots 3 to 7 go to the base class and slots 0 to 2 are kept or tagged here, so these indexes
     * must match the two static tables.
     */
    private ColorPickerNavBinding(d1.e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
                , (ColorPickerView) bindings[3]
                , (AbstractRecyclerListBinding) bindings[5]
                , (ColorSampleBinding2) bindings[6]
                , (NavigationRailView) bindings[7]
                , (RecyclerView) bindings[4]);
        colorPicker.setTag(null);
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        recyclerView.setTag(null);
        // Stores this binding on the root view under the dataBinding id.
        view.setTag(R.id.dataBinding, this);
        // One callback with id 1; onClick ignores the id because only the action button uses it.
        this.clickCallback = new ClickListener(this, 1);
        // Called last, so every final field is assigned before the first full invalidation.
        n();
    }

    @Override
    public final void setItem(@Nullable ColorPickerViewModel arg0) {
        // The same model goes into both base fields; h() and onClick read colorItem.
        super.colorItem = arg0;
        super.item = arg0;
        synchronized(this) {
            // h() tests bit 8 through masks 40 and 44, so a new model refreshes the mode panels,
            // the picker, both includes and the action button.
            dirtyFlags |= 8;
        }
        f(13);
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, @Nullable Object arg1) {
        // Of the flows passed in h(), only the mode flow uses local id 2, and that id maps to bit
        // 4.
        switch(localFieldId) {
            case 0:
                return onChangeViewModelColor(fieldId);
            case 1:
                return onChangeViewModelAlpha(fieldId);
            case 2:
                return onChangeViewModelMode(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelColor(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelAlpha(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void v(@Nullable androidx.lifecycle.LifecycleOwner arg0) {
        super.v(arg0);
        // Includes are separate bindings, so the same owner is passed on to each.
        toolbarBinding.v(arg0);
        contentBinding.v(arg0);
    }

    @Override
    public final void onClick(@Nullable View arg0, int arg1) {
        // Does nothing when no model is set or the model has no click action.
        ColorPickerViewModel viewModel = colorItem;
        if (viewModel != null) {
            kotlin.jvm.functions.Function0<kotlin.Unit> action = viewModel.getClickAction();
            if (action != null) {
                action.invoke();
            }
        }
    }

    @Override
    public final void setSelectedColor(@Nullable Integer arg0) {
        ColorPickerNavBinding.super.selectedColor = arg0;
        synchronized(this) {
            // Bit 16 reaches h() only through mask 48, so a new selected color changes only the
            // root layout visibility.
            dirtyFlags |= 16;
        }
        f(12);
        s();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change marked while this pass runs
            // leaves a nonzero value for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ColorPickerViewModel item = colorItem;
        boolean actionVisible = false;
        boolean mode_isGrid = false;
        boolean mode_isColorCode = false;
        boolean mode_isPicker = false;
        boolean mode_isHistory = false;
        Integer selectedColor = ColorPickerNavBinding.super.selectedColor;
        // 44 = 4|8|32: a mode flow change, a new item or a full invalidation.
        if ((dirtyFlags & 44) != 0) {
            if ((dirtyFlags & 40) != 0) {
                actionVisible = false;
                if (item != null) {
                    actionVisible = item.getActionVisible();
                }
            }
            @Nullable kotlinx.coroutines.flow.MutableStateFlow modeFlow = null;
            if (item != null) {
                modeFlow = item.getMode();
            }
            // Passes the current mode flow with local id 2, the id q() routes to
            // onChangeViewModelMode; with no item, null is passed.
            d1.o_2.a(this, 2, modeFlow);
            @Nullable ColorPickerViewModel.Page mode = null;
            if (modeFlow != null) {
                mode = (ColorPickerViewModel.Page) modeFlow.getValue();
            }
            // At most one of these is true; a null mode, as with no item, leaves all four false,
            // so every panel gets false.
            mode_isGrid = mode == ColorPickerViewModel.Page.Grid;
            mode_isColorCode = mode == ColorPickerViewModel.Page.ColorCode;
            mode_isPicker = mode == ColorPickerViewModel.Page.Picker;
            mode_isHistory = mode == ColorPickerViewModel.Page.History;
        }
        boolean selectedColor_none = false;
        if ((dirtyFlags & 48) != 0) {
            selectedColor_none = selectedColor == null;
            if ((dirtyFlags & 48) != 0) {
                dirtyFlags |= selectedColor_none ? 128 : 64;
            }
        }
        int v_selectedColor_v = 0;
        if ((dirtyFlags & 48) != 0) {
            // Example: a null selectedColor gives 0 (View.VISIBLE); a non-null value is passed
            // unchanged to setVisibility.
            v_selectedColor_v = selectedColor_none ? 0 : selectedColor;
        }
        if ((dirtyFlags & 44) != 0) {
            BindingAdaptersKt.bindVisibilityOrHide(colorPicker, mode_isPicker);
            BindingAdaptersKt.bindVisibilityOrHide(toolbarBinding.getRoot(), mode_isGrid);
            BindingAdaptersKt.bindVisibilityOrHide(contentBinding.getRoot(), mode_isColorCode);
            BindingAdaptersKt.bindVisibilityOrHide(recyclerView, mode_isHistory);
        }
        if ((dirtyFlags & 40) != 0) {
            ColorPickerView v_colorPicker = colorPicker;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v_colorPicker, "<this>");
            if (item != null) {
                v_colorPicker.setColor(((Number) item.colorValue.getValue()).intValue());
                v_colorPicker.setAlphaSliderVisible(item.getAlphaSliderVisible());
                // Each pass under mask 40 attaches a new listener that wraps the current item.
                v_colorPicker.setOnColorChangedListener(new PickerColorChanged(item));
            }
            toolbarBinding.setListState(item);
            contentBinding.setVm(item);
            BindingAdaptersKt.bindVisibility(actionButton, actionVisible);
        }
        if ((dirtyFlags & 48) != 0) {
            rootLayout.setVisibility(v_selectedColor_v);
        }
        // Bit 32 comes only from n(), so the click listener is attached once per full
        // invalidation.
        if ((dirtyFlags & 32) != 0) {
            actionButton.setOnClickListener(clickCallback);
        }
        toolbarBinding.i();
        contentBinding.i();
    }

    @Override
    public final void n() {
        synchronized(this) {
            // Assigns instead of ORing, which replaces the initial all-ones value with the one bit
            // found in every mask of h().
            dirtyFlags = 32;
        }
        toolbarBinding.n();
        contentBinding.n();
        s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            // Pending bits here or pending work in either include both count.
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.l()) {
            return true;
        }
        if (contentBinding.l()) {
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMode(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    // Bits of the bindings still waiting to be rebound
    public long dirtyFlags = 0xffffffffffffffffL;
}
