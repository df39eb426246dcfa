package app.simple;

/**
 * Cast from the component of {@link CaptionFragmentBase}.
 */
public interface CaptionSizeCallbacks {

    /**
     * Called on the fragment's first attach.
     */
    void onSizeReady();
}
