package mediaengine

/**
 * The media engine's logger: one line per call, tagged with the module that wrote it.
 */
abstract class EngineLogger {
    abstract fun debug(module: String, message: String)
    abstract fun info(module: String?, message: String)
    abstract fun warn(module: String, message: String, t: Throwable?)
    abstract fun error(module: String?, message: String, t: Throwable?)
}
