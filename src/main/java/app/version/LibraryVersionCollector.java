/*
 * Stores a set of library descriptions and a shared version set as final fields, exactly as the
 * constructor receives them.
 */
package app.version;

import java.util.Set;

/**
 * Holds every registered library version together with the process-wide version set.
 */
public class LibraryVersionCollector {
  public final Set<LibraryInfo> libraries;
  public final LibraryVersionSet globalVersions;

  public LibraryVersionCollector(Set<LibraryInfo> libraries, LibraryVersionSet globalVersions) {
    this.libraries = libraries;
    this.globalVersions = globalVersions;
  }
}
