/*
 * Exercises the track repository reached through AppController's adManager under Robolectric. One
 * test adds a caption track, finds it by id, autosaves it and reads it back through
 * TrackListAutoSave. The other covers what removeTrack does to a caption and to the audio item.
 * Each test first installs createDefaultTracks, so it starts from a known list.
 */
package app.track

import app.billing.prefs.AppController
import app.spectrum.visual.AudioItem
import app.spectrum.visual.CaptionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import overlay.CaptionElement

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackDataRepositoryTest {
    private val pl = AppController(RuntimeEnvironment.getApplication())
    private val repository = pl.adManager

    @Test
    fun anAddedCaptionIsSavedAndReadBack() {
        repository.setTracks(repository.createDefaultTracks())
        val caption = repository.addCaptionTrack()
        assertEquals(caption, repository.findTrackById(caption.track.id))
        repository.autoSaveCurrent()
        val loaded = TrackListAutoSave.load(pl)
        // Only the caption text is compared, and single requires the loaded list to hold exactly
        // one CaptionElement.
        assertEquals((caption.track as CaptionElement).text, loaded.filterIsInstance<CaptionElement>().single().text)
    }

    @Test
    fun deletingRemovesACaptionButOnlyResetsTheAudio() {
        repository.setTracks(repository.createDefaultTracks())
        val caption: CaptionItem = repository.addCaptionTrack()
        repository.removeTrack(caption)
        assertFalse(repository.tracksFlow.value.contains(caption))
        val audio = repository.tracksFlow.value.filterIsInstance<AudioItem>().single()
        repository.removeTrack(audio)
        // The same audio item is still in tracksFlow after removeTrack, unlike the caption removed
        // above.
        assertTrue(repository.tracksFlow.value.contains(audio))
    }
}
