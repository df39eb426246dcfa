/*
 * Binds a single-slider spectrum panel to a ZenviNiaVm: one included slider binding shows the view
 * model's slider model, and one button sends false to the AppController's notifyBooleanEvent. q
 * marks bit 0x1 when the slider model at slot 0 changes, setViewModel marks 0x2 and invalidateAll
 * sets 0x4. executeBindings takes and clears those bits, re-sets the child's item on any of them,
 * then flushes the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import callback.ClickListener;
import app.billing.prefs.AppController;
import databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.ui.SliderViewModel;

public final class ZenviNiaSliderBinding extends AbstractSpectrumBinding
        implements ClickListener.ClickCallback {

    /**
     * Index 2 holds one included slider layout mapped to binding index 3; the scroll view is
     * id-only at index 4, within the five slots mapped.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, new String[]{"slider"},
                new int[]{3},
                new int[]{R.layout.slider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
    }

    public final Button sliderButton;
    public final SpectrumControlsBinding sliderBinding;
    public final ClickListener sliderClickListener;
    /**
     * Bits: 0x1 slider model changed, 0x2 view model set, 0x4 full invalidate. The initial -1
     * lasts until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public ZenviNiaSliderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // The views are mapped before the superclass is constructed
    private ZenviNiaSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(1, root, bindingComponent);

        ((LinearLayout) bindings[0]).setTag(null);
        this.sliderButton = (Button) bindings[1];
        this.sliderButton.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.sliderBinding = (SpectrumControlsBinding) bindings[3];
        if (this.sliderBinding != null) {
            setContainedBinding(this.sliderBinding);
        }

        root.setTag(R.id.dataBinding, this);
        sliderClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only inside the included slider also counts.
        if (sliderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both the 0x7 mask and the listener mask, so the next pass does
            // everything.
            mDirtyFlags = 4;
        }
        sliderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sliderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ZenviNiaVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        SliderViewModel vmSlider = (SliderViewModel) object;
        // Only slot 0, where executeBindings registers the slider model, with fieldId 0 marks a
        // change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        SliderViewModel vmSlider = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZenviNiaVm viewModel = mViewModel;

        // Any of the three bits re-reads viewModel.slider and re-registers slot 0, so a new view
        // model moves the observer to its slider; the model is null when no view model is set.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.slider
                vmSlider = viewModel.slider;
            }
            updateRegistration(0, vmSlider);
        }
        // The listener is attached only on a full invalidate, since it reads mViewModel at click
        // time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.sliderButton.setOnClickListener(sliderClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.sliderBinding.setItem(vmSlider);
        }
        // Flushed after setItem, so the child binds the new model in this same pass.
        sliderBinding.executePendingBindings();
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        ZenviNiaVm viewModel = mViewModel;
        if (viewModel != null) {
            AppController viewModelAppController = viewModel.appController;
            if (viewModelAppController != null) {
                viewModelAppController.notifyBooleanEvent(false);
            }
        }
    }
}
