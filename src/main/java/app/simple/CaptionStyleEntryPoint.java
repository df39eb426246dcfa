/*
 * Declares one no-argument hook, injectCaptionStyle(), returning nothing.
 */
package app.simple;

public interface CaptionStyleEntryPoint {
    void injectCaptionStyle();
}
