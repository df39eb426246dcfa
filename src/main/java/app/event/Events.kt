package app.event

import app.coroutine.signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Sends one event on the flow from a coroutine started in scope, so the caller (a click in a
 * binding) does not suspend.
 */
fun MutableSharedFlow<Unit>.emit(scope: CoroutineScope) = signal(scope)
