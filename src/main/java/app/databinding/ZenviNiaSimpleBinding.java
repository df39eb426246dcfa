/*
 * Binds a simpler spectrum panel to a ZenviNiaVm. One included slider shows the view model's
 * transparencySlider, and three buttons call setPanelOpen(false), setPanelOpen(true) or the main
 * controller's setEditorOpen(false). setVm, q and invalidateAll set bits in mDirtyFlags, and
 * executeBindings consumes them, attaching the click listeners only on a full invalidate. The
 * included slider binding shares invalidation, pending checks and the lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixvinix.visualizationvideomaker.R;

import callback.ClickListener;
import d1.DataBindingComponent;
import d1.ViewDataBinding;
import app.billing.prefs.AppController;
import app.ui.SliderViewModel;

public final class ZenviNiaSimpleBinding extends ZenviNiaButtonsBinding implements ClickListener.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots in all: slot 2, a ConstraintLayout, includes the slider layout at slot 5, and
    // scrollView is found by id at slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(2, 
        new String[] {"slider"},
        new int[] {5},
        new int[] {R.layout.slider});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 6);
  }

  // views
  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final ClickListener firstClickListener;

  @NonNull
  public final ClickListener secondClickListener;

  @NonNull
  public final ClickListener thirdClickListener;

  public ZenviNiaSimpleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ZenviNiaSimpleBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The buttons at slots 4 and 3 go to the superclass and are reached afterwards through the
    // inherited leftButton and rightButton fields.
    super(bindingComponent, root
      , (android.widget.Button) bindings[4]
      , (android.widget.Button) bindings[3]
      , (SpectrumControlsBinding) bindings[5]
      );
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.actionButton = (android.widget.Button) bindings[1];
    this.actionButton.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
    // The included slider is registered as a child binding so that it is rebound with this one.
    SpectrumControlsBinding sliderBinding = this.mSliderBinding;
    if (sliderBinding != null) {
      setContainedBinding(sliderBinding);
    }
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.firstClickListener = new ClickListener(this, 3);
    this.secondClickListener = new ClickListener(this, 1);
    this.thirdClickListener = new ClickListener(this, 2);
    // 0x8 replaces the initial -1 and matches both masks, so the first pass attaches the listeners
    // and binds the slider.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    mSliderBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included slider counts as pending work for this binding.
    if (mSliderBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setVm(@Nullable com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    // Local field 0 is the included slider and sets 0x1; local field 1 is the transparencySlider
    // registered in executeBindings and sets 0x2. Each sets its bit only for fieldId 0.
    switch (localFieldId) {
      case 0 :
        return onChangeSliderBinding(fieldId);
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

  public final boolean onChangeSliderBinding(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm vm = mVm;
    SliderViewModel vmSlider = null;

    // 0xe is 0x2 | 0x4 | 0x8. When the slider notifies, q sets 0x2, so this block rereads and
    // re-registers it, while the listener block stays skipped because 0x2 & 0x8 is 0.
    if ((dirtyFlags & 0xeL) != 0) {
      // read vm.slider
      if (vm != null) {
        // The value bound is transparencySlider. With a null vm it stays null, and that null is
        // still registered and handed to the included layout.
        vmSlider = vm.transparencySlider;
      }
      updateRegistration(1, vmSlider);
    }
    // Only invalidateAll sets 0x8 here, so the three listeners are not reattached when the vm
    // changes.
    if ((dirtyFlags & 0x8L) != 0) {
      this.leftButton.setOnClickListener(firstClickListener);
      this.rightButton.setOnClickListener(thirdClickListener);
      this.actionButton.setOnClickListener(secondClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // read vm.slider
      this.mSliderBinding.setItem(vmSlider);
    }
    this.mSliderBinding.i();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included slider gets the same owner as this binding.
    mSliderBinding.setLifecycleOwner(lifecycleOwner);
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
    // localize variables for thread safety
    switch(sourceId) {
    // Source 3, leftButton: calls setPanelOpen(false) when a vm is set.
    case 3: {
      // vm
      com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm vm = mVm;
      // vm != null
      boolean vmJavaLangObjectNull = false;



      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {


        vm.setPanelOpen(false);
      }
      break;
    }
    // Source 1, actionButton: calls setEditorOpen(false) on mainVm, and does nothing if vm or
    // mainVm is null.
    case 1: {
      // vm
      com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm vm = mVm;
      // vm != null
      boolean vmJavaLangObjectNull = false;



      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {
        AppController vmMainVm = vm.mainVm;
        if (vmMainVm != null) {
          vmMainVm.setEditorOpen(false);
        }
      }
      break;
    }
    // Source 2, rightButton: calls setPanelOpen(true) when a vm is set.
    case 2: {
      // vm
      com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm vm = mVm;
      // vm != null
      boolean vmJavaLangObjectNull = false;



      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {


        vm.setPanelOpen(true);
      }
      break;
    }
    }
  }
  // dirty flag
  public long mDirtyFlags = -1L;
  /* flag mapping
        flag 0 (0x1L): include.slider
        flag 1 (0x2L): vm.slider
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
  */
}
