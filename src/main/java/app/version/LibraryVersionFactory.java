package app.version;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates a LibraryVersion on every create call, reading the version from the container's Context.
 */
public final class LibraryVersionFactory implements ComponentFactory {
  public final String libraryName;
  public final LibraryVersionComponent.ContextExtractor contextProvider;

  @Override
  public final Object create(ComponentContainer container) {
    String name = libraryName;
    // If the extracted version is null, the LibraryVersion constructor throws.
    String version = contextProvider.extract((Context) container.get(Context.class));
    return new LibraryVersion(name, version);
  }

  public LibraryVersionFactory(String libraryName, LibraryVersionComponent.ContextExtractor contextProvider) {
    this.libraryName = libraryName;
    this.contextProvider = contextProvider;
  }
}
