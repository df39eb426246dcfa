/*
 * Declares one no-argument hook, injectAudioMix(), returning nothing.
 */
package app.simple;

public interface AudioMixEntryPoint {
    void injectAudioMix();
}
