/*
 * A pattern preset entry made of a label, its tracks, two int hash values and two flags, with
 * value equality over these six fields. name mirrors label and is left out of equality, hashing
 * and the text form.
 */
package app.ui2

import overlay.Track

class PresetItem(
    val label: String,
    @JvmField
    val tracks: List<Track>,
    val jsonStrHash: Int,
    val spectrumJsonStrHash: Int,
    val fixedColor: Boolean,
    val doNotNormalizeAlpha: Boolean
) {
    /** The label, under the name the pattern preset row's binding reads. */
    @JvmField
    val name: String = label

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is PresetItem) return false
        if (label != other.label) return false
        if (tracks != other.tracks) return false
        if (jsonStrHash != other.jsonStrHash) return false
        if (spectrumJsonStrHash != other.spectrumJsonStrHash) return false
        if (fixedColor != other.fixedColor) return false
        if (doNotNormalizeAlpha != other.doNotNormalizeAlpha) return false

        return true
    }

    /**
     * An Int's hashCode is the int itself, and 1231 and 1237 are the values Java's
     * Boolean.hashCode gives for true and false. Example: two presets that differ only in
     * fixedColor differ in hash by 6 * 31 = 186.
     */
    override fun hashCode(): Int {
        return (((((label.hashCode() * 31 + tracks.hashCode())
            * 31 + jsonStrHash.hashCode()) * 31 + spectrumJsonStrHash.hashCode())
            * 31 + (if (fixedColor) 1231 else 1237))
            * 31 + (if (doNotNormalizeAlpha) 1231 else 1237))
    }

    override fun toString(): String {
        val trackList = tracks
        val jsonHash = jsonStrHash
        val spectrumHash = spectrumJsonStrHash
        val fixed = fixedColor
        val noNormalize = doNotNormalizeAlpha
        return "PresetItem(label=$label, tracks=$trackList, jsonStrHash=$jsonHash, spectrumJsonStrHash=$spectrumHash, fixedColor=$fixed, doNotNormalizeAlpha=$noNormalize)"
    }
}
