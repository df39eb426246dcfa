/*
 * Builds the list of track presets from the track_preset.json asset. TrackJsonCodec parses each
 * entry's tracks, applyTrackStyle restyles every LineParams among them in place according to the
 * entry's two flags, and the styled list goes into a PresetItem. Entries that lack what a preset
 * needs are skipped, so the result can be shorter than the array, or empty.
 */
package app.billing.prefs

import app.gradient.GradientPairPresets
import app.colorgrid.model.GradientPresets
import app.track.TrackJsonCodec
import app.ui2.PresetItem
import overlay.LineParams
import org.json.JSONArray
import java.nio.charset.StandardCharsets

class TrackPresetLoader(val platform: AppController) {

    fun loadPresets(): ArrayList<PresetItem> {
        val result = arrayListOf<PresetItem>()
        platform.context.assets.open("track_preset.json").use { jsonStream ->
            val buffer = ByteArray(jsonStream.available())
            jsonStream.read(buffer)
            // A JSONException here, thrown when the text is not a JSON array, makes the whole load
            // fail.
            val rootArray = JSONArray(String(buffer, StandardCharsets.UTF_8))
            repeat(rootArray.length()) { index ->
                val rootJson = rootArray.getJSONObject(index)
                val label = rootJson.optString("label", "")
                // An entry is skipped when its label is missing or empty, when it has no tracks
                // array, or when no track parses from that array.
                if (label.isEmpty()) return@repeat
                val trackArray = rootJson.optJSONArray("tracks") ?: return@repeat
                val designList = TrackJsonCodec.parseTrackArray(trackArray)
                if (designList.isEmpty()) return@repeat
                // Both keys hash the entry's own JSON text, the second with a fixed prefix, so two
                // entries with identical text get identical keys.
                val colorsKey = rootArray.optString(index).hashCode()
                val gradientsKey = ("SPECTRUM" + rootArray.optString(index)).hashCode()
                val fixedColor = rootJson.optBoolean("fixedColor", false)
                val doNotNormalizeAlpha = rootJson.optBoolean("doNotNormalizeAlpha", false)

                // Only LineParams items are restyled; other parsed tracks enter the preset
                // unchanged. The list handed to PresetItem holds these same mutated objects.
                designList.map { it as? LineParams }
                    .filterNotNull()
                    .forEach { trackParams ->
                        applyTrackStyle(trackParams, fixedColor, doNotNormalizeAlpha)
                    }

                result += PresetItem(
                    label, designList, colorsKey, gradientsKey,
                    fixedColor = fixedColor,
                    doNotNormalizeAlpha = doNotNormalizeAlpha,
                )
            }
        }
        return result
    }

    companion object {

        fun applyTrackStyle(
            trackParams: LineParams,
            fixedColor: Boolean,
            doNotNormalizeAlpha: Boolean,
        ) {
            // copyInto writes from index 0 and throws IndexOutOfBoundsException if a destination
            // array is shorter than its source; slots past the source length keep their old
            // values.
            if (!fixedColor) {
                val cloudy = GradientPresets.Cloudy.preset
                trackParams.fillType = cloudy.type
                trackParams.color = 0xE8FFFFFF.toInt()
                cloudy.positions.copyInto(trackParams.gradient1Points)
                cloudy.colors.copyInto(trackParams.gradient1Colors)
            }
            if (!doNotNormalizeAlpha) {
                val gradient = GradientPairPresets.Natural_1.toPreset()
                (gradient.startPositions).let {
                    // The count is set to the number of start positions copied, so it matches the
                    // filled prefix of the points array.
                    trackParams.gradientAXNum = it.size
                    it.copyInto(trackParams.gradientAXPoints)
                    gradient.startColors.copyInto(trackParams.gradientAXColors)
                }
                (gradient.endPositions).let {
                    trackParams.gradientAYNum = it.size
                    it.copyInto(trackParams.gradientAYPoints)
                    gradient.endColors.copyInto(trackParams.gradientAYColors)
                }
            }
        }
    }
}
