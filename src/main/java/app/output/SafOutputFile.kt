/*
 * Creates an mp4 document inside a folder tree the user granted through the Storage Access
 * Framework, for the encoder to write into. getFileDescriptor creates the document under the
 * tree's root and opens it read-write, filling outputUri and descriptor. getContentUri then closes
 * the descriptor and, when the document maps to a filesystem path, posts a delayed media scan;
 * delete2 deletes the document instead. getStorageName builds a readable label for the tree from
 * its document id, and open failures are kept in errorMessage for getDisplayName.
 */
package app.output

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import app.billing.prefs.AppController
import app.billing.prefs.MediaScanAction
import app.billing.prefs.StorageVolumeResolver
import app.billing.prefs.StorageVolumeResolver.DirectoryLabelInfo
import app.debug.DebugLogger
import app.output.OutputFile.OutputFileUtils
import android.os.Handler
import android.os.Looper
import com.ixvinix.visualizationvideomaker.OutputFileError
import com.ixvinix.visualizationvideomaker.R
import java.io.FileDescriptor
import java.util.Locale
import ub.MessageBus
import zi.Logger

class SafOutputFile(
    private val platform: AppController,
    private val fileName: String,
    private val treeUri: Uri,
) : OutputFile() {
    private var outputUri: Uri? = null
    private var descriptor: ParcelFileDescriptor? = null
    private var errorMessage = ""

    override fun getFileDescriptor(): FileDescriptor? {
        val original = fileName
        var fileName = OutputFileUtils.sanitizeFileName(original)
        fileName = fileName.substring(0, minOf(fileName.length, 64))
        if (original != fileName) {
            Logger.g("Renamed\n ORG:$original\n OUT:$fileName")
        }
        // A blank sanitized name, or any attempt that yields no descriptor (including a document
        // the provider refused to create), retries with the base name "video".
        return (if (fileName.isNotBlank()) openOutput(fileName) else null) ?: openOutput("video")
    }

    override fun getContentUri(): Uri? {
        try {
            descriptor?.close()
            outputUri?.let { uri ->
                StorageVolumeResolver.documentUriToPath(platform.context, uri)?.let {
                    Handler(Looper.getMainLooper()).postDelayed({ MediaScanAction(1000L, platform, it)() }, 1000L)
                }
            }
        } catch (e: Throwable) {
            MessageBus.getInstance().error(OutputFileError(e.toString()))
            Logger.d(e)
        }
        return outputUri
    }

    override fun delete2() {
        try {
            descriptor?.close()
            outputUri?.let { uri ->
                try {
                    // Exceptions from the delete are dropped without logging; a failure while
                    // closing the descriptor is logged below.
                    DocumentsContract.deleteDocument(platform.context.contentResolver, uri)
                } catch (e: Exception) {
                }
            }
        } catch (e: Throwable) {
            Logger.d(e)
        }
    }

    override fun getDisplayName(): String = errorMessage

    override fun getStorageName(): String {
        // If the tree uri cannot be turned into a label, the generic storage string is used.
        return runCatching { resolveTreeLabel(platform.context, treeUri) }
            .getOrElse { DirectoryLabelInfo(platform.context.getString(R.string.storage), isPrimary = false) }
            .label
    }

    // Builds a label from the tree's document id, which has the form "volume:path".
    private fun resolveTreeLabel(context: Context, treeUri: Uri): DirectoryLabelInfo {
        val documentId = DocumentsContract.getTreeDocumentId(treeUri)
        // Splits on every colon. "primary:Movies" gives volume "primary" and label "Movies";
        // "primary:" gives a blank path and the internal storage label; "primary:a:b" keeps only
        // "a" as the path.
        val parts = documentId.split(":")
        val volume = if (parts.isNotEmpty()) parts[0] else ""
        val relativePath = if (parts.size >= 2) parts[1] else ""
        val isPrimary = volume.lowercase(Locale.ROOT) == "primary"
        // A non-primary volume with no path gets the other-storage label, and an empty id gets the
        // generic storage label.
        return when {
            !relativePath.isBlank() -> DirectoryLabelInfo(relativePath, isPrimary)
            volume.isBlank() -> DirectoryLabelInfo(context.getString(R.string.storage), isPrimary = false)
            isPrimary -> DirectoryLabelInfo(context.getString(R.string.internal_storage), isPrimary)
            else -> DirectoryLabelInfo(context.getString(R.string.other_storage), isPrimary)
        }
    }

    override fun getFileUri(): Uri? = outputUri

    private fun openOutput(fileName: String): FileDescriptor? {
        var fd: FileDescriptor? = null
        DebugLogger.appendEncodeFlow(platform, "O")
        val filenameWithoutExt = "${fileName}_visualization"
        Logger.g("filenameWithoutExt=$filenameWithoutExt")
        try {
            // Documents are created directly under the tree's root document, not in a subfolder.
            val treeDocumentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
            DebugLogger.appendEncodeFlow(platform, "P")
            val createdUri =
                try {
                    DocumentsContract.createDocument(
                        platform.context.contentResolver,
                        treeDocumentUri,
                        "video/mp4",
                        filenameWithoutExt,
                    )
                } catch (e: Exception) {
                    // A refused create yields null rather than an exception. The attempt then
                    // returns a null descriptor without setting errorMessage, and the caller's
                    // fallback runs.
                    null
                }
            val documentUri = createdUri
            if (documentUri != null) {
                DebugLogger.appendEncodeFlow(platform, "P")
                descriptor =
                    platform.context.contentResolver.openFileDescriptor(documentUri, "rw")
                DebugLogger.appendEncodeFlow(platform, "Q")
                fd = descriptor?.fileDescriptor
                if (fd == null) {
                    throw OutputFileError("Open output file failed (fd=null)")
                }
                DebugLogger.appendEncodeFlow(platform, "R")
                // outputUri is set only after a descriptor is obtained, and the catch below nulls
                // it again, so a failed open leaves nothing for getContentUri or delete2 to act
                // on.
                outputUri = documentUri
                if (outputUri == null) {
                    throw OutputFileError("Open output file failed (uri=null)")
                }
                DebugLogger.appendEncodeFlow(platform, "S")
                // The uri is decoded so the logged path is readable.
                Logger.g("outputUri=${outputUri?.let { Uri.decode(it.toString()) }}")
            }
        } catch (ex: Throwable) {
            if (ex.toString().contains("ENAMETOOLONG")) {
                DebugLogger.appendEncodeFlow(platform, "T")
                DebugLogger.logOutputFilename(outputUri, filenameWithoutExt)
            }
            // These are cleared so a retry starts from a clean state.
            fd = null
            descriptor = null
            outputUri = null
            MessageBus.getInstance().error(ex)
            errorMessage = ex.toString()
            Logger.d(ex)
            DebugLogger.appendEncodeFlow(platform, "U")
        }
        return fd
    }
}
