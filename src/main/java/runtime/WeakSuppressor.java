/*
 * Records suppressed throwables for each caught throwable in a concurrent map keyed by weak
 * identity references. Entries disappear once the caught throwable is collected. Each call drains
 * the reference queue to remove entries for collected throwables, then finds or creates the list
 * for caught and appends suppressed to it.
 */
package runtime;

import ads.adapter.AdapterHolder;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;

/**
 * Suppression strategy that retains suppressed exceptions in a thread-safe map.
 */
public final class WeakSuppressor extends android.support.v4.media.a_2 {
    public final AdapterHolder suppressionCache = new AdapterHolder(19);

    public WeakSuppressor() {
        super(0);
    }

    @Override
    public final void B0(Throwable caught, Throwable suppressed) {
        // Rejects self-suppression, the same rule Throwable.addSuppressed applies.
        if (suppressed == caught) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }

        ReferenceQueue<Throwable> queue = (ReferenceQueue<Throwable>) suppressionCache.queue;
        for (Reference<? extends Throwable> ref = queue.poll(); ref != null; ref = queue.poll()) {
            ((ConcurrentHashMap<IdentityWeakReference, List<Throwable>>) suppressionCache.map).remove(ref);
        }

        // The lookup key has no queue, so a throwaway key is never enqueued; only a key that is
        // actually stored is registered with the queue.
        IdentityWeakReference referenceKey = new IdentityWeakReference(caught, null);
        List<Throwable> visitedSet =
                ((ConcurrentHashMap<IdentityWeakReference, List<Throwable>>) suppressionCache.map).get(referenceKey);

        if (visitedSet == null) {
            referenceKey = new IdentityWeakReference(caught, queue);
            // Vector synchronizes its methods, so concurrent adds to one list don't interleave.
            visitedSet = new Vector<Throwable>(2);
            List<Throwable> alt = ((ConcurrentHashMap<IdentityWeakReference, List<Throwable>>) suppressionCache.map)
                    .putIfAbsent(referenceKey, visitedSet);
            // If another thread stored a list first, reuse it so neither thread's suppressed
            // throwable is lost.
            if (alt != null) {
                visitedSet = alt;
            }
        }

        visitedSet.add(suppressed);
    }
}
