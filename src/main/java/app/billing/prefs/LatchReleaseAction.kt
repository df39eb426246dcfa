/*
 * Function object that counts down its latch each time it is invoked.
 */
package app.billing.prefs

import java.util.concurrent.CountDownLatch

private class LatchReleaseAction(val latch: CountDownLatch) : () -> Unit {
    override fun invoke() {
        latch.countDown()
    }
}
