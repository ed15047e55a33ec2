/*
 * Holds LibraryInfo entries behind a process-wide volatile singleton; mode 1 keeps insertion order
 * with a LinkedHashSet, and any other mode uses a HashSet.
 */
package app.version;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;


public class LibraryVersionSet {
  public static volatile LibraryVersionSet instance;
  public final Set<LibraryInfo> versions;

  public LibraryVersionSet(int mode) {
    if (mode != 1) {
      versions = new HashSet<>();
      return;
    }
    versions = new LinkedHashSet<>();
  }

  public synchronized void remove(LibraryInfo entry) {
    versions.remove(entry);
  }
}
