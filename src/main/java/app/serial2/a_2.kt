/*
 * Read-side contract: e produces a T from the given decoder.
 */
package app.serial2

interface a_2<T> {
    fun a(): uh.e_2

    fun e(decoder: vh.c_2): T
}
