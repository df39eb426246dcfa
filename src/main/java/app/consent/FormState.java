/*
 * Holds a process-wide, nullable Boolean flag in a static field.
 */
package app.consent;

public final class FormState {
    public static Boolean formShowing;
}
