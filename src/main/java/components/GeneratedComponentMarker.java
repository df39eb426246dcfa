package components;

import dagger.hilt.internal.GeneratedComponent;

/** Hilt's GeneratedComponent marker under this name. */
public interface GeneratedComponentMarker extends GeneratedComponent {}
