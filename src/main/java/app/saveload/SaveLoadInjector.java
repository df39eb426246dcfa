/*
 * Member-injection hook that HiltSaveLoadFragment requires its Hilt component to implement.
 */
package app.saveload;

public interface SaveLoadInjector{
    void injectSaveLoadFragment();
}
