/*
 * Binds one purchasable product card: a title, a subtitle and a price button, filled from a
 * PurchaseItem, with the button's enabled state derived from the PurchaseVm's isCancelled flow.
 * Bits record what changed: 0x1 the isCancelled flow, 0x2 a new view model, 0x4 a new item and 0x8
 * the initial pass. h clears the bits under the lock and updates only the affected views. A tap on
 * the button reaches onClick through mCallback4 and either starts a billing-readiness task or
 * emits a purchase request for the item.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.billing.prefs.BillingManager;
import android.os.Handler;
import app.coroutine.CoroutineKt;
import app.purchase.base.PurchaseItem;
import app.purchase.base.PurchaseTask;
import app.util.ClickListener;
import android.os.Looper;
import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;

public final class ProductCardBinding extends PurchaseBinding7 implements ClickListener.ClickCallback {
    private long dirtyFlags = -1L;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button purchaseButton;
    /**
     * Click adapter registered on the purchase button during the initial pass; it calls back
     * onClick with position 1, and onClick does not inspect the position.
     */
    public final ClickListener mCallback4;

    public ProductCardBinding(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 4, null, null));
    }

    private ProductCardBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(1, root, bindingComponent);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.purchaseButton = (Button) bindings[3];
        this.purchaseButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback4 = new ClickListener(this, 1);
        n();
    }

    @Override
    public final void setPurchaseVm(PurchaseVm vm) {
        this.purchaseVm = vm;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        f(13);
        s();
    }

    @Override
    public final void onClick(View view, int position) {
        PurchaseVm vm = this.purchaseVm;
        PurchaseItem productModel = this.item;
        if (vm != null) {
            BillingManager billingManager = vm.getBillingManager();
            boolean ready = billingManager.billingClient.isReady();
            kotlinx.coroutines.flow.MutableSharedFlow messages = vm.getMessages();
            // The billing client is not ready yet, so a PurchaseTask for the model is posted to
            // the main thread instead, and this tap starts no purchase.
            if (!ready) {
                CoroutineKt.signal(messages, androidx.lifecycle.ViewModelKt.getViewModelScope(vm));
                new Handler(Looper.getMainLooper()).post(new PurchaseTask(vm));
            } else {
                CoroutineKt.signal(messages, androidx.lifecycle.ViewModelKt.getViewModelScope(vm));
                // The client is ready, so the item's productId, offerToken and subscription flag
                // are packed into a PurchaseProductInfo and emitted on the billing manager's
                // purchase request flow.
                boolean isSubscription = productModel.isSubscription;
                String productId = productModel.productId;
                String offerToken = productModel.offerToken;
                BillingManager.PurchaseProductInfo action = new BillingManager.PurchaseProductInfo(productId, offerToken, isSubscription);
                CoroutineKt.emitOn(billingManager.getPurchaseRequests(), billingManager.getAppController(), action);
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PurchaseVm vm = this.purchaseVm;
        PurchaseItem item = this.item;
        boolean vmIsCancelled = false;
        String itemTitle = null;
        // 0xb is an isCancelled change (0x1), a new vm (0x2) or the initial pass (0x8).
        long vmFlags = dirtyFlags & (0xbL);
        if (vmFlags != 0) {
            kotlinx.coroutines.flow.MutableStateFlow isCancelled = (vm != null) ? vm.isCancelled : null;
            d1.o_2.a(this, 0, isCancelled);
            vmIsCancelled = d1.k_2.u(isCancelled != null ? (Boolean) isCancelled.getValue() : null);
        }
        // 0xc is a new item (0x4) or the initial pass; with no item, all three texts are cleared
        // to null.
        long itemFlags = dirtyFlags & (0xcL);
        String itemSubtitle;
        String itemPrice;
        if (itemFlags != 0 && item != null) {
            itemTitle = item.title;
            itemSubtitle = item.subtitle;
            itemPrice = item.price;
        } else {
            itemPrice = null;
            itemSubtitle = null;
        }
        if (itemFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseButton, itemPrice);
        }
        if (vmFlags != 0) {
            this.purchaseButton.setEnabled(vmIsCancelled);
        }
        // The click adapter is wired only on the initial pass. It reads vm and item at tap time,
        // so later changes need no rewiring.
        if ((dirtyFlags & (0x8L)) != 0) {
            this.purchaseButton.setOnClickListener(this.mCallback4);
        }
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            this.dirtyFlags = 0x8L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int nextItem, Object object) {
        switch (localFieldId) {
            case 0: {
                // Field 0 is the isCancelled flow; a nextItem of 0 marks bit 0x1 and is reported
                // as handled.
                if (nextItem != 0) {
                    return false;
                }
                synchronized(this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(PurchaseItem item) {
        // A new item marks 0x4, so the next pass rewrites all three texts from it.
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        f(8);
        s();
    }
}
