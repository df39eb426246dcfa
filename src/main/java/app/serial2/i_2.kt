/*
 * Write-side contract: c writes value through the given encoder.
 */
package app.serial2

interface i_2<T> {
    fun a(): uh.e_2

    fun c(encoder: vh.d_2, value: T)
}
