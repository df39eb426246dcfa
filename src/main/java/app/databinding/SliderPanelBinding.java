/*
 * Binds a color-list panel: two RecyclerViews, a reset button, a preview image and an included
 * compact slider, all driven by one ColorPickerViewModel set through setListState. The picker-open
 * StateFlow is observed at local slot 0 and the nested SliderViewModel at slot 1; their changes
 * set dirty bits 1 and 2, while setListState sets bit 4 and invalidateAll sets bit 8.
 * executeBindings clears the bits under the lock, recomputes only what the captured masks need,
 * applies visibility, passes the slider model to the included binding and then flushes that child.
 * The reset button closes the picker and empties the color list.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.R;

import app.billing.BindingAdaptersKt;
import app.colorgrid.ColorPickerViewModel;
import app.ui.SliderViewModel;
import callback.ClickListener;
import databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.EmptyList;

public final class SliderPanelBinding extends AbstractRecyclerListBinding implements ClickListener.ClickCallback {
    /**
     * Seven bound slots: two LinearLayouts, the reset button, the preview image, the two lists and
     * the included slider at index 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // dirty bits: 1 = picker-open flow, 2 = slider model, 4 = list state, 8 = initial bind
    public long mDirtyFlags = -1L;
    public final SliderBinding2 mboundView6;
    public final Button resetButton;
    public final ImageView previewImage;
    public final ClickListener mCallback1;

    static {
        // The slider_compact include is declared inside the layout at index 1, and its binding
        // lands at index 6.
        sIncludes.setIncludes(1, new String[]{"slider_compact"}, new int[]{6}, new int[]{R.layout.slider_compact});
    }

    public SliderPanelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, null));
    }

    private SliderPanelBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Indices 5 and 4 become the inherited firstList and secondList, in that order.
        super(bindingComponent, view, (RecyclerView)objectArray[5], (RecyclerView)objectArray[4]);
        ((LinearLayout)objectArray[0]).setTag(null);
        ((LinearLayout)objectArray[1]).setTag(null);
        this.mboundView6 = (SliderBinding2)objectArray[6];
        if (this.mboundView6 != null) {
            // Registers the included slider binding as contained in this panel.
            setContainedBinding(this.mboundView6);
        }
        this.resetButton = (Button)objectArray[2];
        this.resetButton.setTag(null);
        this.previewImage = (ImageView)objectArray[3];
        this.previewImage.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        // Tags the root view with this binding under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        // The reset button's callback, with source id 1. It is attached only on the initial pass.
        this.mCallback1 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * An emission of the picker-open flow at slot 0 sets bit 1. Other field ids return false.
     */
    public final boolean onLocalFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        ColorPickerViewModel listState = this.listState;
        // Without list state, the tap does nothing.
        if (listState != null) {
            // The picker is closed first and the list is emptied second. The picker flow's
            // emission comes back through slot 0 as bit 1, which reapplies visibility.
            listState.isPickerOpen.setValue(Boolean.FALSE);
            EmptyList emptyList = EmptyList.INSTANCE;
            listState.colorList.setValue(emptyList);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ColorPickerViewModel listState = this.listState;
        SliderViewModel sliderViewModel = null;
        boolean previewVisible = false;
        boolean sliderVisible;
        Boolean pickerOpen;
        boolean pickerClosed;
        if ((0xfL & dirtyFlags) != 0L) {
            // Mask 0xd covers bits 1, 4 and 8: the picker-open value and the slider visibility are
            // read again.
            long visibilityFlags = dirtyFlags & 0xdL;
            if (visibilityFlags != 0L) {
                MutableStateFlow isPickerOpen;
                if (listState != null) {
                    isPickerOpen = listState.isPickerOpen;
                    // isSliderVisible is a plain field and is not observed, so a change to it
                    // appears only when bit 1, 4 or 8 triggers a rebind.
                    sliderVisible = listState.isSliderVisible;
                } else {
                    isPickerOpen = null;
                    sliderVisible = false;
                }
                // Registers the picker-open flow at slot 0 so that its emissions reach
                // onFieldChange. Without list state, null is passed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isPickerOpen);
                if (visibilityFlags != 0L) {
                    dirtyFlags |= sliderVisible ? 32L : 16L;
                }
                if (isPickerOpen != null) {
                    pickerOpen = (Boolean)isPickerOpen.getValue();
                } else {
                    pickerOpen = null;
                }
                // pickerClosed is the inverse of the unboxed picker-open value.
                pickerClosed = !ViewDataBinding.safeUnbox(pickerOpen);
            } else {
                pickerOpen = null;
                sliderVisible = false;
                pickerClosed = false;
            }
            // Mask 0xe covers bits 2, 4 and 8: the slider model is fetched and registered at slot
            // 1, so its changes come back as bit 2.
            if ((dirtyFlags & 0xeL) != 0L) {
                if (listState != null) {
                    sliderViewModel = listState.sliderViewModel;
                }
                this.updateRegistration(1, sliderViewModel);
            }
        } else {
            pickerOpen = null;
            sliderVisible = false;
            pickerClosed = false;
        }
        long visibilityFlags = 0xdL & dirtyFlags;
        // The preview is shown only when the slider is visible and the picker is closed. Example:
        // sliderVisible true and picker open false make previewVisible true; with the picker open
        // it becomes false.
        if (visibilityFlags != 0L && sliderVisible) {
            previewVisible = pickerClosed;
        }
        // Mask 0xc covers bits 4 and 8, a subset of 0xd, so sliderVisible has always been read
        // when this runs.
        if ((0xcL & dirtyFlags) != 0L) {
            BindingAdaptersKt.bindVisibility(this.mboundView6.getRoot(), sliderVisible);
        }
        // Uses the same mask as the block that fetched sliderViewModel, so the included slider
        // never receives a stale model.
        if ((dirtyFlags & 0xeL) != 0L) {
            this.mboundView6.setItem(sliderViewModel);
        }
        // The listener is attached once, on the initial pass.
        if ((dirtyFlags & 8L) != 0L) {
            this.resetButton.setOnClickListener(this.mCallback1);
        }
        // The reset button and firstList follow the picker-open value, and the preview and
        // secondList follow its inverse. For example, with the picker open, the reset button and
        // first list are on and the second list is off.
        if (visibilityFlags != 0L) {
            BindingAdaptersKt.bindVisibility(this.resetButton, pickerOpen);
            BindingAdaptersKt.bindVisibility(this.previewImage, previewVisible);
            BindingAdaptersKt.bindVisibilityOrHide(this.firstList, pickerOpen);
            BindingAdaptersKt.bindVisibility(this.secondList, pickerClosed);
        }
        // The included slider is flushed on every pass, so its own pending changes apply in this
        // same pass.
        this.mboundView6.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also pending when only the included slider has work left.
        if (this.mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // Invalidates the child too, so the next pass rewrites the slider's views as well.
        this.mboundView6.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot 1, the slider model, sets bit 2 on field 0. Slot 0 goes through onLocalFieldChange,
        // and any other slot returns false.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            SliderViewModel sliderViewModel = (SliderViewModel)object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        StateFlow stateFlow = (StateFlow)object;
        return this.onLocalFieldChange(fieldId);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included slider observes with the same lifecycle owner.
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setListState(ColorPickerViewModel colorPickerViewModel) {
        this.listState = colorPickerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Listeners are notified with the fixed property id 13.
        int fieldId = 13;
        this.notifyPropertyChanged(fieldId);
        this.requestRebind();
    }
}
