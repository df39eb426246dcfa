/*
 * Declares the four log levels that a concrete logger implements, and maps the short call names
 * onto them.
 */
package mediaengine

/**
 * The media engine's logger: one line per call, tagged with the module that wrote it.
 */
abstract class EngineLogger {
    abstract fun debug(module: String, message: String)
    abstract fun info(module: String?, message: String)
    abstract fun warn(module: String, message: String, t: Throwable?)
    abstract fun error(module: String?, message: String, t: Throwable?)

    // The short names that the encode service, its session and its worker call these by.
    fun R0(module: String, message: String) = debug(module, message)
    /**
     * R0 and P0 both log at debug level, and g1 and e1 both log at warn level, so each pair writes
     * identical output.
     */
    fun P0(module: String, message: String) = debug(module, message)
    fun f1(module: String?, message: String) = info(module, message)
    fun g1(module: String, message: String, t: Throwable?) = warn(module, message, t)
    fun e1(module: String, message: String, t: Throwable?) = warn(module, message, t)
    /**
     * Only the info and error paths accept a null module.
     */
    fun H0(module: String?, message: String, t: Throwable?) = error(module, message, t)
}
