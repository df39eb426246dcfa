/*
 * Gives Java callers Kotlin's isBlank as a static method: empty or whitespace-only text counts as
 * blank.
 */
package text;

import kotlin.text.StringsKt;

/** Kotlin's blank check under the name the encode worker calls it by. */
public final class Strings {
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
