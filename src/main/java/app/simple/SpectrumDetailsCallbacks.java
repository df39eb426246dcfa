package app.simple;

/**
 * Cast from the component of {@link SpectrumDetailsFragmentBase}.
 */
public interface SpectrumDetailsCallbacks {

    /**
     * Called on the fragment's first attach.
     */
    void onDetailsReady();
}
