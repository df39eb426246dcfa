/*
 * Turns a JSON array of overlay element descriptions into a list of Track objects. parseElements
 * walks the array, hands each object to one of four per-type parsers according to its "type"
 * string, and makes sure a BackgroundTrack sits at the front of the result. Each parser builds a
 * fresh model object and overwrites only the fields whose keys appear, passing the object's
 * current field value to the readers alongside the key. parseSpectrum also maps older barDirection
 * and preset names onto combinations of bar type, plot type and fill settings, then clamps the
 * frequency and decibel ranges.
 */
package app.overlay.parse

import android.graphics.Color
import app.track.JsonBoolReader
import app.track.JsonFloatReader
import overlay.AudioTrack2
import overlay.BackgroundTrack
import overlay.CaptionElement
import overlay.ImageTrack
import overlay.LineParams
import overlay.Track
import logging.Logger
import androidx.core.math.MathUtils
import app.media.Anchor
import app.media.BarDirection
import app.media.BarType
import app.media.BlockShape
import app.media.FillType
import app.colorgrid.model.GradientPresets
import app.render.plot.GradientStops
import app.track.JsonIntReader
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal

object ElementParser {

    /**
     * Returns the parsed tracks in array order. Elements with an unknown type are skipped, and a
     * BackgroundTrack is inserted at index 0 unless one is already present.
     */
    fun parseElements(elements: String): List<Track> {
        val results = kotlin.collections.ArrayList<Track>()
        try {
            val array = JSONArray(elements)
            val length = array.length()
            for (i in 0 until length) {
                // getJSONObject throws if an entry is not an object, and that abandons the whole
                // array, not just this entry.
                val elementJson = array.getJSONObject(i)
                Logger.debug(elementJson.toString(2))
                val type = elementJson.optString("type")
                // A missing "type" gives an empty string, which falls to the null branch like any
                // unrecognised type.
                val track = when (type) {
                    "Image" -> {
                        parseImage(elementJson)
                    }

                    "Spectrum" -> {
                        parseSpectrum(elementJson)
                    }

                    "Audio" -> {
                        parseAudio(elementJson)
                    }

                    "Caption" -> {
                        parseCaption(elementJson)
                    }

                    else -> {
                        null
                    }
                }
                if (track != null) {
                    results.add(track)
                }
            }
            // The any-check covers a non-empty list with no background, so a parse that keeps only
            // a caption still returns [BackgroundTrack, CaptionElement].
            if (results.isEmpty() || !results.any { it is BackgroundTrack }) {
                results.add(0, BackgroundTrack())//背景指定がないことがあるので。
            }
            return results
        } catch (ex: Throwable) {
            Logger.error(ex)
        }
        // Reached only after an exception: tracks parsed before the failure are thrown away and
        // the caller gets an empty list with no BackgroundTrack.
        return listOf<Track>()
    }

    /**
     * Reads only the shared flags and the media path, so the audio track carries no position or
     * size.
     */
    fun parseAudio(obj: JSONObject): AudioTrack2 {
        val ret = AudioTrack2()
        //共通
        ret.isMovable = JsonBoolReader.readBoolean(ret.isMovable, obj, "isMovable")
        ret.isMuted = JsonBoolReader.readBoolean(ret.isMuted, obj, "isMuted")
        // When "media" exists but has no "path", mediaPath becomes the empty string; when "media"
        // is absent the constructor's value stays.
        obj.optJSONObject("media")?.let {
            ret.mediaPath = it.optString("path", "")
        }
        return ret
    }

    /**
     * Caption text, position, size, colour and font settings are read from the top level of the
     * element, not from a nested style object.
     */
    fun parseCaption(obj: JSONObject): CaptionElement {
        val ret = CaptionElement()
        //共通
        ret.isMovable = JsonBoolReader.readBoolean(ret.isMovable, obj, "isMovable")
        ret.isMuted = JsonBoolReader.readBoolean(ret.isMuted, obj, "isMuted")
        ret.text = obj.optString("captionText", ret.text)
        ret.x = JsonFloatReader.readFloat(obj, "x", ret.x)
        ret.y = JsonFloatReader.readFloat(obj, "y", ret.y)
        ret.size = JsonFloatReader.readFloat(obj, "size", ret.size)
        ret.color = JsonIntReader.readInt(ret.color, obj, "color")
        ret.fontFamily = obj.optString("fontFamily", ret.fontFamily)
        ret.fontType = obj.optString("fontType", ret.fontType)
        ret.isBold = JsonBoolReader.readBoolean(ret.isBold, obj, "isBold")
        ret.isItalics = JsonBoolReader.readBoolean(ret.isItalics, obj, "isItalics")
        // The anchor is set to Center whatever the JSON holds, because no anchor key is read.
        ret.anchor = Anchor.Center
        return ret
    }

    /**
     * Geometry comes from the element's top level, while each filter value sits inside its own
     * named sub-object, for example {"brightnessFilter":{"brightness":0.2}}.
     */
    fun parseImage(obj: JSONObject): ImageTrack {
        val ret = ImageTrack()
        //共通
        ret.isMovable = JsonBoolReader.readBoolean(ret.isMovable, obj, "isMovable")
        ret.isMuted = JsonBoolReader.readBoolean(ret.isMuted, obj, "isMuted")
        ret.isBackground = JsonBoolReader.readBoolean(ret.isBackground, obj, "isBackground")
        obj.optJSONObject("media")?.let {
            ret.mediaPath = it.optString("path", "")
        }
        ret.x = JsonFloatReader.readFloat(obj, "x", ret.x)
        ret.y = JsonFloatReader.readFloat(obj, "y", ret.y)
        ret.w = JsonFloatReader.readFloat(obj, "w", ret.w)
        ret.h = JsonFloatReader.readFloat(obj, "h", ret.h)
        ret.keepAspectRatio = JsonBoolReader.readBoolean(ret.keepAspectRatio, obj, "keepAspectRatio")
        // A missing filter object or missing value key leaves the constructor's value, since that
        // value is passed as the optDouble default.
        obj.optJSONObject("brightnessFilter")?.let {
            ret.brightness = it.optDouble("brightness", ret.brightness.toDouble()).toFloat()
        }
        obj.optJSONObject("contrastFilter")?.let {
            ret.contrast = it.optDouble("contrast", ret.contrast.toDouble()).toFloat()
        }
        obj.optJSONObject("saturationFilter")?.let {
            ret.saturation = it.optDouble("saturation", ret.saturation.toDouble()).toFloat()
        }
        obj.optJSONObject("alphaFilter")?.let {
            ret.alpha = it.optDouble("alpha", ret.alpha.toDouble()).toFloat()
        }
        obj.optJSONObject("colorBalanceFilter")?.let {
            val mode = it.optString("mode", "")
            val isEnabled = it.optBoolean("isEnabled", false)
            // The mode name becomes a number only when the filter is enabled: enabled "Add" gives
            // 1, enabled "Multiply" gives 2, and anything else, including a disabled "Add", gives
            // 0.
            ret.colorBalanceMode =
                if (isEnabled && mode == "Add") 1 else if (isEnabled && mode == "Multiply") 2 else 0
            it.optJSONObject("colorValue")?.let { cv ->
                ret.colorBalanceR = cv.optDouble("r", ret.colorBalanceR.toDouble()).toFloat()
                ret.colorBalanceG = cv.optDouble("g", ret.colorBalanceG.toDouble()).toFloat()
                ret.colorBalanceB = cv.optDouble("b", ret.colorBalanceB.toDouble()).toFloat()
            }
        }
        // Sepia is on or off: an enabled Sepia entry sets 1.0, and a present but disabled one sets
        // 0. If the entry is absent, the field is left untouched.
        obj.optJSONObject("colorFilters")?.let {
            it.optJSONObject("Sepia")?.let { sepia ->
                ret.sepia = if (sepia.optBoolean("isEnabled", false)) 1.0f else 0f
            }
        }
        return ret
    }

    /**
     * Everything except the shared flags is read from the "style" sub-object. The range clamping
     * at the end runs even when "style" is missing.
     */
    fun parseSpectrum(obj: JSONObject): LineParams {
        val ret = LineParams()
        //共通
        ret.isMovable = JsonBoolReader.readBoolean(ret.isMovable, obj, "isMovable")
        ret.isMuted = JsonBoolReader.readBoolean(ret.isMuted, obj, "isMuted")
        obj.optJSONObject("style")?.let {
            ret.x = JsonFloatReader.readFloat(it, "x", ret.x)
            ret.y = JsonFloatReader.readFloat(it, "y", ret.y)
            ret.w = JsonFloatReader.readFloat(it, "w", ret.w)
            ret.h = JsonFloatReader.readFloat(it, "h", ret.h)
            // The try keeps a bad direction name from stopping the rest of the style fields from
            // being read.
            try {
                val converted = it.optString("barDirection", "Default")
                if (converted == "Invert") {
                    ret.changePlotType(BarDirection.Default)
                    ret.flipY = true
                    Logger.info("Convert barDirection $converted -> Default,flipY=true")
                } else if (converted == "Both") {
                    ret.changePlotType(BarDirection.UpDown)
                    Logger.info("Convert barDirection $converted -> UpDown")
                } else {
                    // Enum.valueOf throws IllegalArgumentException for a name the enum lacks. The
                    // catch logs it and leaves the plot type unchanged.
                    ret.changePlotType(BarDirection.valueOf(converted))
                }
            } catch (ex: Throwable) {
                Logger.warn(ex)
            }
            ret.numBars = JsonIntReader.readInt(ret.numBars, it, "numBars")
            ret.barThickness = JsonFloatReader.readFloat(it, "barThickness", ret.barThickness)
            ret.drawPeakLine = JsonBoolReader.readBoolean(ret.drawPeakLine, it, "drawPeakLine")
            ret.drawBaseLine = JsonBoolReader.readBoolean(ret.drawBaseLine, it, "drawBaseLine")
            ret.minHz = JsonFloatReader.readFloat(it, "minHz", ret.minHz)
            ret.maxHz = JsonFloatReader.readFloat(it, "maxHz", ret.maxHz)
            ret.minDb = JsonFloatReader.readFloat(it, "minDb", ret.minDb)
            ret.maxDb = JsonFloatReader.readFloat(it, "maxDb", ret.maxDb)
            // The inner it shadows the style object, so every key read below comes from
            // patternParam.
            it.optJSONObject("patternParam")?.let {
                ret.color = JsonIntReader.readInt(ret.color, it, "color")
                // blur defaults to 0.5 and is computed outside the try, so it is ready for the
                // gradient step after the preset switch.
                val blurF = BigDecimal.valueOf(it.optDouble("blur", 0.5)).toFloat()
                try {
                    val converted = it.optString("preset", LineParams.DEFAULT_PRESET.name)
                    when (converted) {
                        "Plain" -> {
                            ret.changeBarType(BarType.Plain)
                            ret.changeFillType(FillType.XGradient)
                            // The gradient uses the colour read just above, before the optional
                            // alpha object is applied. For example, 0x80FF0000 becomes the opaque
                            // 0xFFFF0000 at both stops.
                            var c = ret.color
                            c = c and 0x00FFFFFF//alphaを消す
                            val opaque = ColorUtils.setAlphaComponent(c, 255)
                            ret.setColorGradient(
                                2,
                                floatArrayOf(0.0f, 1.0f),
                                intArrayOf(opaque, opaque)
                            )
                            Logger.info("Convert preset $converted -> ${ret.barType},color=Gradation")
                        }

                        "Rainbow" -> {
                            ret.changeBarType(BarType.Plain)
                            ret.applyGradient(GradientPresets.Rainbow.preset)
                            Logger.info("Convert preset $converted -> ${ret.barType},color=Gradation")
                        }

                        "CustomTexture" -> {
                            ret.changeBarType(BarType.Plain)
                            ret.changeFillType(FillType.CustomTexture)
                            Logger.info("Convert preset $converted -> ${ret.barType},CustomTexture")
                        }

                        "LineBox" -> {
                            ret.changeBarType(BarType.Line)
                            ret.isBoxLine = true
                            Logger.info("Convert preset $converted -> ${ret.barType},isLineClosed=true")
                        }

                        "Circle" -> {
                            // Setting the plot type here overrides whatever barDirection chose
                            // earlier, so the Circle presets always end up Circular1.
                            ret.changeBarType(BarType.Line)
                            ret.changePlotType(BarDirection.Circular1)
                            Logger.info("Convert preset $converted -> ${ret.barType},dir=Circular1")
                        }

                        "CircleFill" -> {
                            ret.changeBarType(BarType.LineFill)
                            ret.changePlotType(BarDirection.Circular1)
                            Logger.info("Convert preset $converted -> ${ret.barType},dir=Circular1")
                        }

                        "ResTexture1", "ResTextureSample" -> {
                            // The three texture presets differ only in blockNum (80, 50 or 30),
                            // each with no horizontal gap and a 0.2 vertical gap.
                            ret.changeBarType(BarType.Block)
                            ret.changeBlockShape(BlockShape.Rectangle)
                            ret.blockNum = 80
                            ret.blockSpaceX = 0f
                            ret.blockSpaceY = 0.2f
                            Logger.info("Convert preset $converted -> ${ret.barType} .0f")
                        }

                        "ResTexture2" -> {
                            ret.changeBarType(BarType.Block)
                            ret.changeBlockShape(BlockShape.Rectangle)
                            ret.blockNum = 50
                            ret.blockSpaceX = 0f
                            ret.blockSpaceY = 0.2f
                            Logger.info("Convert preset $converted -> ${ret.barType} .5f")
                        }

                        "ResTexture3" -> {
                            ret.changeBarType(BarType.Block)
                            ret.changeBlockShape(BlockShape.Rectangle)
                            ret.blockNum = 30
                            ret.blockSpaceX = 0f
                            ret.blockSpaceY = 0.2f
                            Logger.info("Convert preset $converted -> ${ret.barType} 1.0f")
                        }

                        else -> {
                            // An unknown preset name throws here. That skips the gradient step
                            // below, and the bar type stays as it was.
                            ret.changeBarType(BarType.valueOf(converted))
                        }
                    }
                    // Only the two gradient presets also get the alpha-Y stops. These depend on
                    // ret.plotType, so they must run after both barDirection and the preset have
                    // set it.
                    if (converted == "Plain" || converted == "Rainbow") {
                        ret.gradientAYNum = GradientStops.fillStops(blurF, ret.plotType, ret.gradientAYPoints, ret.gradientAYColors)
                        ret.setAlphaGradient(2, floatArrayOf(0.0f, 1.0f), intArrayOf(Color.BLACK, Color.BLACK))
                        Logger.info("Convert BLUR $blurF -> gradation")
                    }
                } catch (ex: Throwable) {
                    Logger.warn(ex)
                }
                // When the key is absent this sets the texture path to the empty string rather
                // than keeping the constructor's value.
                ret.customTexturePath = it.optString("customTexturePath", "")
                ret.barStrokeWidth = JsonFloatReader.readFloat(it, "barStrokeWidth", ret.barStrokeWidth)
                // Without a "float" key the current alpha is kept. For example, 0x80 gives 128/255
                // ≈ 0.502, and 0.502 × 255 ≈ 128 after rounding. An explicit 0.5 gives 127.5,
                // which rounds to 128.
                it.optJSONObject("alpha")?.let { a ->
                    val alphaF = a.optDouble("float", (ret.color ushr 24) / 255.0).toFloat()
                    ret.color = ColorUtils.setAlphaComponent(ret.color and 0x00FFFFFF, (alphaF * 255).roundToInt())
                }
                // This uses the same mode mapping as parseImage but reads from patternParam. The
                // inner it now refers to the colorBalanceFilter object.
                it.optJSONObject("colorBalanceFilter")?.let {
                    val mode = it.optString("mode", "")
                    val isEnabled = it.optBoolean("isEnabled", false)
                    Logger.debug("mode=$mode isEnabled=$isEnabled")
                    ret.colorBalanceMode =
                        if (isEnabled && mode == "Add") 1 else if (isEnabled && mode == "Multiply") 2 else 0
                    it.optJSONObject("colorValue")?.let { cv ->
                        ret.colorBalanceR = cv.optDouble("r", ret.colorBalanceR.toDouble()).toFloat()
                        ret.colorBalanceG = cv.optDouble("g", ret.colorBalanceG.toDouble()).toFloat()
                        ret.colorBalanceB = cv.optDouble("b", ret.colorBalanceB.toDouble()).toFloat()
                        Logger.debug("${ret.colorBalanceR} ${ret.colorBalanceG} ${ret.colorBalanceB}")
                    }
                }
            }
        }
        // Each end is clamped to 0–21000 Hz first, so minHz -50 with maxHz 30000 becomes 0 to
        // 21000. An empty or inverted range, such as 500 to 500, resets to the full 0 to 21000.
        ret.minHz = MathUtils.clamp(ret.minHz, 0.0f, 21000.0f)
        ret.maxHz = MathUtils.clamp(ret.maxHz, 0.0f, 21000.0f)
        if (ret.minHz >= ret.maxHz) {
            ret.minHz = 0f
            ret.maxHz = 21000f
        }
        // Decibels follow the same rule within 0–100. For example, minDb 80 with maxDb 40 fails
        // the order check and becomes 0 to 100.
        ret.minDb = MathUtils.clamp(ret.minDb, 0.0f, 100.0f)
        ret.maxDb = MathUtils.clamp(ret.maxDb, 0.0f, 100.0f)
        if (ret.minDb >= ret.maxDb) {
            ret.minDb = 0f
            ret.maxDb = 100f
        }
        return ret
    }
}
