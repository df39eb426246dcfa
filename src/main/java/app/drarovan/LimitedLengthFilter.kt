/*
 * Logs every edit and drops inserted text once the field already holds five or more characters; a
 * shorter field accepts it unchanged.
 */
package app.drarovan

import android.text.InputFilter
import android.text.Spanned
import logging.Logger

class LimitedLengthFilter : InputFilter {
	override fun filter(
		source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
	): CharSequence {
		Logger.d("$source $start $end / $dest $dstart $dend")
		return if (dest == null || dest.length < 5) source?.subSequence(start, end) ?: "" else ""
	}
}
