/*
 * Exposes a library's name and version through two abstract getters.
 */
package app.version;

/**
 * A library name with its version, as the registered set components provide it.
 */
public abstract class LibraryInfo {
  public abstract String getLibraryName();

  public abstract String getVersion();
}
