/*
 * Keeps eight text views and a table in step with an EncodingVm, each text view showing the
 * current string of one of the view model's MutableStateFlow fields. Changes are kept as bits in
 * mDirtyFlags: one bit per flow from 0x1 to 0x80, 0x100 when setVm installs a view model, and
 * 0x400 for a full refresh from n. q turns a change on a flow into its bit. h takes and clears all
 * bits under the lock, then rewrites only the views whose bits were set. The constructor ends by
 * calling n, so the first h pass fills every view.
 */
package app.databinding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.encoding.EncodingVm;
import app.billing.BindingAdaptersKt;

public final class EncodingBinding2 extends EncodingBinding {

    // views
    public final TableLayout table;

    /**
     * The array from d1.k_2.p has nine slots and must hold the table at index 0 and TextViews at 1
     * to 8, as the casts below require; a layout whose views sit in other slots fails with a
     * ClassCastException.
     */
    public EncodingBinding2(d1.e_2 bindingComponent, View view) {
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 9, null, null));
    }
    private EncodingBinding2(d1.e_2 bindingComponent, View view, Object[] bindings) {
        // The slots reach the base constructor out of numeric order, and which slot lands in which
        // base field depends on EncodingBinding's parameter order, so a layout change must update
        // both together.
        super(bindingComponent, view
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
        );
        // Clears the tag on every bound view, then stores this binding on the root view under
        // R.id.dataBinding so it can later be fetched from the view with getTag.
        this.bitrateView.setTag(null);
        this.codecView.setTag(null);
        this.timeView.setTag(null);
        this.frameView.setTag(null);
        this.videoView.setTag(null);
        this.audioView.setTag(null);
        this.formatView.setTag(null);
        this.resolutionView.setTag(null);
        this.table = (TableLayout) bindings[0];
        this.table.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs after every view field is assigned, leaving the full-refresh bit pending for the
        // first pass.
        this.n();
    }
    @Override
    public final void n() {
        // Replaces the flags with 0x400 instead of ORing it in. Every mask in h includes 0x400, so
        // the next pass re-reads all eight flows and also reaches the table through the 0x600
        // mask.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        this.s();
    }
    @Override
    public final boolean l() {
        // Reports pending work; only a zero mDirtyFlags counts as clean.
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Local id k sets bit 1 << k, so ids 0 to 7 give 0x1 to 0x80, and each id matches the one
        // passed to d1.o_2.a for the same flow in h. The method names do not follow the flows: id
        // 0, handled by onChangeEncodingCodec, is the id used with videoText. Any fieldId other
        // than 0, or any id above 7, returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeEncodingCodec(fieldId);
            case 1 :
                return onChangeEncodingName(fieldId);
            case 2 :
                return onChangeEncodingFps(fieldId);
            case 3 :
                return onChangeEncodingDuration(fieldId);
            case 4 :
                return onChangeEncodingResolution(fieldId);
            case 5 :
                return onChangeEncodingBitrate(fieldId);
            case 6 :
                return onChangeEncodingSize(fieldId);
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
    /**
     * Each onChange method below ORs in its single bit and returns true for fieldId 0, and returns
     * false without touching the flags for any other fieldId.
     */
    public final boolean onChangeEncodingCodec(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeEncodingName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeEncodingFps(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeEncodingDuration(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeEncodingResolution(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeEncodingBitrate(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeEncodingSize(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    @Override
    public final void h() {
        long dirtyFlags;
        // Taking the snapshot and clearing the flags in one locked step means a change that
        // arrives while views are being written sets fresh bits for a later pass rather than being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass uses one view model; with a null view model
        // every flow, and so every text written, is null.
        EncodingVm vm = this.vm;
        String vmVideoTextValue;
        String vmCodecTextValue;
        String vmAudioTextValue;
        String vmTimeTextValue;
        String vmFormatTextValue;
        String vmResolutionTextValue;
        String vmBitrateTextValue;
        String vmFrameTextValue;

        // 0x5ff covers the eight flow bits plus 0x100 and 0x400. Each block below tests its own
        // bit together with 0x500, so a new view model or a full refresh re-reads every flow,
        // while a single flow change reads just that one.
        if ((0x5ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x501L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow vmVideoText;
                if (vm != null) {
                    vmVideoText = vm.videoText;
                } else {
                    vmVideoText = null;
                }
                // Local id 0 here matches case 0 in q, which sets 0x1, the bit this block tests.
                d1.o_2.a(this, 0, vmVideoText);
                if (vmVideoText != null) {
                    vmVideoTextValue = (String) vmVideoText.getValue();
                } else {
                    vmVideoTextValue = null;
                }
            } else {
                vmVideoTextValue = null;
            }
            if ((dirtyFlags & 0x502L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow vmCodecText;
                if (vm != null) {
                    vmCodecText = vm.codecText;
                } else {
                    vmCodecText = null;
                }
                d1.o_2.a(this, 1, vmCodecText);
                if (vmCodecText != null) {
                    vmCodecTextValue = (String) vmCodecText.getValue();
                } else {
                    vmCodecTextValue = null;
                }
            } else {
                vmCodecTextValue = null;
            }
            if ((dirtyFlags & 0x504L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow vmAudioText;
                if (vm != null) {
                    vmAudioText = vm.audioText;
                } else {
                    vmAudioText = null;
                }
                d1.o_2.a(this, 2, vmAudioText);
                if (vmAudioText != null) {
                    vmAudioTextValue = (String) vmAudioText.getValue();
                } else {
                    vmAudioTextValue = null;
                }
            } else {
                vmAudioTextValue = null;
            }
            if ((dirtyFlags & 0x508L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow vmTimeText;
                if (vm != null) {
                    vmTimeText = vm.timeText;
                } else {
                    vmTimeText = null;
                }
                d1.o_2.a(this, 3, vmTimeText);
                if (vmTimeText != null) {
                    vmTimeTextValue = (String) vmTimeText.getValue();
                } else {
                    vmTimeTextValue = null;
                }
            } else {
                vmTimeTextValue = null;
            }
            if ((dirtyFlags & 0x510L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow vmFormatText;
                if (vm != null) {
                    vmFormatText = vm.formatText;
                } else {
                    vmFormatText = null;
                }
                d1.o_2.a(this, 4, vmFormatText);
                if (vmFormatText != null) {
                    vmFormatTextValue = (String) vmFormatText.getValue();
                } else {
                    vmFormatTextValue = null;
                }
            } else {
                vmFormatTextValue = null;
            }
            if ((dirtyFlags & 0x520L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow vmResolutionText;
                if (vm != null) {
                    vmResolutionText = vm.resolutionText;
                } else {
                    vmResolutionText = null;
                }
                d1.o_2.a(this, 5, vmResolutionText);
                if (vmResolutionText != null) {
                    vmResolutionTextValue = (String) vmResolutionText.getValue();
                } else {
                    vmResolutionTextValue = null;
                }
            } else {
                vmResolutionTextValue = null;
            }
            if ((dirtyFlags & 0x540L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow vmBitrateText;
                if (vm != null) {
                    vmBitrateText = vm.bitrateText;
                } else {
                    vmBitrateText = null;
                }
                d1.o_2.a(this, 6, vmBitrateText);
                if (vmBitrateText != null) {
                    vmBitrateTextValue = (String) vmBitrateText.getValue();
                } else {
                    vmBitrateTextValue = null;
                }
            } else {
                vmBitrateTextValue = null;
            }
            if ((dirtyFlags & 0x580L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow vmFrameText;
                if (vm != null) {
                    vmFrameText = vm.frameText;
                } else {
                    vmFrameText = null;
                }
                d1.o_2.a(this, 7, vmFrameText);
                if (vmFrameText != null) {
                    vmFrameTextValue = (String) vmFrameText.getValue();
                } else {
                    vmFrameTextValue = null;
                }
            } else {
                vmFrameTextValue = null;
            }
        } else {
            // With no relevant bit set, every value stays null, but no setText below fires either,
            // because each write is guarded by the same mask as its read.
            vmFrameTextValue = null;
            vmVideoTextValue = null;
            vmCodecTextValue = null;
            vmAudioTextValue = null;
            vmTimeTextValue = null;
            vmFormatTextValue = null;
            vmResolutionTextValue = null;
            vmBitrateTextValue = null;
        }
        // The table is touched only when 0x400 or 0x200 is set; setVm alone (0x100) does not reach
        // it.
        long tableFlags = dirtyFlags & 0x600L;
        // A value left null by a skipped block is never written. Example: only frameText changes,
        // giving 0x80; 0x80 & 0x5ff is non-zero, only the 0x580 test passes, and frameView alone
        // is rewritten.
        if ((dirtyFlags & 0x540L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bitrateView, vmBitrateTextValue);
        }
        if ((dirtyFlags & 0x502L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codecView, vmCodecTextValue);
        }
        if ((dirtyFlags & 0x508L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, vmTimeTextValue);
        }
        if ((0x580L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frameView, vmFrameTextValue);
        }
        if ((dirtyFlags & 0x501L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoView, vmVideoTextValue);
        }
        if ((dirtyFlags & 0x504L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audioView, vmAudioTextValue);
        }
        if ((0x510L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formatView, vmFormatTextValue);
        }
        if ((dirtyFlags & 0x520L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resolutionView, vmResolutionTextValue);
        }
        if (tableFlags != 0L) {
            // Passes null rather than any flow value, so this call depends on no view model state.
            BindingAdaptersKt.setVisible(this.table, null);
        }
    }
    @Override
    public final void setVm(EncodingVm vm) {
        // The view model is stored before 0x100 is set, so the next h reads the new instance and,
        // because 0x100 is in every flow mask, re-reads all eight of its flows.
        this.vm = vm;
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        f(13);
        s();
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
