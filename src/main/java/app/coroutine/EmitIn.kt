package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/** [signal] under the name the video library screen calls it. */
fun MutableSharedFlow<Unit>.emitIn(scope: CoroutineScope) = signal(scope)
