/*
 * Declares one no-argument hook, injectText(), returning nothing.
 */
package app.simple;

public interface TextEntryPoint {
    void injectText();
}
