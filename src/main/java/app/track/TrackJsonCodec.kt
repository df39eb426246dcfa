/*
 * Converts overlay tracks to and from a JSON array that holds one object per track, keyed by a
 * "type" string. Reading goes parseTracks → parseTrackArray, which hands each object to a per-type
 * parser. Each parser starts from a newly built track and overwrites only the keys that are
 * present, so absent keys keep the constructor defaults. Spectrum, image, audio and caption
 * parsers read a "version" number. When it is 0 or missing, they turn older keys such as presets,
 * barDirection, alpha and media URIs into the current fields. tracksToJson does the reverse and
 * writes each track's own version, which decides the parser branch on the next load.
 */
package app.track

import app.media.Anchor
import app.media.AspectRatio
import app.media.BarDirection
import app.media.BarType
import app.media.BlockShape
import app.media.FillType
import overlay.AudioTrack2
import overlay.BackgroundTrack
import overlay.CaptionElement
import overlay.ImageTrack
import overlay.LineParams
import overlay.RectangleParams
import overlay.Track
import app.colorgrid.model.GradientPresets
import app.render.plot.GradientStops
import logging.Logger
import androidx.core.graphics.ColorUtils
import androidx.core.math.MathUtils
import kotlin.math.roundToInt
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

/**
 * JSON serialization / deserialization for [Track] objects.
 */
object TrackJsonCodec {

    /** Parse the track array string. If empty string or parse error, return empty list */
    @JvmStatic
    fun parseTracks(json: String): List<Track> = try {
        // Blank or whitespace-only text returns an empty list without logging. That list lacks
        // even the default background track that parseTrackArray would insert.
        if (json.isBlank()) {
            emptyList()
        } else {
            // The JSONArray constructor throws on malformed text, and that case reaches the catch
            // below. Failures inside parseTrackArray are already caught there and come back as an
            // empty list.
            parseTrackArray(JSONArray(json))
        }
    } catch (e: Throwable) {
        // Any throwable, not only a JSON error, is logged and swallowed. Callers get an empty list
        // both for unreadable input and for an empty project.
        Logger.error(e, "Load failed")
        emptyList()
    }

    /** Parse the track array. If parse error, return empty list */
    fun parseTrackArray(array: JSONArray): List<Track> {
        // Tracks are collected in JSON order. That order is kept in the result, apart from the
        // background track that may be put in front below.
        val ret = ArrayList<Track>()
        try {
            for (i in 0 until array.length()) {
                // getJSONObject throws if an element is not an object. That aborts the whole loop,
                // and the catch returns an empty list, dropping tracks already parsed.
                val trackObject = array.getJSONObject(i)

                // The "type" string picks the parser, and optString gives an empty string for a
                // missing key, which falls to the else branch. "Option" maps to the background
                // parser and "Caption" to the text parser. For a round trip, the type value that
                // tracksToJson writes for each track has to be one of these strings.
                val track = when (trackObject.optString("type")) {
                    "Option" -> parseBackgroundTrack(trackObject)
                    "Spectrum" -> parseSpectrumTrack(trackObject)
                    "Shape" -> parseShapeTrack(trackObject)
                    "Caption" -> parseTextTrack(trackObject)
                    "Audio" -> parseAudioTrack(trackObject)
                    "Image" -> parseImageTrack(trackObject)
                    else -> null
                }

                // Unknown or missing types give null and are skipped without failing the load or
                // logging.
                track?.let { ret.add(it) }
            }
            // Makes sure the result holds at least one BackgroundTrack. Input [Caption, Spectrum]
            // becomes [BackgroundTrack(), Caption, Spectrum], and an empty array becomes
            // [BackgroundTrack()]. If the JSON already has a background track, wherever it sits,
            // nothing is inserted and its position is kept.
            if (ret.isEmpty() || !ret.any { it is BackgroundTrack }) {
                ret.add(0, BackgroundTrack())
            }
            return ret
        } catch (e: Throwable) {
            // Any exception from a per-type parser that escapes that parser's own try blocks lands
            // here. One bad track therefore empties the whole result, background track included.
            Logger.error(e, "Load failed")
            return emptyList()
        }
    }

    /** Parse background settings for a specified JSON object. */
    fun parseBackgroundTrack(trackObject: JSONObject): BackgroundTrack {
        // Starting from a default BackgroundTrack means an object with no keys at all still yields
        // a complete track.
        val ret = BackgroundTrack()
        // tag serves first for the tag and later for the aspect ratio name. The tag defaults to
        // the current one, so updateTag gets the existing value when the key is absent.
        var tag = trackObject.optString("tag", ret.tag)
        ret.updateTag(tag)
        // JsonBoolReader and JsonIntReader take the default first and the key last, while
        // JsonFloatReader takes object and key first and the default last. Check the order when
        // adding fields.
        ret.isMovable = JsonBoolReader.readBoolean(ret.isMovable, trackObject, "isMovable")
        ret.isMuted = JsonBoolReader.readBoolean(ret.isMuted, trackObject, "isMuted")

        try {
            // Enum fields are matched by exact constant name against enumConstants. An empty,
            // misspelled or differently cased name leaves the default in place without logging,
            // because find returns null instead of throwing as valueOf does.
            tag = trackObject.optString("aspectRatio", "")
            if (tag.length > 0) {
                val stateList = AspectRatio::class.java.enumConstants
                if (stateList != null) {
                    val value = stateList.find { it.name == tag }
                    if (value != null) ret.aspectRatio = value
                }
            }
        } catch (e: Throwable) {
            // An unmatched name does not reach this catch; only unexpected failures during the
            // lookup are logged here.
            Logger.warn(e, "Enum value error")
        }

        ret.backgroundColor = JsonIntReader.readInt(ret.backgroundColor, trackObject, "backgroundColor")

        return ret
    }

    /** Convert the preset of an old JSON into bar type and fill settings. */
    fun applyPreset(trackObject: JSONObject, track: LineParams, blur: Float) {
        // parseSpectrumTrack calls this only for version 0 data, after it has set the plot type,
        // because the Plain and Rainbow steps pass track.plotType to GradientStops.fillStops. The
        // whole body sits in one try, so a failure at any step skips the remaining steps and is
        // only reported.
        try {
            // A missing "preset" falls back to the name of LineParams.DEFAULT_PRESET, which then
            // runs through the same when as a stored name.
            val preset = trackObject.optString("preset", LineParams.DEFAULT_PRESET.name)
            when (preset) {
                "ResTextureSample", "ResTexture1" -> {
                    // The three texture presets all become rectangular blocks with no horizontal
                    // gap and a vertical gap of 0.2. They differ only in block count: 80, 50 and
                    // 30.
                    track.changeBarType(BarType.Block)
                    track.changeBlockShape(BlockShape.Rectangle)
                    track.blockNum = 80
                    track.blockSpaceX = 0.0f
                    track.blockSpaceY = 0.2f
                    Logger.info("Convert preset $preset -> ${track.barType} .0f")
                }
                "ResTexture2" -> {
                    track.changeBarType(BarType.Block)
                    track.changeBlockShape(BlockShape.Rectangle)
                    track.blockNum = 50
                    track.blockSpaceX = 0.0f
                    track.blockSpaceY = 0.2f
                    Logger.info("Convert preset $preset -> ${track.barType} .5f")
                }
                "ResTexture3" -> {
                    track.changeBarType(BarType.Block)
                    track.changeBlockShape(BlockShape.Rectangle)
                    track.blockNum = 30
                    track.blockSpaceX = 0.0f
                    track.blockSpaceY = 0.2f
                    Logger.info("Convert preset $preset -> ${track.barType} 1.0f")
                }
                "Circle" -> {
                    // Circle and CircleFill set a line or filled-line bar and the Circular1
                    // direction. This replaces the plot type that parseSpectrumTrack derived from
                    // barDirection just before.
                    track.changeBarType(BarType.Line)
                    track.changePlotType(BarDirection.Circular1)
                    Logger.info("Convert preset $preset -> ${track.barType},dir=Circular1")
                }
                "CircleFill" -> {
                    track.changeBarType(BarType.LineFill)
                    track.changePlotType(BarDirection.Circular1)
                    Logger.info("Convert preset $preset -> ${track.barType},dir=Circular1")
                }
                "LineBox" -> {
                    track.changeBarType(BarType.Line)
                    // LineBox maps to the ordinary Line bar type with isBoxLine set, not to a bar
                    // type of its own.
                    track.isBoxLine = true
                    Logger.info("Convert preset $preset -> ${track.barType},isLineClosed=true")
                }
                "Rainbow" -> {
                    track.changeBarType(BarType.Plain)
                    // Rainbow takes its colors from GradientPresets.Rainbow.preset. Its AY stops
                    // and alpha gradient are then rebuilt in the shared block after the when.
                    track.applyGradient(GradientPresets.Rainbow.preset)
                    Logger.info("Convert preset $preset -> ${track.barType},color=Gradation")
                }
                "Plain" -> {
                    track.changeBarType(BarType.Plain)
                    track.changeFillType(FillType.XGradient)
                    // Plain turns the single color into a two-stop gradient with the same color at
                    // both ends. The mask drops the old alpha and 255 is set in its place, so
                    // 0x80336699 becomes 0xFF336699. ret.color here still holds the raw "color"
                    // key, and the later alpha migration in parseSpectrumTrack changes only
                    // ret.color, not these stops.
                    val color =
                        ColorUtils.setAlphaComponent(track.color and 0xffffff, 255)
                    track.setColorGradient(2, floatArrayOf(0.0f, 1.0f), intArrayOf(color, color))
                    Logger.info("Convert preset $preset -> ${track.barType},color=Gradation")
                }
                "CustomTexture" -> {
                    // CustomTexture keeps a plain bar and switches the fill to the texture. The
                    // texture location is migrated separately, near the end of parseSpectrumTrack.
                    track.changeBarType(BarType.Plain)
                    track.changeFillType(FillType.CustomTexture)
                    Logger.info("Convert preset $preset -> ${track.barType},CustomTexture")
                }
                else -> track.changeBarType(BarType.valueOf(preset))
            }

            if (preset == "Plain" || preset == "Rainbow") {
                // Only Plain and Rainbow use the legacy blur value. fillStops gets blur, the plot
                // type and the AY point and color arrays, and its return value becomes the AY stop
                // count.
                track.gradientAYNum = GradientStops.fillStops(
                    blur,
                    track.plotType,
                    track.gradientAYPoints,
                    track.gradientAYColors
                )
                // The alpha gradient is reset to two stops, at 0 and 1, with the same value at
                // both ends, replacing whatever alpha gradient the track had.
                track.setAlphaGradient(
                    2,
                    floatArrayOf(0.0f, 1.0f),
                    intArrayOf(-16777216, -16777216)
                )
                Logger.info("Convert BLUR $blur -> gradation")
            }
        } catch (e: Throwable) {
            // Only e.toString(), the exception class and message, is passed to reportError.
            Logger.reportError(e.toString())
        }
    }

    /** Parse spectrum settings for a specified JSON object. */
    fun parseSpectrumTrack(trackObject: JSONObject): LineParams {
        // The fields are read in a fixed order before the version-specific steps, because those
        // steps look at the loaded values. flipY may be overwritten by the Invert conversion,
        // color gets a new alpha byte for version 0, and blockSpaceY and the Hz and dB ranges are
        // corrected at the end.
        val ret = LineParams()
        // A missing "version" counts as 0, which selects every legacy branch below. Version 1 also
        // runs the block-space step, and any other value uses only the current keys.
        val version = trackObject.optInt("version", 0)  // Version of saved data
        var str = trackObject.optString("tag", ret.tag)
        ret.updateTag(str)
        ret.isMovable = JsonBoolReader.readBoolean(ret.isMovable, trackObject, "isMovable")
        ret.isMuted = JsonBoolReader.readBoolean(ret.isMuted, trackObject, "isMuted")
        // Geometry and shadow values are taken as stored, with no range checks; only the Hz and dB
        // bounds are corrected at the end.
        ret.x = JsonFloatReader.readFloat(trackObject, "x", ret.x)
        ret.y = JsonFloatReader.readFloat(trackObject, "y", ret.y)
        ret.w = JsonFloatReader.readFloat(trackObject, "w", ret.w)
        ret.h = JsonFloatReader.readFloat(trackObject, "h", ret.h)
        ret.rotate = JsonFloatReader.readFloat(trackObject, "rotate", ret.rotate)
        ret.tilt = JsonFloatReader.readFloat(trackObject, "tilt", ret.tilt)
        ret.hasShadow = JsonBoolReader.readBoolean(ret.hasShadow, trackObject, "hasShadow")
        ret.shadowX = JsonFloatReader.readFloat(trackObject, "shadowX", ret.shadowX)
        ret.shadowY = JsonFloatReader.readFloat(trackObject, "shadowY", ret.shadowY)
        ret.shadowColor = JsonIntReader.readInt(ret.shadowColor, trackObject, "shadowColor")
        ret.shadowRadiusPx = JsonIntReader.readInt(ret.shadowRadiusPx, trackObject, "shadowRadiusPx")
        ret.pollingInterval = JsonIntReader.readInt(ret.pollingInterval, trackObject, "pollingInterval")
        ret.ignorance = JsonFloatReader.readFloat(trackObject, "ignorance", ret.ignorance)
        ret.flipX = JsonBoolReader.readBoolean(ret.flipX, trackObject, "flipX")
        ret.flipY = JsonBoolReader.readBoolean(ret.flipY, trackObject, "flipY")
        ret.numBars = JsonIntReader.readInt(ret.numBars, trackObject, "numBars")
        ret.barThickness = JsonFloatReader.readFloat(trackObject, "barThickness", ret.barThickness)
        ret.blockNum = JsonIntReader.readInt(ret.blockNum, trackObject, "blockNum")

        try {
            // The block shape goes through changeBlockShape, not direct assignment, just as
            // applyPreset sets it for the texture presets.
            str = trackObject.optString("blockShape", "")
            if (str.length > 0) {
                val stateList = BlockShape::class.java.enumConstants
                if (stateList != null) {
                    val value = stateList.find { it.name == str }
                    if (value != null) ret.changeBlockShape(value)
                }
            }
        } catch (e: Throwable) {
            Logger.warn(e, "Enum value error")
        }

        ret.blockSpaceX = JsonFloatReader.readFloat(trackObject, "blockSpaceX", ret.blockSpaceX)
        ret.blockSpaceY = JsonFloatReader.readFloat(trackObject, "blockSpaceY", ret.blockSpaceY)
        ret.blockCornerR = JsonFloatReader.readFloat(trackObject, "blockCornerR", ret.blockCornerR)
        ret.blockSizeRandomization = JsonBoolReader.readBoolean(ret.blockSizeRandomization, trackObject, "blockSizeRandomization")
        ret.blockSizeRandomizationRatio = JsonFloatReader.readFloat(trackObject, "blockSizeRandomizationRatio", ret.blockSizeRandomizationRatio)
        ret.drawPeakLine = JsonBoolReader.readBoolean(ret.drawPeakLine, trackObject, "drawPeakLine")
        ret.drawBaseLine = JsonBoolReader.readBoolean(ret.drawBaseLine, trackObject, "drawBaseLine")
        ret.barStrokeWidth = JsonFloatReader.readFloat(trackObject, "barStrokeWidth", ret.barStrokeWidth)
        ret.isBoxLine = JsonBoolReader.readBoolean(ret.isBoxLine, trackObject, "isBoxLine")
        ret.isCurvedLine = JsonBoolReader.readBoolean(ret.isCurvedLine, trackObject, "isCurvedLine")
        ret.minHz = JsonFloatReader.readFloat(trackObject, "minHz", ret.minHz)
        ret.maxHz = JsonFloatReader.readFloat(trackObject, "maxHz", ret.maxHz)
        ret.minDb = JsonFloatReader.readFloat(trackObject, "minDb", ret.minDb)
        ret.maxDb = JsonFloatReader.readFloat(trackObject, "maxDb", ret.maxDb)
        ret.color = JsonIntReader.readInt(ret.color, trackObject, "color")
        ret.gradient1Num = JsonIntReader.readInt(ret.gradient1Num, trackObject, "gradient1Num")
        // gradient1Num is read separately from the arrays, so the count and the contents come from
        // different keys. tracksToJson writes the full arrays together with the count, so a round
        // trip restores both.
        if (trackObject.has("gradient1Points")) {
            // Points are merged in place into the track's own array, and only the first
            // points.length() entries change. A missing or non-numeric entry keeps its current
            // value, which serves as the optDouble fallback, and each double goes through
            // BigDecimal.valueOf before becoming a Float. The index bound comes from the JSON
            // array, so that array is expected to be no longer than the track's.
            val array = ret.gradient1Points
            val points = trackObject.getJSONArray("gradient1Points")
            for (i in 0 until points.length()) {
                array[i] = BigDecimal.valueOf(
                    points.optDouble(i, array[i].toDouble())
                ).toFloat()
            }
        }
        if (trackObject.has("gradient1Colors")) {
            val array = ret.gradient1Colors
            val colors = trackObject.getJSONArray("gradient1Colors")
            for (i in 0 until colors.length()) {
                // Color entries use optInt with no fallback, so a non-numeric entry becomes 0
                // rather than keeping the current color, unlike the point entries above.
                array[i] = colors.optInt(i)
            }
        }
        ret.gradientAXNum = JsonIntReader.readInt(ret.gradientAXNum, trackObject, "gradientAXNum")
        // This is the same in-place merge as for gradient1, applied to the AX pair.
        if (trackObject.has("gradientAXPoints")) {
            val array = ret.gradientAXPoints
            val points = trackObject.getJSONArray("gradientAXPoints")
            for (i in 0 until points.length()) {
                array[i] = BigDecimal.valueOf(
                    points.optDouble(i, array[i].toDouble())
                ).toFloat()
            }
        }
        if (trackObject.has("gradientAXColors")) {
            val array = ret.gradientAXColors
            val colors = trackObject.getJSONArray("gradientAXColors")
            for (i in 0 until colors.length()) {
                array[i] = colors.optInt(i)
            }
        }
        ret.gradientAYNum = JsonIntReader.readInt(ret.gradientAYNum, trackObject, "gradientAYNum")
        // This is the same merge for the AY pair. For version 0 Plain and Rainbow presets,
        // applyPreset later recomputes gradientAYNum from these arrays.
        if (trackObject.has("gradientAYPoints")) {
            val array = ret.gradientAYPoints
            val points = trackObject.getJSONArray("gradientAYPoints")
            for (i in 0 until points.length()) {
                array[i] = BigDecimal.valueOf(
                    points.optDouble(i, array[i].toDouble())
                ).toFloat()
            }
        }
        if (trackObject.has("gradientAYColors")) {
            val array = ret.gradientAYColors
            val colors = trackObject.getJSONArray("gradientAYColors")
            for (i in 0 until colors.length()) {
                array[i] = colors.optInt(i)
            }
        }
        // The color balance values are read as stored. tracksToJson writes the same four keys.
        ret.colorBalanceMode = JsonIntReader.readInt(ret.colorBalanceMode, trackObject, "colorBalanceMode")
        ret.colorBalanceR = JsonFloatReader.readFloat(trackObject, "colorBalanceR", ret.colorBalanceR)
        ret.colorBalanceG = JsonFloatReader.readFloat(trackObject, "colorBalanceG", ret.colorBalanceG)
        ret.colorBalanceB = JsonFloatReader.readFloat(trackObject, "colorBalanceB", ret.colorBalanceB)
        ret.circleSizeRatio = JsonFloatReader.readFloat(trackObject, "circleSizeRatio", ret.circleSizeRatio)
        ret.circleBlankRatio = JsonFloatReader.readFloat(trackObject, "circleBlankRatio", ret.circleBlankRatio)
        ret.circle2DistFromEdge = JsonFloatReader.readFloat(trackObject, "circle2DistFromEdge", ret.circle2DistFromEdge)
        ret.circle2DistFromEdgeBase = JsonFloatReader.readFloat(trackObject, "circle2DistFromEdgeBase", ret.circle2DistFromEdgeBase)
        ret.keepCircleRatio = JsonBoolReader.readBoolean(ret.keepCircleRatio, trackObject, "keepCircleRatio")

        // Old Json
        if (version == 0) {
            try {
                // Old data keeps the direction under "barDirection", defaulting to "Default".
                // "Invert" becomes Default with flipY set, replacing the flipY read above, and
                // "Both" becomes UpDown. Any other name must be a BarDirection constant, or
                // valueOf throws and the catch reports it, leaving the constructed plot type.
                val plotType = trackObject.optString("barDirection", "Default")
                when (plotType) {
                    "Invert" -> {
                        ret.changePlotType(BarDirection.Default)
                        ret.flipY = true
                        Logger.info("Convert barDirection $plotType -> Default,flipY=true")
                    }
                    "Both" -> {
                        ret.changePlotType(BarDirection.UpDown)
                        Logger.info("Convert barDirection $plotType -> UpDown")
                    }
                    else -> {
                        ret.changePlotType(BarDirection.valueOf(plotType))
                    }
                }
            } catch (e: Throwable) {
                Logger.reportError(e.toString())
            }
        } else {
            try {
                // Current data stores the direction as "plotType", matched by name. An unknown
                // name is ignored.
                str = trackObject.optString("plotType", "")
                if (str.length > 0) {
                    val stateList = BarDirection::class.java.enumConstants
                    if (stateList != null) {
                        val value = stateList.find { it.name == str }
                        if (value != null) ret.changePlotType(value)
                    }
                }
            } catch (e: Throwable) {
                Logger.warn(e, "Enum value error")
            }
        }

        // Old Json
        if (version == 0) {
            // The legacy blur defaults to 0.5. Only the Plain and Rainbow branches of applyPreset
            // use it.
            val blur = BigDecimal.valueOf(trackObject.optDouble("blur", 0.5)).toFloat()
            applyPreset(trackObject, ret, blur)
        } else {
            try {
                // In current data, the fill type is applied before the bar type. Both are matched
                // by name, and an unknown name leaves that setting unchanged.
                str = trackObject.optString("fillType", "")
                if (str.length > 0) {
                    val stateList = FillType::class.java.enumConstants
                    if (stateList != null) {
                        val value = stateList.find { it.name == str }
                        if (value != null) ret.changeFillType(value)
                    }
                }
            } catch (e: Throwable) {
                Logger.warn(e, "Enum value error")
            }
            try {
                str = trackObject.optString("barType", "")
                if (str.length > 0) {
                    val stateList = BarType::class.java.enumConstants
                    if (stateList != null) {
                        val value = stateList.find { it.name == str }
                        if (value != null) ret.changeBarType(value)
                    }
                }
            } catch (e: Throwable) {
                Logger.warn(e, "Enum value error")
            }
        }

        // Migrate to color from alpha. old Json
        // fillColor Old Json
        val alpha = BigDecimal.valueOf(trackObject.optDouble("alpha", 0.8f.toDouble())).toFloat()
        if (version == 0) {
            ret.color = ColorUtils.setAlphaComponent(ret.color and 0xffffff, (alpha * 255).roundToInt())
            Logger.info(String.format("Convert alpha=$alpha to color=%08X", ret.color))
        }

        //Migrate to customTexturePath. old Json
        val tex = trackObject.optString("customTexturePath", ret.customTexturePath)
        ret.customTexturePath = tex
        if((version == 0 && ret.customTexturePath =="")){
            val uri = trackObject.optString("customTexture", "")
            Logger.debug("TEXTURE URI DETECTED $uri")
            ret.customTextureUri = uri
        }

        try {
            // Only version 1 data runs this step. getBoolean throws when the key is missing or not
            // boolean, and the catch then leaves the spacing as loaded. When the flag is false,
            // blockSpaceY is copied from blockSpaceX, so 0.1 and 0.3 become 0.1 and 0.1. This
            // applies to every bar type; only Block tracks log it.
            if (version == 1 && !trackObject.getBoolean("setBlockSpaceSeparately")) {
                if (ret.blockSpaceX != ret.blockSpaceY) {
                    if (ret.barType == BarType.Block) {
                        Logger.info("Version 1->2 setBlockSpaceSeparately")
                        Logger.info("blockSpaceX: ${ret.blockSpaceX}")
                        Logger.info("blockSpaceY: ${ret.blockSpaceY} -> ${ret.blockSpaceX}")
                    }
                    ret.blockSpaceY = ret.blockSpaceX
                }
            }
        } catch (e: Throwable) {
            Logger.reportException(e)
        }

        // Frequencies are clamped to 0..21000, and an empty or inverted range resets to the full
        // span. minHz 500 with maxHz 300 resets to 0 and 21000. minHz 25000 with maxHz 16000
        // clamps min to 21000, which is above max, so both reset as well.
        ret.minHz = MathUtils.clamp(ret.minHz, 0.0f, 21000.0f)
        ret.maxHz = MathUtils.clamp(ret.maxHz, 0.0f, 21000.0f)
        if (ret.minHz >= ret.maxHz) {
            ret.minHz = 0.0f
            ret.maxHz = 21000.0f
        }

        // The dB bounds follow the same rule on 0..100. minDb 80 with maxDb 80 counts as empty and
        // becomes 0..100.
        ret.minDb = MathUtils.clamp(ret.minDb, 0.0f, 100.0f)
        ret.maxDb = MathUtils.clamp(ret.maxDb, 0.0f, 100.0f)
        if (ret.minDb >= ret.maxDb) {
            ret.minDb = 0.0f
            ret.maxDb = 100.0f
        }

        return ret
    }

    /** Parse image settings for a specified JSON object. */
    fun parseImageTrack(trackObject: JSONObject): ImageTrack {
        val ret = ImageTrack()
        // For images, the version is used only for the legacy media migration below.
        val version = trackObject.optInt("version", 0)  // Version of saved data

        var tag = trackObject.optString("tag", ret.tag)
        ret.updateTag(tag)
        ret.isMovable = JsonBoolReader.readBoolean(ret.isMovable, trackObject, "isMovable")
        ret.isMuted = JsonBoolReader.readBoolean(ret.isMuted, trackObject, "isMuted")

        ret.isBackground = JsonBoolReader.readBoolean(ret.isBackground, trackObject, "isBackground")
        // mediaPath defaults to the constructed value. The version 0 step below looks at the
        // legacy "media" key only when this ends up empty.
        tag = trackObject.optString("mediaPath", ret.mediaPath)
        ret.mediaPath = tag
        ret.x = JsonFloatReader.readFloat(trackObject, "x", ret.x)
        ret.y = JsonFloatReader.readFloat(trackObject, "y", ret.y)
        ret.w = JsonFloatReader.readFloat(trackObject, "w", ret.w)
        ret.h = JsonFloatReader.readFloat(trackObject, "h", ret.h)
        ret.keepAspectRatio = JsonBoolReader.readBoolean(ret.keepAspectRatio, trackObject, "keepAspectRatio")
        ret.rotate = JsonFloatReader.readFloat(trackObject, "rotate", ret.rotate)
        ret.flipX = JsonBoolReader.readBoolean(ret.flipX, trackObject, "flipX")
        ret.flipY = JsonBoolReader.readBoolean(ret.flipY, trackObject, "flipY")

        // The filter and color amounts are stored as read, with no clamping here.
        ret.brightness = JsonFloatReader.readFloat(trackObject, "brightness", ret.brightness)
        ret.contrast = JsonFloatReader.readFloat(trackObject, "contrast", ret.contrast)
        ret.saturation = JsonFloatReader.readFloat(trackObject, "saturation", ret.saturation)
        ret.alpha = JsonFloatReader.readFloat(trackObject, "alpha", ret.alpha)
        ret.colorBalanceMode = JsonIntReader.readInt(ret.colorBalanceMode, trackObject, "colorBalanceMode")
        ret.colorBalanceR = JsonFloatReader.readFloat(trackObject, "colorBalanceR", ret.colorBalanceR)
        ret.colorBalanceG = JsonFloatReader.readFloat(trackObject, "colorBalanceG", ret.colorBalanceG)
        ret.colorBalanceB = JsonFloatReader.readFloat(trackObject, "colorBalanceB", ret.colorBalanceB)
        ret.sepia = JsonFloatReader.readFloat(trackObject, "sepia", ret.sepia)
        ret.vintageFilter = JsonFloatReader.readFloat(trackObject, "vintageFilter", ret.vintageFilter)
        ret.invertFilter = JsonFloatReader.readFloat(trackObject, "invertFilter", ret.invertFilter)
        ret.grayscaleFilter = JsonFloatReader.readFloat(trackObject, "grayscaleFilter", ret.grayscaleFilter)
        ret.binaryFilter = JsonFloatReader.readFloat(trackObject, "binaryFilter", ret.binaryFilter)

        //Migrate to mediaPath. old Json
        if((version == 0 && ret.mediaPath =="")){
            // Old data without a path keeps the legacy "media" string as mediaUri, and mediaPath
            // stays empty. Versions other than 0 never read "media".
            val uri = trackObject.optString("media", "")
            Logger.debug("IMAGE URI DETECTED $uri")
            ret.mediaUri = uri
        }

        return ret
    }

    /** Parse audio settings for a specified JSON object. */
    fun parseAudioTrack(trackObject: JSONObject): AudioTrack2 {
        val ret = AudioTrack2()
        val version = trackObject.optInt("version", 0)  // Version of saved data

        var tag = trackObject.optString("tag", ret.tag)
        ret.updateTag(tag)
        ret.isMovable = JsonBoolReader.readBoolean(ret.isMovable, trackObject, "isMovable")
        ret.isMuted = JsonBoolReader.readBoolean(ret.isMuted, trackObject, "isMuted")
        tag = trackObject.optString("mediaPath", ret.mediaPath)
        ret.mediaPath = tag
        // startMs and endMs use optLong directly, so a missing or non-numeric value keeps the
        // current one. The reader does not relate the two values to each other.
        ret.startMs = trackObject.optLong("startMs", ret.startMs)
        ret.endMs = trackObject.optLong("endMs", ret.endMs)
        ret.volume = JsonFloatReader.readFloat(trackObject, "volume", ret.volume)

        //Migrate to mediaPath. old Json
        if ((version == 0 && ret.mediaPath == "")) {
            // This is the same legacy migration as for image tracks: for version 0 with an empty
            // path, "media" becomes mediaUri.
            val uri = trackObject.optString("media", "")
            Logger.debug("AUDIO URI DETECTED $uri")
            ret.mediaUri = uri
        }

        return ret
    }

    /** Parse rectangle settings for a specified JSON object. */
    fun parseShapeTrack(trackObject: JSONObject): RectangleParams {
        // Shapes read no version, so they have no migration path and every key is taken in its
        // current form.
        val ret = RectangleParams()
        var str = trackObject.optString("tag", ret.tag)
        ret.updateTag(str)
        ret.isMovable = JsonBoolReader.readBoolean(ret.isMovable, trackObject, "isMovable")
        ret.isMuted = JsonBoolReader.readBoolean(ret.isMuted, trackObject, "isMuted")
        ret.x = JsonFloatReader.readFloat(trackObject, "x", ret.x)
        ret.y = JsonFloatReader.readFloat(trackObject, "y", ret.y)
        ret.w = JsonFloatReader.readFloat(trackObject, "w", ret.w)
        ret.h = JsonFloatReader.readFloat(trackObject, "h", ret.h)
        try {
            str = trackObject.optString("shape", "")
            if (str.length > 0) {
                // The shape name is matched against the nested RectangleParams.ShapeType
                // constants, and an unknown name keeps the default shape.
                val stateList = RectangleParams.ShapeType::class.java.enumConstants
                if (stateList != null) {
                    val value = stateList.find { it.name == str }
                    if (value != null) ret.shape = value
                }
            }
        } catch (e: Throwable) {
            Logger.warn(e, "Enum value error")
        }
        ret.keepAspectRatio = JsonBoolReader.readBoolean(ret.keepAspectRatio, trackObject, "keepAspectRatio")
        ret.rotate = JsonFloatReader.readFloat(trackObject, "rotate", ret.rotate)
        ret.flipX = JsonBoolReader.readBoolean(ret.flipX, trackObject, "flipX")
        ret.flipY = JsonBoolReader.readBoolean(ret.flipY, trackObject, "flipY")
        ret.cornerRadiusX = JsonFloatReader.readFloat(trackObject, "cornerRadiusX", ret.cornerRadiusX)
        ret.cornerRadiusY = JsonFloatReader.readFloat(trackObject, "cornerRadiusY", ret.cornerRadiusY)
        ret.color = JsonIntReader.readInt(ret.color, trackObject, "color")
        ret.strokeWidth = JsonFloatReader.readFloat(trackObject, "strokeWidth", ret.strokeWidth)
        ret.isFilled = JsonBoolReader.readBoolean(ret.isFilled, trackObject, "isFilled")
        ret.blurRadiusPx = JsonFloatReader.readFloat(trackObject, "blurRadiusPx", ret.blurRadiusPx)

        return ret
    }

    /** Parse text settings for a specified JSON object. */
    fun parseTextTrack(trackObject: JSONObject): CaptionElement {
        val ret = CaptionElement()
        val version = trackObject.optInt("version", 0)  // Version of saved data

        var tag = trackObject.optString("tag", ret.tag)
        ret.updateTag(tag)
        ret.isMovable = JsonBoolReader.readBoolean(ret.isMovable, trackObject, "isMovable")
        ret.isMuted = JsonBoolReader.readBoolean(ret.isMuted, trackObject, "isMuted")
        // Text, fontFamily and fontType default to the constructed values when their keys are
        // absent.
        tag = trackObject.optString("text", ret.text)
        ret.text = tag
        ret.x = JsonFloatReader.readFloat(trackObject, "x", ret.x)
        ret.y = JsonFloatReader.readFloat(trackObject, "y", ret.y)
        ret.size = JsonFloatReader.readFloat(trackObject, "size", ret.size)
        ret.color = JsonIntReader.readInt(ret.color, trackObject, "color")
        tag = trackObject.optString("fontFamily", ret.fontFamily)
        ret.fontFamily = tag
        tag = trackObject.optString("fontType", ret.fontType)
        ret.fontType = tag
        ret.isBold = JsonBoolReader.readBoolean(ret.isBold, trackObject, "isBold")
        ret.isItalics = JsonBoolReader.readBoolean(ret.isItalics, trackObject, "isItalics")
        ret.hasOutline1 = JsonBoolReader.readBoolean(ret.hasOutline1, trackObject, "hasOutline1")
        ret.outline1Size = JsonFloatReader.readFloat(trackObject, "outline1Size", ret.outline1Size)
        ret.outline1Color = JsonIntReader.readInt(ret.outline1Color, trackObject, "outline1Color")
        ret.hasOutline2 = JsonBoolReader.readBoolean(ret.hasOutline2, trackObject, "hasOutline2")
        ret.outline2Size = JsonFloatReader.readFloat(trackObject, "outline2Size", ret.outline2Size)
        ret.outline2Color = JsonIntReader.readInt(ret.outline2Color, trackObject, "outline2Color")
        ret.hasShadow = JsonBoolReader.readBoolean(ret.hasShadow, trackObject, "hasShadow")
        ret.shadowRadius = JsonFloatReader.readFloat(trackObject, "shadowRadius", ret.shadowRadius)
        ret.shadowX = JsonFloatReader.readFloat(trackObject, "shadowX", ret.shadowX)
        ret.shadowY = JsonFloatReader.readFloat(trackObject, "shadowY", ret.shadowY)
        ret.shadowColor = JsonIntReader.readInt(ret.shadowColor, trackObject, "shadowColor")

        // Caption anchor. Version conversion
        if (version == 0) {
            // Version 0 captions always get Center, even when an "anchor" key is present. Later
            // versions read the anchor by name and keep the default when the name is unknown.
            ret.anchor = Anchor.Center
        } else {
            try {
                tag = trackObject.optString("anchor", "")
                if (tag.length > 0) {
                    val stateList = Anchor::class.java.enumConstants
                    if (stateList != null) {
                        val value = stateList.find { it.name == tag }
                        if (value != null) ret.anchor = value
                    }
                }
            } catch (e: Throwable) {
                Logger.warn(e, "Enum value error")
            }
        }
        // Spacing, rotation and flips are read after the anchor, but none of them depend on it.
        ret.letterSpacing = JsonFloatReader.readFloat(trackObject, "letterSpacing", ret.letterSpacing)
        ret.lineSpacing = JsonFloatReader.readFloat(trackObject, "lineSpacing", ret.lineSpacing)
        ret.rotate = JsonFloatReader.readFloat(trackObject, "rotate", ret.rotate)
        ret.flipX = JsonBoolReader.readBoolean(ret.flipX, trackObject, "flipX")
        ret.flipY = JsonBoolReader.readBoolean(ret.flipY, trackObject, "flipY")

        return ret
    }

    /** Convert a track list to JSON text */
    fun tracksToJson(indentSpaces: Int, tracks: ArrayList<Track>): String {
        // Each track becomes one object whose keys mirror what its parser reads, with version and
        // type written first. The type is what parseTrackArray uses to choose a parser on load.
        val array = JSONArray()
        for (track in tracks) {
            // The branches are tested in order and the first match wins, so a subclass of an
            // earlier-listed type is written by that earlier branch.
            val trackJson: JSONObject = when (track) {
                is BackgroundTrack -> {
                    JSONObject().apply {
                        put("version", track.version)
                        put("type", track.type)
                        put("tag", track.tag)
                        JsonBoolWriter.writeBoolean(track.isMovable, this, "isMovable")
                        JsonBoolWriter.writeBoolean(track.isMuted, this, "isMuted")

                        // Enum values are put as objects, and the parsers match them by constant
                        // name. The text org.json writes for each enum therefore has to equal its
                        // name.
                        put("aspectRatio", track.aspectRatio)
                        put("backgroundColor", track.backgroundColor)
                    }
                }
                is LineParams -> {
                    JSONObject().apply {
                        put("version", track.version)
                        put("type", track.type)
                        put("tag", track.tag)
                        JsonBoolWriter.writeBoolean(track.isMovable, this, "isMovable")
                        JsonBoolWriter.writeBoolean(track.isMuted, this, "isMuted")
                        put("x", track.x)
                        put("y", track.y)
                        put("w", track.w)
                        put("h", track.h)
                        put("rotate", track.rotate)
                        put("tilt", track.tilt)
                        JsonBoolWriter.writeBoolean(track.hasShadow, this, "hasShadow")
                        put("shadowX", track.shadowX)
                        put("shadowY", track.shadowY)
                        put("shadowColor", track.shadowColor)
                        put("shadowRadiusPx", track.shadowRadiusPx)
                        put("pollingInterval", track.pollingInterval)
                        put("ignorance", track.ignorance)

                        // Plot params
                        put("plotType", track.plotType)
                        JsonBoolWriter.writeBoolean(track.flipX, this, "flipX")
                        JsonBoolWriter.writeBoolean(track.flipY, this, "flipY")
                        put("numBars", track.numBars)
                        put("barThickness", track.barThickness)
                        put("blockNum", track.blockNum)
                        put("blockShape", track.blockShape)
                        put("blockSpaceX", track.blockSpaceX)
                        put("blockSpaceY", track.blockSpaceY)
                        put("blockCornerR", track.blockCornerR)
                        JsonBoolWriter.writeBoolean(track.blockSizeRandomization, this, "blockSizeRandomization")
                        put("blockSizeRandomizationRatio", track.blockSizeRandomizationRatio)

                        put("barStrokeWidth", track.barStrokeWidth)
                        JsonBoolWriter.writeBoolean(track.isBoxLine, this, "isBoxLine")
                        JsonBoolWriter.writeBoolean(track.isCurvedLine, this, "isCurvedLine")
                        put("circleSizeRatio", track.circleSizeRatio)
                        put("circleBlankRatio", track.circleBlankRatio)
                        put("circle2DistFromEdge", track.circle2DistFromEdge)
                        put("circle2DistFromEdgeBase", track.circle2DistFromEdgeBase)
                        JsonBoolWriter.writeBoolean(track.keepCircleRatio, this, "keepCircleRatio")

                        // Analyzer processing params
                        JsonBoolWriter.writeBoolean(track.drawPeakLine, this, "drawPeakLine")
                        JsonBoolWriter.writeBoolean(track.drawBaseLine, this, "drawBaseLine")
                        put("minHz", track.minHz)
                        put("maxHz", track.maxHz)
                        put("minDb", track.minDb)
                        put("maxDb", track.maxDb)

                        // Plot params
                        put("barType", track.barType)
                        
                        // fill type
                        put("color", track.color)
                        // If track.version were 0, reading back would apply the default alpha 0.8
                        // to color and set its alpha byte to 0xCC, because no "alpha" key is
                        // written.
                        put("fillType", track.fillType)
                        
                        put("gradient1Num", track.gradient1Num)
                        // The whole point and color arrays are written regardless of gradient1Num.
                        // The count is stored alongside them, and the parser merges the entries
                        // back in place.
                        val gP = JSONArray()
                        for (x in track.gradient1Points.indices) {
                            gP.put(track.gradient1Points[x])
                        }
                        put("gradient1Points", gP)
                        val gC = JSONArray()
                        for (x in track.gradient1Colors.indices) {
                            gC.put(track.gradient1Colors[x])
                        }
                        put("gradient1Colors", gC)

                        // The AX pair is written the same way: the count plus the full arrays.
                        put("gradientAXNum", track.gradientAXNum)
                        val gpx = JSONArray()
                        for (x in track.gradientAXPoints.indices) {
                            gpx.put(track.gradientAXPoints[x])
                        }
                        put("gradientAXPoints", gpx)
                        val gcx = JSONArray()
                        for (x in track.gradientAXColors.indices) {
                            gcx.put(track.gradientAXColors[x])
                        }
                        put("gradientAXColors", gcx)

                        // The AY pair is written the same way. These are the arrays that
                        // applyPreset recomputes for legacy Plain and Rainbow presets.
                        put("gradientAYNum", track.gradientAYNum)
                        val gpy = JSONArray()
                        for (x in track.gradientAYPoints.indices) {
                            gpy.put(track.gradientAYPoints[x])
                        }
                        put("gradientAYPoints", gpy)
                        val gcy = JSONArray()
                        for (x in track.gradientAYColors.indices) {
                            gcy.put(track.gradientAYColors[x])
                        }
                        put("gradientAYColors", gcy)

                        // ColorBalance
                        put("colorBalanceMode", track.colorBalanceMode)
                        put("colorBalanceR", track.colorBalanceR)
                        put("colorBalanceG", track.colorBalanceG)
                        put("colorBalanceB", track.colorBalanceB)

                        // Only customTexturePath is written; customTextureUri, set by the legacy
                        // migration, does not survive a save and load.
                        put("customTexturePath", track.customTexturePath)

                    }
                }
                is RectangleParams -> {
                    // Every key written here is read back by parseShapeTrack, and no legacy keys
                    // are involved.
                    JSONObject().apply {
                        put("version", track.version)
                        put("type", track.type)
                        put("tag", track.tag)
                        JsonBoolWriter.writeBoolean(track.isMovable, this, "isMovable")
                        JsonBoolWriter.writeBoolean(track.isMuted, this, "isMuted")
                        put("x", track.x)
                        put("y", track.y)
                        put("w", track.w)
                        put("h", track.h)
                        put("shape", track.shape)
                        JsonBoolWriter.writeBoolean(track.keepAspectRatio, this, "keepAspectRatio")
                        put("rotate", track.rotate)
                        JsonBoolWriter.writeBoolean(track.flipX, this, "flipX")
                        JsonBoolWriter.writeBoolean(track.flipY, this, "flipY")
                        put("cornerRadiusX", track.cornerRadiusX)
                        put("cornerRadiusY", track.cornerRadiusY)
                        put("color", track.color)
                        put("strokeWidth", track.strokeWidth)
                        JsonBoolWriter.writeBoolean(track.isFilled, this, "isFilled")
                        put("blurRadiusPx", track.blurRadiusPx)
                    }
                }
                is CaptionElement -> {
                    // The anchor is written for every caption, but parseTextTrack ignores it and
                    // uses Center when the written version is 0.
                    JSONObject().apply {
                        put("version", track.version)
                        put("type", track.type)
                        put("tag", track.tag)
                        JsonBoolWriter.writeBoolean(track.isMovable, this, "isMovable")
                        JsonBoolWriter.writeBoolean(track.isMuted, this, "isMuted")
                        put("text", track.text)
                        put("x", track.x)
                        put("y", track.y)
                        put("size", track.size)
                        put("color", track.color)
                        put("fontFamily", track.fontFamily)
                        put("fontType", track.fontType)
                        JsonBoolWriter.writeBoolean(track.isBold, this, "isBold")
                        JsonBoolWriter.writeBoolean(track.isItalics, this, "isItalics")
                        JsonBoolWriter.writeBoolean(track.hasOutline1, this, "hasOutline1")
                        put("outline1Size", track.outline1Size)
                        put("outline1Color", track.outline1Color)
                        JsonBoolWriter.writeBoolean(track.hasOutline2, this, "hasOutline2")
                        put("outline2Size", track.outline2Size)
                        put("outline2Color", track.outline2Color)
                        JsonBoolWriter.writeBoolean(track.hasShadow, this, "hasShadow")
                        put("shadowRadius", track.shadowRadius)
                        put("shadowX", track.shadowX)
                        put("shadowY", track.shadowY)
                        put("shadowColor", track.shadowColor)
                        put("anchor", track.anchor)
                        put("letterSpacing", track.letterSpacing)
                        put("lineSpacing", track.lineSpacing)
                        put("rotate", track.rotate)
                        JsonBoolWriter.writeBoolean(track.flipX, this, "flipX")
                        JsonBoolWriter.writeBoolean(track.flipY, this, "flipY")
                    }
                }
                is ImageTrack -> {
                    JSONObject().apply {
                        put("version", track.version)
                        put("type", track.type)
                        put("tag", track.tag)
                        JsonBoolWriter.writeBoolean(track.isMovable, this, "isMovable")
                        JsonBoolWriter.writeBoolean(track.isMuted, this, "isMuted")
                        JsonBoolWriter.writeBoolean(track.isBackground, this, "isBackground")

                        // Only mediaPath is written for images; mediaUri from the legacy migration
                        // is not stored.
                        put("mediaPath", track.mediaPath)
                        put("x", track.x)
                        put("y", track.y)
                        put("w", track.w)
                        put("h", track.h)
                        JsonBoolWriter.writeBoolean(track.keepAspectRatio, this, "keepAspectRatio")
                        put("rotate", track.rotate)
                        JsonBoolWriter.writeBoolean(track.flipX, this, "flipX")
                        JsonBoolWriter.writeBoolean(track.flipY, this, "flipY")

                        put("brightness", track.brightness)
                        put("contrast", track.contrast)
                        put("saturation", track.saturation)
                        put("alpha", track.alpha)
                        put("colorBalanceMode", track.colorBalanceMode)
                        put("colorBalanceR", track.colorBalanceR)
                        put("colorBalanceG", track.colorBalanceG)
                        put("colorBalanceB", track.colorBalanceB)
                        put("sepia", track.sepia)
                        put("vintageFilter", track.vintageFilter)
                        put("invertFilter", track.invertFilter)
                        put("grayscaleFilter", track.grayscaleFilter)
                        put("binaryFilter", track.binaryFilter)
                    }
                }
                is AudioTrack2 -> {
                    JSONObject().apply {
                        put("version", track.version)
                        put("type", track.type)
                        put("tag", track.tag)
                        JsonBoolWriter.writeBoolean(track.isMovable, this, "isMovable")
                        JsonBoolWriter.writeBoolean(track.isMuted, this, "isMuted")
                        put("mediaPath", track.mediaPath)
                        // Start and end are written as longs and read back with optLong.
                        put("startMs", track.startMs)
                        put("endMs", track.endMs)
                        put("volume", track.volume)
                    }
                }
                else -> throw Exception("Unknown track found")
            }
            // Output keeps the order of the input list, which parseTrackArray preserves on load.
            array.put(trackJson)
        }

        // An indentSpaces of 0 gives compact single-line output. Any other value goes to
        // toString(indent) for pretty printing with that many spaces per level.
        val ret = if (indentSpaces == 0) array.toString() else array.toString(indentSpaces)

        return ret
    }
}
