/*
 * Binds the caption font panel to an EditCaptionVm. The font picker button shows the font family
 * name and the typeface from two state flows, and styleText gets the negated can-save value
 * through setVisible. Its two clicks either send a false boolean event to the editor state or
 * navigate to the font picker. Each observed flow sets one bit in dirtyFlags through
 * onFieldChange, setViewModel sets another, and invalidateAll sets the bit that also attaches the
 * click listeners. executeBindings takes and clears the bits, then updates only the views whose
 * mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.billing.BindingAdaptersKt;
import app.billing.prefs.AppController;
import app.callback.ClickListener;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CaptionFontBinding extends EditCaptionStyleBinding implements ClickListener.ClickCallback {
    /**
     * Maps view ids to fixed slots in the array built by mapBindings. Slots 4 to 8 come from here,
     * while slots 0 to 3 are the tagged views that the private constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.boldToggleGroup, 5);
        sViewsWithIds.put(R.id.isBold, 6);
        sViewsWithIds.put(R.id.italicsToggleGroup, 7);
        sViewsWithIds.put(R.id.isItalics, 8);
    }
    
    // views
    public final Button doneButton;
    public final TextView styleText;
    
    /**
     * Click relays with source ids 1 and 2; onCallbackClick uses that id to pick the action.
     */
    public final ClickListener closeListener;
    public final ClickListener fontPickerListener;
    
    // state
    public long dirtyFlags = -1L;
    /**
     * Read by executeBindings and onCallbackClick; setViewModel also copies it into the base class
     * field.
     */
    public EditCaptionVm mviewModel;
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a change flagged while this pass runs stays
        // set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditCaptionVm viewModel = mviewModel;
        boolean viewModelCanSaveUnVM = false;
        app.billing.TypeFaceData viewModelStyleResultValue = null;
        String viewModelFontFamily = null;

        // Bits: 0x1 font family flow, 0x2 can-save flow, 0x4 style flow, 0x8 new view model, 0x10
        // full invalidate. Each mask below joins one flow bit with 0x8 and 0x10, so a new view
        // model or invalidateAll refreshes all three, while one emission refreshes only its own
        // views. For example, flags 0x2 match 0x1a but not 0x19 or 0x1c.
        boolean innerDirtyFlags = (dirtyFlags & 0x1fL) != 0;
        if (innerDirtyFlags) {
            if ((dirtyFlags & 0x19L) != 0) {
                MutableStateFlow viewModelFontFamilyState = null;
                if (viewModel != null) {
                    // read viewModel.fontFamilyState
                    viewModelFontFamilyState = viewModel.fontFamilyState;
                }
                // Registers the flow in slot 0, so its emissions reach onFieldChange with
                // localFieldId 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelFontFamilyState);
                if (viewModelFontFamilyState != null) {
                    viewModelFontFamily = (String) viewModelFontFamilyState.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableStateFlow viewModelCanSave = null;
                if (viewModel != null) {
                    // read viewModel.canSaveState
                    viewModelCanSave = viewModel.canSaveState;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCanSave);
                // safeUnbox turns a null flow or null value into false, so with no view model the
                // negated value passed to styleText is true.
                viewModelCanSaveUnVM = !safeUnbox(viewModelCanSave != null ? (Boolean) viewModelCanSave.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableStateFlow viewModelStyleResult = null;
                if (viewModel != null) {
                    // read viewModel.styleResult
                    viewModelStyleResult = viewModel.styleResult;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelStyleResult);
                if (viewModelStyleResult != null) {
                    viewModelStyleResultValue = (app.billing.TypeFaceData) viewModelStyleResult.getValue();
                }
            }
        }
        // Only invalidateAll sets 0x10, so the listeners are attached on the first pass and after
        // a full invalidate, not on ordinary data changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.doneButton.setOnClickListener(this.closeListener);
            this.fontPickerButton.setOnClickListener(this.fontPickerListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdaptersKt.setVisible(this.styleText, viewModelCanSaveUnVM);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.fontPickerButton, viewModelFontFamily);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The typeface comes from styleResult while the text comes from fontFamilyState, so a
            // style change alone leaves the label text as it was.
            BindingAdaptersKt.applyTypeface(this.fontPickerButton, viewModelStyleResultValue);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing the initial -1 value; 0x10 already appears in
            // every mask, so every view is refreshed on the next pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration, and a true result tells
        // the base binding the change was taken. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFontFamilyState(fieldId);
            case 1 :
                return onChangeViewModelCanSaveState(fieldId);
            case 2 :
                return onChangeViewModelStyleResult(fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only its own flow bit. Field ids other than 0 are ignored and return
     * false.
     */
    public final boolean onChangeViewModelFontFamilyState(int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCanSaveState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStyleResult(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    // Callback Actions
    @Override
    public final void onCallbackClick(View view, int sourceId) {
        // Source id 1 is closeListener on the done button and 2 is fontPickerListener; any other
        // id does nothing. The view model is read at click time, so a click before setViewModel
        // does nothing.
        switch(sourceId) {
            case 1: {
                EditCaptionVm viewModel = this.mviewModel;

                if ((viewModel) != (null)) {
                    AppController handlerEditorState = viewModel.editorState;
                    if (handlerEditorState != null) {
                        handlerEditorState.notifyBooleanEvent(false);
                    }
                }
            }
            break;
            case 2: {
                EditCaptionVm viewModel = this.mviewModel;

                if ((viewModel) != (null)) {
                    // The id of the caption style's track travels with the font picker navigation
                    // action.
                    int viewModelCaptionStyleId = viewModel.captionStyle.track.id;
                    viewModel.editorState.navigate(com.ixvinix.visualizationvideomaker.R.id.action_to_font_picker, viewModelCaptionStyleId);
                }
            }
            break;
        }
    }
    public CaptionFontBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 9, null, sViewsWithIds));
    }
    private CaptionFontBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots 5, 6, 8, 7 and 2 go to the base class, which owns fontPickerButton and the toggle
        // groups; slot 2 is the font picker button set up below.
        super(dataBindingComponent, root
            , (MaterialButtonToggleGroup) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[8]
            , (MaterialButtonToggleGroup) bindings[7]
            , (Button) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.doneButton = (Button) bindings[1];
        this.doneButton.setTag(null);
        this.styleText = (TextView) bindings[3];
        this.styleText.setTag(null);
        this.fontPickerButton.setTag(null);
        // Tags the root with this binding so it can be looked up from the root view.
        root.setTag(R.id.dataBinding, this);
        this.closeListener = new ClickListener(this, 1);
        this.fontPickerListener = new ClickListener(this, 2);
        // Runs last, once both listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }
    @Override
    public final void setViewModel(EditCaptionVm viewModel) {
        this.mviewModel = viewModel;
        // Keeps the base class field in step with mviewModel, which this class reads.
        super.viewModel = viewModel;
        synchronized(this) {
            // 0x8 matches all three flow masks but not 0x10, so the flows are re-read and
            // re-registered without reattaching the listeners.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
