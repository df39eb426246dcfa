/*
 * Checks that TrackJsonCodec round-trips a mixed track list and upgrades older JSON. The first
 * test encodes one track of each kind, parses it back, and requires the same classes in the same
 * order plus identical JSON when the parsed list is encoded again. The second test feeds
 * hand-built version 0 and version 1 entries and checks what parsing turns them into.
 */
package app.track

import android.graphics.Color
import app.media.Anchor
import app.media.AspectRatio
import overlay.AudioTrack2
import overlay.BackgroundTrack
import overlay.CaptionElement
import overlay.ImageTrack
import overlay.LineParams
import overlay.RectangleParams
import overlay.Track
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackJsonCodecTest {
    @Test
    fun savedTracksLoadBackEqual() {
        val tracks = arrayListOf<Track>(
            BackgroundTrack().apply { aspectRatio = AspectRatio.all().last(); backgroundColor = Color.BLUE },
            LineParams().apply { x = 0.2f; numBars = 48 },
            CaptionElement().apply { text = "Hello"; size = 0.2f; anchor = Anchor.Right; isBold = true },
            ImageTrack().apply { mediaPath = "/sdcard/a.png"; w = 0.4f },
            RectangleParams().apply { color = Color.RED; isMuted = true },
            AudioTrack2().apply { mediaPath = "/sdcard/song.mp3"; startMs = 1000; endMs = 9000 },
        )
        val json = TrackJsonCodec.tracksToJson(0, tracks)
        val loaded = TrackJsonCodec.parseTracks(json)
        // The list already starts with a BackgroundTrack, so equal classes in order also show that
        // parsing adds no second background.
        assertEquals(tracks.map { it.javaClass }, loaded.map { it.javaClass })
        // The parsed list must re-encode to the same string, so any field the parser drops or
        // changes fails here.
        assertEquals(json, TrackJsonCodec.tracksToJson(0, ArrayList(loaded)))
        assertEquals("Hello", (loaded[2] as CaptionElement).text)
        assertEquals(Anchor.Right, (loaded[2] as CaptionElement).anchor)
    }

    @Test
    fun oldVersionsAreMigratedOnLoad() {
        val array = JSONArray()
            .put(JSONObject().put("type", "Caption").put("version", 0).put("text", "old").put("anchor", "Right"))
            .put(JSONObject().put("type", "Spectrum").put("version", 1).put("blockSpaceX", 0.3)
                .put("blockSpaceY", 0.7).put("setBlockSpaceSeparately", false))
        // The input holds no background track, yet one comes first in the result, so parsing
        // shifts the caption to index 1 and the spectrum to index 2.
        val loaded = TrackJsonCodec.parseTracks(array.toString())
        // a background is always put first, the caption keeps its text but takes the version-0 anchor
        assertTrue(loaded[0] is BackgroundTrack)
        val caption = loaded[1] as CaptionElement
        assertEquals("old", caption.text)
        assertEquals(Anchor.Center, caption.anchor)
        val spectrum = loaded[2] as LineParams
        // The version-1 spectrum stored separate spacings of 0.3 and 0.7 with
        // setBlockSpaceSeparately false; it loads with equal X and Y spacing.
        assertEquals(spectrum.blockSpaceX, spectrum.blockSpaceY, 0f)
    }
}
