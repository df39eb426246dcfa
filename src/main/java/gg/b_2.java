package gg;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager under the short name: {@code a} is generatedComponent. */
public interface b_2 extends GeneratedComponentManager<Object> {

    Object a();

    @Override
    default Object generatedComponent() {
        return a();
    }
}
