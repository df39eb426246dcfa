/*
 * Holds the encoding error message for the error screen, reading it from the repository once and
 * then clearing the stored copy.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import androidx.lifecycle.ViewModel
import com.ixvinix.visualizationvideomaker.AppGlobals
import common.ErrorMessageFlows
import notification.NotificationController
import repository.ErrorRepository

/**
 * [EncodeErrorFragment]のViewModel
 */
class EncodeErrorVm(
    val globals: AppGlobals,
    val errorRepository: ErrorRepository,
    val notification: NotificationController
) : ViewModel() {

    val errorMessage = ErrorMessageFlows.create("")

    /**
     * This flag lives in the view model, so a recreated view never rereads the already cleared
     * repository value.
     */
    private var loaded = false

    fun loadOnce() {
        if (loaded) return
        loaded = true
        errorMessage.value = errorRepository.getErrorMessage()
        // Clearing the stored message stops an old error from reappearing on a later error screen.
        errorRepository.setErrorMessage("")
    }
}
