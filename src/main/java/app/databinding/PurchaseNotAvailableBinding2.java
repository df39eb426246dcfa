/*
 * Shows the billing status message inside a scrolling dialog and closes the dialog from its
 * button. setFragment stores the PurchaseNotAvailableDialog and sets bit 0x1; executeBindings then
 * follows dialog.pl.premiumState.getStatusMessage() into messageText. Nothing along that chain is
 * observed, so the text refreshes only when the dialog is set again or invalidateAll runs. The
 * close listener is attached on the pass after invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseNotAvailableDialog;

import app.billing.prefs.AppController;
import app.billing.prefs.BillingManager;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseNotAvailableBinding2 extends PurchaseNotAvailableBinding  implements app.ui.ClickListener.ClickCallback {

    // views
    @NonNull
    public final android.widget.Button buttonClose;
    @NonNull
    public final android.widget.TextView messageText;
    // listeners
    @Nullable
    public final app.ui.ClickListener mCallback9;
    /** The dialog that the click and executeBindings read; setFragment also stores it in the abstract's mFragment. */
    public PurchaseNotAvailableDialog mDialog;

    public PurchaseNotAvailableBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged slots with no includes or id-only views: the scroll view at 0, the button
        // at 1 and the message at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PurchaseNotAvailableBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ScrollView) bindings[0]
            );
        this.buttonClose = (android.widget.Button) bindings[1];
        this.buttonClose.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new app.ui.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // A tap before setFragment, or after it was given null, does nothing.
        PurchaseNotAvailableDialog dialog = mDialog;
        if ((dialog) != (null)) {
            dialog.dismiss();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchaseNotAvailableDialog dialog = mDialog;
        java.lang.String dialogPlPremiumStateStatusMessage = null;

        // 0x3 means the dialog was replaced or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
                AppController dialogPl = null;
                if (dialog != null) {
                    // read dialog.pl
                    dialogPl = dialog.pl;
                    // When a dialog is present its pl must already be assigned; an unset pl raises
                    // Kotlin's uninitialized-property exception in the middle of the pass.
                    if (dialogPl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pl");
                        throw null;
                    }
                }
                BillingManager dialogPlPremiumState = null;
                if (dialogPl != null) {
                    // read pl.premiumState
                    dialogPlPremiumState = dialogPl.premiumState;
                }
                // A missing dialog, pl or premiumState leaves the message null, and that null is
                // what setText receives.
                if (dialogPlPremiumState != null) {
                    // read pl.premiumState.statusMessage
                    dialogPlPremiumStateStatusMessage = dialogPlPremiumState.getStatusMessage();
                }
        }
        // Bit 0x2 comes only from invalidateAll, so the listener is attached once per full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonClose.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, dialogPlPremiumStateStatusMessage);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, which matches the unobserved read chain in executeBindings.
        return false;
    }

    @Override
    public final void setFragment(@Nullable PurchaseNotAvailableDialog Dialog) {
        // The dialog is stored in both mDialog and the inherited mFragment, so both fields name
        // the same object.
        this.mDialog = Dialog;
        this.mFragment = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
