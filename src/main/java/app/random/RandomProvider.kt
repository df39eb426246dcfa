/*
 * Makes RandomBase draw from the calling thread's ThreadLocalRandom whenever it asks for its
 * default Random.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import rng.RandomBase

internal class RandomProvider : RandomBase() {
    override fun defaultRandom(): Random = ThreadLocalRandom.current()

    override fun nextBits(bits: Int): Int {
        throw NullPointerException()
    }
}
