package com.ixvinix.visualizationvideomaker.ui.popup

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import app.billing.prefs.AppController
import popupmenu.PopupMenuController

class PopupDialogVm @Inject constructor(
    pl: AppController
) : ViewModel() {

    /** Popup menu handed over through the state store; it is taken once and cleared there. */
    val menu: PopupMenuController?

    init {
        // The menu is read once and then cleared in the store, so a second dialog created later
        // gets null unless a new menu is stored.
        val x = pl.stateStore
        menu = x.popupVm
        x.popupVm = null
    }
}
