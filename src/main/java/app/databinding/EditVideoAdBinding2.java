/*
 * Keeps an ad screen's content and loading overlay in step with two boolean StateFlows of an
 * EditVideoAdVm, and turns taps on the ad button into an emission on the view model's
 * adButtonClicked flow. Setters and flow-change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the binding's lock and updates
 * only the views whose bits are set. The loading layout is an included child binding, so
 * invalidation, pending checks, the lifecycle owner and binding passes are all forwarded to
 * content.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.ixvinix.visualizationvideomaker.ui.edit_video_ad.EditVideoAdVm;

import app.billing.BindingAdaptersKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements ClickCallback so the ad button's listener can call back into
 * _internalCallbackOnClick, where the view model is read at tap time rather than at bind time.
 */
public final class EditVideoAdBinding2 extends EditVideoAdBinding  implements app.ui.ClickListener.ClickCallback {

    /**
     * Five binding slots; the root in slot 0 contains the ad_loading_include layout, whose binding
     * lands in slot 3.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the imageView id to slot 4 so mapBindings finds that view by id rather than by a
     * binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"ad_loading_include"},
            new int[] {3},
            new int[] {com.ixvinix.visualizationvideomaker.R.layout.ad_loading_include});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvinix.visualizationvideomaker.R.id.imageView, 4);
    }
    // views
    @Nullable
    public final app.databinding.LayoutBinding content;
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Initialized from the inherited ad field; field initializers run only after the superclass
     * constructor has returned, so that field is read after the superclass constructor has run.
     */
    @NonNull
    public final android.widget.Button adButton = ad;
    /**
     * Set only through setVm and read by both the click handler and executeBindings.
     */
    @Nullable
    private EditVideoAdVm mViewModel;
    // listeners
    @Nullable
    public final app.ui.ClickListener mCallback13;

    public EditVideoAdBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of five entries, indexed
        // as sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EditVideoAdBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[2]
            );
        final android.widget.ImageView tmp14 = (android.widget.ImageView) bindings[4];
        // Clearing a tag removes the binding marker that mapBindings used to locate the view.
        this.adButton.setTag(null);
        this.content = (app.databinding.LayoutBinding) bindings[3];
        // Registers the include binding as a child of this one.
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new app.ui.ClickListener(this, 1);
        // mCallback13 is built above with source id 1; this first invalidateAll sets bit 0x8, so
        // the next pass attaches that listener and reads both flows.
        invalidateAll();
    }

    // a field id of 0 means that every property changed
    public final boolean onChangeViewModelFlag(int fieldId) {
        // Reached through onFieldChange for local field 0, the flag flow; any other field id is
        // ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // Reads the field once, so a setVm call during the tap cannot swap the model between the
        // null check and the launch.
        EditVideoAdVm viewModel = mViewModel;
        if ((viewModel) != (null)) {
            // emit is a suspending call, so it runs in a coroutine in the view model's own scope;
            // with no view model the tap is ignored.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.getAdButtonClicked().emit(Boolean.TRUE, continuation));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits atomically; a change reported while views are being
            // updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditVideoAdVm viewModel = mViewModel;
        Boolean viewModelAdLoadingFlagGetValue = null;
        Boolean viewModelFlagGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers bits 0, 2 and 3: the flag flow emitted, the view model was replaced,
                // or everything was invalidated.
                if ((dirtyFlags & 0xdL) != 0) {
                        StateFlow<Boolean> viewModelFlag = null;
                        if (viewModel != null) {
                            // read viewModel.flag
                            viewModelFlag = viewModel.getFlag();
                        }
                        // Binds local field 0 to the current flow and drops the subscription to
                        // any earlier one; with a null flow it only unsubscribes.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelFlag);
                    if (viewModelFlag != null) {
                        viewModelFlagGetValue = viewModelFlag.getValue();
                    }
                }
                // 0xe covers bits 1, 2 and 3, which are the same three cases for adLoadingFlag.
                if ((dirtyFlags & 0xeL) != 0) {
                        StateFlow<Boolean> viewModelAdLoadingFlag = null;
                        if (viewModel != null) {
                            // read viewModel.adLoadingFlag
                            viewModelAdLoadingFlag = viewModel.getAdLoadingFlag();
                        }
                        // Local field 1 is the id that onFieldChange maps back to bit 0x2.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelAdLoadingFlag);
                    if (viewModelAdLoadingFlag != null) {
                        viewModelAdLoadingFlagGetValue = viewModelAdLoadingFlag.getValue();
                    }
                }
        }
        // Only a full invalidation sets 0x8, so the listener is attached once per invalidateAll
        // rather than on each view model change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.adButton.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no view model the value stays null and is passed on to the adapter as is.
            BindingAdaptersKt.bindVisibility(this.content.getRoot(), viewModelAdLoadingFlagGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdaptersKt.bindVisibility(this.mboundView1, viewModelFlagGetValue);
        }
        // Runs the include's own pending bindings in the same pass, after this binding's values
        // have been applied.
        executeBindingsOn(this.content);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the include also counts as pending for this binding.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x8 alone suffices because every mask in
                // executeBindings includes it, so all views are recomputed.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, since its state is not covered by this binding's bits.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the local field ids passed to updateStateFlowRegistration; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its observed values follow the same lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(@Nullable EditVideoAdVm ViewModel) {
        // Updates both the field read by executeBindings and the inherited mVm; bit 0x4 makes the
        // next pass re-read both flows from the new model.
        this.mViewModel = ViewModel;
        this.mVm = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.flag
        flag 1 (0x2L): viewModel.adLoadingFlag
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
