/*
 * Wraps an output stream in a class of its own, with no other state.
 */
package app.billing.prefs

import java.io.OutputStream

class OutputStreamHolder(val output: OutputStream)
