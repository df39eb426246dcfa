package app.simple;

public interface SpectrumCallbacks {

    /**
     * Single callback taking no arguments and returning nothing.
     */
    void onSpectrumReady();
}
