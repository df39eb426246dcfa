/*
 * A component factory whose kind picks the job. Kind 0 builds a LibraryVersion from the stored
 * resolver and the container's Context, using traceName as the library name. Any other kind runs
 * the wrapped component's factory inside a named trace section.
 */
package app.libversion;

import android.content.Context;
import android.os.Trace;

import sb.s_2;

public final class TracedComponentFactory implements sb.d_2 {
  public final String traceName;
  public final Object factory;
  public final int kind;

  public TracedComponentFactory(int kind, Object factory, String name) {
    this.kind = kind;
    this.traceName = name;
    this.factory = factory;
  }

  @Override
  public final Object b(s_2 container) {
    final String traceName = this.traceName;
    final Object factory = this.factory;
    switch (kind) {
      // Version component.
    case 0:
        return new LibraryVersion(
                traceName, ((LibraryComponents.VersionResolver) factory).resolve(container.a(Context.class)));
        // Delegates to the wrapped component's factory inside a trace section.
    default:
        try {
          Trace.beginSection(traceName);
          return ((sb.a_2) factory).f.b(container);
        } finally {
          // Sits in finally so the section closes even when the wrapped factory throws.
          Trace.endSection();
        }
    }
  }
}
