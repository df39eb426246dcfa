/*
 * Declares injectCaptionColor(), which CaptionColorFragmentBase calls once per fragment.
 */
package app.simple;

public interface CaptionColorEntryPoint {
    void injectCaptionColor();
}
