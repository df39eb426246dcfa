/*
 * Exposes FetchAsyncCoroutine.currentValue() through the Platform singleton's getValue, adding
 * nothing else.
 */
package platform

object Platform {
    fun getValue(): Int {
        return FetchAsyncCoroutine.currentValue()
    }
}
