/*
 * Binds a gradient editing screen to a ZenviNiaVm: a colour panel from an included layout, a
 * GradientEditView, a clear button and a row with two more buttons. Three Boolean StateFlows on
 * the view model's GradientState (editing, canAddStop and isInteriorSelected) are observed in
 * local slots 1 to 3, and the included colour panel in slot 0. q turns a change in slot n into
 * dirty bit 1 << n, setViewModel sets bit 16 and invalidateAll sets bit 32. executeBindings
 * re-reads a flow only when its own bit, 16 or 32 is set, then updates panel and button-row
 * visibility and button enablement. Taps remove or insert a gradient stop, or write the current
 * gradient to the log as preset code.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import obvelin.GradientState;
import logging.Logger;
import overlay.LineParams;
import app.colorgrid.ColorPickerViewModel;
import util.StringUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.view.GradientEditView;

public final class SpectrumEditBinding3 extends ZenviNiaBinding10 implements ClickListener.ClickCallback {
    /**
     * Describes the included color_picker_include, placed under the root and stored in slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * gradientEditView has no binding tag, so it is found by its id and stored in slot 6.
     */
    public static final SparseIntArray sViewsWithIds;
    public final Button mboundView1;
    public final Button mboundView2;
    public final LinearLayout mboundView3;
    public final FrameLayout mboundView4;
    public final ClickListener mboundView12;
    public final ClickListener mboundView22;
    public final ClickListener mboundView32;
    /**
     * Bits: 1 colour panel, 2 editing, 4 canAddStop, 8 isInteriorSelected, 16 view model, 32
     * everything. The constructor's invalidateAll replaces the initial -1 with 32.
     */
    public long mDirtyFlags = -1;

    static {
        int i = 7;
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(i);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"color_picker_include"}, new int[]{5}, new int[]{R.layout.color_picker_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gradientEditView, 6);
    }

    public SpectrumEditBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private SpectrumEditBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 2, 5 and 6 go to the superclass; slots 0, 1, 3 and 4 are the root, the button row
        // and the two row buttons kept here.
        super(bindingComponent, view, (Button) bindings[2], (ColorPanelBinding) bindings[5], (GradientEditView) bindings[6]);
        this.clearButton.setTag(null);
        ViewDataBinding colorPickerBinding = this.colorPanel;
        if (colorPickerBinding != null) {
            setContainedBinding(colorPickerBinding);
        }
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView4 = frameLayout;
        frameLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.mboundView3 = linearLayout;
        linearLayout.setTag(null);
        Button button2 = (Button) bindings[3];
        this.mboundView1 = button2;
        button2.setTag(null);
        Button button3 = (Button) bindings[4];
        this.mboundView2 = button3;
        button3.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Id 1 goes to the clear button, id 2 to mboundView1 and id 3 to mboundView2, matching the
        // branches of onClick.
        this.mboundView12 = new ClickListener(this, 2);
        this.mboundView22 = new ClickListener(this, 3);
        this.mboundView32 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Each onBindingChange method marks its own bit only for id 0 and reports whether it did.
     */
    public final boolean onBindingChange0(int i) {
        boolean z;
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
            return z;
        }
        return false;
    }

    public final boolean onBindingChange1(int i) {
        boolean z;
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                z = true;
            }
            return z;
        }
        return false;
    }

    public final boolean onBindingChange2(int i) {
        boolean z;
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                z = true;
            }
            return z;
        }
        return false;
    }

    @Override // ClickListener.ClickCallback
    public final void onClick(View view, int i) {
        // Id 3 inserts a stop and id 2 removes one; each does nothing when the view model or its
        // gradientState is null.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    ZenviNiaVm viewModel = this.viewModel;
                    if (viewModel != null) {
                        GradientState gradientState = viewModel.gradientState;
                        if (gradientState != null) {
                            gradientState.insertStop();
                        }
                    }
                }
            } else {
                ZenviNiaVm viewModel = this.viewModel;
                if (viewModel != null) {
                    GradientState gradientState = viewModel.gradientState;
                    if (gradientState != null) {
                        gradientState.removeStop();
                    }
                }
            }
        } else {
            ZenviNiaVm viewModel = this.viewModel;
            if (viewModel != null) {
                // Logs the current gradient as preset source code
                LineParams params = viewModel.spectrum.getLineParams();
                // String.join with an empty separator simply concatenates the three pieces,
                // placing the fill type's enum name inside the header.
                String header = String.join("", "\n_PRESET_NAME_HERE_(ColorPreset(FillType.",
                        params.fillType.name(), ", 0,\n");
                int count = params.count;
                String append = StringUtils.append("" + header + count + ",\n", "floatArrayOf(");
                float[] positions = params.positions;
                // Only the first params.count positions are written, with a comma after each
                // except the one at count - 1. For count 2 and positions {0.0, 1.0, 0.5}, this
                // writes 0.0f,1.0f and skips 0.5.
                int index = 0;
                for (float f : positions) {
                    int next = index + 1;
                    if (index < params.count) {
                        append = "" + append + f + "f";
                    }
                    if (index < params.count - 1) {
                        append = StringUtils.append(append, ",");
                    }
                    index = next;
                }
                String append2 = StringUtils.append(StringUtils.append(append, "),\n"), "intArrayOf(");
                int[] colors = params.colors;
                int colorIndex = 0;
                // Colours follow the same rule: entries at index count or beyond are skipped, and
                // the entry at count - 1 gets no comma.
                for (int color : colors) {
                    int next = colorIndex + 1;
                    if (colorIndex < params.count) {
                        // %08x prints the colour as eight lowercase hex digits padded with zeros,
                        // so -16777216 becomes c(0xff000000).
                        append2 = StringUtils.append(append2, String.format("c(0x%08x)", color));
                    }
                    if (colorIndex < params.count - 1) {
                        append2 = StringUtils.append(append2, ",");
                    }
                    colorIndex = next;
                }
                String append3 = StringUtils.append(StringUtils.append(append2, "),\n"), ")),\n\n");
                Logger.logger.log(append3);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ZenviNiaVm viewModel = this.viewModel;
        Boolean noValue = null;
        ColorPickerViewModel colorPicker;
        boolean buttonsVisible;
        boolean canAddStop;
        int interiorSelected;
        int panelVisibility;
        // 0x3e is bits 2 to 32, so a change to the colour panel alone (bit 1) touches none of the
        // views below.
        if ((0x3eL & dirtyFlags) != 0L) {
            GradientState gradientState;
            if (viewModel != null) {
                gradientState = viewModel.gradientState;
            } else {
                gradientState = null;
            }
            // The picker is re-read only when the view model or everything changed (0x30);
            // otherwise it stays null and is not applied.
            colorPicker = (dirtyFlags & 0x30L) != 0L && gradientState != null ? gradientState.colorPicker : null;
            long editingFlags = dirtyFlags & 0x32L;
            if (editingFlags != 0L) {
                MutableStateFlow<Boolean> editing;
                if (gradientState != null) {
                    editing = gradientState.editing;
                } else {
                    editing = null;
                }
                // Re-registering ties the observer to the current GradientState's flow, or removes
                // it when there is none.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, editing);
                // safeUnbox turns a null Boolean into false, so a missing view model or state
                // counts as not editing.
                boolean isEditing = ViewDataBinding.safeUnbox(editing != null ? (Boolean) editing.getValue() : null);
                if (editingFlags != 0L) {
                    dirtyFlags |= isEditing ? 128L : 64L;
                }
                // Editing shows the panel (0 is View.VISIBLE) and hides the button row; otherwise
                // the panel is GONE (8) and the row shows.
                panelVisibility = isEditing ? 0 : 8;
                buttonsVisible = !isEditing;
            } else {
                buttonsVisible = false;
                panelVisibility = 0;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                MutableStateFlow<Boolean> canAddStopFlow;
                if (gradientState != null) {
                    canAddStopFlow = gradientState.canAddStop;
                } else {
                    canAddStopFlow = null;
                }
                // Slot 2 must match the branch in q that calls onBindingChange2 and sets bit 4.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, canAddStopFlow);
                canAddStop = ViewDataBinding.safeUnbox(canAddStopFlow != null ? (Boolean) canAddStopFlow.getValue() : null);
            } else {
                canAddStop = false;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                MutableStateFlow<Boolean> interiorSelectedFlow;
                if (gradientState != null) {
                    interiorSelectedFlow = gradientState.isInteriorSelected;
                } else {
                    interiorSelectedFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, interiorSelectedFlow);
                // Stored as 1 or 0, and turned back into a boolean when it sets whether
                // mboundView1 is enabled.
                interiorSelected = ViewDataBinding.safeUnbox(interiorSelectedFlow != null ? (Boolean) interiorSelectedFlow.getValue() : noValue) ? 1 : 0;
            } else {
                interiorSelected = 0;
            }
        } else {
            colorPicker = null;
            interiorSelected = 0;
            canAddStop = false;
            buttonsVisible = false;
            panelVisibility = 0;
        }
        // Listeners are attached only on a full invalidate; onClick reads the view model at tap
        // time.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.clearButton.setOnClickListener(this.mboundView32);
            this.mboundView1.setOnClickListener(this.mboundView12);
            this.mboundView2.setOnClickListener(this.mboundView22);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // Whenever the view model or everything changed, the clear button is given
            // Boolean.FALSE and the panel its newly read picker item.
            BindingAdaptersKt.bindVisibility(this.clearButton, Boolean.FALSE);
            this.colorPanel.setItem(colorPicker);
        }
        if ((0x32L & dirtyFlags) != 0L) {
            this.colorPanel.getRoot().setVisibility(panelVisibility);
            BindingAdaptersKt.bindVisibility(this.mboundView3, buttonsVisible);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // The remove button, mboundView1, is enabled only while an interior stop is selected.
            this.mboundView1.setEnabled(interiorSelected != 0);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // The insert button, mboundView2, follows canAddStop.
            this.mboundView2.setEnabled(canAddStop);
        }
        // The included panel's pending work runs in the same pass, so panel and screen update
        // together.
        this.colorPanel.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the panel also counts as pending here.
        if (this.colorPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        // The panel is invalidated too, so it fully rebinds together with this layout.
        this.colorPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean q(int i, int i2, Object obj) {
        // Slot 3 is handled inline, setting bit 8 for id 0, while slots 0 to 2 go to their
        // onBindingChange methods.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    StateFlow isInteriorSelected = (StateFlow) obj;
                    if (i2 != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                StateFlow canAddStop = (StateFlow) obj;
                return onBindingChange2(i2);
            }
            StateFlow editing = (StateFlow) obj;
            return onBindingChange1(i2);
        }
        ColorPanelBinding colorPanel = (ColorPanelBinding) obj;
        return onBindingChange0(i2);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The colour panel gets the same lifecycle owner, so its observers follow this screen.
        this.colorPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ZenviNiaVm zenviNiaVm) {
        this.viewModel = zenviNiaVm;
        synchronized (this) {
            // Bit 16 makes every flow be re-read against the new view model's GradientState on the
            // next pass.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
