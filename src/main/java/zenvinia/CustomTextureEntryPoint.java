package zenvinia;

/**
 * The object returned by generatedComponent() is cast to this in the CustomTexture base.
 */
public interface CustomTextureEntryPoint {
    void injectCustomTexture();
}
