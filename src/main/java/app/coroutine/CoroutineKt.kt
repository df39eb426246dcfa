package app.coroutine

import a1.a_2
import hh.c0_2
import kh.a0_2
import kh.e0_2
import kh.e_2
import kh.o0_2
import kh.v_2
import kh.x_2

// Combines the condition with the flow; values map to null while the condition is false.
fun conditionFlow(condition: o0_2<Boolean>, flow: e_2): v_2<*> =
    x_2(condition, flow) { c, f -> if (c) f else null }.let(::v_2)

/**
 * Sends the value from a coroutine started in scope, so the caller does not suspend. The trailing
 * 3 is passed the same way in signal.
 */
fun <T> a0_2<T>.emitOn(scope: c0_2, value: T) {
    a_2.f(scope, null, null, { b(value) }, 3)
}

/**
 * Sends Unit to the same kind of target as emitOn, as a plain signal with no value.
 */
fun e0_2.signal(scope: c0_2) {
    a_2.f(scope, null, null, { b(Unit) }, 3)
}
