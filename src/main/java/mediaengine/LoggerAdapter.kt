package mediaengine

import android.support.v4.media.a_2

/**
 * Logger that discards every message.
 */
class LoggerAdapter : a_2() {
    /**
     * Every override has an empty body, so all messages and throwables are dropped.
     */
    override fun H0(tag: String?, message: String, t: Throwable?)
    {
    }
    override fun f1(tag: String?, message: String)
    {
    }
    override fun g1(module: String, message: String, t: Throwable?)
    {
    }
    override fun R0(module: String, message: String)
    {
    }
}
