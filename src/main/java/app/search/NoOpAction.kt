package app.search

/**
 * Shared do-nothing callback, used where a callback is required but no reaction is needed.
 */
class NoOpAction : () -> Unit {
    override fun invoke() {}

    companion object {
        val EMPTY = NoOpAction()
    }
}
