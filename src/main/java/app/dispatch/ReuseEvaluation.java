/*
 * Value object pairing a decoder name with an old and a new format and two int codes; it is
 * validated on construction and compared field by field in equals and hashCode.
 */
package app.dispatch;

import android.text.TextUtils;
import hashing.Hashes;
import mp4.MediaUtils;

public final class ReuseEvaluation {
    public final String decoderName;
    public final int discardReasons;
    public final androidx.media3.common.i_2 newFormat;
    public final androidx.media3.common.i_2 oldFormat;
    public final int reuseResult;

    public ReuseEvaluation(String decoderName, androidx.media3.common.i_2 oldFormat, androidx.media3.common.i_2 newFormat, int discardReasons, int reuseResult) {
        // At least one of discardReasons and reuseResult must be zero. A null or empty decoder
        // name throws IllegalArgumentException, and newFormat.getClass() rejects a null newFormat
        // with a NullPointerException.
        MediaUtils.checkArgument(discardReasons == 0 || reuseResult == 0);
        if (TextUtils.isEmpty(decoderName)) {
            throw new IllegalArgumentException();
        }
        this.decoderName = decoderName;
        this.oldFormat = oldFormat;
        newFormat.getClass();
        this.newFormat = newFormat;
        this.discardReasons = discardReasons;
        this.reuseResult = reuseResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ReuseEvaluation.class != obj.getClass()) {
            return false;
        }
        ReuseEvaluation reuseEvaluation = (ReuseEvaluation) obj;
        // Any differing field makes the two objects unequal; the int codes are tested before the
        // name and format comparisons.
        if (this.discardReasons != reuseEvaluation.discardReasons || this.reuseResult != reuseEvaluation.reuseResult || !this.decoderName.equals(reuseEvaluation.decoderName) || !this.oldFormat.equals(reuseEvaluation.oldFormat) || !this.newFormat.equals(reuseEvaluation.newFormat)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The ints are folded in first: discardReasons 0 and reuseResult 2 give (527*31+2)*31 =
        // 506509, which goes to Hashes.mix with the name. The oldFormat hash is then added, the
        // sum is multiplied by 31, and the newFormat hash is added.
        return this.newFormat.hashCode() + ((this.oldFormat.hashCode() + Hashes.mix(this.decoderName, ((((527 + this.discardReasons) * 31) + this.reuseResult) * 31) + 0, 31)) * 31);
    }
}
