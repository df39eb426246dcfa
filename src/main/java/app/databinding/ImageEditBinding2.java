/*
 * Concrete binding for an image editing panel. Four included slider layouts show the transparency,
 * brightness, contrast and saturation sliders of an EditImageVm. Two buttons either reset the
 * color adjustment or send a boolean event. Setters and change callbacks OR bits into dirtyFlags
 * under the instance lock. h takes and clears them at once and pushes each slider only when its
 * own bit, 0x100 (new view model) or 0x200 (full pass) is set. Clicks come back through onClick,
 * keyed by the integer each ClickListener was built with.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

import app.billing.prefs.AppController;
import app.callback.ClickListener;
import app.spectrum.visual.ImageEditor;
import app.ui.SliderViewModel;

public final class ImageEditBinding2 extends EditImageBinding6 implements ClickListener.ClickCallback {

  public static final d1.k_2.e_2 sIncludes = new d1.k_2.e_2(9);

  /**
   * Maps R.id.scrollView to slot 8, which the constructor reads as a ScrollView.
   */
  public static final SparseIntArray sViewsWithIds;

  public final Button resetButton;

  /**
   * This field and hFlipButton alias the parent's cropButton and flipBinding. Field initializers
   * run after the super constructor, so both point at the objects it stored.
   */
  private final Button vFlipButton = cropButton;

  private final SpectrumControlsBinding hFlipButton = flipBinding;

  /**
   * Bits 0x1, 0x4, 0x8 and 0x80 track the transparency, brightness, contrast and saturation
   * sliders (local fields 0, 2, 3 and 7). Bits 0x2 and 0x10 to 0x40 mark local fields 1 and 4 to
   * 6, 0x100 a new view model and 0x200 a full pass.
   */
  public long dirtyFlags = -1L;

  public final ClickListener resetListener;

  public final ClickListener toggleListener;

  public ImageEditBinding2(d1.e_2 bindingComponent, View root) {
    this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  /**
   * objects[1] and objects[2] are the two buttons and objects[4] to objects[7] the included slider
   * bindings. objects[0] and objects[3] are layouts whose tags are cleared.
   */
  private ImageEditBinding2(d1.e_2 bindingComponent, View root, Object[] objects) {
    super(bindingComponent, root, (Button) objects[2], (SpectrumControlsBinding) objects[4],
        (SpectrumControlsBinding) objects[5], (SpectrumControlsBinding) objects[6],
        (SpectrumControlsBinding) objects[7]);
    final ScrollView scrollView = (ScrollView) objects[8];
    ((LinearLayout) objects[0]).setTag(null);
    this.resetButton = (Button) objects[1];
    this.resetButton.setTag(null);
    ((LinearLayout) objects[3]).setTag(null);
    this.vFlipButton.setTag(null);
    if (this.widthBinding != null) {
      setContainedBinding(this.widthBinding);
    }
    if (this.heightBinding != null) {
      setContainedBinding(this.heightBinding);
    }
    if (this.rotateBinding != null) {
      setContainedBinding(this.rotateBinding);
    }
    if (this.hFlipButton != null) {
      setContainedBinding(this.hFlipButton);
    }
    root.setTag(R.id.dataBinding, this);
    // The 2 and 1 here are the values onClick switches on: case 2 resets the color adjustment and
    // case 1 sends the boolean event.
    this.resetListener = new ClickListener(this, 2);
    this.toggleListener = new ClickListener(this, 1);
    n();
  }

  @Override
  public final void n() {
    synchronized (this) {
        // 0x200 lies inside every mask in h, so the next pass rereads all four sliders and
        // attaches both click listeners.
        dirtyFlags = 0x200L;
    }
    widthBinding.n();
    heightBinding.n();
    rotateBinding.n();
    hFlipButton.n();
    s();
  }

  @Override
  public final boolean l() {
    synchronized (this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    if (widthBinding.l()) {
        return true;
    }
    if (heightBinding.l()) {
        return true;
    }
    if (rotateBinding.l()) {
        return true;
    }
    if (hFlipButton.l()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(EditImageVm ViewModel) {
      this.viewModel = ViewModel;
    synchronized(this) {
        // 0x100 is also in every slider mask, so a new view model repushes all four sliders. The
        // click listeners are not reattached, because that step needs 0x200.
        dirtyFlags |= 0x100L;
    }
      f(13);
    s();
  }

  @Override
  public final void v(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.v(lifecycleOwner);
    widthBinding.v(lifecycleOwner);
    heightBinding.v(lifecycleOwner);
    rotateBinding.v(lifecycleOwner);
    hFlipButton.v(lifecycleOwner);
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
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
  public final void h() {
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
    // Example: a brightness change alone gives 0x4. 0x4 & 0x38d is non-zero, but of the slider
    // masks only 0x304 matches. heightBinding gets the brightness slider, while the other three
    // locals stay null and are not pushed.
    if ((dirtyFlags & 0x38dL) != 0L) {
      if ((dirtyFlags & 0x301L) != 0L) {
        viewModelTransparencySlider = viewModel != null ? viewModel.transparencySlider : null;
        // Index 0 given to x is the local field that q maps to 0x1. Likewise 2, 3 and 7 below map
        // to 0x4, 0x8 and 0x80.
        x(0, viewModelTransparencySlider);
      } else {
        viewModelTransparencySlider = null;
      }
      if ((dirtyFlags & 0x304L) != 0L) {
        viewModelBrightnessSlider = viewModel != null ? viewModel.brightnessSlider : null;
        x(2, viewModelBrightnessSlider);
      } else {
        viewModelBrightnessSlider = null;
      }
      if ((dirtyFlags & 0x308L) != 0L) {
        viewModelContrastSlider = viewModel != null ? viewModel.contrastSlider : null;
        x(3, viewModelContrastSlider);
      } else {
        viewModelContrastSlider = null;
      }
      if ((dirtyFlags & 0x380L) != 0L) {
        viewModelSaturationSlider = viewModel != null ? viewModel.saturationSlider : null;
        x(7, viewModelSaturationSlider);
      } else {
        viewModelSaturationSlider = null;
      }
    } else {
      viewModelSaturationSlider = null;
      viewModelTransparencySlider = null;
      viewModelBrightnessSlider = null;
      viewModelContrastSlider = null;
    }

    if ((dirtyFlags & 0x200L) != 0L) {
      // resetButton receives toggleListener, built with 1, and vFlipButton receives resetListener,
      // built with 2. These are the values onClick switches on.
      this.resetButton.setOnClickListener(this.toggleListener);
      this.vFlipButton.setOnClickListener(this.resetListener);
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
      this.hFlipButton.setItem(viewModelSaturationSlider);
    }
    widthBinding.i();
    heightBinding.i();
    rotateBinding.i();
    hFlipButton.i();
  }

  @Override
  public final void onClick(View callbackArg_0, int callbackArg_1) {
    switch(callbackArg_1) {
      case 2: {
        EditImageVm viewModel = this.viewModel;
        if (viewModel != null) {
          ImageEditor viewModelEditor = viewModel.editor;
          // Alpha returns to 1 and the other three adjustments to 0 before notifyChanged and fetch
          // run. The editor field is used without a null check, so the view model is expected to
          // have one.
          viewModelEditor.setAlpha(1.0F);
          viewModelEditor.setBrightness(0.0F);
          viewModelEditor.setContrast(0.0F);
          viewModelEditor.setSaturation(0.0F);
          viewModelEditor.transform.notifyChanged(viewModelEditor, "resetColorAdjustment");
          viewModel.fetch();
        }
        break;
      }
      case 1: {
        EditImageVm viewModel = this.viewModel;
        if (viewModel != null) {
          AppController viewModelResources = viewModel.resources;
          if (viewModelResources != null) {
            viewModelResources.notifyBooleanEvent(false);
          }
        }
        break;
      }
    }
  }

  static {
    // Four slider layouts go to indices 4 to 7, matching the SpectrumControlsBinding casts in the
    // constructor.
    sIncludes.a(3,
        new String[] {"slider", "slider", "slider", "slider"},
        new int[] {4, 5, 6, 7},
        new int[] {R.layout.slider, R.layout.slider, R.layout.slider, R.layout.slider});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 8);
  }
}
