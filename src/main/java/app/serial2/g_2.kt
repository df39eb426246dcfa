/*
 * One-method contract; implementers supply the value returned by a().
 */
package app.serial2

interface g_2 {
    fun a(): android.support.v4.media.a_2
}
