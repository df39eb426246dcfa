/*
 * Member-injection hook that HiltLoadConfirmationDialog requires its Hilt component to implement.
 */
package app.saveload;

public interface LoadConfirmationInjector{
    void injectLoadConfirmationDialog();
}
