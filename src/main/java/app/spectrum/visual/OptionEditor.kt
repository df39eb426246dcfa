package app.spectrum.visual

import overlay.BackgroundTrack

/**
 * Editor for the options of a BackgroundTrack.
 */
class OptionEditor(
    track: BackgroundTrack,
    onChange: (SpectrumEditor, String) -> Unit,
) : SpectrumEditor(
    track, onChange, SpectrumEditor.EditorKind.Option
) {
    /**
     * Both delegates are bound to the given BackgroundTrack, so edits go straight to its fields.
     */
    var aspectRatio by Property(AspectRatioAccessor(track, BackgroundTrack::class.java, "aspectRatio", "getAspectRatio()Lapp/media/AspectRatio;", 0))
    var backgroundColor by Property(BackgroundColorAccessor(track, BackgroundTrack::class.java, "backgroundColor", "getBackgroundColor()I", 0))
}
