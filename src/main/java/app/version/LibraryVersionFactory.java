/*
 * Component factory that asks its extractor for a version from the container's Context and wraps
 * it with the fixed library name; a null version makes the LibraryVersion constructor throw.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionFactory implements ComponentFactory {
  public final String libraryName;
  public final LibraryVersionComponent.VersionExtractor versionExtractor;

  @Override
  public final Object create(ComponentContainer container) {
    String version = versionExtractor.extract(container.get(Context.class));
    return new LibraryVersion(libraryName, version);
  }

  public LibraryVersionFactory(String libraryName, LibraryVersionComponent.VersionExtractor versionExtractor) {
    this.libraryName = libraryName;
    this.versionExtractor = versionExtractor;
  }
}
