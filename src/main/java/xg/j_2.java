/*
 * Forwards to Intrinsics.checkNotNullParameter, which throws when value is null and puts name in
 * the message.
 */
package xg;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the short name: {@code f} is checkNotNullParameter. */
public class j_2 {

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
