/*
 * Binds one audio-edit row to a SimpleEditAudioVm. The constructor maps the row's views and then
 * calls n(), which marks everything for a full refresh. setVm and q() record what changed as bits
 * in dirtyFlags. h() reads the vm's five state flows and pushes their values into the title,
 * subtitle, icon and thumbnail views, running only the updates whose mask overlaps the pending
 * bits. The bits and the masks in h() must stay in step when a binding is added.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import audio.AudioEditState;
import app.billing.BindingAdaptersKt;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditAudioVm;

public final class AudioEditItemBinding extends SimpleEditAudioBinding {

    /**
     * Pending-update bits, which this class touches only inside synchronized(this). 0x1 to 0x10
     * are the flow slots 0 to 4, 0x20 means a new vm and 0x40 is the full refresh set by n(). n()
     * overwrites the -1 start value at the end of the constructor.
     */
    public long dirtyFlags = -1;
    public final ImageView iconView;
    public final TextView subtitleView;

    public AudioEditItemBinding(
            d1.e_2 bindingComponent,
            View view
    ) {
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 6, null, null));
    }

    // The bindings are mapped before the superclass is built, as it takes some of the mapped views.
    private AudioEditItemBinding(
            d1.e_2 bindingComponent,
            View view,
            Object[] bindings
    ) {
        super(view, (TextView) bindings[3], (TextView) bindings[4], (ShapeableImageView) bindings[1], bindingComponent);
        this.titleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.thumbnail.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // n() runs last, after every view field is assigned, so the first h() finds bit 0x40,
        // which every mask in h() contains.
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onNameChanged(fieldId);
            case 1 :
                return onDurationChanged(fieldId);
            case 2 :
                return onLabelChanged(fieldId);
            case 3 :
                return onVolumeChanged(fieldId);
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Slot 0 is durationFlow, so bit 0x1 re-runs the status-driven visibility updates (mask 0x61).
     */
    public final boolean onNameChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 is volumeFlow; bit 0x2 re-runs the titleText update (mask 0x62).
     */
    public final boolean onDurationChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is titleFlow; bit 0x4 re-runs the subtitleText update (mask 0x64).
     */
    public final boolean onLabelChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 is visibilityFlow; bit 0x8 re-runs the subtitleView text update (mask 0x68).
     */
    public final boolean onVolumeChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setVm(SimpleEditAudioVm Vm) {
        this.vm = Vm;
        synchronized(this) {
                dirtyFlags |= 0x20L;
        }
        f(13);
        s();
    }

    //    region Bindings
    @Override
    public final void h() {
        // The flags are copied and cleared in one locked step, so a change flagged while the views
        // update leaves a fresh bit for the next pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SimpleEditAudioVm Vm = this.vm;
        boolean PONT_scope_durationStatus_Selected = false;
        boolean PONT_scope_durationStatus_Error = false;
        kotlinx.coroutines.flow.MutableStateFlow PONT_scope_durationFlow = null;
        kotlinx.coroutines.flow.MutableStateFlow PONT_scope_audioFlow = null;
        kotlinx.coroutines.flow.MutableStateFlow PONT_scope_visibilityFlow = null;
        kotlinx.coroutines.flow.MutableStateFlow PONT_scope_volumeFlow = null;
        kotlinx.coroutines.flow.MutableStateFlow PONT_scope_titleFlow = null;
        AudioEditState.ExportStatus PONT_scope_durationStatus = null;
        String PONT_scope_volumeFlow_getValue = null;
        String PONT_scope_titleFlow_getValue = null;
        String PONT_scope_visibilityFlow_getValue = null;
        String PONT_scope_audioFlow_getValue = null;
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: a durationFlow change alone gives 0x1. 0x1 & 0x61 is nonzero, but the masks
            // 0x62, 0x64, 0x68 and 0x70 all give zero, so only this block and the visibility calls
            // below run.
            if ((dirtyFlags & 0x61L) != 0) {
                if (Vm != null) {
                    PONT_scope_durationFlow = Vm.durationFlow;
                }
                d1.o_2.a(this, 0, PONT_scope_durationFlow);
                if (PONT_scope_durationFlow != null) {
                    PONT_scope_durationStatus = (AudioEditState.ExportStatus) PONT_scope_durationFlow.getValue();
                }
                // A null status, from no vm or no flow, makes both booleans false.
                PONT_scope_durationStatus_Selected = (PONT_scope_durationStatus) == (AudioEditState.ExportStatus.Selected);
                PONT_scope_durationStatus_Error = (PONT_scope_durationStatus) == (AudioEditState.ExportStatus.Error);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (Vm != null) {
                    PONT_scope_volumeFlow = Vm.volumeFlow;
                }
                d1.o_2.a(this, 1, PONT_scope_volumeFlow);
                if (PONT_scope_volumeFlow != null) {
                    PONT_scope_volumeFlow_getValue = (String) PONT_scope_volumeFlow.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (Vm != null) {
                    PONT_scope_titleFlow = Vm.titleFlow;
                }
                d1.o_2.a(this, 2, PONT_scope_titleFlow);
                if (PONT_scope_titleFlow != null) {
                    PONT_scope_titleFlow_getValue = (String) PONT_scope_titleFlow.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (Vm != null) {
                    PONT_scope_visibilityFlow = Vm.visibilityFlow;
                }
                d1.o_2.a(this, 3, PONT_scope_visibilityFlow);
                if (PONT_scope_visibilityFlow != null) {
                    PONT_scope_visibilityFlow_getValue = (String) PONT_scope_visibilityFlow.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (Vm != null) {
                    PONT_scope_audioFlow = Vm.audioFlow;
                }
                d1.o_2.a(this, 4, PONT_scope_audioFlow);
                if (PONT_scope_audioFlow != null) {
                    PONT_scope_audioFlow_getValue = (String) PONT_scope_audioFlow.getValue();
                }
            }
        }
        // titleText shows the volumeFlow value, while the titleFlow value goes to subtitleText at
        // the end.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, PONT_scope_volumeFlow_getValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // An Error status shows iconView and subtitleView, and Selected shows thumbnail. Any
            // other status, including null, passes false to all three.
            BindingAdaptersKt.bindVisibilityOrHide(this.iconView, PONT_scope_durationStatus_Error);
            BindingAdaptersKt.bindVisibility(this.subtitleView, PONT_scope_durationStatus_Error);
            BindingAdaptersKt.bindVisibilityOrHide(this.thumbnail, PONT_scope_durationStatus_Selected);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, PONT_scope_visibilityFlow_getValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdaptersKt.loadCover(this.thumbnail, PONT_scope_audioFlow_getValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, PONT_scope_titleFlow_getValue);
        }
    }
    //    endregion

}
