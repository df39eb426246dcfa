/*
 * Binds a view model's flows to a row holding a progress indicator, a label, two buttons and a
 * divider. An emission reaches onFieldChange and becomes a dirty bit, and setVm marks bit 16 so
 * every flow is re-read from the new model. executeBindings consumes the bits, refreshes only the
 * matching registrations, and then applies enabled state, visibility, max and progress in that
 * order. The click listeners are attached once, on the pass that carries bit 32.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Binds four state flows from an ZenviNiaVm onto a progress bar, a label, two buttons and a
 * divider. Each flow owns one bit of dirtyFlags: progress 1, max 2, enabled 4, visibility 8, vm
 * 16, listener setup 32.
 */
@SuppressWarnings("unchecked")
public final class SpectrumControlBinding extends ZenviNiaBindingBase implements ClickListener.ClickCallback {

  public long dirtyFlags;

  public final LinearProgressIndicator progressIndicator;

  public final Button firstButton;

  public final TextView labelView;

  public final Button secondButton;

  public final MaterialDivider divider;

  public final ClickListener firstClickListener;

  public final ClickListener secondClickListener;

  public SpectrumControlBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null));
  }

  private SpectrumControlBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(4, root, component);
    // invalidateAll replaces this with 32. Bit 32 is in every flow mask (49, 50, 52, 56), so the
    // first pass reads all four flows and attaches the listeners.
    this.dirtyFlags = -1L;
    LinearLayout bindings0 = (LinearLayout) bindings[0];
    bindings0.setTag(null);
    this.firstButton = (Button) bindings[1];
    this.firstButton.setTag(null);
    this.labelView = (TextView) bindings[2];
    this.labelView.setTag(null);
    this.progressIndicator = (LinearProgressIndicator) bindings[3];
    this.progressIndicator.setTag(null);
    this.secondButton = (Button) bindings[4];
    this.secondButton.setTag(null);
    this.divider = (MaterialDivider) bindings[5];
    this.divider.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.firstClickListener = new ClickListener(this, 1);
    this.secondClickListener = new ClickListener(this, 2);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void setVm(ZenviNiaVm Vm) {
    this.vm = Vm;
    synchronized(this) {
      this.dirtyFlags |= 16L;
    }

    this.notifyPropertyChanged(13);
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed;
    // Only fieldId 0 counts as a change; other field ids and any slot above 3 return false with
    // the flags untouched.
    switch(localFieldId) {
    case 0:
      changed = this.onChangeProgressValue(fieldId);
      break;
    case 1:
      changed = this.onChangeMaxValue(fieldId);
      break;
    case 2:
      changed = this.onChangeEnabledValue(fieldId);
      break;
    case 3:
      // Slot 3 is the visibility flow; its bit 8 is set inline, with no helper method.
      if (fieldId == 0) {
        synchronized(this) {
          this.dirtyFlags |= 8L;
        }

        changed = true;
      } else {
        changed = false;
      }
      break;
    default:
      changed = false;
    }

    return changed;
  }

  /**
   * Used for slot 0, the progressValue flow; bit 1 drives setProgress through mask 49.
   */
  public final boolean onChangeProgressValue(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 1L;
      }

      return true;
    } else {
      return false;
    }
  }

  /**
   * Used for slot 1, the maxValue flow; bit 2 drives setMax through mask 50.
   */
  public final boolean onChangeMaxValue(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 2L;
      }

      return true;
    } else {
      return false;
    }
  }

  /**
   * Used for slot 2, the enabledValue flow; bit 4 drives firstButton.setEnabled through mask 52.
   */
  public final boolean onChangeEnabledValue(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 4L;
      }

      return true;
    } else {
      return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so an emission during the pass sets a
      // fresh bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    ZenviNiaVm vm = this.vm;
    int progress;
    boolean notVisible;
    Boolean visible;
    int max;
    boolean enabled;
    // 63 covers all six bits. When none is set, every value keeps its default and no view is
    // touched.
    if ((dirtyFlags & 63L) != 0L) {
      if ((dirtyFlags & 49L) != 0L) {
        MutableStateFlow<?> progressValue;
        if (vm != null) {
          progressValue = vm.progressValue;
        } else {
          progressValue = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, progressValue);
        // safeUnbox turns a null flow or a null value into 0, so with no vm the bar is set to
        // progress 0 instead of failing.
        progress = ViewDataBinding.safeUnbox(progressValue != null ? (Integer) progressValue.getValue() : null);
      } else {
        progress = 0;
      }

      if ((dirtyFlags & 50L) != 0L) {
        MutableStateFlow<?> maxValue;
        if (vm != null) {
          maxValue = vm.maxValue;
        } else {
          maxValue = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, maxValue);
        max = ViewDataBinding.safeUnbox(maxValue != null ? (Integer) maxValue.getValue() : null);
      } else {
        max = 0;
      }

      if ((dirtyFlags & 52L) != 0L) {
        MutableStateFlow<?> enabledValue;
        if (vm != null) {
          enabledValue = vm.enabledValue;
        } else {
          enabledValue = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, enabledValue);
        enabled = ViewDataBinding.safeUnbox(enabledValue != null ? (Boolean) enabledValue.getValue() : null);
      } else {
        enabled = false;
      }

      if ((dirtyFlags & 56L) != 0L) {
        MutableStateFlow<?> visibilityValue;
        if (vm != null) {
          visibilityValue = vm.visibilityValue;
        } else {
          visibilityValue = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, visibilityValue);
        if (visibilityValue != null) {
          visible = (Boolean) visibilityValue.getValue();
        } else {
          visible = null;
        }

        // A null flow gives visible null, safeUnbox gives false, and notVisible becomes true.
        notVisible = !ViewDataBinding.safeUnbox(visible);
      } else {
        visible = null;
        notVisible = false;
      }
    } else {
      max = 0;
      progress = 0;
      enabled = false;
      visible = null;
      notVisible = false;
    }

    if ((52L & dirtyFlags) != 0L) {
      this.firstButton.setEnabled(enabled);
    }

    if ((32L & dirtyFlags) != 0L) {
      this.firstButton.setOnClickListener(this.firstClickListener);
      this.secondButton.setOnClickListener(this.secondClickListener);
    }

    if ((56L & dirtyFlags) != 0L) {
      // The first button and the divider follow notVisible, while the label, the bar and the
      // second button follow visible.
      BindingAdaptersKt.bindVisibility(this.firstButton, notVisible);
      BindingAdaptersKt.bindVisibility(this.labelView, visible);
      BindingAdaptersKt.bindVisibility(this.progressIndicator, visible);
      BindingAdaptersKt.bindVisibility(this.secondButton, visible);
      BindingAdaptersKt.bindVisibilityOrHide(this.divider, notVisible);
    }

    // Max is applied before progress so that, when both change in one pass, a new progress above
    // the old max is not clamped by the progress bar.
    if ((dirtyFlags & 50L) != 0L) {
      this.progressIndicator.setMax(max);
    }

    if ((dirtyFlags & 49L) != 0L) {
      this.progressIndicator.setProgress(progress);
    }

  }

  @Override
  public final void onClick(View view, int sourceId) {
  }
}
