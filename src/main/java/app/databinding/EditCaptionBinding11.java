package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.DataBindingComponent;
import binding.InverseBindingListener;
import binding.ViewDataBinding;
import binding.ViewDataBindingKtx;
import callback.ClickListener;
import app.spectrum.visual.CaptionItem;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.appcompat.widget.Toolbar;
import navigation.NavigationKt;
import app.search.SearchHistory;
import app.billing.BindingAdaptersKt;

/**
 * Binds the caption editor screen: titleInput two-way with textState, switch mboundView7 with
 * showSoftInput, mboundView6's visibility with the captionSource content flow, and the toolbar
 * preset with viewModel.preset. Thirteen buttons share one click handler through ClickListener
 * source ids, and each id either navigates, opens a dialog or changes the view model. Dirty bits
 * are 0x1 content flow, 0x2 showSoftInput, 0x4 textState, 0x8 view model set, and 0x10 full
 * invalidation. executeBindings refreshes each value when its own bit, 0x8 or 0x10 is set.
 * Listeners, the text watcher and the menu icon are installed only on a 0x10 pass.
 */
public final class EditCaptionBinding11 extends EditCaptionBinding10 implements callback.ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take indices 16 to 18, after the bound views 0 to 15,
        // which gives the 19 slots mapBindings fills.
        sViewsWithIds.put(com.ixvinix.visualizationvideomaker.R.id.showBoundaryToggleGroup, 16);
        sViewsWithIds.put(com.ixvinix.visualizationvideomaker.R.id.show_edit_boundary, 17);
        sViewsWithIds.put(com.ixvinix.visualizationvideomaker.R.id.scrollView, 18);
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener titleInputandroidTextAttrChanged = new InverseBindingListener() {
        // Reads titleInput's current text and writes it into textState. When the view model or the
        // flow is null, the edit is dropped. The adapter's setText skips text that is already
        // shown, so the flow update coming back does not loop.
        @Override
        public final void onChange() {
            // Inverse of viewModel.textState.getValue()
            //         is viewModel.textState.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(titleInput);
            // localize variables for thread safety
            // viewModel.textState != null
            boolean viewModelTextStateJavaLangObjectNull = false;
            // viewModel.textState
            MutableStateFlow viewModelTextState = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTextState = viewModel.textState;

                viewModelTextStateJavaLangObjectNull = (viewModelTextState) != (null);
                if (viewModelTextStateJavaLangObjectNull) {

                    viewModelTextState.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;
    // The view model, under the name the expressions below read; setViewModel also stores it in
    // the superclass's mVm, which getViewModel returns.
    @Nullable
    public com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm mViewModel;
    // views
    @NonNull
    public final Button mboundView1;
    @NonNull
    public final Button mboundView10;
    @NonNull
    public final Button mboundView11;
    @NonNull
    public final Button mboundView12;
    @NonNull
    public final Button mboundView13;
    @NonNull
    public final Button mboundView14;
    @NonNull
    public final Button mboundView15;
    @NonNull
    public final Button mboundView2;
    @NonNull
    public final Button mboundView3;
    @NonNull
    public final Button mboundView6;
    @NonNull
    public final MaterialSwitch mboundView7;
    @NonNull
    public final Button mboundView8;
    @NonNull
    public final Button mboundView9;
    // listeners
    @Nullable
    public final ClickListener mCallback5;
    @Nullable
    public final ClickListener mCallback8;
    @Nullable
    public final ClickListener mCallback3;
    @Nullable
    public final ClickListener mCallback11;
    @Nullable
    public final ClickListener mCallback6;
    @Nullable
    public final ClickListener mCallback9;
    @Nullable
    public final ClickListener mCallback13;
    @Nullable
    public final ClickListener mCallback2;
    @Nullable
    public final ClickListener mCallback12;
    @Nullable
    public final ClickListener mCallback4;
    @Nullable
    public final ClickListener mCallback10;
    @Nullable
    public final ClickListener mCallback7;
    @Nullable
    public final ClickListener mCallback1;

    public EditCaptionBinding11(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen views, no includes; sViewsWithIds places the id-only views into their slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private EditCaptionBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the title input at slot 5, the toggle group at 16 and the
        // toolbar at 4.
        super(bindingComponent, root
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.titleInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (MaterialSwitch) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(com.ixvinix.visualizationvideomaker.R.id.dataBinding, this);
        // listeners
        mCallback5 = new ClickListener(this, 5);
        // Each listener pairs this binding with a source id that _internalCallbackOnClick switches
        // on. The ids do not follow view indices: executeBindings wires mboundView6 to id 4 and
        // mboundView10 to id 8.
        mCallback8 = new ClickListener(this, 8);
        mCallback3 = new ClickListener(this, 3);
        mCallback11 = new ClickListener(this, 11);
        mCallback6 = new ClickListener(this, 6);
        mCallback9 = new ClickListener(this, 9);
        mCallback13 = new ClickListener(this, 13);
        mCallback2 = new ClickListener(this, 2);
        mCallback12 = new ClickListener(this, 12);
        mCallback4 = new ClickListener(this, 4);
        mCallback10 = new ClickListener(this, 10);
        mCallback7 = new ClickListener(this, 7);
        mCallback1 = new ClickListener(this, 1);
        // Sets 0x10 so the first pass installs listeners and reads every value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment replaces pending bits with 0x10; every mask in executeBindings
                // includes 0x10, so all values are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm ViewModel) {
        this.mViewModel = ViewModel;
        // Both fields are set because the expressions read mViewModel while the superclass exposes
        // mVm.
        this.mVm = ViewModel;
        synchronized(this) {
            // 0x8 belongs to every refresh mask but not to the initial-only block, so a new view
            // model re-reads values without reinstalling listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, java.lang.Object object) {
        // each observed flow marks its own dirty bit
        switch (localFieldId) {
            // Local ids match the registration slots used in executeBindings: 0 is the
            // captionSource content flow, 1 showSoftInput and 2 textState.
            case 0 : {
                StateFlow isReady = (StateFlow) object;
                return onPresetChanged(fieldId);
            }
            case 1 : {
                StateFlow showSoftInput = (StateFlow) object;
                return onShowBoundaryChanged(fieldId);
            }
            case 2 :
                return onTextStateChanged((StateFlow) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1, which executeBindings uses to re-read the captionSource content flow and
     * mboundView6's visibility; only the catch-all field id counts.
     */
    public final boolean onPresetChanged(int fieldId) {
        if (fieldId == com.ixvinix.visualizationvideomaker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which refreshes showSoftInput and the checked state of mboundView7.
     */
    public final boolean onShowBoundaryChanged(int fieldId) {
        if (fieldId == com.ixvinix.visualizationvideomaker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which refreshes textState and the text of titleInput.
     */
    private boolean onTextStateChanged(StateFlow ViewModelTextState, int fieldId) {
        if (fieldId == com.ixvinix.visualizationvideomaker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm viewModel = mViewModel;
        java.lang.Boolean viewModelEditorStateIsReadyGetValue = null;
        boolean viewModelShowSoftInputGetValue = false;
        java.lang.String viewModelTextStateGetValue = null;
        Toolbar.OnMenuItemClickListener viewModelPreset = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10, 0x8 and 0x1. After setViewModel the flags hold 0x8, and 0x8 & 0x19 is
            // nonzero, so the content flow is looked up again from the new view model.
            if ((dirtyFlags & 0x19L) != 0) {
                SearchHistory viewModelEditorState = null;
                if (viewModel != null) {
                    // read viewModel.editorState
                    viewModelEditorState = viewModel.captionSource;
                }
                MutableStateFlow viewModelEditorStateIsReady = null;
                if (viewModelEditorState != null) {
                    // read viewModel.editorState.isReady
                    viewModelEditorStateIsReady = viewModelEditorState.getHasContent();
                }
                // Registers the current flow in slot 0, replacing the one from the old view model;
                // later emissions arrive as local id 0 in onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelEditorStateIsReady);
                if (viewModelEditorStateIsReady != null) {
                    // read viewModel.editorState.isReady.getValue()
                    viewModelEditorStateIsReadyGetValue = (java.lang.Boolean) viewModelEditorStateIsReady.getValue();
                }
            }
            // 0x1a is 0x10, 0x8 and 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableStateFlow viewModelShowSoftInput = null;
                if (viewModel != null) {
                    // read viewModel.showSoftInput
                    viewModelShowSoftInput = viewModel.showSoftInput;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelShowSoftInput);
                // read viewModel.showSoftInput.getValue()
                viewModelShowSoftInputGetValue = ViewDataBinding.safeUnbox(viewModelShowSoftInput != null ? (java.lang.Boolean) viewModelShowSoftInput.getValue() : null);
            }
            // 0x1c is 0x10, 0x8 and 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableStateFlow viewModelTextState = null;
                if (viewModel != null) {
                    // read viewModel.textState
                    viewModelTextState = viewModel.textState;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelTextState);
                if (viewModelTextState != null) {
                    // read viewModel.textState.getValue()
                    viewModelTextStateGetValue = (java.lang.String) viewModelTextState.getValue();
                }
            }
            // 0x18 is 0x10 and 0x8. preset is a plain field with no registration, so it is
            // refreshed only when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.preset
                viewModelPreset = viewModel.preset;
            }
        }
        long initialBinding = dirtyFlags & 0x10L;
        // Zero on later passes, but it is used only inside the initialBinding block.
        int toolbarMenuIcon = initialBinding != 0 ? com.ixvinix.visualizationvideomaker.R.drawable.ic_more_vert : 0;
        if ((dirtyFlags & 0x1cL) != 0) {
            // Null text is passed when there is no view model.
            TextViewBindingAdapter.setText(this.titleInput, viewModelTextStateGetValue);
        }
        if (initialBinding != 0) {
            // The watcher is installed once and calls titleInputandroidTextAttrChanged after the
            // text changes, which completes the two-way link.
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, titleInputandroidTextAttrChanged);
            // Views 1 to 3 get ids 1 to 3; from view 6 on the id is the index minus two, so view
            // 15 gets id 13.
            this.mboundView1.setOnClickListener(this.mCallback1);
            this.mboundView10.setOnClickListener(this.mCallback8);
            this.mboundView11.setOnClickListener(this.mCallback9);
            this.mboundView12.setOnClickListener(this.mCallback10);
            this.mboundView13.setOnClickListener(this.mCallback11);
            this.mboundView14.setOnClickListener(this.mCallback12);
            this.mboundView15.setOnClickListener(this.mCallback13);
            this.mboundView2.setOnClickListener(this.mCallback2);
            this.mboundView3.setOnClickListener(this.mCallback3);
            this.mboundView6.setOnClickListener(this.mCallback4);
            // The switch also gets a click id (5) that flips showSoftInput; its checked state
            // follows the flow via bit 0x2.
            this.mboundView7.setOnClickListener(this.mCallback5);
            this.mboundView8.setOnClickListener(this.mCallback6);
            this.mboundView9.setOnClickListener(this.mCallback7);
            BindingAdaptersKt.setMenuIcon(this.toolbar, toolbarMenuIcon);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdaptersKt.setVisible(this.mboundView6, viewModelEditorStateIsReadyGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelShowSoftInputGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Passes a null listener when there is no view model.
            BindingAdaptersKt.setPreset(this.toolbar, viewModelPreset);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm viewModel = mViewModel;

        // Every case re-reads mViewModel and does nothing when it is null.
        switch(sourceId) {
            case 5: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    MutableStateFlow viewModelShowSoftInput = viewModel.showSoftInput;
                    // Flips the stored boolean. The flow emission sets bit 0x2, and the next pass
                    // re-checks the switch from the new value.
                    viewModelShowSoftInput.setValue(!((java.lang.Boolean) viewModelShowSoftInput.getValue()));
                }
                break;
            }
            case 8: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    NavigationKt.navigate(viewModel.mainVm, com.ixvinix.visualizationvideomaker.R.id.action_to_edit_caption_position);
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Toggles highlighted and passes the new value on; for example, false becomes
                    // true, and setFlag receives (captionStyle, true).
                    boolean highlighted = viewModel.highlighted = !viewModel.highlighted;
                    viewModel.mainVm.controller.setFlag(viewModel.captionStyle, highlighted);
                }
                break;
            }
            case 11: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull5 = false;

                viewModelJavaLangObjectNull5 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull5) {
                    NavigationKt.navigate(viewModel.mainVm, com.ixvinix.visualizationvideomaker.R.id.action_to_edit_caption_outline);
                }
                break;
            }
            case 6: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = false;

                viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {
                    NavigationKt.navigate(viewModel.mainVm, com.ixvinix.visualizationvideomaker.R.id.action_to_edit_caption_style);
                }
                break;
            }
            case 9: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;

                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {
                    NavigationKt.navigate(viewModel.mainVm, com.ixvinix.visualizationvideomaker.R.id.action_to_edit_caption_size);
                }
                break;
            }
            case 13: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull7 = false;

                viewModelJavaLangObjectNull7 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull7) {
                    NavigationKt.navigate(viewModel.mainVm, com.ixvinix.visualizationvideomaker.R.id.action_to_edit_caption_advanced);
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull6 = false;

                viewModelJavaLangObjectNull6 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull6) {
                    int itemId = viewModel.captionStyle.track.id;
                    // The discard confirmation dialog receives the caption track's id.
                    viewModel.mainVm.showDialog(com.ixvinix.visualizationvideomaker.R.id.action_to_discard_change_confirmation, itemId);
                }
                break;
            }
            case 12: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull9 = false;

                viewModelJavaLangObjectNull9 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull9) {
                    NavigationKt.navigate(viewModel.mainVm, com.ixvinix.visualizationvideomaker.R.id.action_to_edit_caption_shadow);
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;

                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    int itemId = viewModel.captionStyle.track.id;
                    // Uses the view model's own navigate overload with the track id as an
                    // argument, unlike the other cases, which call NavigationKt.navigate.
                    viewModel.mainVm.navigate(com.ixvinix.visualizationvideomaker.R.id.action_to_edit_caption_text_history, itemId);
                }
                break;
            }
            case 10: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull8 = false;

                viewModelJavaLangObjectNull8 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull8) {
                    NavigationKt.navigate(viewModel.mainVm, com.ixvinix.visualizationvideomaker.R.id.action_to_edit_caption_rotate);
                }
                break;
            }
            case 7: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    NavigationKt.navigate(viewModel.mainVm, com.ixvinix.visualizationvideomaker.R.id.action_to_edit_caption_color);
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull10 = false;

                viewModelJavaLangObjectNull10 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull10) {
                    CaptionItem session = viewModel.captionStyle;
                    // Restores the caption from its own snapshot before closing, so the revert
                    // happens while the editor is still open; close receives true.
                    session.restore(session.getSnapshot());
                    viewModel.mainVm.close(true);
                }
                break;
            }
            // Ids outside 1 to 13 are ignored.
            default:
                break;
        }
    }
}
