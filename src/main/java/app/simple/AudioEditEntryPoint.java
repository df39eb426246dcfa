package app.simple;

public interface AudioEditEntryPoint {
    void injectAudioEdit();
}
