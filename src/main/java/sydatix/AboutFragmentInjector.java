package sydatix;

/**
 * HiltAboutFragment casts generatedComponent() to this type and calls it at most once per instance.
 */
public interface AboutFragmentInjector {
    void injectAboutFragment();
}
