package app.simple;

/**
 * Cast from the component of {@link CaptionPositionFragmentBase}.
 */
public interface CaptionStyleCallbacks {

    /**
     * Called on the fragment's first attach.
     */
    void onStyleReady();
}
