/*
 * Returns a new insertion-ordered set holding every element of the given set followed by one more.
 * The input set is left unchanged.
 */
package util;

import com.google.android.gms.internal.measurement.f9_2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetUtils extends f9_2 {
    public static LinkedHashSet plus(Set set, Object obj) {
        xg.j_2.f(set, "<this>");
        // Capacity is sized for one element beyond the input, so the copy plus the new element
        // fit.
        LinkedHashSet linkedHashSet = new LinkedHashSet(kg.b0_2.X(set.size() + 1));
        linkedHashSet.addAll(set);
        // If obj is already present, the result keeps the input's order and size.
        linkedHashSet.add(obj);
        return linkedHashSet;
    }
}
