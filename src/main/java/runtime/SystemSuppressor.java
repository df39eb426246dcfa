package runtime;

/**
 * Suppression strategy that delegates to {@code Throwable.addSuppressed(Throwable)}.
 */
public final class SystemSuppressor extends android.support.v4.media.a_2 {
    @Override
    public final void B0(Throwable caught, Throwable suppressed) {
        // addSuppressed rejects self-suppression and null with its own exceptions.
        caught.addSuppressed(suppressed);
    }

    public SystemSuppressor() {
        super(0);
    }
}
