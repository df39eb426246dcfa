/*
 * Reads one column value through the content resolver. use closes the cursor, and a null cursor or
 * a result with no rows gives null.
 */
package provider

import android.content.Context
import android.net.Uri

object ContentQueries {
    /** One column of the first row that the content resolver gives for uri, or null. */
    fun queryString(context: Context, uri: Uri, column: String): String? =
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
}
