package bg;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Hilt's ViewModelComponentBuilder under the short name. */
public interface a_2 extends ViewModelComponentBuilder {}
