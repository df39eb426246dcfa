package editaudio;

/** Injects the dependencies of EditAudioVolumeFragment. */
public interface EditAudioVolumeFragmentInjector {
  /**
   * Called at most once per fragment, guarded by the base's injected flag.
   */
  void inject();
}
