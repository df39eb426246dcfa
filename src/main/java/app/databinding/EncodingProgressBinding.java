/*
 * Binds an encoding progress screen to an EncodingVm: a linear progress indicator, two text views
 * held by the superclass, a percent text view and a thumbnail image. Five StateFlow fields of the
 * view model are observed, each under its own local field id. q() turns a change reported for one
 * of them into a bit of mDirtyFlags, while setVm() and n() set the view-model and invalidate-all
 * bits. h() takes and clears those bits under the lock, reads only the flows whose bits are set
 * and writes the matching views, so a change to one flow touches only its own views.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing.BindingAdaptersKt;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.encoding.EncodingVm;

public final class EncodingProgressBinding extends EncodingBinding3 {

    // views
    public final TextView percentText2;
    public final ImageView thumbnailImage;
    /** The vm that executeBindings reads; setVm also stores it in the abstract's viewModel. */
    public EncodingVm mViewModel;

    public EncodingProgressBinding(d1.e_2 bindingComponent, View root) {

        // Six slots: 0 is the root linear layout, 1 is percentText2 and 2 is thumbnailImage, while
        // 3, 4 and 5 go to the superclass constructor. There are no includes and no id-only views.
        this(bindingComponent, root, p(bindingComponent, root, 6, null, null));
    }

    private EncodingProgressBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((LinearProgressIndicator) bindings[3]), ((TextView) bindings[4]), ((TextView) bindings[5]));

                this.progressIndicator.setTag(null);
                this.statusText.setTag(null);
                this.percentText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.percentText2 = ((TextView) bindings[1]);
        this.percentText2.setTag(null);
        this.thumbnailImage = ((ImageView) bindings[2]);
        this.thumbnailImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the invalidate-all bit 0x40, so the first h() pass writes every view.
        n();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Each case is the local field id of one observed flow: 0 showThumbnail, 1 progressText, 2
        // timeText, 3 bitmap and 4 progress, the same ids h() passes with each flow. Only fieldId
        // 0 marks a bit and returns true; any other value leaves the flags alone and returns
        // false.
        switch (localFieldId) {
            case 0 : {
                kotlinx.coroutines.flow.StateFlow showThumbnail = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmIndeterminate(fieldId);
            }
            case 1 : {
                kotlinx.coroutines.flow.StateFlow progressText = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmText(fieldId);
            }
            case 2 : {
                kotlinx.coroutines.flow.StateFlow timeText = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmTitle(fieldId);
            }
            case 3 : {
                kotlinx.coroutines.flow.StateFlow bitmap = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmBitmap(fieldId);
            }
            case 4 : {
                kotlinx.coroutines.flow.StateFlow progress = (kotlinx.coroutines.flow.StateFlow) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x1, the showThumbnail bit, which in h() drives the indeterminate state and both
     * visibilities. Returns false with no change for any fieldId other than 0.
     */
    public final boolean onChangeVmIndeterminate(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which h() treats as the progressText bit that updates statusText.
     */
    public final boolean onChangeVmText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, the timeText bit that updates percentText.
     */
    public final boolean onChangeVmTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, the bitmap bit that updates the thumbnail image.
     */
    public final boolean onChangeVmBitmap(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setVm(EncodingVm Vm) {
        this.mViewModel = Vm;
        this.viewModel = Vm;
        synchronized(this) {
            // Bit 0x20 is part of every mask in h(), so a new view model rereads every flow and
            // every size field.
            mDirtyFlags |= 0x20L;
        }
        f(13);
        super.s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        s();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change reported during the pass sets
        // a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        EncodingVm viewModel = mViewModel;
        // viewModel.maxProgress
        int viewModelMaxProgress;
        // viewModel.previewWidth
        int viewModelPreviewWidth;
        // viewModel.previewHeight
        int viewModelPreviewHeight;
        // viewModel.showThumbnail
        Boolean viewModelShowThumbnail;
        // !safeUnbox(viewModel.showThumbnail)
        boolean hideThumbnail;
        // safeUnbox(viewModel.progress)
        int viewModelProgress;
        // viewModel.bitmap
        Bitmap viewModelBitmap;
        // viewModel.timeText
        String viewModelTimeText;
        // viewModel.progressText
        String viewModelProgressText;
        // the progress is indeterminate while no thumbnail is shown
        boolean indeterminate;

        // 0x7f covers all seven bits. If none is set, every local takes its default and no view is
        // written.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Max progress and the preview sizes are plain fields, not flows, so they are reread
            // only for the view-model bit 0x20 or the invalidate-all bit 0x40. A null view model
            // gives 0 for all three.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelMaxProgress = viewModel.maxProgress;
                viewModelPreviewWidth = viewModel.previewWidth;
                viewModelPreviewHeight = viewModel.previewHeight;
            } else {
                viewModelMaxProgress = 0;
                viewModelPreviewWidth = 0;
                viewModelPreviewHeight = 0;
            }
            // 0x61 is the showThumbnail bit 0x1 plus the view-model bit 0x20 and the
            // invalidate-all bit 0x40. A null view model or a null flow leaves the Boolean null
            // before hideThumbnail is derived.
            if ((dirtyFlags & 0x61L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow showThumbnail;
                if (viewModel != null) {
                    showThumbnail = viewModel.showThumbnail;
                } else {
                    showThumbnail = null;
                }
                // Passes local id 0, the id q() routes to bit 0x1, along with the current flow,
                // which is null when there is no view model.
                d1.o_2.a(this, 0, showThumbnail);
                if (showThumbnail != null) {
                    viewModelShowThumbnail = (Boolean) showThumbnail.getValue();
                } else {
                    viewModelShowThumbnail = null;
                }
                hideThumbnail = !d1.k_2.u(viewModelShowThumbnail);
                indeterminate = d1.k_2.u(hideThumbnail);
            } else {
                viewModelShowThumbnail = null;
                hideThumbnail = false;
                indeterminate = false;
            }
            // 0x62 is the progressText bit or the view-model or invalidate-all bit. A missing flow
            // leaves the text null.
            if ((dirtyFlags & 0x62L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow progressText;
                if (viewModel != null) {
                    progressText = viewModel.progressText;
                } else {
                    progressText = null;
                }
                d1.o_2.a(this, 1, progressText);
                if (progressText != null) {
                    viewModelProgressText = (String) progressText.getValue();
                } else {
                    viewModelProgressText = null;
                }
            } else {
                viewModelProgressText = null;
            }
            // 0x64 adds the timeText bit, and the id 2 passed below is the case q() routes to bit
            // 0x4.
            if ((dirtyFlags & 0x64L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow timeText;
                if (viewModel != null) {
                    timeText = viewModel.timeText;
                } else {
                    timeText = null;
                }
                d1.o_2.a(this, 2, timeText);
                if (timeText != null) {
                    viewModelTimeText = (String) timeText.getValue();
                } else {
                    viewModelTimeText = null;
                }
            } else {
                viewModelTimeText = null;
            }
            // 0x68 adds the bitmap bit. The flow value is cast to Bitmap and may be null.
            if ((dirtyFlags & 0x68L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow bitmap;
                if (viewModel != null) {
                    bitmap = viewModel.bitmap;
                } else {
                    bitmap = null;
                }
                d1.o_2.a(this, 3, bitmap);
                if (bitmap != null) {
                    viewModelBitmap = (Bitmap) bitmap.getValue();
                } else {
                    viewModelBitmap = null;
                }
            } else {
                viewModelBitmap = null;
            }
            // 0x70 adds the progress bit. A null flow passes null to the unboxing call instead of
            // reading a value.
            if ((dirtyFlags & 0x70L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow progress;
                if (viewModel != null) {
                    progress = viewModel.progress;
                } else {
                    progress = null;
                }
                d1.o_2.a(this, 4, progress);
                viewModelProgress = d1.k_2.t(progress != null ? (Integer) progress.getValue() : null);
            } else {
                viewModelProgress = 0;
            }
        } else {
            viewModelProgress = 0;
            viewModelMaxProgress = 0;
            viewModelPreviewWidth = 0;
            indeterminate = false;
            viewModelPreviewHeight = 0;
            viewModelProgressText = null;
            viewModelShowThumbnail = null;
            viewModelTimeText = null;
            viewModelBitmap = null;
            hideThumbnail = false;
        }
        // All three come from the same showThumbnail value: percentText2 takes the negated flag
        // and thumbnailImage takes the flag itself.
        if ((dirtyFlags & 0x61L) != 0) {
            this.progressIndicator.setIndeterminate(indeterminate);
            BindingAdaptersKt.visibility(this.percentText2, hideThumbnail);
            BindingAdaptersKt.visibility(this.thumbnailImage, viewModelShowThumbnail);
        }
        // The percent text and the thumbnail are both sized to the preview width and height. The
        // boxed int values are never null, so each size is written and a relayout is requested
        // whenever this mask matches.
        if ((dirtyFlags & 0x60L) != 0) {
            this.progressIndicator.setMax(viewModelMaxProgress);
            View percentTextView = this.percentText2;
            Integer percentTextHeight = viewModelPreviewHeight;
            if (percentTextHeight != null) {
                percentTextView.getLayoutParams().height = percentTextHeight;
                percentTextView.requestLayout();
            }
            View percentTextView2 = this.percentText2;
            Integer percentTextWidth = viewModelPreviewWidth;
            if (percentTextWidth != null) {
                percentTextView2.getLayoutParams().width = percentTextWidth;
                percentTextView2.requestLayout();
            }
            View thumbnailView = this.thumbnailImage;
            Integer thumbnailHeight = viewModelPreviewHeight;
            if (thumbnailHeight != null) {
                thumbnailView.getLayoutParams().height = thumbnailHeight;
                thumbnailView.requestLayout();
            }
            View thumbnailView2 = this.thumbnailImage;
            Integer thumbnailWidth = viewModelPreviewWidth;
            if (thumbnailWidth != null) {
                thumbnailView2.getLayoutParams().width = thumbnailWidth;
                thumbnailView2.requestLayout();
            }
        }
        // Runs after setMax in the same pass, so a new view model's maximum is in place before its
        // progress value is applied.
        if ((dirtyFlags & 0x70L) != 0) {
            this.progressIndicator.setProgress(viewModelProgress);
        }
        // statusText receives progressText and percentText receives timeText, each only when its
        // own bit, the view-model bit or the invalidate-all bit is set.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelProgressText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, viewModelTimeText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ImageView thumbnail = this.thumbnailImage;
            // A null bitmap leaves the previous image in place; it does not clear it.
            if (viewModelBitmap != null) {
                thumbnail.setImageBitmap(viewModelBitmap);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showThumbnail
        flag 1 (0x2L): viewModel.progressText
        flag 2 (0x4L): viewModel.timeText
        flag 3 (0x8L): viewModel.bitmap
        flag 4 (0x10L): viewModel.progress
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
