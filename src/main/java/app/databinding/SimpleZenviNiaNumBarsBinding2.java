/*
 * Binds a screen with a button and two included slider layouts, one for the bar count and one for
 * the gap, driven by a SimpleZenviNiaNumBarsVm. Three sources are observed: the spacingVisible
 * state flow in slot 0, and the spacing and barCount slider models in slots 1 and 2. A change in
 * slot n sets dirty bit 1<<n, setVm sets 0x8 and invalidateAll sets 0x10. executeBindings applies
 * each group whose own bit, 0x8 or 0x10 is set, then flushes both included bindings. Invalidation,
 * pending checks and the lifecycle owner are passed down to the includes as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaNumBarsVm;

import app.billing.BindingAdaptersKt;
import app.billing.prefs.AppController;
import app.ui.SliderViewModel;
import binding.BindingComponent;
import binding.BindingHelper;
import binding.ViewDataBinding;
import callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;

public final class SimpleZenviNiaNumBarsBinding2 extends SimpleZenviNiaNumBarsBinding implements ClickListener.ClickCallback {
    /**
     * Six binding slots. Index 2 is the container that holds the two includes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final Button mboundView1;
    public final SliderBinding barCountSlider;
    public final SliderBinding gapSlider;
    public final ClickListener clickHandler;

    static {
        // Both includes use R.layout.slider and sit inside the view in slot 2. They fill slots 3
        // and 4, which the constructor reads as barCountSlider and gapSlider.
        sIncludes.setIncludes(2, new String[]{"slider", "slider"}, new int[]{3, 4}, new int[]{R.layout.slider, R.layout.slider});
        sViewsWithIds = new SparseIntArray();
        // The scroll view is looked up by id into slot 5 but is not kept in any field of this
        // class.
        sViewsWithIds.put(R.id.scrollView, 5);
    }

    public SimpleZenviNiaNumBarsBinding2(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SimpleZenviNiaNumBarsBinding2(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(3, root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.barCountSlider = (SliderBinding) bindings[3];
        if (this.barCountSlider != null) {
            setContainedBinding(this.barCountSlider);
        }
        this.gapSlider = (SliderBinding) bindings[4];
        if (this.gapSlider != null) {
            setContainedBinding(this.gapSlider);
        }
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, because the first pass installs it on mboundView1 under
        // bit 0x10.
        clickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    public final boolean onChangeVmSpacingVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmSpacing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClickCallback(View view, int sourceId) {
        // A click sends false through the model's appController. With no model or no controller,
        // the click is ignored.
        SimpleZenviNiaNumBarsVm vm = this.mVm;
        if (vm != null) {
            AppController appController = vm.appController;
            if (appController != null) {
                appController.notifyBooleanEvent(false);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SimpleZenviNiaNumBarsVm vm = this.mVm;
        SliderViewModel vmBarCount = null;
        Boolean vmSpacingVisibleValue;
        SliderViewModel vmSpacing;
        // 0x1f covers every bit. If none is set, the locals stay null and none of the guarded
        // setters below run.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is bit 0x1 plus the model bit 0x8 and the full-invalidation bit 0x10. Example:
            // setVm alone leaves 0x8, which matches 0x19, 0x1a and 0x1c, so all three sources are
            // re-read and re-registered. The click listener, guarded by 0x10 only, is not set
            // again.
            if ((dirtyFlags & 0x19L) != 0L) {
                StateFlow vmSpacingVisibleFlow = null;
                if (vm != null) {
                    vmSpacingVisibleFlow = vm.spacingVisible;
                }
                BindingHelper.updateStateFlowRegistration(this, 0, vmSpacingVisibleFlow);
                if (vmSpacingVisibleFlow != null) {
                    vmSpacingVisibleValue = (Boolean) vmSpacingVisibleFlow.getValue();
                } else {
                    vmSpacingVisibleValue = null;
                }
            } else {
                vmSpacingVisibleValue = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (vm != null) {
                    vmSpacing = vm.spacing;
                } else {
                    vmSpacing = null;
                }
                // Observes the spacing slider model in slot 1, the slot that onFieldChange maps to
                // onChangeVmSpacing. A null model is passed on as is.
                updateRegistration(1, vmSpacing);
            } else {
                vmSpacing = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                if (vm != null) {
                    vmBarCount = vm.barCount;
                }
                updateRegistration(2, vmBarCount);
            }
        } else {
            vmSpacingVisibleValue = null;
            vmSpacing = null;
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            this.mboundView1.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.barCountSlider.setItem(vmBarCount);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // The visibility flow controls the gap slider's root view, not a view of this layout.
            BindingAdaptersKt.setShown(this.gapSlider.getRoot(), vmSpacingVisibleValue);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.gapSlider.setItem(vmSpacing);
        }
        // Runs on every pass, whatever the flags, so each include applies what setItem gave it
        // straight away.
        this.barCountSlider.executePendingBindings();
        this.gapSlider.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either include also counts, even when this binding's own flags are
        // clear.
        if (barCountSlider.hasPendingBindings())
            return true;
        if (gapSlider.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, so a full rebind here also refreshes the sliders'
        // own content.
        this.barCountSlider.invalidateAll();
        this.gapSlider.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeVmSpacingVisible(fieldId);
            case 1:
                return onChangeVmSpacing(fieldId);
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.barCountSlider.setLifecycleOwner(lifecycleOwner);
        this.gapSlider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(SimpleZenviNiaNumBarsVm vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
