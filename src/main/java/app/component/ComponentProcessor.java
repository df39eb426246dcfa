/*
 * Rebuilds a registrar's component list in the original order. Each component whose first field is
 * non-null is copied with every field kept except the factory, which becomes a uc.e_2 built from
 * the original component and that value. Components with a null first field are added unchanged.
 */
package app.component;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import sb.a_2;
import sb.e_2;

public final class ComponentProcessor implements e_2 {

    @Override
    public final List<a_2<?>> a(ComponentRegistrar componentRegistrar) {
        ArrayList<a_2<?>> descriptorList = new ArrayList<>();
        // Every named component is replaced by a copy whose factory wraps the original component.
        for (a_2<?> it : componentRegistrar.getComponents()) {
            String interfaceName = it.a;
            if (interfaceName != null) {
                uc.e_2 tracedFactory = new uc.e_2(1, it, interfaceName);
                // Only the sixth constructor argument differs from the original, so the copy keeps
                // the original's other six values.
                a_2<?> modifiedComponentDescriptor = new a_2(
                        it.a, it.b, it.c, it.d, it.e, tracedFactory, it.g);
                descriptorList.add(modifiedComponentDescriptor);
            } else {
                descriptorList.add(it);
            }
        }
        return descriptorList;
    }
}
