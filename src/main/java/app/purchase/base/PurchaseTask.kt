/*
 * A Runnable that navigates through the purchase repository to the not-available destination when
 * run.
 */
package app.purchase.base

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm

/**
 * Run when a product is chosen while billing is not ready: opens the "not available" screen.
 */
class PurchaseTask(private val vm: PurchaseVm) : Runnable {
    override fun run() {
        vm.repository.navigate(R.id.action_to_purchase_not_available)
    }
}
