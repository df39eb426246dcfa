/*
 * For each Uri on shareRequests, builds an ACTION_SEND intent carrying the Uri as EXTRA_STREAM and
 * starts it inside a system chooser from the fragment. Any Throwable is logged rather than
 * rethrown, so one failed share does not end the collecting coroutine.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.flow.FlowCollector
import logging.logError

class ShareCollector(private val f: EncodeResultFragment) : FlowCollector<Uri> {
    override suspend fun emit(value: Uri) {
        val uri = value
        val fragment: Fragment = f
        try {
            // Uses the platform's MIME type for "mp4", falling back to "video/mp4" when the map
            // returns null.
            val mimeType: String = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension("mp4") ?: "video/mp4"
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = mimeType
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            val chooser = Intent.createChooser(intent, fragment.resources.getString(R.string.share_video))
            fragment.startActivity(chooser)
        } catch (e: Throwable) {
            logError(fragment, "Error on chooser", e)
        }
    }
}
