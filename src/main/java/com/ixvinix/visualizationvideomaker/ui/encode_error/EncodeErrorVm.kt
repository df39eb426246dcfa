/*
 * Fills the error screen's state once per view model: the name of the output storage, the text of
 * the encode log, and whether that log mentions low storage.
 */
package com.ixvinix.visualizationvideomaker.ui.encode_error

import androidx.lifecycle.ViewModel
import app.billing.prefs.AppController
import app.output.MediaStoreOutputFile
import app.output.SafOutputFile
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger

class EncodeErrorVm(val pl: AppController) : ViewModel() {

    companion object {
        private const val STORAGE_FULL_STRING = "Storage is almost full"
    }

    /** [pl] under the name the screen's binding reads. */
    @JvmField
    val appController = pl

    @JvmField
    val filePath = MutableStateFlow("")
    @JvmField
    val logText = MutableStateFlow("")
    @JvmField
    val storageFull = MutableStateFlow(false)

    /**
     * Repeated onCreateView calls on the same view model, such as after a configuration change,
     * don't read the log again or clear the loader again.
     */
    private var initialized = false

    fun init(isFatal: Boolean) {
        if (!initialized) {
            initialized = true
            // A SAF output file is built when the ad controller holds outputSAFUri, otherwise a
            // MediaStore one; only getStorageName is read from it, not the file name passed in.
            filePath.value = (pl.adController.outputSAFUri?.let { SafOutputFile(pl, "dummy", it) }
                ?: MediaStoreOutputFile(pl, "dummy")).getStorageName()

            if (!isFatal) {
                pl.interstitialLoader.error = null
                pl.interstitialLoader.write("")
            }

            try {
                logText.value = pl.getInternalFile("encode.log").readText()
                // A blank log falls back to showing the storage name, and a log containing the
                // storage-full phrase sets storageFull for the layout.
                if (logText.value.isBlank()) {
                    logText.value = filePath.value
                } else if (logText.value.contains(STORAGE_FULL_STRING)) {
                    storageFull.value = true
                }
            } catch (e: Throwable) {
                Logger.debug(e)
            }
        }
    }
}
