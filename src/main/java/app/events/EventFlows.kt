package app.events

import app.coroutine.emitOn
import app.coroutine.signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Emits on event flows from bindings' click handlers, in a coroutine started in the given scope.
 */
object EventFlows {
    /** Sends value (e.g. a navigation action id) on flow. */
    @JvmStatic
    fun <T> emitValue(flow: MutableSharedFlow<T>, scope: CoroutineScope, value: T) = flow.emitOn(scope, value)

    /** Sends a value-less event on flow. */
    @JvmStatic
    fun emitEvent(flow: MutableSharedFlow<Unit>, scope: CoroutineScope) = flow.signal(scope)
}
