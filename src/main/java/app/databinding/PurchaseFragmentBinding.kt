/*
 * Binds the purchase screen to a PurchaseVm. Four StateFlows (billing's canSubscribe, orderId,
 * copied and priceDisplay) set the visibility of the subscribe card, the subtitle and the copied
 * icon, and the order-id text. Bits 0x1 to 0x8 match registration ids 0 to 3, 0x10 marks a new
 * view model and 0x20 a full invalidate; each read mask adds 0x30. Tapping the card navigates to
 * the subscription-page action. Tapping the subtitle copies the order id and sets copied, which
 * feeds back through its flow to show the icon.
 */
package app.databinding

import app.billing.BindingAdapterCalls as BindingAdaptersKt
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.baseAdapters.BR
import callback.ClickListener
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm

@Suppress("UNUSED")
class PurchaseFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : AbstractPurchaseBinding(
    bindingComponent,
    view,
    bindings[3] as ImageView,
    bindings[4] as TextView,
    bindings[2] as TextView
), ClickListener.ClickHandler {

    /**
     * Six slots: the tagged views plus the order-id label, which is found by id through
     * sViewsWithIds.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds))

    private var dirtyFlags: Long = -1L

    val card: Button

    val copyClickListener: ClickListener

    val subscribeClickListener: ClickListener

    init {
        subtitle.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        card = bindings[1] as Button
        card.setTag(null)
        subtitleIconView.setTag(null)
        orderIdText.setTag(null)
        setRootTag(view)
        // executeBindings attaches source 2 to subtitle and source 1 to card under bit 0x20.
        copyClickListener = ClickListener(this, 2)
        subscribeClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /** Sets the viewModel being bound. */
    override fun setViewModel(viewModel: PurchaseVm?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x10 makes executeBindings re-read and re-register all four flows against the
            // new model.
            dirtyFlags = dirtyFlags or 16L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, changed: Any?, fieldId: Int): Boolean {
        // Ids are the registration ids used in executeBindings; unknown ids report no change.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelCanSubscribe(fieldId)
            }
            1 -> {
                return onChangeViewModelOrderId(fieldId)
            }
            2 -> {
                return onChangeViewModelCopied(fieldId)
            }
            3 -> {
                return onChangeViewModelPriceDisplay(changed, fieldId)
            }
        }
        return false
    }

    fun onChangeViewModelCanSubscribe(
        localFieldId: Int
    ): Boolean = if (localFieldId == BR._all) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        true
    } else false

    fun onChangeViewModelOrderId(
        localFieldId: Int
    ): Boolean = if (localFieldId == BR._all) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        true
    } else false

    fun onChangeViewModelCopied(
        localFieldId: Int
    ): Boolean = if (localFieldId == BR._all) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        true
    } else false

    private fun onChangeViewModelPriceDisplay(
        localFieldObservable: Any?,
        localFieldId: Int
    ): Boolean = if (localFieldId == BR._all) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        true
    } else false

    // Listener Stub Implementations
    override fun onClick(view: View, sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel1 = viewModel
                if (viewModel1 != null) {
                    // Subscribe card: navigates with the subscription-page action id and null
                    // arguments; with no view model it does nothing.
                    viewModel1.appController.navigate(
                            R.id.action_to_play_store_subscription_page, null, null) }
            }
            2 -> {
                val viewModel1 = viewModel
                if (viewModel1 != null) {
                    // Copies the current order id, which may be null, under an empty clip label.
                    // It then sets copied to true, so the next rebind shows the copied icon.
                    val copyText = viewModel1.orderId.value
                    val clipboard = viewModel1.appController.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("", copyText)
                    // Set the clipboard's primary clip.
                    clipboard.setPrimaryClip(clip)
                    viewModel1.copied.value = true
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            // Snapshot and clear the flags under the lock, so changes made during the pass
            // schedule another pass.
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var viewModelCanSubscribe = false
        var viewModelOrderIdGetValue: String? = null
        var viewModelCopiedGetValue: Boolean? = null
        var viewModelPriceDisplayGetValue: Boolean? = null
        if (dirtyFlags and 0x3fL != 0L) {

            if (dirtyFlags and 0x32L != 0L) {
                    val viewModelOrderId = viewModel?.orderId
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelOrderId)
                    viewModelOrderIdGetValue = viewModelOrderId?.value
            }
            if (dirtyFlags and 0x34L != 0L) {
                    val viewModelCopied = viewModel?.copied
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCopied)
                    viewModelCopiedGetValue = viewModelCopied?.value
            }
            if (dirtyFlags and 0x31L != 0L) {
                    // canSubscribe is read from appController.billing; a null link or a null value
                    // leaves viewModelCanSubscribe false.
                    val viewModelCanSubscribeFlow = viewModel?.appController
                    ?.billing
                    ?.canSubscribe
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCanSubscribeFlow)
                    if (safeUnbox(viewModelCanSubscribeFlow?.value)) {
                        viewModelCanSubscribe = true
                    }
            }
            if (dirtyFlags and 0x38L != 0L) {
                    val viewModelPriceDisplay = viewModel?.priceDisplay
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelPriceDisplay)
                    viewModelPriceDisplayGetValue = viewModelPriceDisplay?.value
            }
        }
        // Listeners are set only on a full invalidate.
        if (dirtyFlags and 0x20L != 0L) {
            subtitle.setOnClickListener(copyClickListener)
            card.setOnClickListener(subscribeClickListener)
        }
        // Worked case: when copied emits, the flags become 0x4. Only the 0x34 checks match, so
        // only subtitleIconView is updated and the other views keep their state.
        if (dirtyFlags and 0x38L != 0L) {
            BindingAdaptersKt.setVisible(subtitle, viewModelPriceDisplayGetValue)
        }
        if (dirtyFlags and 0x31L != 0L) {
            BindingAdaptersKt.setVisible(card, viewModelCanSubscribe)
        }
        if (dirtyFlags and 0x34L != 0L) {
            BindingAdaptersKt.setShown(subtitleIconView, viewModelCopiedGetValue)
        }
        if (dirtyFlags and 0x32L != 0L) {
            TextViewBindingAdapter.setText(this.orderIdText, viewModelOrderIdGetValue)
        }
    }

    companion object {
        /**
         * Gives txt_order_id_label slot 5 so mapBindings can locate it by id; no field keeps that
         * view.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.txt_order_id_label, 5)
        }
    }
}
