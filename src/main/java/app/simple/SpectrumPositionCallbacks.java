package app.simple;

/**
 * Cast from the component of {@link SpectrumPositionFragmentBase}.
 */
public interface SpectrumPositionCallbacks {

    /**
     * Called on the fragment's first attach.
     */
    void onPositionReady();
}
