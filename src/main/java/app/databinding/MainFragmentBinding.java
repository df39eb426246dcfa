/*
 * Binds the navigation header to a MainVm: a version line with an appended HTML fragment, and a
 * store button whose label and visibility follow two StateFlows of the view model. setVm sets bit
 * 4 and requests a rebind. executeBindings then clears the dirty bits under the lock, re-registers
 * the flows at local slots 0 and 1, and writes only the views whose mask meets the captured bits.
 * When either flow emits, onFieldChange sets bit 1 or 2, so the next pass refreshes only that
 * part. A tap on the button navigates through the view model's app state.
 */
package app.databinding;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.MainVm;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class MainFragmentBinding
extends MainBindingBase
implements ClickListener.ClickCallback {
    // dirty bits: 1 = store button flow, 2 = update message flow, 4 = vm, 8 = initial bind
    public long mDirtyFlags;
    public final TextView mboundView1;
    public final Button storeButton;
    public final ClickListener mCallback2;

    public MainFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private MainFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Two local slots: slot 0 observes the update-available flow and slot 1 the update message
        // flow.
        super(2, view, bindingComponent);
        // -1 marks every bit as dirty until invalidateAll below narrows the flags to 8.
        this.mDirtyFlags = -1L;
        ((LinearLayout)objectArray[0]).setTag(null);
        this.mboundView1 = (TextView)objectArray[1];
        this.mboundView1.setTag(null);
        this.storeButton = (Button)objectArray[2];
        this.storeButton.setTag(null);
        setRootTag(view);
        // This listener calls back into _internalCallbackOnClick with source id 1. It is attached
        // to the button only on the initial pass.
        this.mCallback2 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * An emission from the slot-0 flow sets bit 1. Other field ids are ignored and return false.
     */
    public final boolean onLocalFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        MainVm mainVm = this.vm;
        // With no view model bound, a tap does nothing.
        if (mainVm != null) {
            mainVm.getAppState().navigate(R.id.action_to_play_store, null, null);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainVm mainVm = this.vm;
        String text = null;
        Boolean storeButtonVisible;
        String updateMessage;
        if ((0xfL & dirtyFlags) != 0L) {
            // The version name depends only on bits 4 or 8 (mask 0xc), so a flow emission on its
            // own never re-reads it.
            String versionName = (dirtyFlags & 0xcL) != 0L && mainVm != null ? mainVm.getVersionName() : null;
            // Mask 0xd covers bits 1, 4 and 8: the visibility flow is re-read on its own emission,
            // on a new view model, or on the first pass.
            if ((dirtyFlags & 0xdL) != 0L) {
                MutableStateFlow visibleFlow;
                if (mainVm != null) {
                    visibleFlow = mainVm.isUpdateAvailable();
                } else {
                    visibleFlow = null;
                }
                // Registering at slot 0 routes this flow's emissions to onFieldChange with
                // localFieldId 0. When no view model is bound, null is passed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, visibleFlow);
                if (visibleFlow != null) {
                    storeButtonVisible = (Boolean)visibleFlow.getValue();
                } else {
                    storeButtonVisible = null;
                }
            } else {
                storeButtonVisible = null;
            }
            // Mask 0xe covers bits 2, 4 and 8, the same scheme applied to the message flow at slot
            // 1.
            if ((dirtyFlags & 0xeL) != 0L) {
                MutableStateFlow messageFlow;
                if (mainVm != null) {
                    messageFlow = mainVm.getUpdateMessage();
                } else {
                    messageFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, messageFlow);
                if (messageFlow != null) {
                    text = (String)messageFlow.getValue();
                }
            }
            // text is reused: the message moves into updateMessage, and text then carries the
            // version name for the TextView below.
            updateMessage = text;
            text = versionName;
        } else {
            updateMessage = null;
            storeButtonVisible = null;
        }
        // Example: if only the message flow emitted (dirty 2), then 0xc & 2 = 0, so the version
        // line and its link handling are left untouched.
        if ((0xcL & dirtyFlags) != 0L) {
            TextView versionText = this.mboundView1;
            TextViewBindingAdapter.setText(versionText, text);
            // The append has to come after setText, or setText would overwrite it.
            // LinkMovementMethod makes links in the parsed HTML respond to taps.
            versionText.append(Html.fromHtml("mirror.example"));
            versionText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The click listener is set once, on the initial pass (bit 8).
        if ((8L & dirtyFlags) != 0L) {
            this.storeButton.setOnClickListener(this.mCallback2);
        }
        if ((0xeL & dirtyFlags) != 0L) {
            // Runs on bits 2, 4 or 8. A null message reaches setText as null.
            TextViewBindingAdapter.setText(this.storeButton, updateMessage);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Mask 0xd matches the block that read storeButtonVisible, so the value applied here
            // is never stale.
            BindingAdaptersKt.bindVisibility(this.storeButton, storeButtonVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining dirty bit means a rebind is pending.
            if (this.mDirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8. Every mask in executeBindings includes 8, so the first pass writes
            // every view.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot 1 is the message flow, and its field id 0 sets bit 2. Slot 0 is handled by
        // onLocalFieldChange, and any other slot returns false.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) return false;
            StateFlow stateFlow = (StateFlow)object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        StateFlow stateFlow = (StateFlow)object;
        return this.onLocalFieldChange(fieldId);
    }

    @Override
    public final void setVm(MainVm mainVm) {
        this.vm = mainVm;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Listeners of this binding are notified with the fixed property id 13.
        int fieldId = 13;
        this.notifyPropertyChanged(fieldId);
        this.requestRebind();
    }
}
