/*
 * Single-method contract; implementers supply the body of injectAudioEdit, which returns nothing.
 */
package app.simple;

/**
 * Injection hook that the fragment base calls once per instance.
 */
public interface AudioEditEntryPoint {
    void injectAudioEdit();
}
