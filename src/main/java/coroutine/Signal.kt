package coroutine

import app.coroutine.signal as send
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/** app.coroutine's signal under the package the About screen imports it from. */
fun MutableSharedFlow<Unit>.signal(scope: CoroutineScope) = send(scope)
