/*
 * Binds one outline preset tile in the caption editor: the tile's image shows the preset's preview
 * bitmap, and a click copies the preset's outline settings onto the caption style. Dirty bits in
 * mDirtyFlags record what changed: 1 the preview flow, 2 the view model, 4 the list item, 8 a full
 * pass. The setters and q set bits, and h clears them in one locked step and redraws only the
 * parts whose bits were set. onClick does nothing until a view model is set, because it reads the
 * view model field directly.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import com.ixvinix.visualizationvideomaker.ui.view.SquareLayout;

import app.callback.ClickListener;
import overlay.CaptionElement;
import app.spectrum.visual.CaptionItem;
import app.ui.outline.OutlinePresetItem;

public final class CaptionOutlinePresetBinding extends AbstractEditCaptionListBinding implements ClickListener.Listener {
    /**
     * Created with id 1 and attached to the image in h on a pass where bit 8 is set. onClick
     * ignores the id because this tile has a single clickable view.
     */
    public final ClickListener clickCallback;
    public final ShapeableImageView imageView;
    /**
     * Starts as -1, with every bit set, so the first h pass refreshes all bound parts.
     * invalidateAll later resets it to 8 alone.
     */
    public long mDirtyFlags;

    // The short names of invalidateAll, requestRebind and notifyPropertyChanged that this binding calls.



    public CaptionOutlinePresetBinding(d1.e_2 bindingComponent, View view) {
        super(1, view, bindingComponent);
        this.mDirtyFlags = -1;
        // The array holds two views: slot 0 is the root SquareLayout and slot 1 is the preview
        // image.
        Object[] bindings = d1.k_2.p(bindingComponent, view, 2, null, null);
        SquareLayout squareLayout = (SquareLayout) bindings[0];
        squareLayout.setTag(null);
        ShapeableImageView shapeableImageView = (ShapeableImageView) bindings[1];
        this.imageView = shapeableImageView;
        shapeableImageView.setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view get
        // this binding back.
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickListener(this, 1);
        n();
    }

    @Override
    public final void onClick(View view, int i) {
        // Both fields are read once into locals, so the whole handler works on one view model and
        // one item even if a setter runs meanwhile.
        EditCaptionVm editCaptionVm = this.viewModel;
        OutlinePresetItem outlinePresetItem = this.listItem;
        if (editCaptionVm == null) {
            return;
        }
        // The two outline colors come from the caption style, not from the preset. Only the
        // enabled flags and the sizes come from the item.
        CaptionItem captionItem = editCaptionVm.captionStyle;
        int outline1Color2 = captionItem.getOutline1Color2();
        int outline2Color2 = editCaptionVm.captionStyle.getOutline2Color2();
        CaptionElement captionTrack = captionItem.getCaptionTrack();
        boolean outline1Enabled = captionTrack.getHasOutline1();
        boolean enabled = outlinePresetItem.enabled;
        float strokeWidth = outlinePresetItem.strokeWidth;
        boolean selected = outlinePresetItem.selected;
        float shadowOffset = outlinePresetItem.shadowOffset;
        // The setters run only when at least one of the six track values differs, so tapping the
        // preset that is already applied sends no setOutlineProperties notice. Example: the track
        // has outline 1 size 4 and the preset has 6. That check fails, all six setters run, and
        // one notice follows.
        if (!(outline1Enabled == enabled && captionTrack.getOutline1Size() == strokeWidth && captionTrack.getOutline1Color() == outline1Color2 && captionTrack.getHasOutline2() == selected && captionTrack.getOutline2Size() == shadowOffset && captionTrack.getOutline2Color() == outline2Color2)) {
            captionTrack.setHasOutline1(enabled);
            captionTrack.setOutline1Size(strokeWidth);
            captionTrack.setOutline1Color(outline1Color2);
            captionTrack.setHasOutline2(selected);
            captionTrack.setOutline2Size(shadowOffset);
            captionTrack.setOutline2Color(outline2Color2);
            // A single notice is sent after all six setters, so observers see the finished set
            // rather than each field change.
            captionItem.notifyChange("setOutlineProperties");
        }
        // Runs on every click that has a view model, whether or not the track changed.
        editCaptionVm.refresh(true);
    }

    @Override
    public final void h() {
        long dirtyFlags;
        Bitmap bitmap;
        kotlinx.coroutines.flow.MutableStateFlow observable;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while this
            // pass runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OutlinePresetItem outlinePresetItem = this.listItem;
        // Mask 13 is bits 1, 4 and 8: the preview flow changed, a new list item was set, or this
        // is a full pass. Setting only the view model (bit 2) does not reload the image.
        if ((dirtyFlags & 13) != 0) {
            if (outlinePresetItem != null) {
                observable = outlinePresetItem.preview;
            } else {
                observable = null;
            }
            // Id 0 is the local field id that q accepts for the preview flow. It is passed even
            // when the flow is null.
            d1.o_2.a(this, 0, observable);
            if (observable != null) {
                bitmap = (Bitmap) observable.getValue();
            } else {
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        // Bit 8 appears only on the first pass or after invalidateAll, so the listener is attached
        // once per full refresh.
        if ((dirtyFlags & 8) != 0) {
            this.imageView.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 13) != 0) {
            ShapeableImageView shapeableImageView = this.imageView;
            // A null bitmap clears the image, so no earlier preset's preview stays visible.
            if (bitmap != null) {
                shapeableImageView.setImageBitmap(bitmap);
            } else {
                shapeableImageView.setImageBitmap(null);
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
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 8 alone, which h treats as "refresh everything" because both
            // the image mask 13 and the listener mask 8 include it.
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
        kotlinx.coroutines.flow.StateFlow preview = (kotlinx.coroutines.flow.StateFlow) object;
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
            // Bit 4 makes the next h pass re-read the new item's preview flow and image.
            this.mDirtyFlags |= 4;
        }
        f(10);
        s();
    }

    @Override
    public final void setViewModel(EditCaptionVm editCaptionVm) {
        this.viewModel = editCaptionVm;
        synchronized (this) {
            // Bit 2 is recorded, but no mask in h reacts to it alone. onClick reads the view model
            // field directly.
            this.mDirtyFlags |= 2;
        }
        f(13);
        s();
    }
}
