/*
 * Declares one no-argument hook, injectBgImageCrop(), returning nothing.
 */
package app.simple;

public interface BgImageCropEntryPoint {
    void injectBgImageCrop();
}
