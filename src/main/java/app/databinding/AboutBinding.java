package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.about.AboutVm;

import androidx.databinding.adapters.TextViewBindingAdapter;
import bindingcore.BindingComponent;
import bindingcore.BindingHelper;
import app.billing.prefs.AppController;
import app.coroutine.CoroutineKtKt;
import kotlinx.coroutines.flow.StateFlow;
import listeners.ClickListener;
import androidx.lifecycle.ViewModelKt;

public final class AboutBinding extends AboutBindingBase implements ClickListener.ClickCallback {

    /**
     * Maps the ids of views that have no binding expression to slots 7 to 11, so mapBindings
     * stores them in the 12-slot array it builds.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding pass runs.
     */
    public long mDirtyFlags = -1L;
    public final Button shareButton;
    /**
     * Each listener carries the source id that onCallbackClick switches on, and the number in the
     * field name is not that id. mCallback35 carries 2 and goes to rateButton, mCallback36 carries
     * 3 and goes to termsButton, and mCallback37 carries 4 and goes to licensesButton.
     */
    public final ClickListener mCallback34;
    public final ClickListener mCallback36;
    public final ClickListener mCallback37;
    public final ClickListener mCallback35;

    static {
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.appIcon, 8);
        sViewsWithIds.put(R.id.appName, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.rv, 11);
    }

    public AboutBinding(BindingComponent bindingComponent, View root) {
        // No included layouts here, hence the null; the 12 slots cover the tagged views plus the
        // five id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private AboutBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (Button) bindings[3]
            , (Button) bindings[5]
            , (RecyclerView) bindings[11]
            , (Button) bindings[4]
            , (TextView) bindings[2]
            );
        ImageView appIcon = (ImageView) bindings[8];
        TextView appName = (TextView) bindings[9];
        Barrier barrier = (Barrier) bindings[10];
        NestedScrollView scrollView = (NestedScrollView) bindings[7];
        this.copyrightText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.shareButton = (Button) bindings[1];
        this.shareButton.setTag(null);
        this.rateButton.setTag(null);
        this.licensesButton.setTag(null);
        this.termsButton.setTag(null);
        this.versionText.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets a later bind of the same
        // root find this instance.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback34 = new ClickListener(this, 1);
        mCallback36 = new ClickListener(this, 3);
        mCallback37 = new ClickListener(this, 4);
        mCallback35 = new ClickListener(this, 2);
        // Sets the flags to 0x8 and schedules the first pass, so the listeners are attached and
        // both texts read once.
        invalidateAll();
    }

    /**
     * Reached from onFieldChange for slot 0. Only fieldId 0 marks bit 0x1; any other id returns
     * false and sets nothing.
     */
    public final boolean onChangeAppProviderCopyrightText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCallbackClick(View view, int sourceId) {
        // Read once, so every case sees the same provider; with no provider set, a click does
        // nothing.
        AboutVm appProvider = mAppProvider;
        switch (sourceId) {
            case 1: {
                if (appProvider != null) {
                    // Emits on shareEvent in the provider's viewModelScope rather than sharing
                    // here; whoever collects that event does the work.
                    CoroutineKtKt.signal(appProvider.shareEvent, ViewModelKt.getViewModelScope(appProvider));
                }
                break;
            }
            case 2: {
                // Cases 2 and 3 differ only in the navigation action; a null controller skips the
                // navigation.
                if (appProvider != null) {
                    AppController controller = appProvider.controller;
                    if (controller != null) {
                        controller.navigate(R.id.action_to_play_store, null, null);
                    }
                }
                break;
            }
            case 3: {
                if (appProvider != null) {
                    AppController controller = appProvider.controller;
                    if (controller != null) {
                        controller.navigate(R.id.action_to_terms_of_service_dialog, null, null);
                    }
                }
                break;
            }
            case 4: {
                if (appProvider != null) {
                    AppController controller = appProvider.controller;
                    // Posts an Intent for the licenses screen into the controller's state store
                    // instead of starting an activity here; the Intent is built from the
                    // controller's Context.
                    controller.stateStore.getIntentRequest().setValue(new Intent(controller.getContext(), OssLicensesMenuActivity.class));
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change arriving during the rest of
        // the pass sets fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AboutVm appProvider = mAppProvider;
        String appProviderCopyrightTextValue = null;
        String appProviderVersionTextValue = null;
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                StateFlow appProviderCopyrightText = appProvider != null ? appProvider.copyrightText : null;
                BindingHelper.updateStateFlowRegistration(this, 0, appProviderCopyrightText);
                if (appProviderCopyrightText != null) {
                    appProviderCopyrightTextValue = (String) appProviderCopyrightText.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                StateFlow appProviderVersionText = appProvider != null ? appProvider.versionText : null;
                BindingHelper.updateStateFlowRegistration(this, 1, appProviderVersionText);
                if (appProviderVersionText != null) {
                    appProviderVersionTextValue = (String) appProviderVersionText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.copyrightText, appProviderCopyrightTextValue);
        }
        // Bit 0x8 is set only by invalidateAll, so listeners are attached on the first pass and
        // after a full invalidation, not on value changes.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.shareButton.setOnClickListener(mCallback34);
            this.rateButton.setOnClickListener(mCallback35);
            this.licensesButton.setOnClickListener(mCallback37);
            this.termsButton.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.versionText, appProviderVersionTextValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since 0x8 is in every mask tested in executeBindings and
            // alone selects every update.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            StateFlow appProviderVersionText = (StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        StateFlow appProviderCopyrightText = (StateFlow) object;
        return onChangeAppProviderCopyrightText(fieldId);
    }

    @Override
    public final void setVm(AboutVm vm) {
        // Routes through appProvider, so both setters end in the same dirty bit and rebind.
        this.mVm = vm;
        appProvider(vm);
    }

    @Override
    public final void appProvider(AboutVm provider) {
        this.mAppProvider = provider;
        synchronized (this) {
            // 0x4 is in both 0xd and 0xe, so a new provider re-reads both flows and re-registers
            // slots 0 and 1 to its own flows.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
