/*
 * Immutable value pairing a library name with its version string as a LibraryInfo entry; both
 * fields are required, so the constructor throws NullPointerException for either null.
 */
package app.version;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryInfo {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    Objects.requireNonNull(libraryName, "Null libraryName");
    this.libraryName = libraryName;
    Objects.requireNonNull(version, "Null version");
    this.version = version;
  }

  @Override
  @Nonnull
  public String getLibraryName() {
    return libraryName;
  }

  @Override
  @Nonnull
  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    boolean equal = true;
    if (o == this) {
      return true;
    }
    // Equality holds against any LibraryInfo, not just this class, when both the name and the
    // version match.
    if (o instanceof LibraryInfo) {
      LibraryInfo other = (LibraryInfo) o;
      return !libraryName.equals(other.getLibraryName()) || !version.equals(other.getVersion()) ? false : equal;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the name hash with the version hash, so two instances equal by name and version always
    // hash alike.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }

  @Override
  public String toString() {
    return app.util.StringEnd.build(app.util.StringStart.builder("LibraryVersion{libraryName=").append(libraryName)
        .append(", version="), version, "}");
  }
}
