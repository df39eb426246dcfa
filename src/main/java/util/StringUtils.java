/*
 * Concatenates two strings through a static helper; Java's + writes a null argument as the text
 * null.
 */
package util;

/**
 * String helpers for code that builds text step by step.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Returns first followed by second. */
    public static String append(String first, String second) {
        return first + second;
    }
}
