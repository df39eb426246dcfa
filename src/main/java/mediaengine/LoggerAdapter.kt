/*
 * Implements EngineLogger with empty bodies, so every error, info, warn and debug call, and any
 * Throwable passed, is dropped.
 */
package mediaengine

/**
 * Logger that discards every message.
 */
class LoggerAdapter : EngineLogger() {
    override fun error(module: String?, message: String, t: Throwable?)
    {
    }
    override fun info(module: String?, message: String)
    {
    }
    override fun warn(module: String, message: String, t: Throwable?)
    {
    }
    override fun debug(module: String, message: String)
    {
    }
}
