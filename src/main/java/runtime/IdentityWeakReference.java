package runtime;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference to a throwable that compares by the identity of its referent.
 */
public final class IdentityWeakReference extends WeakReference<Throwable> {
    /**
     * Captured at construction so hashCode stays stable after the referent is collected and get()
     * returns null.
     */
    public final int identityHash;

    public IdentityWeakReference(Throwable throwable, ReferenceQueue<Throwable> queue) {
        super(throwable, queue);
        this.identityHash = System.identityHashCode(throwable);
    }

    @Override
    public final boolean equals(Object object) {
        if (object != null && object.getClass() == IdentityWeakReference.class) {
            if (this == object) {
                return true;
            }
            IdentityWeakReference o = (IdentityWeakReference) object;
            // The queue is not part of equality, so a key built without a queue still matches a
            // stored key registered with one.
            return identityHash == o.identityHash && get() == o.get();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }
}
