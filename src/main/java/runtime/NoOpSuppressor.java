/*
 * Suppression strategy whose B0 ignores both throwables, so nothing is recorded.
 */
package runtime;

/**
 * Suppression strategy that does nothing.
 */
public final class NoOpSuppressor extends android.support.v4.media.a_2 {
    public NoOpSuppressor() {
        super(0);
    }

    @Override
    public final void B0(Throwable caught, Throwable suppressed) {}
}
