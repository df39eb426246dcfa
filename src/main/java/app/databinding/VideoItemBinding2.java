/*
 * Binds a video library item and its view model to a list row: a thumbnail loaded with Glide,
 * name, date, size and duration texts, an action button and a selection check box. Setters and
 * flow change callbacks each set one bit in dirtyFlags and request a rebind. executeBindings then
 * reads the fields and flows of the item and view model, re-registers the flows it observes, and
 * updates only the views whose bits are set. Clicks and long clicks come back through ids handled
 * in onClick and onLongClick, which forward to the view model, while check box changes are written
 * back into the item's selected flow.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build.VERSION_CODES;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.videos.VideoLibraryVm;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.billing.BindingAdaptersKt;
import app.billing.FuncLongClickListener;
import app.ui.ContextExtensionsKt;
import callback.ClickListener;
import callback.LongClickListener;
import androidx.core.content.ContextCompat;
import databinding.DataBindingComponent;
import databinding.InverseBindingListener;
import databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.billing.prefs.AppController;
import logging.Logger;
import videolibrary.VideoItem;

public final class VideoItemBinding2 extends VideoItemBinding implements ClickListener.ClickCallback, LongClickListener.LongClickHandler {

    /**
     * Only the buttons container gets an explicit slot, 8; mapBindings fills a nine-slot array
     * that the constructor reads by index.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.buttons, 8);
    }

    public final ConstraintLayout rootLayout;
    public final Button actionButton;
    public final CheckBox selectCheckBox;
    /** The thumbnail (views[2]), which the abstract calls thumbnail. */
    public final ImageView thumbnailView;
    public final ClickListener selectClickListener;
    public final ClickListener cardClickListener;
    public final ClickListener rootClickListener;
    public final ClickListener actionClickListener;
    public final LongClickListener rootLongClickListener;
    public final InverseBindingListener checkChangedListener;
    /**
     * Bits: 0x1 view model hasSelection flow changed, 0x2 item selected flow changed, 0x4
     * thumbnail flow changed, 0x8 duration flow changed, 0x10 setItem, 0x20 setVm, 0x40
     * invalidateAll. The constructor's invalidateAll call replaces the initial all-ones value with
     * 0x40.
     */
    public long dirtyFlags = -1L;

    public VideoItemBinding2(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 9, null, viewIdIndexes));
    }

    // The views are mapped once and shared with the superclass constructor.
    private VideoItemBinding2(DataBindingComponent bindings, View root, Object[] views) {
        // The frame, the thumbnail and four text views go to superclass fields; views[2] is also
        // kept below as thumbnailView.
        super(bindings, root, (FrameLayout) views[8], (ImageView) views[2], (TextView) views[4], (TextView) views[5], (TextView) views[1], (TextView) views[3]);
        // Writes the check box state back into the item's selection flow.
        this.checkChangedListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                VideoItemBinding2 binding = VideoItemBinding2.this;
                var selected = binding.selectCheckBox.isChecked();
                var item = binding.item;
                // With no item, or an item without a selected flow, the new checked state is
                // dropped.
                if (item != null) {
                    MutableStateFlow<Boolean> selectedFlow = item.selected;
                    if (selectedFlow != null) {
                        selectedFlow.setValue(selected);
                    }
                }
            }
        };
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.actionButton = (Button) views[6];
        this.actionButton.setTag(null);
        this.selectCheckBox = (CheckBox) views[7];
        this.thumbnailView = (ImageView) views[2];
        this.selectCheckBox.setTag(null);
        this.thumbnailView.setTag(null);
        this.dateView.setTag(null);
        this.sizeView.setTag(null);
        this.displayNameView.setTag(null);
        this.durationView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Listener ids: 1 for the row, 3 for the thumbnail, 4 for the action button and 5 for the
        // check box, each matching a branch of onClick.
        this.selectClickListener = new ClickListener(this, 5);
        this.cardClickListener = new ClickListener(this, 3);
        this.rootClickListener = new ClickListener(this, 1);
        this.actionClickListener = new ClickListener(this, 4);
        this.rootLongClickListener = new LongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) { return true; }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40, which every group mask in executeBindings contains, so the next pass
            // recomputes every view and attaches the listeners; other pending bits are dropped.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean q(int fieldIndex, int fieldId, Object item) {
        switch (fieldIndex) {
            case 0: return onVmSelectionChanged(fieldId);
            case 1: return onVmEnabledChanged(fieldId);
            case 2: return onItemStateChanged(fieldId);
            case 3: {
                boolean changed = true;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= (1L << 3);
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default: return false;
        }
    }

    /**
     * Marks bit 0x4, which makes executeBindings reload the thumbnail.
     */
    public final boolean onItemStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= (1L << 2);
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 0x2, which makes executeBindings re-read the item's selected flow and update the
     * check box.
     */
    public final boolean onVmEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= (1L << 1);
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 0x1, so the visibility of the action button and check box is recomputed from the
     * view model's hasSelection flow.
     */
    public final boolean onVmSelectionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= (1L << 0);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setVm(VideoLibraryVm vm) {
        // Bit 0x20 falls only inside the 0x61 group, so a new view model re-registers its
        // hasSelection flow and resets visibility without touching the item's views.
        this.vm = vm;
        synchronized (this) {
            this.dirtyFlags |= (1L << 5);
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void setItem(VideoItem item) {
        // Bit 0x10 is in every item group (0x50, 0x52, 0x54, 0x58), so a new item refreshes the
        // texts, alpha, checked state, thumbnail and duration, and moves each flow registration to
        // the new item's flows.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= (1L << 4);
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoItem item = this.item;
        VideoLibraryVm vm = this.vm;
        Boolean hasSelection = null;
        boolean hasSelection1 = false;
        MutableStateFlow<Boolean> hasSelection2 = null;
        String thumbnailKey = null;
        MutableStateFlow<Boolean> selected = null;
        MutableStateFlow<String> durationFlow = null;
        MutableStateFlow<String> thumbnailFlow = null;
        boolean enabled = false;
        float alpha = 0.0f;
        String durationText = null;
        boolean isSelected = false;
        String dateText = null;
        String displayName = null;
        String sizeText = null;
        // 0x5e is the union of the four item groups below, so this block is skipped when only view
        // model bits are set.
        if ((dirtyFlags & 0x5eL) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (item != null) {
                    var current = item;
                    dateText = current.dateText;
                    displayName = current.displayName;
                    enabled = current.enabled;
                    sizeText = current.sizeText;
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    if (enabled) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // A missing item leaves enabled false, which gives alpha 0.2; an enabled item
                // gives 1.0.
                alpha = enabled ? 1.0f : 0.2f;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                selected = item != null ? item.selected : null;
                // Observes the flow under index 1, which q turns into bit 0x2, so a later change
                // to the selected value reruns this block.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, selected);
                // safeUnbox turns a missing flow or a null value into false.
                isSelected = safeUnbox(selected != null ? selected.getValue() : null);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                thumbnailFlow = item != null ? item.thumbnailKey : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, thumbnailFlow);
                thumbnailKey = thumbnailFlow != null ? thumbnailFlow.getValue() : null;
            }
            if ((dirtyFlags & 0x58L) != 0) {
                durationFlow = item != null ? item.durationText : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, durationFlow);
                durationText = durationFlow != null ? durationFlow.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            hasSelection2 = vm != null ? vm.hasSelection : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, hasSelection2);
            hasSelection = hasSelection2 != null ? hasSelection2.getValue() : null;
            // hasSelection1 is true when no selection is active, including when the view model or
            // its value is null; the check box receives the raw Boolean, which may be null.
            hasSelection1 = !safeUnbox(hasSelection);
        }
        // Listeners are attached only on a full invalidation, which the constructor requests once.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
            View view = this.rootLayout;
            LongClickListener longClick = this.rootLongClickListener;
            view.setOnLongClickListener(longClick);
            this.actionButton.setOnClickListener(this.actionClickListener);
            this.selectCheckBox.setOnClickListener(this.selectClickListener);
            // Passing the inverse listener makes a check box change run onChange above and write
            // back into the item's selected flow.
            CompoundButtonBindingAdapter.setListeners(this.selectCheckBox, null, this.checkChangedListener);
            this.thumbnailView.setOnClickListener(this.cardClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdaptersKt.bindVisibilityOrHide(this.actionButton, hasSelection1);
            BindingAdaptersKt.bindVisibilityOrHide(this.selectCheckBox, hasSelection);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if (SDK_INT >= VERSION_CODES.HONEYCOMB) {
                this.selectCheckBox.setAlpha(alpha);
            }
            // The display name also serves as the check box's description.
            BindingAdaptersKt.setCheckboxDescription(this.selectCheckBox, displayName);
            TextViewBindingAdapter.setText(this.dateView, dateText);
            TextViewBindingAdapter.setText(this.sizeView, sizeText);
            TextViewBindingAdapter.setText(this.displayNameView, displayName);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, isSelected);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            ImageView imageView = this.thumbnailView;
            Context context = imageView.getContext();
            if (context != null) {
                // The thumbnail is requested as a square of 48 dp converted to pixels, so its
                // pixel size follows the screen density.
                int size = (int) ContextExtensionsKt.dpToPx(context, 48.0f);
                RequestBuilder<Drawable> request = Glide.with(context).as(Drawable.class).load(thumbnailKey);
                // The fallback drawable is loaded once and cached.
                if (app.billing.BindingAdapterExtrasKt.movieDrawable == null) {
                    app.billing.BindingAdapterExtrasKt.movieDrawable = ContextCompat.getDrawable(context, R.drawable.ic_movie);
                }
                // A failed load shows the cached movie drawable in place of the thumbnail.
                request.error(app.billing.BindingAdapterExtrasKt.movieDrawable).override(size, size).into(imageView);
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.durationView, durationText);
        }
    }

    @Override
    public final void onClick(View view, int id) {
        switch (id) {
            case 1: {
                VideoLibraryVm vm = this.vm;
                VideoItem item = this.item;
                if (vm != null) {
                    // While items are being selected a click toggles the selection.
                    if (vm.hasSelection.getValue()) {
                        vm.toggleSelection(item);
                    } else {
                        vm.openVideo(item);
                    }
                }
                break;
            }
            case 3: {
                VideoLibraryVm vm = this.vm;
                VideoItem item = this.item;
                if (vm != null) {
                    vm.openVideo(item);
                }
                break;
            }
            case 4: {
                VideoLibraryVm vm = this.vm;
                VideoItem item = this.item;
                if (vm != null) {
                    // The share action builds a SEND intent with the item's uri as its stream and
                    // hands a chooser to the app state's start-intent value, rather than starting
                    // it here.
                    AppController globalState = vm.globalState;
                    Uri uri = item.uri;
                    try {
                        // The type comes from the platform's mapping for the mp4 extension and
                        // falls back to video/mp4 when none is known.
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp4");
                        if (mimeType == null) {
                            mimeType = "video/mp4";
                        }
                        Logger.INSTANCE.info("Share video " + uri + ", " + mimeType);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType(mimeType);
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        Intent chooser = Intent.createChooser(intent, globalState.getString(R.string.share_video));
                        globalState.stateStore.getStartIntent().setValue(chooser);
                    } catch (Throwable e) {
                        // Any throwable raised while building or posting the chooser is logged,
                        // and the click does nothing more.
                        Logger.INSTANCE.error(e, "Error in chooser");
                    }
                }
                break;
            }
            case 5: {
                VideoLibraryVm vm = this.vm;
                VideoItem item = this.item;
                if (vm != null) {
                    vm.onCheckBoxClicked(item);
                }
                break;
            }
        }
    }

    @Override
    public final void onLongClick() {
        VideoLibraryVm vm = this.vm;
        VideoItem item = this.item;
        if (vm != null) {
            vm.toggleSelection(item);
        }
    }
}
