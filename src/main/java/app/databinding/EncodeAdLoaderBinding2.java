/*
 * Binds an ad-loading screen to an EncodeAdLoaderVm: a button that reports clicks to the view
 * model, an included ad-loading layout shown from adLoading, and a LinearLayout shown from failed.
 * Two StateFlows from the view model are observed through local field slots 0 (failed) and 1
 * (adLoading). A new value reaches q, which sets dirty bit 1 or 2. executeBindings re-reads only
 * the flows whose bit is set, or both when the view-model bit 4 or the full-invalidate bit 8 is
 * set. The included binding is kept in step: it is invalidated with this one, given the same
 * lifecycle owner and run at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import app.coroutine.CoroutineKt;
import androidx.lifecycle.ViewModelKt;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.encode_ad_loader.EncodeAdLoaderVm;

public final class EncodeAdLoaderBinding2 extends EncodeAdLoaderBinding implements ClickListener.ClickCallback {
    /**
     * Describes the single included layout, ad_loading_include, placed under the root (slot 0) and
     * stored in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the imageView id to slot 4, so mapBindings finds that view by its id rather than by a
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LayoutBinding mboundView2;
    /** The button (bindings[2]), which the abstract calls actionButton. */
    public final Button button;
    public final FrameLayout mboundView3;
    public final LinearLayout mboundView4;
    public final ClickListener mboundView5;
    /**
     * Bits: 1 failed flow changed, 2 adLoading flow changed, 4 view model replaced, 8 everything
     * invalid.
     */
    public long mDirtyFlags = -1;

    static {
        int i = 5;
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(i);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"ad_loading_include"}, new int[]{3}, new int[]{R.layout.ad_loading_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 4);
    }

    public EncodeAdLoaderBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private EncodeAdLoaderBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is the button and slot 3 the included binding, which is cast straight from the
        // mapped array.
        super(bindingComponent, view, (Button) bindings[2]);
        ImageView imageView = (ImageView) bindings[4];
        this.button = (Button) bindings[2];
        this.button.setTag(null);
        LayoutBinding layoutBinding = (LayoutBinding) bindings[3];
        this.mboundView2 = layoutBinding;
        // Registers the included binding as a contained child of this binding.
        if (layoutBinding != null) {
            setContainedBinding(layoutBinding);
        }
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView3 = frameLayout;
        frameLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.mboundView4 = linearLayout;
        linearLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The only listener carries id 1; onClick ignores the id because just the button uses it.
        this.mboundView5 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only id 0 counts as a value change; any other id leaves the flags untouched and returns
     * false.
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

    @Override // ClickListener.ClickCallback
    public final void onClick(View view, int i) {
        EncodeAdLoaderVm encodeAdLoaderVm = this.viewModel;
        if (encodeAdLoaderVm != null) {
            // A tap passes Boolean.TRUE, the button-click flow and the view model's scope to
            // CoroutineKt.emitOn; with no view model the tap does nothing.
            CoroutineKt.emitOn(encodeAdLoaderVm.getButtonClicks(), ViewModelKt.getViewModelScope(encodeAdLoaderVm), Boolean.TRUE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EncodeAdLoaderVm encodeAdLoaderVm = this.viewModel;
        Boolean adLoading = null;
        Boolean failed;
        // 0xf covers all four bits. 0xd is bits 1, 4 and 8, the cases where failed must be
        // re-read, and 0xe is bits 2, 4 and 8 for adLoading.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow failedFlow;
                if (encodeAdLoaderVm != null) {
                    failedFlow = encodeAdLoaderVm.getFailed();
                } else {
                    failedFlow = null;
                }
                // Re-registering on each re-read moves the observer onto the current view model's
                // flow, or drops it when the view model or the flow is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, failedFlow);
                if (failedFlow != null) {
                    failed = (Boolean) failedFlow.getValue();
                } else {
                    failed = null;
                }
            } else {
                failed = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow adLoadingFlow;
                if (encodeAdLoaderVm != null) {
                    adLoadingFlow = encodeAdLoaderVm.getAdLoading();
                } else {
                    adLoadingFlow = null;
                }
                // Example: when adLoading emits, q(1, 0, flow) sets bit 2. Here 2 & 0xd is 0, so
                // failed is not read and its view is left alone, while 2 & 0xe is non-zero, so
                // adLoading is read and the include's visibility updated.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, adLoadingFlow);
                if (adLoadingFlow != null) {
                    adLoading = (Boolean) adLoadingFlow.getValue();
                }
            }
        } else {
            failed = null;
        }
        // The click listener is attached only on a full invalidate; onClick reads the view model
        // at tap time, so a new view model needs no reattachment.
        if ((8L & dirtyFlags) != 0L) {
            this.button.setOnClickListener(this.mboundView5);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            BindingAdaptersKt.bindVisibility(this.mboundView2.getRoot(), adLoading);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            BindingAdaptersKt.bindVisibility(this.mboundView4, failed);
        }
        // Runs the included binding's pending work in the same pass, so both layouts update
        // together.
        this.mboundView2.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the included binding also counts as pending for this one.
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing it marks everything dirty, because 8 matches every
            // mask in executeBindings (0xf, 0xd, 0xe and 8).
            this.mDirtyFlags = 8L;
        }
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean q(int i, int i2, Object obj) {
        if (i != 0) {
            boolean z = false;
            if (i != 1) {
                return false;
            }
            kotlinx.coroutines.flow.StateFlow adLoading = (kotlinx.coroutines.flow.StateFlow) obj;
            // As with slot 0, only id 0 marks the adLoading bit; any other id returns false.
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    z = true;
                }
            }
            return z;
        }
        kotlinx.coroutines.flow.StateFlow failed = (kotlinx.coroutines.flow.StateFlow) obj;
        return onBindingChange0(i2);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its own observers follow this screen's
        // lifecycle.
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(EncodeAdLoaderVm encodeAdLoaderVm) {
        this.viewModel = encodeAdLoaderVm;
        synchronized (this) {
            // Bit 4 makes both flows be re-read and re-registered against the new view model on
            // the next pass.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
