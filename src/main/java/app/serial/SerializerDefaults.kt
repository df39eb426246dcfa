/*
 * Holds one SerializerRegistry, created on first access to the object and shared by all callers.
 */
package app.serial

object SerializerDefaults {
    val defaultRegistry = SerializerRegistry()
}
