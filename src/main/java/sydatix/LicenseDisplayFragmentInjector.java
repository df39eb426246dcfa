package sydatix;

/**
 * HiltLicenseDisplayFragment casts generatedComponent() to this type and calls it at most once per instance.
 */
public interface LicenseDisplayFragmentInjector {
    void injectLicenseDisplayFragment();
}
