/*
 * Holds a DEFAULT constant of zero; initialization builds four ThreadLocal instances.
 */
package app.util

object ThreadLocalHolder {
    const val DEFAULT = 0
    init {
        // ThreadLocal を 4 つ生成する（参照は保持しない）
        val holders = arrayOfNulls<ThreadLocal<Any>>(4)
        holders.forEachIndexed { i, _ -> holders[i] = ThreadLocal() }
    }
}
