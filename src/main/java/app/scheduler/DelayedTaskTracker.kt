/*
 * Keeps one SwitchRunnable per PendingEntry and schedules it on the DelayScheduler after a fixed
 * delay. cancel later looks the runnable up and unschedules it. The map is guarded by lock, while
 * scheduler calls run outside it.
 */
package app.scheduler

import ads.adapter.DefaultDelayScheduler
import ads.adapter.ExpiryHandler
import ads.adapter.ExpiryHandlerImpl
import ads.adapter.PendingEntry
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import runnables.SwitchRunnable
import scheduling.DelayScheduler

class DelayedTaskTracker(
    runnableScheduler: DefaultDelayScheduler,
    callback: ExpiryHandlerImpl
) {

    val scheduler: DelayScheduler = runnableScheduler

    val callback: ExpiryHandler = callback

    /**
     * 90 minutes, which is 5,400,000 ms.
     */
    val delayMillis = TimeUnit.MINUTES.toMillis(90)

    val lock = Object()

    val pendingTasks = LinkedHashMap<PendingEntry, Runnable?>()

    fun schedule(entry: PendingEntry) {
        val task = SwitchRunnable(this, 3, entry)

        synchronized(lock) { pendingTasks.put(entry, task) }

        scheduler.schedule(task, delayMillis)
    }

    fun cancel(token: PendingEntry) {
        var runnable: Runnable?
        synchronized(lock) { runnable = pendingTasks.remove(token) }
        runnable?.let { scheduler.cancel(it) }
    }
}
