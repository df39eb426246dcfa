/*
 * Pushes the touchPad of an EditCaptionVm into an included TouchPadBinding inside
 * edit_caption_position_fragment. setVm and change reports from the include set bits in
 * mDirtyFlags. executeBindings takes and clears those bits, then hands the item to the include.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach into the include, so
 * both bindings move together.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import obvelin.TouchPadControls;

public final class EditCaptionBinding extends EditCaptionBindingBase {
  public static final d1.k_2.e_2 includes = new d1.k_2.e_2(2);
  static {
    includes.setIncludes(0,
        new String[] {"relative_touch_pad_include"},
        new int[] {1},
        new int[] {R.layout.relative_touch_pad_include});
  }

  public EditCaptionBinding(d1.e_2 _bindingComponent, View _root) {
    this(_bindingComponent, _root, d1.k_2.p(_bindingComponent, _root, 2, includes, null));
  }

  /**
   * The two-slot array from the public constructor holds the FrameLayout container in slot 0 and
   * the included touch pad binding in slot 1.
   */
  private EditCaptionBinding(d1.e_2 _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, (TouchPadBinding) bindings[1]);
    this.touchPadContainer = (FrameLayout) bindings[0];
    this.touchPadContainer.setTag(null);
    d1.k_2 touchPad = this.touchPadInclude;
    if (touchPad != null) {
      setContainedBinding(touchPad);
    }
    _root.setTag(R.id.dataBinding, this);
    n();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the initial-bind bit 0x4 is left set; it lies inside executeBindings' 0b110 mask,
        // so the next pass pushes the touch pad item again.
        mDirtyFlags = 0b100L;
    }
    this.touchPadInclude.n();
    s();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Work counts as pending when this binding has bits set or the include's own l() check says
    // so.
    if (touchPadInclude.l()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setVm(EditCaptionVm Vm) {
    this.vm = Vm;
    synchronized(this) {
      // Bit 0x2 makes the next pass give vm.touchPad to the include, or null when the vm is null.
      mDirtyFlags |= 0b10L;
    }
    f(13);
    s();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.touchPadInclude.v(lifecycleOwner);
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    TouchPadBinding touchPad = (TouchPadBinding) object;
    // Only field id 0 from local field 0 sets bit 0x1. That bit lies outside the 0b110 mask, so
    // the next pass skips setItem and only calls i() on the include.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0b1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so a change that arrives during the pass
      // sets fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    EditCaptionVm vm = this.vm;
    // Example: flags 0x2 after setVm give vmFlags 0x2 and setItem runs; flags 0x1 alone give 0,
    // and the include keeps its item.
    long vmFlags = dirtyFlags & 0b110L;
    // read vm.touchPad
    TouchPadControls vmTouchPad = vmFlags != 0L && vm != null ? vm.touchPad : null;
    if (vmFlags != 0L) {
      this.touchPadInclude.setItem(vmTouchPad);
    }
    this.touchPadInclude.i();
  }
  // dirty flag
  public long mDirtyFlags = -1L;

  // The short names of invalidateAll, requestRebind and notifyPropertyChanged that this binding calls.


  public final FrameLayout touchPadContainer;
  /* flag mapping
      flag 0 (0x1L): touchPad
      flag 1 (0x2L): vm
      flag 2 (0x4L): initial bind
    flag mapping end*/
}
