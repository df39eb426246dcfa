package app.databinding;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import com.ixvinix.visualizationvideomaker.ui.view.SquareLayout;

import app.callback.ClickListener;
import app.caption.CaptionElement;
import app.spectrum.visual.CaptionItem;
import app.ui.outline.OutlinePresetItem;

/**
 * Dirty bits: 1 preview bitmap, 2 view model, 4 list item, 8 initial bind.
 */
public final class CaptionOutlinePresetBinding extends AbstractEditCaptionListBinding implements ClickListener.Listener {
    public final ClickListener clickCallback;
    public final ShapeableImageView imageView;
    public long mDirtyFlags;

    public CaptionOutlinePresetBinding(d1.e_2 bindingComponent, View view) {
        super(1, view, bindingComponent);
        this.mDirtyFlags = -1;
        Object[] bindings = d1.k_2.p(bindingComponent, view, 2, null, null);
        SquareLayout squareLayout = (SquareLayout) bindings[0];
        squareLayout.setTag(null);
        ShapeableImageView shapeableImageView = (ShapeableImageView) bindings[1];
        this.imageView = shapeableImageView;
        shapeableImageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickListener(this, 1);
        n();
    }

    @Override
    public final void onClick(View view, int i) {
        EditCaptionVm editCaptionVm = this.viewModel;
        OutlinePresetItem outlinePresetItem = this.listItem;
        // The list item is read without a null check, so a click requires both a view model and a
        // list item.
        if (editCaptionVm == null) {
            return;
        }
        CaptionItem captionItem = editCaptionVm.captionStyle;
        int outline1Color2 = captionItem.getOutline1Color2();
        int outline2Color2 = editCaptionVm.captionStyle.getOutline2Color2();
        CaptionElement captionTrack = captionItem.getCaptionTrack();
        boolean outline1Enabled = captionTrack.outline1Enabled;
        boolean enabled = outlinePresetItem.enabled;
        float strokeWidth = outlinePresetItem.strokeWidth;
        boolean selected = outlinePresetItem.selected;
        float shadowOffset = outlinePresetItem.shadowOffset;
        // The caption track is written, and its editor notified, only when at least one outline
        // property differs. Identical values cause no change event. The refresh below runs either
        // way.
        if (!(outline1Enabled == enabled && captionTrack.outline1Width == strokeWidth && captionTrack.outline1Color == outline1Color2 && captionTrack.hasShadow == selected && captionTrack.shadowOffset == shadowOffset && captionTrack.outline2Color == outline2Color2)) {
            captionTrack.outline1Enabled = enabled;
            captionTrack.outline1Width = strokeWidth;
            captionTrack.outline1Color = outline1Color2;
            captionTrack.hasShadow = selected;
            captionTrack.shadowOffset = shadowOffset;
            captionTrack.outline2Color = outline2Color2;
            captionItem.editor.notifyChanged(captionItem, "setOutlineProperties");
        }
        // This runs even when nothing changed.
        editCaptionVm.refresh(true);
    }

    @Override
    public final void h() {
        long dirtyFlags;
        Bitmap bitmap;
        kh.o0_2 observable;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OutlinePresetItem outlinePresetItem = this.listItem;
        // Mask 13 is preview, list item and initial bind. The view model bit 2 does not affect the
        // image.
        if ((dirtyFlags & 13) != 0) {
            if (outlinePresetItem != null) {
                observable = outlinePresetItem.preview;
            } else {
                observable = null;
            }
            d1.o_2.a(this, 0, observable);
            if (observable != null) {
                bitmap = (Bitmap) observable.getValue();
            } else {
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        if ((dirtyFlags & 8) != 0) {
            this.imageView.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 13) != 0) {
            ShapeableImageView shapeableImageView = this.imageView;
            // A null bitmap leaves the previous image in place rather than clearing it.
            if (bitmap != null) {
                shapeableImageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            try {
                if (this.mDirtyFlags == 0) {
                    return false;
                }
                return true;
            } catch (Throwable th) {
                while (true) {
                    throw th;
                }
            }
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        kh.b0_2 preview = (kh.b0_2) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setListItem(OutlinePresetItem outlinePresetItem) {
        this.listItem = outlinePresetItem;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        f(10);
        s();
    }

    @Override
    public final void setViewModel(EditCaptionVm editCaptionVm) {
        this.viewModel = editCaptionVm;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        f(13);
        s();
    }
}
