/*
 * Binds one track card to an ImageTrackVm. Four of the vm's MutableStateFlows drive the arrows,
 * the slot-4 image, the thumbnail and the mute overlay, while five included layouts receive the vm
 * or a flag value. Each flow is registered under a local id in h(), and q turns a field-0 change
 * on that id into one bit of mDirtyFlags, with 0x40 for a new vm and 0x80 for a full invalidation.
 * The next h() re-reads only the flows whose bit, 0x40 or 0x80 is set. A card click calls
 * onItemClicked on the vm.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import app.trackitems.ImageTrackVm;
import app.trackitems.TrackActions;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.R;

public final class TrackItemBinding2 extends ItemCardBinding implements ClickListener.ClickHandler {
    public static final d1.k_2.e_2 includes = new d1.k_2.e_2(10);
    public long mDirtyFlags = -1L;
    public final AbstractSwitchBinding holderMuteOverlay;
    public final AbstractToggleBinding holderUpArrow;
    public final FlagBinding holderDownArrow;
    /**
     * Slot 4 of the view array; its visibility follows the raw hasError value.
     */
    public final ImageView mboundView4;
    public final ClickListener mCallback1;
    /** The image (bindings[3], the abstract's imageView) under the name this class uses. */
    public final ShapeableImageView thumbnail;
    /** The vm that the click and h() read; setViewModel also stores it in the abstract's viewModel. */
    public ImageTrackVm mViewModel;

    static {
        // The slot numbers here match the constructor's casts: 7 and 8 go to super as
        // ItemInfoBinding and PickerBinding, 9 to holderMuteOverlay, 5 to holderUpArrow and 6 to
        // holderDownArrow.
        includes.a(1, new String[]{"holder_track_image_body", "holder_track_image_empty", "holder_track_mute_overlay"},
                new int[]{7, 8, 9},
                new int[]{R.layout.holder_track_image_body, R.layout.holder_track_image_empty,
                R.layout.holder_track_mute_overlay});
        includes.a(2, new String[]{"holder_track_arrow_up", "holder_track_arrow_down"}, new int[]{5, 6},
                new int[]{R.layout.holder_track_arrow_up, R.layout.holder_track_arrow_down});
    }

    public TrackItemBinding2(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 10, includes, null));
    }

    private TrackItemBinding2(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (ItemInfoBinding) bindings[7],
                (PickerBinding) bindings[8], (MaterialCardView) bindings[0],
                (ShapeableImageView) bindings[3]);
        arrowContainer.setTag(null);
        if (itemInfo != null) {
            setContainedBinding(itemInfo);
        }
        if (picker != null) {
            setContainedBinding(picker);
        }
        card.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        holderMuteOverlay = (AbstractSwitchBinding) bindings[9];
        if (holderMuteOverlay != null) {
            setContainedBinding(holderMuteOverlay);
        }
        holderUpArrow = (AbstractToggleBinding) bindings[5];
        if (holderUpArrow != null) {
            setContainedBinding(holderUpArrow);
        }
        holderDownArrow = (FlagBinding) bindings[6];
        if (holderDownArrow != null) {
            setContainedBinding(holderDownArrow);
        }
        mboundView4 = (ImageView) bindings[4];
        mboundView4.setTag(null);
        thumbnail = (ShapeableImageView) bindings[3];
        thumbnail.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before n(), which sets 0x80, because on that bit h() gives mCallback1 to the
        // card.
        mCallback1 = new ClickListener(this, 1);
        n();
    }

    /**
     * The five onChange handlers OR one bit for field id 0 and otherwise return false. q calls
     * them by local id, so the flow each one serves is fixed by the id used in h(), not by the
     * handler's name.
     */
    public final boolean onChangeWaveform(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTrackLevel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTrackMute(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTrackTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTrackColor(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * The vm is used here through its TrackActions type. Both arguments are ignored, and a click
     * with no vm does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        TrackActions viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onItemClicked();
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ImageTrackVm viewModel = mViewModel;
        Boolean viewModelIsSelected;
        boolean viewModelHasNoError;
        String viewModelDisplayPath;
        Boolean viewModelHasError;
        Boolean viewModelEnabled;
        // 0xf9 is the union of the four flow masks below (0xc1, 0xc8, 0xd0, 0xe0), each of which
        // is one flow bit plus 0x40 and 0x80. After setViewModel alone the flags are 0x40, so all
        // four flows are read from the new vm. After a hasError change alone they are 0x10, so
        // only hasError is read.
        if ((0xf9L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow isSelected;
                if (viewModel != null) {
                    isSelected = viewModel.isSelected;
                } else {
                    isSelected = null;
                }
                // Each flow is registered under the local id whose q case sets this mask's flow
                // bit: here that is id 0 and bit 1, which matches 0xc1.
                d1.o_2.a(this, 0, isSelected);
                if (isSelected != null) {
                    viewModelIsSelected = (Boolean) isSelected.getValue();
                } else {
                    viewModelIsSelected = null;
                }
            } else {
                viewModelIsSelected = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow displayPath;
                if (viewModel != null) {
                    displayPath = viewModel.displayPath;
                } else {
                    displayPath = null;
                }
                d1.o_2.a(this, 3, displayPath);
                if (displayPath != null) {
                    viewModelDisplayPath = (String) displayPath.getValue();
                } else {
                    viewModelDisplayPath = null;
                }
            } else {
                viewModelDisplayPath = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow hasError;
                if (viewModel != null) {
                    hasError = viewModel.hasError;
                } else {
                    hasError = null;
                }
                d1.o_2.a(this, 4, hasError);
                if (hasError != null) {
                    viewModelHasError = (Boolean) hasError.getValue();
                } else {
                    viewModelHasError = null;
                }
                // Computed from the same read as viewModelHasError, so the two visibilities set
                // below cannot come from different values.
                viewModelHasNoError = !d1.k_2.u(viewModelHasError);
            } else {
                viewModelHasNoError = false;
                viewModelHasError = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow enabled;
                if (viewModel != null) {
                    enabled = viewModel.getFlagFlow();
                } else {
                    enabled = null;
                }
                d1.o_2.a(this, 5, enabled);
                if (enabled != null) {
                    viewModelEnabled = (Boolean) enabled.getValue();
                } else {
                    viewModelEnabled = null;
                }
            } else {
                viewModelEnabled = null;
            }
        } else {
            // These defaults are never used: each later test is a subset of 0xf9, so none of them
            // fires on this branch.
            viewModelIsSelected = null;
            viewModelHasError = null;
            viewModelHasNoError = false;
            viewModelEnabled = null;
            viewModelDisplayPath = null;
        }
        // itemInfo and picker both get the whole vm, and only on a new vm or a full invalidation.
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.itemInfo.setItem(viewModel);
            picker.setItemVm(viewModel);
        }
        // 0x80 is only set by a full invalidation
        if ((dirtyFlags & 0x80L) != 0L) {
            card.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            holderMuteOverlay.setShown(viewModelEnabled);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // Both arrows are set from the same isSelected value.
            holderUpArrow.setShown(viewModelIsSelected);
            holderDownArrow.setShown(viewModelIsSelected);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            BindingAdaptersKt.bindVisibilityOrHide(mboundView4, viewModelHasError);
            BindingAdaptersKt.bindVisibilityOrHide(this.thumbnail, viewModelHasNoError);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // displayPath may be null here when there is no vm or the flow holds null.
            BindingAdaptersKt.loadThumbnailImage(this.thumbnail, viewModelDisplayPath);
        }
        // All five includes get i() on every pass, even when nothing was set on them.
        holderUpArrow.i();
        holderDownArrow.i();
        this.itemInfo.i();
        picker.i();
        holderMuteOverlay.i();
    }

    /**
     * Returns true on this binding's own flags, or at the first include whose l() returns true.
     */
    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (holderUpArrow.l()) {
            return true;
        }
        if (holderDownArrow.l()) {
            return true;
        }
        if (itemInfo.l()) {
            return true;
        }
        if (picker.l()) {
            return true;
        }
        if (holderMuteOverlay.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            // 128 is 0x80 alone, and every flow mask and 0xc0 contain it, so the pass after n()
            // reads all four flows, hands the vm to itemInfo and picker, and sets the click
            // listener.
            mDirtyFlags = 128L;
        }
        holderUpArrow.n();
        holderDownArrow.n();
        itemInfo.n();
        picker.n();
        holderMuteOverlay.n();
        s();
    }

    /**
     * Local 0 (isSelected) gives bit 1, 3 (displayPath) bit 8, 4 (hasError) bit 0x10 and 5 (flag
     * flow) bit 0x20. Ids 1 and 2 give bits 2 and 4, which no mask in h() tests.
     */
    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeTrackTitle(fieldId);
            case 1:
                return onChangeTrackLevel(fieldId);
            case 2:
                return onChangeWaveform(fieldId);
            case 3:
                return onChangeTrackColor(fieldId);
            case 4:
                return onChangeTrackMute(fieldId);
            case 5:
                {
                    // mute overlay state
                    boolean changed = true;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            default:
                return false;
        }
    }

    /**
     * super.v runs first, then the five includes get the owner in the same order as the i() calls
     * in h().
     */
    @Override
    public final void v(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.v(lifecycleOwner);
        holderUpArrow.v(lifecycleOwner);
        holderDownArrow.v(lifecycleOwner);
        itemInfo.v(lifecycleOwner);
        picker.v(lifecycleOwner);
        holderMuteOverlay.v(lifecycleOwner);
    }

    /**
     * 0x40 is in every flow mask and in 0xc0, so the next pass re-reads all four flows and hands
     * the vm to itemInfo and picker again, without touching the click listener.
     */
    @Override
    public final void setViewModel(ImageTrackVm viewModel) {
        mViewModel = viewModel;
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        f(8);
        s();
    }
}
