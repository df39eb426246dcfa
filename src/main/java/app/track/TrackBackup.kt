/*
 * Copies the saved_track_list directory into a zip archive and back. writeBackupZip streams each
 * listed .json and .jpg file into a flat zip, one entry per file named by its bare file name.
 * restoreBackupZip reads such a zip and writes each entry into the same directory. It never
 * overwrites an existing file, and it sets each restored file's modification time from its numeric
 * base name.
 */
package app.track

import app.billing.prefs.AppController
import app.billing.prefs.OutputStreamHolder
import app.billing.prefs.StreamHolder
import logging.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

class TrackBackup(val appController: AppController) {

    @Throws(IOException::class)
    fun writeBackupZip(x: OutputStreamHolder) {
        ZipOutputStream(x.output).use { zipout ->
            val trackDir = appController.getInternalFile("saved_track_list")
            trackDir.createDirectory()
            val children = trackDir.listFiles2()

            children.forEach {
                val ext = it.file.extension
                // The extension check is case-sensitive, so "cover.JPG" is left out of the backup.
                if (ext != "json" && ext != "jpg") return@forEach

                val f = it.file
                zipout.putNextEntry(ZipEntry(f.name))
                FileInputStream(f).use {
                    val bf = it.readBytes()
                    // An empty file still gets its entry, just with no data behind it.
                    if (bf.isNotEmpty())
                        zipout.write(bf)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun restoreBackupZip(r: StreamHolder) {
        val trackDir = appController.getInternalFile("saved_track_list")
        trackDir.createDirectory()
        val trackDirPath = trackDir.path
        r.stream.use { x ->
            ZipInputStream(x).use { zip ->
                // Entries must resolve to a location inside the track directory
                val trackDirCanonicalPath = File(trackDirPath).canonicalPath
                while (true) {
                    // nextEntry returns null once the archive is exhausted, which ends the loop.
                    val ze = zip.nextEntry ?: break
                    if (ze.isDirectory) continue
                    val path = File(trackDirPath, ze.name)
                    val canPath = path.canonicalPath
                    // The trailing separator stops a sibling such as "saved_track_list2" from
                    // passing the prefix test; entries like "../x" are only logged and skipped,
                    // and the rest of the archive is still restored.
                    if (!canPath.startsWith(trackDirCanonicalPath + File.separator, false)) {
                        Logger.error("Canonical path not match ${ze.name}")
                        continue
                    }
                    // Files already present win, so running the same restore twice writes nothing
                    // the second time.
                    if (path.exists()) {
                        Logger.warn("Restore skipped ${ze.name}")
                        continue
                    } else {
                        // On a ZipInputStream, readBytes reads only the current entry's data, not
                        // the rest of the archive.
                        val bts = zip.readBytes()
                        FileOutputStream(path, false).use {
                            it.write(bts)
                        }
                        try {
                            // The base name must parse as a Long: "12345.json" gets modification
                            // time 12345. A non-numeric name throws NumberFormatException, which
                            // is reported while the restored file is kept.
                            path.setLastModified(path.nameWithoutExtension.toLong())
                        } catch (err: Throwable) {
                            Logger.report(err)
                        }

                        Logger.info("Restored ${ze.name}")
                    }
                }
            }
        }


    }
}
