package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

import app.billing.prefs.AppController;
import callback.ClickListener;
import app.spectrum.visual.ImageEditor;
import app.ui.SliderViewModel;

/**
 * Binds the image edit screen: four slider includes for the transparency, brightness, contrast and
 * saturation sliders, and two buttons with click callbacks.
 */
public final class ImageEditBinding2 extends EditImageBinding6 implements ClickListener.ClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

  /**
   * Maps the scroll view id to index 8 in the bound views array.
   */
  public static final SparseIntArray sViewsWithIds;

  public final Button resetButton;

  public long dirtyFlags = -1L;

  public final ClickListener resetListener;

  public final ClickListener toggleListener;

  public ImageEditBinding2(DataBindingComponent bindingComponent, View root) {
    // Nine views: the root, the buttons, the inner layout, four slider includes and the scroll
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ImageEditBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
    super(bindingComponent, root, (Button) objects[2], (SpectrumControlsBinding) objects[4],
        (SpectrumControlsBinding) objects[5], (SpectrumControlsBinding) objects[6],
        (SpectrumControlsBinding) objects[7]);
    // The scroll view is only looked up; no value is bound to it.
    final ScrollView scrollView = (ScrollView) objects[8];
    ((LinearLayout) objects[0]).setTag(null);
    this.resetButton = (Button) objects[1];
    this.resetButton.setTag(null);
    ((LinearLayout) objects[3]).setTag(null);
    this.cropButton.setTag(null);
    if (this.widthBinding != null) {
      setContainedBinding(this.widthBinding);
    }
    if (this.heightBinding != null) {
      setContainedBinding(this.heightBinding);
    }
    if (this.rotateBinding != null) {
      setContainedBinding(this.rotateBinding);
    }
    if (this.flipBinding != null) {
      setContainedBinding(this.flipBinding);
    }
    setRootTag(root);
    // Ids 2 and 1 select the branch taken in onClick.
    this.resetListener = new ClickListener(this, 2);
    this.toggleListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Bit 0x200 marks the first bind, which attaches the click listeners; every mask in executeBindings()
        // includes it.
        dirtyFlags = 0x200L;
    }
    widthBinding.invalidateAll();
    heightBinding.invalidateAll();
    rotateBinding.invalidateAll();
    flipBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    if (widthBinding.hasPendingBindings()) {
        return true;
    }
    if (heightBinding.hasPendingBindings()) {
        return true;
    }
    if (rotateBinding.hasPendingBindings()) {
        return true;
    }
    if (flipBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(EditImageVm ViewModel) {
      this.viewModel = ViewModel;
    synchronized(this) {
        // Bit 0x100 marks a new view model; every mask in executeBindings() includes it.
        dirtyFlags |= 0x100L;
    }
      notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    widthBinding.setLifecycleOwner(lifecycleOwner);
    heightBinding.setLifecycleOwner(lifecycleOwner);
    rotateBinding.setLifecycleOwner(lifecycleOwner);
    flipBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0, 2, 3 and 7 are the slider items registered in executeBindings(); slots 4 to 6 set bits that no
    // mask in executeBindings() reads.
    switch (localFieldId) {
        case 0 :
            return markWidthPad(fieldId);
        case 1 :
            return markTopMain(fieldId);
        case 2 :
            return markHeightPad(fieldId);
        case 3 :
            return markRotatePad(fieldId);
        case 4 :
            return markWidthBinding(fieldId);
        case 5 :
            return markHeightBinding(fieldId);
        case 6 :
            return markRotateBinding(fieldId);
        case 7 :
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            return false;
    }
    return false;
  }

  public final boolean markWidthPad(int fieldId) {
      if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        }
      return true;
    }
    return false;
  }

  public final boolean markTopMain(int fieldId) {
      if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
        }
      return true;
    }
    return false;
  }

  public final boolean markHeightPad(int fieldId) {
      if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
        }
      return true;
    }
    return false;
  }

  public final boolean markRotatePad(int fieldId) {
      if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
        }
      return true;
    }
    return false;
  }

  public final boolean markWidthBinding(int fieldId) {
      if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
        }
      return true;
    }
    return false;
  }

  public final boolean markHeightBinding(int fieldId) {
      if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
        }
      return true;
    }
    return false;
  }

  public final boolean markRotateBinding(int fieldId) {
      if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
        }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final EditImageVm viewModel = this.viewModel;
    SliderViewModel viewModelTransparencySlider;
    SliderViewModel viewModelBrightnessSlider;
    SliderViewModel viewModelContrastSlider;
    SliderViewModel viewModelSaturationSlider;
    // Mask 0x38d is the union of the four slider masks below.
    if ((dirtyFlags & 0x38dL) != 0L) {
      if ((dirtyFlags & 0x301L) != 0L) {
        viewModelTransparencySlider = viewModel != null ? viewModel.getTransparencySlider() : null;
        // Registering the slot lets a change in this slider call onFieldChange() with local field 0.
        updateRegistration(0, viewModelTransparencySlider);
      } else {
        viewModelTransparencySlider = null;
      }
      if ((dirtyFlags & 0x304L) != 0L) {
        viewModelBrightnessSlider = viewModel != null ? viewModel.getBrightnessSlider() : null;
        updateRegistration(2, viewModelBrightnessSlider);
      } else {
        viewModelBrightnessSlider = null;
      }
      if ((dirtyFlags & 0x308L) != 0L) {
        viewModelContrastSlider = viewModel != null ? viewModel.getContrastSlider() : null;
        updateRegistration(3, viewModelContrastSlider);
      } else {
        viewModelContrastSlider = null;
      }
      if ((dirtyFlags & 0x380L) != 0L) {
        viewModelSaturationSlider = viewModel != null ? viewModel.getSaturationSlider() : null;
        updateRegistration(7, viewModelSaturationSlider);
      } else {
        viewModelSaturationSlider = null;
      }
    } else {
      viewModelSaturationSlider = null;
      viewModelTransparencySlider = null;
      viewModelBrightnessSlider = null;
      viewModelContrastSlider = null;
    }

    // The click listeners are attached only on the first bind.
    if ((dirtyFlags & 0x200L) != 0L) {
      this.resetButton.setOnClickListener(this.toggleListener);
      this.cropButton.setOnClickListener(this.resetListener);
    }
    if ((dirtyFlags & 0x301L) != 0L) {
      this.widthBinding.setItem(viewModelTransparencySlider);
    }
    if ((dirtyFlags & 0x304L) != 0L) {
      this.heightBinding.setItem(viewModelBrightnessSlider);
    }
    if ((dirtyFlags & 0x308L) != 0L) {
      this.rotateBinding.setItem(viewModelContrastSlider);
    }
    if ((dirtyFlags & 0x380L) != 0L) {
      this.flipBinding.setItem(viewModelSaturationSlider);
    }
    // Pending changes in each include are run as part of this pass.
    executeBindingsOn(widthBinding);
    executeBindingsOn(heightBinding);
    executeBindingsOn(rotateBinding);
    executeBindingsOn(flipBinding);
  }

  @Override
  public final void _internalCallbackOnClick(int callbackArg_1, View callbackArg_0) {
    switch(callbackArg_1) {
      // Resets gain to 1 and brightness, contrast and saturation to 0, notifies the transform,
      // then refetches the view model.
      case 2: {
        EditImageVm viewModel = this.viewModel;
        if (viewModel != null) {
          ImageEditor viewModelEditor = viewModel.getEditor();
          viewModelEditor.getTrack().gain = 1.0F;
          viewModelEditor.getTrack().brightness = 0.0F;
          viewModelEditor.getTrack().contrast = 0.0F;
          viewModelEditor.getTrack().saturation = 0.0F;
          viewModelEditor.transform.notifyChanged(viewModelEditor, "resetColorAdjustment");
          viewModel.fetch();
        }
        break;
      }
      // The branch is skipped when there is no view model or no resources object.
      case 1: {
        EditImageVm viewModel = this.viewModel;
        if (viewModel != null) {
          AppController viewModelResources = viewModel.getPl();
          if (viewModelResources != null) {
            viewModelResources.notifyBooleanEvent(false);
          }
        }
        break;
      }
    }
  }

  static {
    // All four includes use the slider layout, at indices 4 to 7 inside the layout at index 3.
    sIncludes.setIncludes(3,
        new String[] {"slider", "slider", "slider", "slider"},
        new int[] {4, 5, 6, 7},
        new int[] {R.layout.slider, R.layout.slider, R.layout.slider, R.layout.slider});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 8);
  }
}
