/*
 * Small helpers for reading typed keys of a JSONObject with a default and for writing booleans.
 */
package app.track

import org.json.JSONObject
import java.math.BigDecimal

/** Reads a boolean key; a missing key keeps the default. */
object JsonBoolReader {
    /**
     * optBoolean also accepts the strings "true" and "false"; a present value of another kind
     * yields the default.
     */
    fun readBoolean(default: Boolean, json: JSONObject, key: String): Boolean =
        if (json.has(key)) json.optBoolean(key, default) else default
}

/** Reads an int key; a missing or non-numeric key keeps the default. */
object JsonIntReader {
    /**
     * optInt also converts numeric strings and truncates doubles, so 2.9 reads as 2.
     */
    fun readInt(default: Int, json: JSONObject, key: String): Int = json.optInt(key, default)
}

/**
 * Reads a float key through BigDecimal, so the decimal form written by the codec comes back as the
 * same float; a missing key keeps the default.
 */
object JsonFloatReader {
    /**
     * A present but non-numeric value makes optDouble return the default, which then passes
     * through BigDecimal.
     */
    fun readFloat(json: JSONObject, key: String, default: Float): Float =
        if (json.has(key)) BigDecimal.valueOf(json.optDouble(key, default.toDouble())).toFloat() else default
}

/** Writes a boolean key. */
object JsonBoolWriter {
    fun writeBoolean(value: Boolean, json: JSONObject, key: String) {
        json.put(key, value)
    }
}
