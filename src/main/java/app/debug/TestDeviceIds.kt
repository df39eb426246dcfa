/*
 * Holds a fixed, read-only list of six 32-character hexadecimal strings, exposed on a singleton as
 * testDeviceHashes.
 */
package app.debug

import android.annotation.SuppressLint

object TestDeviceIds {
    @SuppressLint("VisibleForTests")
    val testDeviceHashes = listOf(
        "B3EEABB8EE11C2BE770B684D95219ECB",
        "651EAE5FCC9D6603D200D0A233325E25",
        "F890A14A9EF1F86DDE1BD0BDB523F79D",
        "95BD92C7A1AB66472B4FFF1DE9AA7FEC",
        "11526D50AD9A60098D42C8F4DED36401",
        "731BE32D7154E9C47432FE47AA02A5F5"
    )
}
