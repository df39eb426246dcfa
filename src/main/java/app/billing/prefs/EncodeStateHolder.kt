package app.billing.prefs

import android.os.Handler
import android.os.Looper
import app.coroutine.emitOn
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvinix.visualizationvideomaker.EncodeService
import mediaengine.EncodeStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicReference

class EncodeStateHolder(private val scope: CoroutineScope) {
    private val state = AtomicReference(EncodeService.State.Idle)
    /**
     * Replay 1 lets a new collector see the latest state, and the extra buffer lets up to 10 emits
     * go through without suspending.
     */
    val stateEvents = MutableSharedFlow<EncodeService.State>(replay = 1, extraBufferCapacity = 10)
    private var stats: EncodeStats = EncodeStats()
    val elapsedMs = MutableStateFlow(0L)
    val encodedBytes = MutableStateFlow(0L)
    /** Time of the last preview snapshot the encoder stored; null until the first one. */
    val positionTicks = MutableStateFlow<Long?>(null)
    private val handler = Handler(Looper.getMainLooper())
    val isFinishing = MutableStateFlow(false)

    val mainHandler: Handler get() = handler

    /**
     * Reads the atomic value, which can be newer than the last value collectors have seen from
     * stateEvents.
     */
    val currentState: EncodeService.State get() = state.get()

    val currentStats: EncodeStats get() = stats

    // The names App reads the state and its events by.
    fun currentState() = currentState
    val messageFlow get() = stateEvents

    // The names the encode worker and the result screen read the state and statistics by.
    fun getState() = currentState
    fun getHandler() = mainHandler
    val lastStats get() = currentStats
    val result get() = currentStats

    fun reset() {
        setState(EncodeService.State.Idle)
        elapsedMs.value = 0L
        encodedBytes.value = 0L
        isFinishing.value = false
        // Clears the stored elapsed value along with the in-memory counters.
        FirebaseCrashlytics.getInstance().setCustomKey("encode_elapsed", "")
    }

    fun resetStats() {
        stats = EncodeStats()
    }

    /** [setState] under the name the result and error screens call. */
    fun setStatus(newState: EncodeService.State) = setState(newState)

    fun setState(newState: EncodeService.State) {
        state.set(newState)
        // The state is set before the emit is started in scope, so currentState may change before
        // collectors see the event.
        stateEvents.emitOn(scope, newState)
    }

    /**
     * Switches to newState only while the state still equals ifValue. It returns silently, with no
     * event, when another value is already there.
     */
    fun compareAndSetState(
        ifValue: EncodeService.State,
        newState: EncodeService.State,
    ) {
        // The loop covers a failed compareAndSet where the state still reads as ifValue. This can
        // happen because enum values compare by identity.
        while (!state.compareAndSet(ifValue, newState)) {
            if (state.get() != ifValue) return
        }
        stateEvents.emitOn(scope, newState)
    }

    /**
     * Toggles between two states: first becomes second and second becomes first. Any other state
     * is left as it is.
     */
    fun switchState(first: EncodeService.State, second: EncodeService.State) {
        when (currentState) {
            first -> compareAndSetState(first, second)
            second -> compareAndSetState(second, first)
            else -> {}
        }
    }

    /**
     * Whether the encoding screen shows its status line and restart button instead of its title.
     */
    val details = MutableStateFlow(false)

}
