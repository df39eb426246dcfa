/*
 * Creates an mp4 in the shared Downloads collection for the encoder to write into, then publishes
 * or removes it. getFileDescriptor must run first: it fills outputUri and descriptor, which
 * getContentUri (publish) and delete2 (remove) read, and both leave the file alone while these are
 * null. On Android 11 and later the file is a pending MediaStore.Downloads row that is made
 * visible on publish. On older versions it is a numbered file path in the Downloads directory,
 * media-scanned after publish. Open failures are kept in errorMessage, which getDisplayName
 * returns.
 */
package app.output

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.billing.prefs.AppController
import app.billing.prefs.AppFile
import app.billing.prefs.MediaScanAction
import app.billing.prefs.SdkVersionChecks
import app.debug.DebugLogger
import app.output.OutputFile.OutputFileUtils
import android.os.Handler
import android.os.Looper
import com.ixvinix.visualizationvideomaker.OutputFileError
import java.io.File
import java.io.FileDescriptor
import ub.MessageBus
import zi.Logger

class MediaStoreOutputFile(private val platform: AppController, private val fileName: String) :
    OutputFile() {
    private var outputUri: Uri? = null
    private var descriptor: ParcelFileDescriptor? = null
    private var errorMessage = ""

    /**
     * The name is stripped of disallowed characters and cut to at most 64 characters, so "a/b:c"
     * becomes "abc". A blank result or a failed open falls back to the base name "video".
     */
    override fun getFileDescriptor(): FileDescriptor? {
        val original = fileName
        var fileName = OutputFileUtils.sanitizeFileName(original)
        fileName = fileName.substring(0, minOf(fileName.length, 64))
        if (original != fileName) {
            Logger.g("Renamed\n ORG:$original\n OUT:$fileName")
        }
        return (if (fileName.isNotBlank()) openOutput(fileName) else null) ?: openOutput("video")
    }

    override fun getContentUri(): Uri? {
        try {
            // The descriptor is closed before the row is unpended or scanned, so no write handle
            // stays open once the file is published.
            descriptor?.close()
            if (SdkVersionChecks.isAndroid11OrLater()) {
                val values = ContentValues()
                // IS_PENDING 0 makes the row visible to other apps; it was inserted with 1.
                values.put(MediaStore.Files.FileColumns.IS_PENDING, 0)
                outputUri?.let { platform.context.contentResolver.update(it, values, null, null) }
            }
            if (!SdkVersionChecks.isAndroid11OrLater()) {
                // Older versions address the file by path, so a scan is posted to the main looper
                // one second later to index it.
                outputUri?.path?.let { Handler(Looper.getMainLooper()).postDelayed({ MediaScanAction(1000L, platform, it)() }, 1000L) }
            }
        } catch (e: Throwable) {
            // Failures are reported and logged, but the uri is still returned.
            MessageBus.getInstance().error(OutputFileError(e.toString()))
            Logger.d(e)
        }
        return outputUri
    }

    override fun delete2() {
        try {
            descriptor?.close()
            outputUri?.let { uri ->
                if (SdkVersionChecks.isAndroid11OrLater()) {
                    platform.context.contentResolver.delete(uri, null, null)
                } else {
                    outputUri?.path?.let { File(it).apply { if (exists()) delete() } }
                }
            }
        } catch (e: Throwable) {
            Logger.d(e)
        }
    }

    /**
     * Returns the last open error text, not a file name. It stays empty until an open fails and
     * keeps that text even if the later "video" fallback succeeds.
     */
    override fun getDisplayName(): String = errorMessage

    override fun getStorageName(): String =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path).name

    override fun getFileUri(): Uri? = outputUri

    private fun openOutput(fileName: String): FileDescriptor? {
        var fd: FileDescriptor? = null
        DebugLogger.appendEncodeFlow(platform, "G")
        // Every attempt gets the "_visualization" suffix, so "song" becomes "song_visualization";
        // the single-letter log calls mark how far the open got.
        val filenameWithoutExt = "${fileName}_visualization"
        DebugLogger.appendEncodeFlow(platform, "H")
        try {
            val mimeType =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp4") ?: "video/mp4"
            outputUri = if (SdkVersionChecks.isAndroid11OrLater()) {
                DebugLogger.appendEncodeFlow(platform, "I")
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, filenameWithoutExt)
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                // Pending keeps the row hidden until getContentUri clears the flag.
                values.put(MediaStore.Files.FileColumns.IS_PENDING, 1)
                platform.context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            } else {
                DebugLogger.appendEncodeFlow(platform, "J")
                OutputFileUtils.createDownloadDirectory()
                // Picks a name no existing file in the directory uses, so earlier outputs there
                // are not overwritten.
                val availableName = findAvailableName(OutputFileUtils.getDownloadDirectory(), filenameWithoutExt)
                Uri.fromFile(File(OutputFileUtils.getDownloadDirectory().path, availableName))
            }
            DebugLogger.appendEncodeFlow(platform, "K")
            // A null insert result is turned into an exception, so the catch below handles it like
            // any other open failure.
            val uri = outputUri ?: throw Exception("Open output file failed (uri=null)")
            descriptor = platform.context.contentResolver.openFileDescriptor(uri, "rw")

            DebugLogger.appendEncodeFlow(platform, "L")
            fd = descriptor?.fileDescriptor ?: throw Exception("Open output file failed (fd=null)")
            DebugLogger.appendEncodeFlow(platform, "M")
            Logger.a("outputUri=$outputUri")
        } catch (ex: Throwable) {
            if (ex.toString().contains("ENAMETOOLONG")) {
                DebugLogger.appendEncodeFlow(platform, "N")
                DebugLogger.logOutputFilename(outputUri, filenameWithoutExt)
            }
            // All three are cleared so a retry starts clean and getContentUri and delete2 see no
            // half-opened file.
            fd = null
            descriptor = null
            outputUri = null
            MessageBus.getInstance().error(ex)
            errorMessage = ex.toString()
            Logger.d(ex)
            DebugLogger.appendEncodeFlow(platform, "O")
        }
        return fd
    }

    private companion object {
        /**
         * Tries "base.mp4", then "base (1).mp4", "base (2).mp4" and so on until a name is free.
         * For example, if only "x.mp4" exists, the result is "x (1).mp4".
         */
        private fun findAvailableName(directory: AppFile, baseName: String): String {
            var filenameWithExt = "${baseName}.mp4"
            var num = 1
            while (File(directory.path, filenameWithExt).exists()) {
                filenameWithExt =
                    "${baseName} (${num++}).mp4"
            }
            return filenameWithExt
        }
    }
}
