package app.output

import android.net.Uri
import android.os.Environment
import app.billing.prefs.AppFile
import com.ixvinix.visualizationvideomaker.OutputFileError
import java.io.FileDescriptor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger

abstract class OutputFile {
    abstract fun getFileDescriptor(): FileDescriptor?
    /** Closes the file and publishes it. */
    abstract fun commit(): Uri?
    abstract fun getFileUri(): Uri?
    /** The last open error text; empty until an open attempt fails. */
    abstract fun getError(): String
    abstract fun getStorageName(): String
    /** Closes and deletes the file. */
    abstract fun discard()

    object OutputFileUtils {
        // Drops control characters and characters that are not allowed in file names.
        fun sanitizeFileName(fileName: String): String {
            // Keeps only characters at or above space, minus DEL and the characters in the quoted
            // set. For example, "a:b?/c" becomes "abc".
            return fileName.filter { c ->
                c >= ' ' && c != '\u007f' && !"\"*/:<>?\\|".contains(c)
            }
        }

        fun getDownloadDirectory(): AppFile {
            return AppFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path)
        }

        // Creates the Downloads directory if it is missing. A failure is logged and posted to the
        // message bus rather than thrown.
        fun createDownloadDirectory() {
            try {
                val directory = getDownloadDirectory()
                if (!directory.file.exists()) {
                    directory.createDirectory()
                }
            } catch (e: Throwable) {
                Logger.d(e)
                FirebaseCrashlytics.getInstance().recordException(OutputFileError("mkdir failed"))
            }
        }
    }
}
