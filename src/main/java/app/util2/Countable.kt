package app.util2

/**
 * An interface to indicate that the implementing class returns
 * a corresponding number value anytime [count] is called.
 */
fun interface Countable {

    /**
     * The method that returns a number value.
     */
    fun count(): Int
}
