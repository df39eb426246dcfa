package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

// Combines the condition with the flow; values map to null while the condition is false.
fun <T> conditionFlow(condition: StateFlow<Boolean>, flow: Flow<T>): Flow<T & Any> =
    combine(condition, flow) { c, f -> if (c) f else null }.filterNotNull()

/**
 * Sends the value from a coroutine started in scope, so the caller does not suspend.
 */
fun <T> MutableSharedFlow<T>.emitOn(scope: CoroutineScope, value: T) {
    scope.launch { emit(value) }
}

/**
 * Sends Unit to the same kind of target as emitOn, as a plain signal with no value.
 */
fun MutableSharedFlow<Unit>.signal(scope: CoroutineScope) {
    scope.launch { emit(Unit) }
}
