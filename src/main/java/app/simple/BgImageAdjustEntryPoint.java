package app.simple;

public interface BgImageAdjustEntryPoint {
    void injectBgImageAdjust();
}
