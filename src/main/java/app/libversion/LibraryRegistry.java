/*
 * Holds a shared set of library entries and hands out a read-only view of it, taken while holding
 * the set's lock.
 */
package app.libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LibraryRegistry {
  public static volatile LibraryRegistry instance;
  public final HashSet<LibraryInfo> libraries = new HashSet<>();

  public LibraryRegistry() {}

  public final Set<LibraryInfo> getLibraries() {
    synchronized (libraries) {
      return Collections.unmodifiableSet(libraries);
    }
  }
}
