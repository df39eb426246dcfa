package app.coroutine

// Pairs both values while the condition holds, otherwise yields null.
object CombineFlowLambda {
    /**
     * A false condition gives null even when both values are present.
     */
    fun combine(c: Boolean, f1: Any?, f2: Any?): Pair<Any?, Any?>? =
        if (c) f1 to f2 else null
}
