/*
 * Binds a shape edit layout to an EditShapeVm by passing its trackMenu color picker model to an
 * included color picker layout inside a FrameLayout. setVm, q and invalidateAll set bits in
 * mDirtyFlags. executeBindings reads vm.trackMenu when the vm bit or the full-invalidate bit is
 * set and hands it to the included binding. The included binding is invalidated, checked for
 * pending work and given the lifecycle owner along with this one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixvinix.visualizationvideomaker.R;

import app.colorgrid.ColorPickerViewModel;
import d1.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EditShapeBinding4 extends EditShapeBinding3 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Two slots in all: the root FrameLayout at slot 0 includes color_picker_include at slot 1,
    // and no view is located by id alone.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"color_picker_include"},
        new int[] {1},
        new int[] {R.layout.color_picker_include});
  }

  // views
  @NonNull
  public final android.widget.FrameLayout container;
  /**
   * This initializer runs after the superclass constructor returns, so it takes whatever the
   * inherited colorInclude holds at that point. Every later method in this class works through
   * this field.
   */
  private final ColorPanelBinding mShapeBinding = colorInclude;

  public EditShapeBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
  }

  private EditShapeBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (ColorPanelBinding) bindings[1]
      );
    ViewDataBinding shapeBinding = this.mShapeBinding;
    if (shapeBinding != null) {
      setContainedBinding(shapeBinding);
    }
    this.container = (android.widget.FrameLayout) bindings[0];
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the initial -1 with 0x4, so the first executeBindings hands trackMenu to the
    // included layout.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The included picker is invalidated together with this binding, so both are rebuilt in the
    // same pass.
    mShapeBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mShapeBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setVm(@Nullable com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    // Only local field 0, the included picker, is observed; fieldId 0 sets 0x1 and any other
    // combination returns false.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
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
    com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm vm = mVm;
    ColorPickerViewModel vmTrackMenu = null;

    // Mask 0x6 is the vm bit 0x2 plus the full-invalidate bit 0x4. With a null vm, trackMenu stays
    // null and the included layout is given null.
    if ((dirtyFlags & 0x6L) != 0) {
      // read vm
      if (vm != null) {
        // read vm.trackMenu
        vmTrackMenu = vm.trackMenu;
      }
    }
    // trackMenu is not registered for changes, so a new vm.trackMenu object reaches the included
    // layout only after setVm or invalidateAll.
    if ((dirtyFlags & 0x6L) != 0) {
      // read vm.trackMenu
      this.mShapeBinding.setItem(vmTrackMenu);
    }
    this.mShapeBinding.i();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down lets the included picker's lifecycle-aware bindings follow the same
    // screen.
    mShapeBinding.setLifecycleOwner(lifecycleOwner);
  }
  // dirty flag
  public long mDirtyFlags = -1L;
  /* flag mapping
        flag 0 (0x1L): include.color_picker_include
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
  */
}
