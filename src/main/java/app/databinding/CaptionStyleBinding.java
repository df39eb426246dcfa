/*
 * Binds the caption-style editing layout to a SimpleEditCaptionStyleVm. Three StateFlows of the
 * view model drive the font button's text and typeface and the caption label's visibility. Two
 * click callbacks either close the view model's dialog or start the font picker action. setVm,
 * invalidateAll and the flow callbacks in onFieldChange only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose masks
 * they hit. The methods that read or change dirtyFlags all do so under the binding's own monitor,
 * so a change that arrives during a bind is kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionStyleVm;

import app.billing.BindingAdaptersKt;
import app.billing.prefs.AppController;
import app.callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;

public final class CaptionStyleBinding extends SimpleEditCaptionStyleBinding implements ClickListener.ClickHandler {

    /**
     * Maps the layout ids of views that carry no binding tag to slots 4 to 8 of the array that
     * mapBindings fills; slots 0 to 3 hold the tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.boldToggleGroup, 5);
        sViewsWithIds.put(R.id.isBold, 6);
        sViewsWithIds.put(R.id.italicsToggleGroup, 7);
        sViewsWithIds.put(R.id.isItalics, 8);
    }

    public final Button applyButton;
    public final TextView captionLabel;
    public final ClickListener onApplyClickListener;
    public final ClickListener onFontClickListener;

    /**
     * Bit 0x1 is the fontFamilyState flow (local field 0), 0x2 is visibleState (field 1) and 0x4
     * is preview (field 2). 0x8 is the vm variable, and 0x10 is a full invalidation, which also
     * attaches the click listeners. Starting at -1 leaves every bit pending until the
     * constructor's invalidateAll sets only 0x10.
     */
    public long dirtyFlags = -1L;

    public CaptionStyleBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 to 8, and the private constructor takes each view out of this
        // array by its index.
        this( bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CaptionStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[7]
            , (android.widget.Button) bindings[2]
            );

        this.fontButton.setTag(null);
        this.applyButton = (android.widget.Button) bindings[1];
        this.applyButton.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.captionLabel = (android.widget.TextView) bindings[3];
        this.captionLabel.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding so it can be looked up from
        // that view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.onApplyClickListener = new ClickListener(this, 1);
        // The numbers 1 and 2 are the cases that onClick switches on. Both listeners exist before
        // invalidateAll, so the first executeBindings can attach them.
        this.onFontClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a bind is still owed.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits rather than ORing them in. 0x10 alone lies in every mask that
            // executeBindings checks (0x19, 0x1a, 0x1c), so one bind refreshes every view and
            // reattaches the listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id each flow was registered under in executeBindings: 0 for
        // fontFamilyState, 1 for visibleState and 2 for preview. Only fieldId 0 counts as a
        // change, and returning false leaves the bits untouched.
        switch (localFieldId) {
        case 0 :
            return onBoldFieldChanged(fieldId);
        case 1 :
            return onItalicsFieldChanged(fieldId);
        case 2 : {
            boolean changed = true;
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 0x4L;
                }
            } else {
                changed = false;
            }
            return changed;
        }
        }
        return false;
    }
    
    /**
     * Serves local field 0, vm.fontFamilyState. For fieldId 0 it sets bit 0x1, which mask 0x19
     * picks up to reset the font button's text.
     */
    public final boolean onBoldFieldChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
            return true;
        }
    }
    
    /**
     * Serves local field 1, vm.visibleState. Bit 0x2 reaches mask 0x1a and so the caption label's
     * visibility.
     */
    public final boolean onItalicsFieldChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
            return true;
        }
    }
    

    @Override
    public final void onClick(View view, int localFieldId) {
        // Case 1 comes from the apply button and closes the view model's dialog with false. Case 2
        // comes from the font button and starts the font picker action with the caption track's
        // id. A null vm makes either click do nothing.
        switch(localFieldId) {
            case 1: {
                SimpleEditCaptionStyleVm vm = this.vm;
                if (vm != null) {
                    AppController vmDialog = vm.dialog;
                    if (vmDialog != null) {
                        vmDialog.close(false);
                    }
                }
                break;
            }
            case 2: {
                SimpleEditCaptionStyleVm vm = this.vm;
                if (vm != null) {
                    int styleSettingsFontSettingsFontId = vm.styleSettings.getCaptionTrack().id;
                    vm.dialog.startAction(R.id.action_simple_caption_details_to_font_picker, styleSettingsFontSettingsFontId);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them in one locked step, so a flag set while this bind
        // runs survives for the next bind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SimpleEditCaptionStyleVm vm = this.vm;
        // These defaults stand only when their mask misses, and in that case the matching view is
        // not touched below.
        boolean captionLabelVisible = false;
        app.billing.TypeFaceData vmPreviewGetValue = null;
        String fontFamilyStateGetValue = null;
        if ((0x1fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                StateFlow<?> vmFontFamilyState;
                if (vm != null) {
                    vmFontFamilyState = vm.fontFamilyState;
                } else {
                    vmFontFamilyState = null;
                }
                // Registering the current vm's flow (or null) under id 0 keeps it observed; its
                // later emissions come back through onFieldChange with localFieldId 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmFontFamilyState);
                if (vmFontFamilyState != null) {
                    fontFamilyStateGetValue = (String) vmFontFamilyState.getValue();
                } else {
                    fontFamilyStateGetValue = null;
                }
            } else {
                fontFamilyStateGetValue = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                StateFlow<?> vmVisibleState;
                if (vm != null) {
                    vmVisibleState = vm.visibleState;
                } else {
                    vmVisibleState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmVisibleState);
                // The label receives the negation of visibleState. A null vm, flow or value
                // unboxes to false, so for example a null vm gives bindVisibility(captionLabel,
                // true).
                captionLabelVisible = !ViewDataBinding.safeUnbox(vmVisibleState != null ? (Boolean) vmVisibleState.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                StateFlow<?> vmPreview;
                if (vm != null) {
                    vmPreview = vm.preview;
                } else {
                    vmPreview = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmPreview);
                if (vmPreview != null) {
                    vmPreviewGetValue = (app.billing.TypeFaceData) vmPreview.getValue();
                }
            }
        } else {
            vmPreviewGetValue = null;
        }
        // Only a full invalidation (0x10) attaches the listeners, because they are fixed at
        // construction.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.applyButton.setOnClickListener(this.onApplyClickListener);
            this.fontButton.setOnClickListener(this.onFontClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            BindingAdaptersKt.bindVisibility(this.captionLabel, captionLabelVisible);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.fontButton, fontFamilyStateGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // A null preview value, whether from no vm, no flow or a null emission, is still
            // passed to applyTypeface.
            BindingAdaptersKt.applyTypeface(this.fontButton, vmPreviewGetValue);
        }
    }

    @Override
    public final void setVm(SimpleEditCaptionStyleVm variable) {
        // Bit 0x8 sits in all three flow masks, so swapping the view model rereads and
        // re-registers all three flows. Property id 13 is announced before the rebind is
        // requested.
        this.vm = variable;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

}
