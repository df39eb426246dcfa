/*
 * Wraps an InputStream in a holder that only exposes it.
 */
package app.billing.prefs

import java.io.InputStream

class StreamHolder(val stream: InputStream)
