/*
 * Binds a caption-style preset's thumbnail into one image view. A tap copies the preset's shadow
 * radius and offsets onto the current caption's track. setCaptionStyle and setVm store their
 * input, set a dirty bit and request a rebind. executeBindings reads and clears those bits under
 * the object lock and updates only the views whose bits are set. The preset's thumbnail flow is
 * observed under local id 0, so each new bitmap comes back through onFieldChange as bit 0x1 and
 * starts another bind.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import callback.ClickListener;
import app.spectrum.visual.CaptionItem;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import com.ixvinix.visualizationvideomaker.ui.view.SquareLayout;
import kotlinx.coroutines.flow.MutableStateFlow;
import injectfragment.CaptionStyle;
import overlay.CaptionElement;

public final class EditCaptionShadowBinding extends EditCaptionSheetBaseBinding implements ClickListener.ClickCallback {

    /**
     * Dirty bits: 0x1 thumbnail emitted, 0x2 vm set, 0x4 captionStyle set, 0x8 full invalidation;
     * the initial -1 is replaced by 0x8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public EditCaptionVm vm;
    @NonNull
    public final ShapeableImageView shadowImageView;
    @NonNull
    public final ClickListener imageClickListener;

    public EditCaptionShadowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots: slot 0 is the square root layout and slot 1 the shadow preview image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private EditCaptionShadowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(1, root, bindingComponent);
        ((SquareLayout) bindings[0]).setTag(null);
        this.shadowImageView = (ShapeableImageView) bindings[1];
        this.shadowImageView.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back as sourceId, which the handler ignores because there is only
        // one clickable view.
        imageClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setVm(@Nullable EditCaptionVm vm) {
        this.vm = vm;
        // The same vm is stored in the base class's captionVm as well, so code in the base type
        // sees it too.
        this.captionVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    // Applies the preset's shadow values to the caption and refreshes it
    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // Both fields are read once into locals, so the rest of the handler works on one
        // consistent pair.
        EditCaptionVm vm = this.vm;
        CaptionStyle captionStyle = this.captionStyle;
        if (vm != null) {
            CaptionItem settings = vm.captionStyle;
            // The shadow color is taken from the caption settings' own color, not from the preset.
            int color = settings.getColor();
            CaptionElement shadow = settings.getCaptionTrack();
            boolean enabled = shadow.getHasShadow();
            // A preset must be set whenever a vm is, since its radius and offsets are read
            // directly.
            float radius = captionStyle.radius;
            float dx = captionStyle.dx;
            float dy = captionStyle.dy;
            // Writes and notifyChange happen only when something differs; e.g. a shadow already on
            // with radius 4, dx 2, dy 2 and the same color, against a preset of 4, 2, 2, goes
            // straight to the preview refresh.
            if (!enabled || shadow.getShadowRadius() != radius || shadow.getShadowX() != dx || shadow.getShadowY() != dy || shadow.getShadowColor() != color) {
                shadow.setHasShadow(true);
                shadow.setShadowRadius(radius);
                shadow.setShadowX(dx);
                shadow.setShadowY(dy);
                shadow.setShadowColor(color);
                settings.notifyChange("setShadowProperties");
            }
            // Runs even when nothing changed, so tapping the active preset still refreshes the
            // preview.
            vm.updatePreview(true);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CaptionStyle captionStyle = this.captionStyle;
        Bitmap captionStyleThumbnailGet = null;
        // Mask 0xd covers 0x1, 0x4 and 0x8, so a new thumbnail, a new preset or a full
        // invalidation rebinds the image; a vm change (0x2) alone does not.
        long thumbnailDirty = dirtyFlags & 0xdL;
        if (thumbnailDirty != 0L) {
            MutableStateFlow<Bitmap> captionStyleThumbnail;
            if (captionStyle != null) {
                captionStyleThumbnail = captionStyle.thumbnail;
            } else {
                captionStyleThumbnail = null;
            }
            // Points observer slot 0 at the current preset's thumbnail flow, which is what later
            // delivers onFieldChange calls with local id 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, captionStyleThumbnail);
            if (captionStyleThumbnail != null) {
                captionStyleThumbnailGet = captionStyleThumbnail.getValue();
            }
        }
        // The listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.shadowImageView.setOnClickListener(imageClickListener);
        }
        if (thumbnailDirty != 0L) {
            // A null bitmap leaves the previous image in place instead of clearing it.
            if (captionStyleThumbnailGet != null) {
                this.shadowImageView.setImageBitmap(captionStyleThumbnailGet);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x8 alone suffices because every bind branch tests a
            // mask containing it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Only field id 0 marks the thumbnail dirty; any other id returns false and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setCaptionStyle(@Nullable CaptionStyle captionStyle) {
        this.captionStyle = captionStyle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
