package app.version;

import android.content.Context;

import components.ComponentSpec;
import components.DependencySpec;

public class LibraryVersionComponent {
  // Builds a set component whose version string is read from the Context
  public static ComponentSpec<?> component(
      final String libraryName, final ContextExtractor<Context> contextProvider) {
    ComponentSpec.Builder builder = ComponentSpec.builder(LibraryInfo.class);
    builder.type = 1;
    // Context is declared as a dependency so the factory can fetch it from the container.
    builder.add(new DependencySpec(Context.class, 1, 0));
    builder.factory = new LibraryVersionFactory(libraryName, contextProvider);
    return builder.build();
  }

  /**
   * Turns a value of type T, here a Context, into a version string.
   */
  public interface ContextExtractor<T> {
    String extract(T t);
  }
}
