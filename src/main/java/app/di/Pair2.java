package app.di;

/**
 * A lightweight container for holding two related component instances.
 */
public final class Pair2 {
    /**
     * The primary component instance.
     */
    public final SingletonComponent first;

    /**
     * The secondary component instance associated with {@code first}.
     */
    public final ActivityComponent second;

    /**
     * Constructs a new {@code Pair2} holding the two given components.
     *
     * @param first  The primary component instance.
     * @param second The secondary related component instance.
     */
    public Pair2(SingletonComponent first, ActivityComponent second) {
        // Neither argument is checked, so either field may be null; the pair keeps exactly the
        // references passed in.
        this.first = first;
        this.second = second;
    }
}
