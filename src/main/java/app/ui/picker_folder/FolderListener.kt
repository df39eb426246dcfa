/*
 * A folder entry the picker binds. Its title, mark and remove button are read from constructor
 * values, which never change.
 */
package app.ui.picker_folder

import android.net.Uri

/**
 * One output folder of the folder picker: the MediaStore default (no [uri]) or a SAF tree.
 */
class FolderListener(
    val storageName: String,
    val uri: Uri?,
    val isDefaultOutput: Boolean,
    val isRemovable: Boolean,
) {
    val title: String
        get() = storageName

    /** The mark of the folder videos are written to. */
    val iconVisible: Boolean
        get() = isDefaultOutput

    /** The remove button; the MediaStore default cannot be removed. */
    val selectVisible: Boolean
        get() = isRemovable
}
