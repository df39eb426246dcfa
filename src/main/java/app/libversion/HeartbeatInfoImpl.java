/*
 * Builds a user-agent style string of name/version pairs. The constructor fixes a prefix from the
 * given libraries, and each getUserAgent call appends whatever the registry holds at that moment.
 */
package app.libversion;

import java.util.Iterator;
import java.util.Set;

public final class HeartbeatInfoImpl implements HeartbeatInfo {

  public final String prefix;
  public final LibraryRegistry registry;

  public HeartbeatInfoImpl(Set<LibraryInfo> libraries, LibraryRegistry registry) {
    this.prefix = joinLibraries(libraries);
    this.registry = registry;
  }

  public static String joinLibraries(Set<LibraryInfo> libraries) {
    StringBuilder result = new StringBuilder();
    Iterator<LibraryInfo> iter = libraries.iterator();
    while (iter.hasNext()) {
      LibraryInfo libInfo = iter.next();
      result.append(libInfo.getLibraryName()).append('/').append(libInfo.getVersion());
      // A space goes only between entries, so {a 1.0, b 2.0} gives "a/1.0 b/2.0" in the set's
      // iteration order, and an empty set gives an empty string.
      if (iter.hasNext()) {
        result.append(' ');
      }
    }
    return result.toString();
  }

  @Override
  public final String getUserAgent() {
    Set<LibraryInfo> registered = registry.getLibraries();
    // Returning the bare prefix here avoids a trailing space when the registry is empty.
    if (registered.isEmpty()) {
      return prefix;
    } else {
      return prefix + " " + joinLibraries(registry.getLibraries());
    }
  }
}
