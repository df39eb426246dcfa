/*
 * Keeps the video library screen in step with four MutableStateFlows of a VideoLibraryVm: isEmpty,
 * selectionCount, needsPermission and isLoading. It maps them onto the list, the empty text, the
 * subtitle, the permission notice and the progress bar, and turns taps on three buttons into calls
 * on the view model. Flow changes come in through q and set bits 1, 2, 4 and 8 of mDirtyFlags,
 * setVm sets 16 and n sets 32. h snapshots and clears those bits and updates only the views whose
 * mask matches. The included permissionNotice binding is driven alongside it: it receives its own
 * view model, the lifecycle owner, and the n and i calls, and its pending state counts in l.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.videos.VideoLibraryVm;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import app.coroutine.CoroutineKtKt;
import app.billing.prefs.SdkVersionChecks;
import videolibrary.ConfirmationType;

public final class VideoLibraryBinding2 extends VideoLibraryBinding implements ClickListener.ClickCallback {

    /**
     * Registers the permission_notice_card include at slot 8 under root slot 0. The constructor
     * casts that slot to BaseItemBinding.
     */
    public static final d1.k_2.e_2 sIncludes;
    /**
     * titleBar goes to slot 9 and selectionBar to slot 10, and the constructor passes slot 10 and
     * then slot 9 to the parent as LinearLayouts.
     */
    public static final SparseIntArray sViewIds;
    public final BaseItemBinding permissionNotice;
    public final Button actionButton;
    public final TextView subtitleText;
    public final LinearProgressIndicator progressIndicator;
    public final ClickListener clickListener;
    /** The video list (bindings[7], the abstract's rvVideoLibrary) under the name this class uses. */
    public final RecyclerView recyclerView;
    public final ClickListener clickListener1;
    public final ClickListener clickListener2;
    /**
     * Bit 1 is isEmpty, 2 selectionCount, 4 needsPermission, 8 isLoading, 16 a new view model and
     * 32 a full rebind. Every mask in h includes 16 and 32.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new d1.k_2.e_2(11);
        sIncludes.a(0, new String[]{"permission_notice_card"}, new int[]{8}, new int[]{R.layout.permission_notice_card});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.titleBar, 9);
        sViewIds.put(R.id.selectionBar, 10);
    }

    public VideoLibraryBinding2(d1.e_2 bindings, View root) {
        // Eleven slots: 0 is the root, 1 actionButton, 2 and 4 the buttons handed to the parent, 3
        // the subtitle, 5 the progress bar, 6 a TextView, 7 the list, 8 the include, and 9 and 10
        // the bars.
        this(bindings, root, d1.k_2.p(bindings, root, 11, sIncludes, sViewIds));
    }

    private VideoLibraryBinding2(d1.e_2 bindings, View root, Object[] bindingComponent) {
        super(bindings, root, (Button) bindingComponent[2], (Button) bindingComponent[4], (RecyclerView) bindingComponent[7], (LinearLayout) bindingComponent[10], (LinearLayout) bindingComponent[9], (TextView) bindingComponent[6]);
        // Replaced by 32 as soon as n() runs at the end of the constructor.
        this.mDirtyFlags = -1;
        this.deselectButton.setTag((Object) null);
        this.deleteButton.setTag((Object) null);
        ((LinearLayout) bindingComponent[0]).setTag((Object) null);
        this.permissionNotice = (BaseItemBinding) bindingComponent[8];
        if (this.permissionNotice != null) {
            // Containment is registered only when slot 8 holds a binding.
            setContainedBinding(this.permissionNotice);
        }
        this.actionButton = (Button) bindingComponent[1];
        this.actionButton.setTag((Object) null);
        this.subtitleText = (TextView) bindingComponent[3];
        this.subtitleText.setTag((Object) null);
        this.progressIndicator = (LinearProgressIndicator) bindingComponent[5];
        this.progressIndicator.setTag((Object) null);
        this.recyclerView = this.rvVideoLibrary;
        this.recyclerView.setTag((Object) null);
        this.emptyText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Ids 1, 2 and 3 are the cases onClick handles. h gives id 2 to deselectButton, id 3 to
        // deleteButton and id 1 to actionButton.
        this.clickListener2 = new ClickListener((ClickListener.ClickCallback) this, 2);
        this.clickListener = new ClickListener((ClickListener.ClickCallback) this, 3);
        this.clickListener1 = new ClickListener((ClickListener.ClickCallback) this, 1);
        // Runs last, because it also calls permissionNotice.n(), so the include field must already
        // be assigned.
        n();
    }

    @Override
    public View getLoadingIndicator() {
        return progressIndicator;
    }

    /**
     * q calls this for local field 2 (needsPermission). It marks bit 4 only when the id passed in
     * is 0.
     */
    public final boolean onChangeVisibility(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * q calls this for local field 0 (isEmpty). It marks bit 1 only when the id passed in is 0.
     */
    public final boolean onChangeLoading(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * q calls this for local field 1 (selectionCount). It marks bit 2 only when the id passed in
     * is 0.
     */
    public final boolean onChangeTitle(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void onClick(View sourceView, int callbackId) {
        if (callbackId != 1) {
            if (callbackId != 2) {
                if (callbackId == 3) {
                    VideoLibraryVm viewModel = this.vm;
                    if (viewModel != null) {
                        // On Android 11 or later the selection is deleted at once. On earlier
                        // releases a DeleteConfirmation is emitted on confirmationEvent in the
                        // view model's scope, and no deletion happens here.
                        if (SdkVersionChecks.isAndroid11OrLater()) {
                            viewModel.deleteSelected();
                        } else {
                            CoroutineKtKt.emitOn(viewModel.confirmationEvent, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), ConfirmationType.DeleteConfirmation);
                        }
                    }
                }
            } else {
                VideoLibraryVm viewModel = this.vm;
                if (viewModel != null) {
                    // Callback id 2, wired to deselectButton, clears the selection.
                    viewModel.deselectAll();
                }
            }
        } else {
            VideoLibraryVm viewModel = this.vm;
            if (viewModel != null) {
                // Callback id 1, wired to actionButton, signals actionEvent in the view model's
                // scope.
                CoroutineKtKt.signal(viewModel.actionEvent, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlagsSnapshot;
        // Snapshot and clear under the lock, so a flow change landing during the pass keeps its
        // bit for the next one.
        synchronized (this) {
            dirtyFlagsSnapshot = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bits 0-3 mark the observed flows, bit 4 the view model, bit 5 a full rebind.
        VideoLibraryVm viewModel = this.vm;
        boolean listVisible;
        app.ui.PermissionNotice noticeVm;
        Boolean emptyValue;
        Boolean loadingValue;
        String titleValue;
        int noticeVisibility;
        // Example: if only isLoading emits, q(3, 0, ...) sets bit 8 and the snapshot is 8. Only
        // mask 56 matches, so only the progress bar is updated, and noticeVm stays null without
        // being applied, because mask 48 does not match. A snapshot of 16 after setVm re-reads all
        // four flows and hands the notice its new model.
        if ((63 & dirtyFlagsSnapshot) != 0) {
            if ((dirtyFlagsSnapshot & 49) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow emptyObservable = viewModel != null ? viewModel.isEmpty : null;
                // Local field 0 here is the id that q maps to onChangeLoading and bit 1.
                d1.o_2.a(this, 0, emptyObservable);
                emptyValue = emptyObservable != null ? (Boolean) emptyObservable.getValue() : null;
                // The list gets the negation of u(emptyValue), while emptyText gets emptyValue
                // itself, both under mask 49.
                listVisible = !d1.k_2.u(emptyValue);
            } else {
                emptyValue = null;
                listVisible = false;
            }
            if ((dirtyFlagsSnapshot & 50) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow titleObservable = viewModel != null ? viewModel.selectionCount : null;
                d1.o_2.a(this, 1, titleObservable);
                titleValue = titleObservable != null ? (String) titleObservable.getValue() : null;
            } else {
                titleValue = null;
            }
            // Read only when bit 16 or 32 is set. When mask 48 matches with no view model, null is
            // passed to the notice.
            noticeVm = ((dirtyFlagsSnapshot & 48) == 0 || viewModel == null) ? null : viewModel.permissionsBanner;
            if ((52 & dirtyFlagsSnapshot) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow permissionObservable = viewModel != null ? viewModel.needsPermission : null;
                d1.o_2.a(this, 2, permissionObservable);
                boolean showNotice = d1.k_2.u(permissionObservable != null ? (Boolean) permissionObservable.getValue() : null);
                if ((52 & dirtyFlagsSnapshot) != 0) {
                    dirtyFlagsSnapshot |= showNotice ? 128L : 64L;
                }
                // True gives VISIBLE and false gives GONE. The value is applied to the include's
                // root only under mask 52.
                noticeVisibility = showNotice ? View.VISIBLE : View.GONE;
            } else {
                noticeVisibility = 0;
            }
            if ((dirtyFlagsSnapshot & 56) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow loadingObservable = viewModel != null ? viewModel.isLoading : null;
                // Local field 3 is the id that q handles inline, setting bit 8.
                d1.o_2.a(this, 3, loadingObservable);
                loadingValue = loadingObservable != null ? (Boolean) loadingObservable.getValue() : null;
            } else {
                loadingValue = null;
            }
        } else {
            titleValue = null;
            loadingValue = null;
            listVisible = false;
            noticeVisibility = 0;
            noticeVm = null;
            emptyValue = null;
        }
        // The three click listeners are attached only on a full rebind, since they never depend on
        // the view model.
        if ((32 & dirtyFlagsSnapshot) != 0) {
            this.deselectButton.setOnClickListener(this.clickListener2);
            this.deleteButton.setOnClickListener(this.clickListener);
            this.actionButton.setOnClickListener(this.clickListener1);
        }
        if ((52 & dirtyFlagsSnapshot) != 0) {
            this.permissionNotice.getRoot().setVisibility(noticeVisibility);
        }
        if ((48 & dirtyFlagsSnapshot) != 0) {
            this.permissionNotice.setVm(noticeVm);
        }
        if ((50 & dirtyFlagsSnapshot) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, titleValue);
        }
        if ((56 & dirtyFlagsSnapshot) != 0) {
            // loadingValue is null when no model or flow is bound, and it is passed on as is.
            BindingAdaptersKt.bindVisibilityOrHide(this.progressIndicator, loadingValue);
        }
        if ((49 & dirtyFlagsSnapshot) != 0) {
            BindingAdaptersKt.bindVisibility(this.recyclerView, listVisible);
            BindingAdaptersKt.bindVisibility(this.emptyText, emptyValue);
        }
        // Called on every pass, whatever bits the snapshot held.
        this.permissionNotice.i();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.permissionNotice.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            // Assigns 32, replacing earlier bits, then calls n on the include before s.
            this.mDirtyFlags = 32;
        }
        this.permissionNotice.n();
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    kotlinx.coroutines.flow.StateFlow observable = (kotlinx.coroutines.flow.StateFlow) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                kotlinx.coroutines.flow.StateFlow observable2 = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVisibility(fieldId);
            }
            kotlinx.coroutines.flow.StateFlow observable3 = (kotlinx.coroutines.flow.StateFlow) object;
            return onChangeTitle(fieldId);
        }
        kotlinx.coroutines.flow.StateFlow observable4 = (kotlinx.coroutines.flow.StateFlow) object;
        return onChangeLoading(fieldId);
    }

    @Override
    public final void v(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.v(lifecycleOwner);
        this.permissionNotice.v(lifecycleOwner);
    }

    @Override
    public final void setVm(VideoLibraryVm vm) {
        // Stores the model before marking bit 16, so the next h pass, which rechecks every mask,
        // reads the new model's flows and banner.
        this.vm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        f(13);
        s();
    }
}
