/*
 * Binds the audio editing layout to a SimpleEditAudioVm, passing the String value of the view
 * model's audio StateFlow to loadCover to fill the cover image. setVm, invalidateAll and
 * onFieldChange only set bits in mDirtyFlags and request a rebind. When any bit is set,
 * executeBindings takes the bits, re-registers the flow and reloads the cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditAudioVm;

import app.billing.BindingAdaptersKt;
import kotlinx.coroutines.flow.StateFlow;

public final class SimpleEditAudioBinding3 extends SimpleEditAudioBinding2 {

    /**
     * Slots 2 and 3 of the four that mapBindings fills come from these ids; slots 0 and 1 are the
     * root layout and the image.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.sample_audio_track_title, 2);
        sViewsWithIds.put(R.id.select_audio_label, 3);
    }

    /**
     * 0x1 is the audio flow (local field 0), 0x2 the vm variable and 0x4 a full invalidation. The
     * initial -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /** The cover image, under the name the bindings below use (the base's imageView). */
    public final ImageView coverImage;

    public SimpleEditAudioBinding3(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SimpleEditAudioBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            );
        this.coverImage = this.imageView;
        this.coverImage.setTag(null);

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any of the three bits leads to the same single update, so 0x4 alone is enough to
            // refresh the cover.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the audio flow registered in executeBindings, with fieldId 0 counts
        // as a change.
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SimpleEditAudioVm vm = this.vm;
        java.lang.String vmAudioGetValue = null;
        // 0x7 covers all three bits, so any pending change re-registers the flow and reloads the
        // cover. A null vm, flow or value passes null to loadCover.
        long audioDirty = dirtyFlags & 0x7L;
        if (audioDirty != 0L) {
            StateFlow<?> vmAudio1;
            if (vm != null) {
                vmAudio1 = vm.audio;
            } else {
                vmAudio1 = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmAudio1);
            if (vmAudio1 != null) {
                vmAudioGetValue = (String) vmAudio1.getValue();
            }
        }
        if (audioDirty != 0L) {
            BindingAdaptersKt.loadCover(this.coverImage, vmAudioGetValue);
        }
    }

    @Override
    public final void setVm(SimpleEditAudioVm variable) {
        this.vm = variable;
        synchronized(this) {
            // Bit 0x2 makes the next bind register the new view model's audio flow and reload the
            // cover. Property id 13 is announced before the rebind request.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

}
