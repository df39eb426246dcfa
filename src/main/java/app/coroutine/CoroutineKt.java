/*
 * Static Java entry points that forward to the Kotlin flow helpers in CoroutineKtKt. signal,
 * trigger and run all make the same signal call, so bindings may use any of them, while emitOn
 * passes on a value of any type.
 */
package app.coroutine;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * The coroutine helpers of CoroutineKt.kt under the class name some bindings use (the Kotlin file's
 * own class is CoroutineKtKt).
 */
public final class CoroutineKt {

    /**
     * Private so the class is used only through its static methods.
     */
    private CoroutineKt() {
    }

    /** Sends Unit from a coroutine started in scope: {@code flow.signal(scope)}. */
    public static void signal(MutableSharedFlow<kotlin.Unit> flow, CoroutineScope scope) {
        CoroutineKtKt.signal(flow, scope);
    }

    /** Fires a command flow: sends Unit from a coroutine started in scope, as signal does. */
    public static void trigger(MutableSharedFlow<kotlin.Unit> flow, CoroutineScope scope) {
        CoroutineKtKt.signal(flow, scope);
    }

    /** Sends the value from a coroutine started in scope: {@code flow.emitOn(scope, value)}. */
    public static <T> void emitOn(MutableSharedFlow<T> flow, CoroutineScope scope, T value) {
        CoroutineKtKt.emitOn(flow, scope, value);
    }

    /** Runs a command flow: sends Unit from a coroutine started in scope, as signal does. */
    public static void run(MutableSharedFlow<kotlin.Unit> flow, CoroutineScope scope) {
        CoroutineKtKt.signal(flow, scope);
    }
}
