package texthistory;

/**
 * HiltTextHistoryFragment casts generatedComponent() to this type and calls it at most once per instance.
 */
public interface TextHistoryFragmentInjector {
    void injectTextHistoryFragment();
}
