/*
 * Binds an audio edit layout to an EditAudioVm. It attaches a click listener to the apply button
 * and passes the view model's volumeSlider to one included slider layout. setVm, the change
 * callbacks in q and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits and updates only the parts whose bits are set.
 * The included slider binding is invalidated, checked for pending work and given the lifecycle
 * owner together with this binding.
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

public final class EditAudioBinding6 extends EditAudioBinding5 implements ClickListener.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The table covers five binding slots; slot 2 is the container that includes the slider
    // layout, which mapBindings places at slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(2, 
        new String[] {"slider"},
        new int[] {3},
        new int[] {R.layout.slider});
    sViewsWithIds = new SparseIntArray();
    // scrollView has no binding expression, so it is located by id alone and stored at slot 4.
    sViewsWithIds.put(R.id.scrollView, 4);
  }

  // views
  @NonNull
  public final android.widget.Button applyButton;

  @NonNull
  public final ClickListener clickListener;

  public EditAudioBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's views into a five-slot array, using sIncludes and sViewsWithIds
    // to place the include and the id-only view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  /**
   * Slots 0 and 2 are plain containers whose tags are only cleared, so the apply button and the
   * included slider are the only views kept as fields.
   */
  private EditAudioBinding6(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (SpectrumControlsBinding) bindings[3]
      );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.applyButton = (android.widget.Button) bindings[1];
    this.applyButton.setTag(null);
    ((android.widget.LinearLayout) bindings[2]).setTag(null);
    SpectrumControlsBinding sliderBinding = this.mSliderBinding;
    if (sliderBinding != null) {
      // Registering the included binding as a child lets it be rebound along with this one.
      setContainedBinding(sliderBinding);
    }
    // Stores this binding on the root view so it can be looked up from the view later.
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.clickListener = new ClickListener(this, 1);
    // This runs after the field initializer set mDirtyFlags to -1 and replaces that value with
    // 0x8. The first executeBindings therefore attaches the listener and binds the slider.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The included binding is invalidated together with this one, so both layouts are rebuilt in
    // the same pass.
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
    // Pending work in the included slider counts as pending work for this binding, even when this
    // binding's own flags are zero.
    if (mSliderBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setVm(@Nullable com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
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
    com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm vm = mVm;
    SliderViewModel vmVolumeSlider = null;

    // Mask 0xe is 0x2 | 0x4 | 0x8: the slider reported a change, a new vm was set, or everything
    // was invalidated. For example, after setVm alone the flags are 0x4, so this block runs but
    // the 0x8 listener block does not.
    if ((dirtyFlags & 0xeL) != 0) {
      // read vm.volumeSlider
      if (vm != null) {
        vmVolumeSlider = vm.volumeSlider;
      }
      // Registering the slider as local field 1 means its later changes come back through q case
      // 1, which sets 0x2.
      updateRegistration(1, vmVolumeSlider);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Only a full invalidate sets 0x8, so the listener is attached once and is not reattached
      // when the vm changes.
      this.applyButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // read vm.volumeSlider
      this.mSliderBinding.setItem(vmVolumeSlider);
    }
    this.mSliderBinding.i();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included slider gets the same owner, so its lifecycle-aware bindings follow the same
    // screen.
    mSliderBinding.setLifecycleOwner(lifecycleOwner);
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
    // localize variables for thread safety
    // vm
    com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;



    // With no vm or no mainVm the click does nothing; otherwise the apply button calls
    // setEditorOpen(false) on mainVm.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {
      AppController vmMainVm = vm.mainVm;
      if (vmMainVm != null) {
        vmMainVm.setEditorOpen(false);
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = -1L;
  /* flag mapping
        flag 0 (0x1L): include.slider
        flag 1 (0x2L): vm.volumeSlider
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
  */
}
