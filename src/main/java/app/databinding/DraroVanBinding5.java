/*
 * Binds the encode settings screen to a DraroVanVm. The screen has an action button, a progress
 * indicator, a notice frame, a scroll view holding the settings list, and five included layouts.
 * Those included bindings receive the view model, the free-space info, the file name and the
 * enabled flag. q() maps each local field id to a bit of mDirtyFlags; setViewModel sets 0x80 and
 * n() sets 0x100. h() takes and clears the bits, reads only the flows whose masks match and pushes
 * the values out. l(), n() and v() also pass through to every included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.billing.BindingAdaptersKt;
import app.callback.ClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

public final class DraroVanBinding5 extends AbstractDraroVanBinding2 implements ClickListener.ClickCallback {

    /**
     * Include table for the eleven slots. The frame at slot 3 holds the notice card at slot 6. The
     * settings layout at slot 5 holds the four layouts at slots 7 to 10, in the order listed.
     */
    public static final d1.k_2.e_2 sIncludes;
    static {
        sIncludes = new d1.k_2.e_2(11);
        sIncludes.a(3,
            new String[] {"permission_notice_card"},
            new int[] {6},
            new int[] {R.layout.permission_notice_card});
        sIncludes.a(5,
            new String[] {"encode_settings_inc_card", "free_space", "encode_settings_inc_bottom", "encode_settings_inc_bottom_warnings"},
            new int[] {7, 8, 9, 10},
            new int[] {R.layout.encode_settings_inc_card,
                R.layout.free_space,
                R.layout.encode_settings_inc_bottom,
                R.layout.encode_settings_inc_bottom_warnings});
    }
    public final Button mboundView1;
    public final LinearProgressIndicator mboundView2;
    public final FrameLayout mboundView3;
    public final BaseItemBinding mboundView6;
    public final AbstractTextToggleBinding mboundView8;
    public final ClickListener mCallback1;
    /** The settings layout (bindings[5]), which the abstract calls container. */
    public final LinearLayout settingsLayout;

    public DraroVanBinding5(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 11, sIncludes, null));
    }
    private DraroVanBinding5(d1.e_2 bindingComponent, View root, Object[] bindings) {
        // Slots 7, 9 and 10 go to the superclass along with the settings layout and the scroll
        // view. Each section is registered as contained only when it is non-null.
        super(bindingComponent, root
            , (DraroVanBinding2) bindings[7]
            , (DraroVanBinding6) bindings[9]
            , (DraroVanBindingBase) bindings[10]
            , (LinearLayout) bindings[5]
            , (ScrollView) bindings[4]
            );
        if (this.codecSection != null) {
            setContainedBinding(this.codecSection);
        }
        if (this.bitrateSection != null) {
            setContainedBinding(this.bitrateSection);
        }
        if (this.resolutionSection != null) {
            setContainedBinding(this.resolutionSection);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.settingsLayout = (LinearLayout) bindings[5];
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearProgressIndicator) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Slot 6 is the permission_notice_card layout; h() later gives it viewModel.freeSpaceInfo.
        this.mboundView6 = (BaseItemBinding) bindings[6];
        if (this.mboundView6 != null) {
            setContainedBinding(this.mboundView6);
        }
        // Slot 8 is the free_space layout; h() later gives it the file name as text and
        // viewModel.enabled as its flag.
        this.mboundView8 = (AbstractTextToggleBinding) bindings[8];
        if (this.mboundView8 != null) {
            setContainedBinding(this.mboundView8);
        }
        this.settingsLayout.setTag(null);
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ClickListener(this, 1);
        n();
    }

    /**
     * Each onChange method sets its bit and returns true only for fieldId 0. Any other field id
     * leaves the flags alone and returns false.
     */
    public final boolean onChangeMaxBitrate(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCodec(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeWarnings(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFileName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeEncodingState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSpaceInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // Source id 1 is the only id. The click calls onActionClick on the model set at click
        // time, or does nothing without one.
        DraroVanVm viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onActionClick();
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DraroVanVm viewModel = mViewModel;
        boolean scrollVisible = true;
        MutableStateFlow viewModelWarnings = null;
        app.ui.PermissionNotice viewModelFreeSpaceInfo;
        String viewModelFileNameGet;
        Boolean viewModelEnabledGet;
        Boolean viewModelWarningsGet;
        boolean noticeVisible;
        boolean loading;
        boolean ready;
        // 0x1e6 is the union of the masks read below: fileName 0x182, enabled 0x184, warnings
        // 0x1a0 and encode state 0x1e0. When none of these bits is set, every derived value falls
        // back to null or false.
        if ((dirtyFlags & 0x1e6L) != 0L) {
            // freeSpaceInfo is a plain field, not a flow, so it is read only when the model
            // changes (0x80) or on the initial pass (0x100).
            viewModelFreeSpaceInfo = (dirtyFlags & 0x180L) != 0L && viewModel != null ? viewModel.freeSpaceInfo : null;
            if ((dirtyFlags & 0x182L) != 0L) {
                // read viewModel.fileName
                MutableStateFlow viewModelFileName;
                if (viewModel != null) {
                    viewModelFileName = viewModel.fileName;
                } else {
                    viewModelFileName = null;
                }
                // Local id 1 here matches the q() case that sets 0x2, a bit of the 0x182 mask
                // above.
                d1.o_2.a(this, 1, viewModelFileName);
                if (viewModelFileName != null) {
                    viewModelFileNameGet = (String) viewModelFileName.getValue();
                } else {
                    viewModelFileNameGet = null;
                }
            } else {
                viewModelFileNameGet = null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                // read viewModel.enabled
                MutableStateFlow viewModelEnabled;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.enabled;
                } else {
                    viewModelEnabled = null;
                }
                // Local id 2 here matches the q() case that sets 0x4, a bit of the 0x184 mask.
                d1.o_2.a(this, 2, viewModelEnabled);
                if (viewModelEnabled != null) {
                    viewModelEnabledGet = (Boolean) viewModelEnabled.getValue();
                } else {
                    viewModelEnabledGet = null;
                }
            } else {
                viewModelEnabledGet = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                // read viewModel.warnings
                if (viewModel != null) {
                    viewModelWarnings = viewModel.warnings;
                } else {
                    viewModelWarnings = null;
                }
                // Local id 5 here matches the q() case that sets 0x20, a bit of the 0x1a0 and
                // 0x1e0 masks.
                d1.o_2.a(this, 5, viewModelWarnings);
                if (viewModelWarnings != null) {
                    viewModelWarningsGet = (Boolean) viewModelWarnings.getValue();
                } else {
                    viewModelWarningsGet = null;
                }
                // The notice frame uses the negation of d1.k_2.u applied to the warnings value;
                // the scroll view below uses the same test without the negation.
                noticeVisible = !d1.k_2.u(viewModelWarningsGet);
            } else {
                viewModelWarnings = null;
                viewModelWarningsGet = null;
                noticeVisible = false;
            }
            long encodeStateFlags = dirtyFlags & 0x1e0L;
            if (encodeStateFlags != 0L) {
                // read viewModel.encodeState
                MutableStateFlow viewModelEncodeState;
                if (viewModel != null) {
                    viewModelEncodeState = viewModel.encodeState;
                } else {
                    viewModelEncodeState = null;
                }
                // Local id 6 here matches the q() case that sets 0x40, a bit of the 0x1e0 and
                // 0x1c0 masks.
                d1.o_2.a(this, 6, viewModelEncodeState);
                DraroVanVm.LoadState viewModelEncodeStateGet = null;
                if (viewModelEncodeState != null) {
                    viewModelEncodeStateGet = (DraroVanVm.LoadState) viewModelEncodeState.getValue();
                }
                // loading is true only if 0x40, 0x80 or 0x100 is set. A pass from 0x20 alone
                // leaves it false, but such a pass does not touch the progress indicator either.
                loading = (dirtyFlags & 0x1c0L) != 0L && viewModelEncodeStateGet == DraroVanVm.LoadState.Loading;
                ready = viewModelEncodeStateGet == DraroVanVm.LoadState.Ready;
                // 0x400 records Ready and 0x200 any other or null state. For example, Loading adds
                // 0x200, leaves ready false and ends with the scroll view hidden.
                if (encodeStateFlags != 0L) {
                    if (ready) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                ready = false;
                loading = false;
            }
        } else {
            viewModelFreeSpaceInfo = null;
            viewModelFileNameGet = null;
            viewModelEnabledGet = null;
            viewModelWarningsGet = null;
            ready = false;
            loading = false;
            noticeVisible = false;
        }
        // 0x400: encode state is Ready, so the scroll view follows viewModel.warnings
        if ((0x400L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                viewModelWarnings = viewModel.warnings;
            }
            d1.o_2.a(this, 5, viewModelWarnings);
            if (!d1.k_2.u(viewModelWarnings != null ? (Boolean) viewModelWarnings.getValue() : viewModelWarningsGet)) {
                scrollVisible = false;
            }
        } else {
            scrollVisible = false;
        }
        long encodeStateDirty = 0x1e0L & dirtyFlags;
        // Example: Ready with d1.k_2.u(warnings) true keeps the scroll view visible and hides the
        // notice frame; Ready with it false does the reverse.
        if (encodeStateDirty == 0L || !ready) {
            scrollVisible = false;
        }
        // The model and the free-space info go to the included bindings only on a model change or
        // the initial pass, never on a flow change.
        if ((dirtyFlags & 0x180L) != 0L) {
            this.codecSection.setVm(viewModel);
            this.bitrateSection.setVm(viewModel);
            this.resolutionSection.setVm(viewModel);
            this.mboundView6.setVm(viewModelFreeSpaceInfo);
        }
        // The button listener is attached only on the initial pass; it reads mViewModel at click
        // time.
        if ((0x100L & dirtyFlags) != 0L) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((0x1c0L & dirtyFlags) != 0L) {
            BindingAdaptersKt.bindVisibility(this.mboundView2, loading);
        }
        if ((0x1a0L & dirtyFlags) != 0L) {
            BindingAdaptersKt.bindVisibility(this.mboundView3, noticeVisible);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            this.mboundView8.setText(viewModelFileNameGet);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            this.mboundView8.setFlag(viewModelEnabledGet);
        }
        if (encodeStateDirty != 0L) {
            BindingAdaptersKt.bindVisibility(this.scrollView, scrollVisible);
        }
        // Each included binding's i() is called after this binding's own views, on every pass,
        // whatever bits were set.
        mboundView6.i();
        codecSection.i();
        mboundView8.i();
        bitrateSection.i();
        resolutionSection.i();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView6.l()) {
            return true;
        }
        if (codecSection.l()) {
            return true;
        }
        if (mboundView8.l()) {
            return true;
        }
        if (bitrateSection.l()) {
            return true;
        }
        if (resolutionSection.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        mboundView6.n();
        codecSection.n();
        mboundView8.n();
        bitrateSection.n();
        resolutionSection.n();
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 :
                return onChangeWarnings(fieldId);
            case 1 :
                return onChangeFileName(fieldId);
            case 2 :
                return onChangeSpaceInfo(fieldId);
            case 3 :
                return onChangeCodec(fieldId);
            case 4 :
                return onChangeMaxBitrate(fieldId);
            case 5 :
                return onChangeEncodingState(fieldId);
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final void v(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.v(lifecycleOwner);
        mboundView6.v(lifecycleOwner);
        codecSection.v(lifecycleOwner);
        mboundView8.v(lifecycleOwner);
        bitrateSection.v(lifecycleOwner);
        resolutionSection.v(lifecycleOwner);
    }

    @Override
    public final void setViewModel(DraroVanVm viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        f(13);
        s();
    }

    // dirty flags: 0x1 warnings card, 0x2 fileName, 0x4 enabled, 0x8 bottom card, 0x10 settings card,
    // 0x20 warnings, 0x40 encodeState, 0x80 viewModel, 0x100 initial, 0x200/0x400 not ready/ready
    public long mDirtyFlags = -1L;
}
