package app.simple;

public interface CaptionSizeEntryPoint {
    void injectCaptionSize();
}
