/*
 * Concrete binding that ties an EditCaptionVm to a caption switch, an included compact slider and
 * an included color panel. Setters and change callbacks OR bits into dirtyFlags under the instance
 * lock. h then takes and clears them in one synchronized step, reads only the view-model fields
 * whose bits are set, and pushes them into the switch and the two nested bindings. The switch
 * state sets the switch text and the int handed to both nested bindings, and checkedListener
 * carries user toggles back into alignedCenterState.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import app.colorgrid.ColorPickerViewModel;
import app.ui.SliderViewModel;

public final class CaptionSettingsBinding extends EditCaptionBinding14 {

  public static final d1.k_2.e_2 sIncludes = new d1.k_2.e_2(4);

  /**
   * Bits: 0x1 the rotate slider (local field 0), 0x2 and 0x4 local fields 1 and 2, 0x8
   * alignedCenterState (local field 3), 0x10 a new view model, 0x20 a full pass. Read and written
   * only inside synchronized(this).
   */
  public long dirtyFlags = -1L;
  public final ColorPanelBinding leftIncludeBinding;

  public CaptionSettingsBinding(d1.e_2 bindingComponent, View root) {
    this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 4, sIncludes, null));
  }

  private CaptionSettingsBinding(d1.e_2 bindingComponent, View root, Object[] objects) {
    super(bindingComponent, root, (MaterialSwitch) objects[1], (ColorPanelBinding) objects[3],
        (SliderBinding2) objects[2]);
    this.leftIncludeBinding = this.colorInclude;
    this.captionSwitch.setTag(null);
    // n, l, v and h call into both nested bindings without a null check, so both are expected to
    // be present.
    if (this.leftIncludeBinding != null) {
      setContainedBinding(this.leftIncludeBinding);
    }
    ((ConstraintLayout) objects[0]).setTag(null);
    if (this.rightIncludeBinding != null) {
      setContainedBinding(this.rightIncludeBinding);
    }
    root.setTag(R.id.dataBinding, this);
    n();
  }

  @Override
  public final void n() {
    synchronized (this) {
        // Exactly 0x20 falls inside the 0x39, 0x31, 0x30, 0x38 and 0x20 masks of h. The next pass
        // therefore reads every view-model field and also attaches checkedListener.
        dirtyFlags = 32L;
    }
    rightIncludeBinding.n();
    leftIncludeBinding.n();
    s();
  }

  @Override
  public final boolean l() {
    synchronized (this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    if (rightIncludeBinding.l()) {
        return true;
    }
    if (leftIncludeBinding.l()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(EditCaptionVm ViewModel) {
      this.viewModel = ViewModel;
    synchronized(this) {
        // 0x10 lies in every mask of h except the 0x20 listener check. A new model therefore
        // refreshes the slider item, the color item and the switch without reattaching the
        // listener.
        dirtyFlags |= 0x10L;
    }
      f(13);
    s();
  }

  @Override
  public final void v(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.v(lifecycleOwner);
    rightIncludeBinding.v(lifecycleOwner);
    leftIncludeBinding.v(lifecycleOwner);
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    // Each local field from 0 to 3 maps to one bit, and only when fieldId is 0. Other fieldIds or
    // unknown local fields return false and leave dirtyFlags as it was.
    switch (localFieldId) {
        case 3 :
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        case 2 :
            return markColor(fieldId);
        case 1 :
            return markSlider(fieldId);
        case 0 :
            return markRightRow(fieldId);
    }
    return false;
  }

  public final boolean markColor(int fieldId) {
      if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
        }
      return true;
    }
    return false;
  }

  public final boolean markSlider(int fieldId) {
      if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
        }
      return true;
    }
    return false;
  }

  public final boolean markRightRow(int fieldId) {
      if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        }
      return true;
    }
    return false;
  }

  @Override
  public final void h() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under one lock means a bit set by another thread after this point
      // waits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final EditCaptionVm viewModel = this.viewModel;
    String captionSwitchText = null;
    SliderViewModel viewModelRotateSliderLeftIncludeItem;
    ColorPickerViewModel ColorItem;
    int includeVisibility;
    boolean switchChecked;
    // Example: if only alignedCenterState changed, dirtyFlags is 0x8. 0x8 & 0x39 is non-zero, but
    // 0x8 & 0x31 and 0x8 & 0x30 are zero, so the slider and color items stay null and are not
    // pushed. 0x8 & 0x38 is non-zero, so the switch's checked state, its text and both nested
    // bindings are updated.
    if ((dirtyFlags & 0x39L) != 0L) {
      if ((dirtyFlags & 0x31L) != 0L) {
        viewModelRotateSliderLeftIncludeItem = viewModel != null ? viewModel.rotateSlider : null;
        x(0, viewModelRotateSliderLeftIncludeItem);
      } else {
        viewModelRotateSliderLeftIncludeItem = null;
      }
      ColorItem = (dirtyFlags & 0x30L) != 0L && viewModel != null ? viewModel.rotatePad : null;
      long switchFlags = dirtyFlags & 0x38L;
      if (switchFlags != 0L) {
        kotlinx.coroutines.flow.MutableStateFlow switchState = viewModel != null ? viewModel.alignedCenterState : null;
        d1.o_2.a(this, 3, switchState);
        switchChecked = d1.k_2.u(switchState != null ? (Boolean) switchState.getValue() : null);
        if (switchFlags != 0L) {
          dirtyFlags |= switchChecked ? 640L : 320L;
        }
        // 0 = View.VISIBLE, 4 = View.INVISIBLE
        includeVisibility = switchChecked ? 0 : 4;
        captionSwitchText = switchChecked ? "" : captionSwitch.getResources().getString(R.string.enable_outline_2);
      } else {
        switchChecked = false;
        includeVisibility = 0;
      }
    } else {
      viewModelRotateSliderLeftIncludeItem = null;
      ColorItem = null;
      switchChecked = false;
      includeVisibility = 0;
    }

    // This block runs only for bits 0x8, 0x10 or 0x20. The same int goes to the color panel as
    // selected color and to the right binding as slider value.
    if ((dirtyFlags & 0x38L) != 0L) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.captionSwitch, switchChecked);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionSwitch, captionSwitchText);
      this.leftIncludeBinding.setSelectedColor(includeVisibility);
      this.rightIncludeBinding.setSliderValue(includeVisibility);
    }
    // Attached only on a pass carrying 0x20, which n sets, rather than on every rebind.
    if ((dirtyFlags & 0x20L) != 0L) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.captionSwitch, null, checkedListener);
    }
    if ((dirtyFlags & 0x30L) != 0L) {
      this.leftIncludeBinding.setItem(ColorItem);
    }
    if ((dirtyFlags & 0x31L) != 0L) {
      this.rightIncludeBinding.setItem(viewModelRotateSliderLeftIncludeItem);
    }
    rightIncludeBinding.i();
    leftIncludeBinding.i();
  }

  // Writes the switch state back into the view model.
  public final d1.g_2 checkedListener = new d1.g_2() {

    @Override
    public final void a() {
        boolean checked = CaptionSettingsBinding.this.captionSwitch.isChecked();
        EditCaptionVm viewModel = CaptionSettingsBinding.this.viewModel;
        if (viewModel != null) {
            kotlinx.coroutines.flow.MutableStateFlow viewModelAlignedCenterState = viewModel.alignedCenterState;
            if (viewModelAlignedCenterState != null) {
                viewModelAlignedCenterState.setValue(checked);
            }
        }
    }
  };

  static {
    // Indices 2 and 3 match the casts of objects[2] to SliderBinding2 and objects[3] to
    // ColorPanelBinding in the constructor.
    sIncludes.a(0, new String[] {"slider_compact", "color_picker_include"}, new int[] {2, 3}, new int[] {R.layout.slider_compact, R.layout.color_picker_include});
  }
}
