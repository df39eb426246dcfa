package app.libversion;

import android.content.Context;

import i2.y_2;

import sb.k_2;

public final class LibraryComponents {

  /**
   * Resolves the version of a library from a {@link Context}.
   *
   * @see #createContextComponent(String, VersionResolver)
   */
  public interface VersionResolver<T> {
    String resolve(Context instance);
  }

  /**
   * Creates a component registration for a fixed {@link LibraryVersion}.
   *
   * @param libraryName is the library name.
   * @param version is the associated version.
   */
  public static sb.a_2<?> createVersionComponent(String libraryName, String version) {
    final LibraryVersion v = new LibraryVersion(libraryName, version);
    sb.a_2.a_3 builder = sb.a_2.a(LibraryInfo.class);
    // Both builders set this flag to 1 the same way; keep them in step.
    builder.e = 1;
    builder.f = new y_2(v);
    return builder.b();
  }

  /**
   * Creates a component registration for {@link LibraryVersion} that depends on {@link Context}.
   *
   * @param libraryName is the library name.
   * @param resolver is the {@link VersionResolver} that defines how the library version is
   *     calculated.
   * @see VersionResolver
   */
  public static sb.a_2<?> createContextComponent(
      String libraryName, VersionResolver<Context> resolver) {
    sb.a_2.a_3 builder = sb.a_2.a(LibraryInfo.class);
    builder.e = 1;
    builder.a(k_2.a(Context.class));
    // Kind 0 selects the version branch of TracedComponentFactory.
    builder.f = new TracedComponentFactory(0, resolver, libraryName);
    return builder.b();
  }
}
