/*
 * Wraps a java.io.File together with its path string and gives it helpers: reading and writing
 * text, appending lines, listing children, creating a directory, deleting, and saving a Bitmap as
 * PNG. Every text write goes through writeText, which always ends the text with a newline.
 */
package app.billing.prefs

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.channels.FileLock

class AppFile {

    val path: String
    val file: File

    constructor(path: String) {
        file = File(path)
        this.path = path
    }

    /**
     * The path is resolved against the parent's path, so "a" and "b" give "a/b".
     */
    constructor(parent: AppFile, path: String) {
        file = File(parent.path, path)
        this.path = file.path
    }

    fun append(string: String) {
        writeText(string, true)
    }

    fun deleteFile() {
        if (file.exists()) {
            file.delete()
        }
    }

    fun listFiles2(): List<AppFile> {
        val path = File(path)
        val files = path.listFiles()
        if (files != null) {
            val fs = ArrayList<AppFile>(files.size)
            for (f in files) {
                // Children are built from absolute paths, so their paths are absolute even when
                // this path is relative.
                val childPath: String = f.absolutePath
                val constructor = AppFile(childPath)
                fs.add(constructor)
            }
            return fs
        }
        // listFiles returns null when the path is not a readable directory, and that case yields
        // an empty list.
        return emptyList()
    }

    fun createDirectory() {
        val f = File(path)
        if (!file.exists()) {
            // mkdir creates only the last directory and not any missing parents.
            file.mkdir()
        }
    }

    fun readText(): String {
        return file.inputStream().bufferedReader().use { it.readText() }
    }

    fun writeBitmap(bitmap: Bitmap) {
        FileOutputStream(file).use { stream ->
            val lock: FileLock = stream.channel.lock()
            // The exclusive lock is held while the PNG is compressed and is released before use
            // closes the stream.
            lock.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
        }
    }

    fun writeText(string: String, append: Boolean) {
        FileOutputStream(file, append)
                .use { it ->
                    OutputStreamWriter(it).use {
                        it.write(string)
                        // Because of this newline, each append call adds one line.
                        it.write("\n")
                    }
                }
    }
}
