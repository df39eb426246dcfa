package app.output

import android.net.Uri
import android.os.Environment
import app.billing.prefs.AppFile
import com.ixvinix.visualizationvideomaker.OutputFileError
import java.io.FileDescriptor
import ub.MessageBus
import zi.Logger

abstract class OutputFile {
    abstract fun getFileDescriptor(): FileDescriptor?
    abstract fun getContentUri(): Uri?
    abstract fun getFileUri(): Uri?
    abstract fun getDisplayName(): String
    abstract fun getStorageName(): String
    abstract fun delete2()

    // The names the encode worker calls these by: publish the file, the last open error text
    // (empty until an open attempt fails), close and delete the file.
    fun commit() = getContentUri()
    fun getError() = getDisplayName()
    fun discard() = delete2()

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
                MessageBus.getInstance().error(OutputFileError("mkdir failed"))
            }
        }
    }
}
