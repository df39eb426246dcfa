/*
 * Executor backed by a one-thread pool whose idle thread ends after 30 seconds. Commands submitted
 * from ownerThread run inline instead of being queued.
 */
package app.consent;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadExecutor implements Executor {
    public final AtomicInteger counter = new AtomicInteger(1);
    public final ThreadPoolExecutor pool;

    /**
     * Starts empty, so the inline path is never taken until some code stores a thread here.
     */
    public WeakReference<Thread> ownerThread = new WeakReference<>(null);

    public ThreadExecutor() {
        // The queue is unbounded, so this handler receives tasks only when the pool refuses them,
        // such as after shutdown.
        RejectedTaskHandler handler = new RejectedTaskHandler(this);
        pool = new ThreadPoolExecutor(
                1,
                1,
                30,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue(),
                handler);
        // Lets the single core thread stop after 30 idle seconds, and a new one starts on the next
        // submitted task.
        pool.allowCoreThreadTimeOut(true);
    }

    @Override
    public final void execute(Runnable command) {
        // Already on the pool's own thread: run inline.
        if (Thread.currentThread() == ownerThread.get()) {
            command.run();
        } else {
            pool.execute(command);
        }
    }
}
