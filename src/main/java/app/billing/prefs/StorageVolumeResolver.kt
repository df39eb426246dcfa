/*
 * Turns a storage-access document URI into a plain filesystem path. The document ID is split at
 * colons into a volume key and a relative path. The device's storage volumes are then listed with
 * their keys and root directories. The relative path is joined onto the root of the volume whose
 * key matches. The result is null when no volume matches or the relative path is blank.
 */
package app.billing.prefs

import android.content.Context
import android.net.Uri
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import logging.Logger

object StorageVolumeResolver {

    /**
     * Resolves a document URI into a filesystem path
     */
    fun documentUriToPath(context: Context, docUri: Uri): String? {
        // For an ID such as primary:Music/a.mp3, the key is primary and the path is Music/a.mp3.
        // Pieces after a second colon are not used, and a missing piece becomes the empty string.
        val docId = DocumentsContract.getDocumentId(docUri)
        val split = docId.split(":")
        val uuid = split.getOrElse(0) { "" }
        val path = split.getOrElse(1) { "" }
        Logger.debug("DocId=$docId split(uuid=$uuid, path=$path)")
        val volumes = arrayListOf<StorageInfo>()
        try {
            val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            // Both branches fill volumes the same way. A volume without a label or a root
            // directory is skipped, and any error stops the listing but keeps the volumes found so
            // far.
            if (isAndroid11OrLater()) {
                // Use StorageManager#getStorageVolumes()
                for (v in sm.storageVolumes) {
                    // A volume with no UUID is keyed as primary, so it matches document IDs that
                    // begin with that key.
                    val s_uuid = v.uuid ?: "primary"
                    val s_label = v.getDescription(context) ?: continue
                    val s_path = v.directory?.absolutePath ?: continue
                    volumes.add(StorageInfo(s_uuid, s_label, s_path))
                }
            } else {
                // Otherwise, use reflection to retrieve the hidden volume list.
                val method = sm.javaClass.getMethod("getVolumeList")
                val volList = method.invoke(sm) as Array<*>
                for (v in volList.filterNotNull()) {
                    val uuidMethod = v.javaClass.getMethod("getUuid")
                    val labelMethod = v.javaClass.getMethod(
                        "getDescription",
                        Context::class.java
                    )
                    val pathMethod = v.javaClass.getMethod("getPath")
                    val s_uuid = (uuidMethod.invoke(v) as String?) ?: "primary"
                    val s_path = pathMethod.invoke(v) as String? ?: continue
                    val s_label = labelMethod.invoke(v, context) as String? ?: continue
                    volumes.add(StorageInfo(s_uuid, s_label, s_path))
                }
            }
        } catch (e: Throwable) {
            Logger.error(e)
        }
        volumes.forEachIndexed { index, storageInfo ->
            Logger.debug("STORAGE[$index] ${storageInfo.uuid}, ${storageInfo.label}, ${storageInfo.storagePath}")
        }
        // With a volume keyed primary and rooted at /storage/emulated/0, the example ID gives
        // /storage/emulated/0/Music/a.mp3.
        val fsRoot = volumes.find { it.uuid == uuid }
        return if (fsRoot != null && path.isNotBlank()) {
            val result = fsRoot.storagePath + "/" + path
            Logger.debug("[docUriToPath result]\nSOURCE $docUri\nDEST $result")
            result
        } else {
            null
        }
    }

    /**
     * Stores information about a storage volume
     */
    data class StorageInfo(val uuid: String, val label: String, val storagePath: String)

    /**
     * Stores information about a directory
     */
    data class DirectoryLabelInfo(val label: String, val isPrimary: Boolean)
}
