/*
 * Declares one method with no arguments and no result, whose implementation supplies the
 * injection.
 */
package app.fragment.base;

/**
 * Injection hook that the fragment base calls once per instance.
 */
public interface EditCaptionOutlineEntryPoint {
    void injectCaptionOutline();
}
