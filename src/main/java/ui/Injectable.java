/*
 * Single-method hook that BaseHiltFragment calls on its generated component.
 */
package ui;

public interface Injectable {
    void inject();
}
