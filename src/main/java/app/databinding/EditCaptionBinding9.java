/*
 * Binds a caption edit layout: whenever the vm is set or everything is invalidated, the caption
 * text, the time text and the style list are each passed to bindVisibility with false. No field is
 * observed, so q never reports a change. mDirtyFlags therefore only ever holds the vm bit and the
 * full-invalidate bit.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.ixvinix.visualizationvideomaker.R;

import app.billing.BindingAdaptersKt;
import d1.DataBindingComponent;

public final class EditCaptionBinding9 extends EditCaptionBinding8 {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // rvPreset has no binding expression; it is found by id, placed at slot 4 and passed as the
    // first RecyclerView to the superclass.
    sViewsWithIds.put(R.id.rvPreset, 4);
  }

  // views
  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView timeText;

  public EditCaptionBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for five slots and no includes, because this layout has no included
    // layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private EditCaptionBinding9(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    ((NestedScrollView) bindings[0]).setTag(null);
    this.captionText = (TextView) bindings[1];
    this.captionText.setTag(null);
    this.timeText = (TextView) bindings[3];
    this.timeText.setTag(null);
    this.mStyleList.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the initial -1 with 0x2, so the first executeBindings runs the visibility block
    // once.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // With no included bindings, pending work depends only on this binding's own flags.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setVm(@Nullable com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that the vm property changed, in addition to marking bit
    // 0x1.
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm vm = mVm;

    // Mask 0x3 covers setVm (0x1) and invalidateAll (0x2). The values passed are constants, so the
    // vm itself is never read in this pass.
    if ((dirtyFlags & 0x3L) != 0) {
      // read false
      BindingAdaptersKt.bindVisibility(this.captionText, false);
      // read false
      BindingAdaptersKt.bindVisibility(this.timeText, false);
      // read false
      BindingAdaptersKt.bindVisibility(this.mStyleList, false);
    }
  }
  // dirty flag
  public long mDirtyFlags = -1L;
  /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
  */
}
