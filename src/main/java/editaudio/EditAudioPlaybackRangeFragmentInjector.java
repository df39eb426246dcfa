package editaudio;

/** Injects the dependencies of EditAudioPlaybackRangeFragment. */
public interface EditAudioPlaybackRangeFragmentInjector {
  /**
   * Called at most once per fragment, guarded by the base's injected flag.
   */
  void inject();
}
