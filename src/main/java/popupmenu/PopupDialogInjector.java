package popupmenu;

/** Injects the dependencies of PopupDialog. */
public interface PopupDialogInjector {
  /**
   * Called at most once per dialog, guarded by the base's injected flag.
   */
  void inject();
}
