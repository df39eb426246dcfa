/*
 * Drives an ad screen with an included loading layout and a content layout, both shown or hidden
 * from boolean state flows on the view model. setVm stores the model and sets bit 0x4.
 * executeBindings then observes hasError under local id 0 and isLoading under local id 1, reads
 * their current values and passes them to a visibility adapter. Later emissions return through
 * onFieldChange as bits 0x1 and 0x2, so only the affected layout is rebound. The included loading
 * binding shares this binding's lifecycle owner, invalidation, pending check and bind pass.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.ixvinix.visualizationvideomaker.R;
import app.billing.BindingAdaptersKt;
import com.ixvinix.visualizationvideomaker.ui.edit_interstitial_ad.EditInterstitialAdVm;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class EditInterstitialAdBinding extends EditInterstitialAdBaseBinding {

    /**
     * Five view slots in total; slot 0, the container, holds one included layout, bound into slot
     * 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0,
            new String[] {"ad_loading_include"},
            new int[] {2},
            new int[] {R.layout.ad_loading_include});
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id fill slots 3 and 4; slot 4 goes to the base class as the retry
        // button and slot 3 is not kept here.
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.btnRetryAd, 4);
    }
    /**
     * Dirty bits: 0x1 hasError emitted, 0x2 isLoading emitted, 0x4 vm set, 0x8 full invalidation.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final LayoutBinding adLoadingBinding;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout content;

    public EditInterstitialAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EditInterstitialAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[4]);
        this.adLoadingBinding = (LayoutBinding) bindings[2];
        setContainedBinding(this.adLoadingBinding);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.content = (LinearLayout) bindings[1];
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onChangeVmHasError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditInterstitialAdVm interstitialAdVm = this.interstitialAdVm;
        Boolean vmIsLoading = null;
        Boolean vmHasError;

        // 0xf means any bit is set; inside it, 0xd (0x1, 0x4, 0x8) governs the error flow and 0xe
        // (0x2, 0x4, 0x8) the loading flow, so an emission from one flow never re-reads the other.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                MutableStateFlow<Boolean> hasErrorFlow;
                if (interstitialAdVm != null) {
                    hasErrorFlow = interstitialAdVm.getHasError();
                } else {
                    hasErrorFlow = null;
                }
                // Slot 0 now follows the current model's hasError flow, so its later emissions
                // reach onFieldChange as local id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, hasErrorFlow);
                if (hasErrorFlow != null) {
                    vmHasError = hasErrorFlow.getValue();
                } else {
                    vmHasError = null;
                }
            } else {
                vmHasError = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                MutableStateFlow<Boolean> isLoadingFlow;
                if (interstitialAdVm != null) {
                    isLoadingFlow = interstitialAdVm.isLoading();
                } else {
                    isLoadingFlow = null;
                }
                // Slot 1 is bound to isLoading, matching case 1 in onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, isLoadingFlow);
                if (isLoadingFlow != null) {
                    vmIsLoading = isLoadingFlow.getValue();
                }
            }
        } else {
            vmHasError = null;
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // A null vmIsLoading is handed to the adapter unchanged when no interstitialAdVm is set.
            BindingAdaptersKt.bindVisibility(adLoadingBinding.getRoot(), vmIsLoading);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // The content layout's visibility comes from hasError and is rebound on a hasError
            // emission, a new model or a full invalidation.
            BindingAdaptersKt.bindVisibility(content, vmHasError);
        }
        // Runs after this binding's own updates, so the include's views change in the same pass.
        executeBindingsOn(adLoadingBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding has dirty bits or if the included loading
            // binding does.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (adLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies in both 0xd and 0xe, so both visibilities are rebound; the include
            // keeps its own flags and is invalidated separately.
            mDirtyFlags = 0x8L;
        }
        adLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the hasError registration and 1 the isLoading one, as set up in
        // executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVmHasError(fieldId);
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        adLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(@Nullable EditInterstitialAdVm interstitialAdVm) {
        this.interstitialAdVm = interstitialAdVm;
        synchronized (this) {
            // Bit 0x4 sits in both masks, so a new model re-registers and rebinds both flows.
            mDirtyFlags |= 0x4L;
        }
        // The BR id of the variable is the property id for interstitialAdVm, used to notify observers of this binding.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
}
