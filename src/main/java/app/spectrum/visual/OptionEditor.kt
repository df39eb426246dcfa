/*
 * Exposes a BackgroundTrack's aspectRatio and backgroundColor as delegated properties of an editor
 * created with the Option editor kind.
 */
package app.spectrum.visual

import overlay.BackgroundTrack

class OptionEditor(
    track: BackgroundTrack,
    onChange: (AudioTrackState, String) -> Unit,
) : AudioTrackState(
    track, onChange, AudioTrackState.EditorKind.Option
) {
    var aspectRatio by Property(track::aspectRatio)
    var backgroundColor by Property(track::backgroundColor)
}
