package app.drarovan;

// Injects the dependencies of a VideoBitrateInputDialog.
public interface VideoBitrateInputDialogInjector {
  /**
   * Called once per instance, guarded by the injected flag.
   */
  void injectVideoBitrateInputDialog();
}
