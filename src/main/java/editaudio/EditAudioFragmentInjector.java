package editaudio;

/** Injects the dependencies of EditAudio0Fragment. */
public interface EditAudioFragmentInjector {
  /**
   * Called at most once per fragment, guarded by the base's injected flag.
   */
  void inject();
}
