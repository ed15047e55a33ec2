/*
 * Builds Firebase components that add a LibraryInfo into the set other factories read with setOf.
 * The version is taken from the Android Context when the component is created.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {
  // Builds a set component whose version string is read from the Context
  public static Component<?> component(
      final String libraryName, final VersionExtractor<Context> versionExtractor) {
    Component.Builder builder = Component.intoSetBuilder(LibraryInfo.class);
    // Context is a required dependency, so the container must supply one before the factory runs.
    builder.add(Dependency.required(Context.class));
    builder.factory(new LibraryVersionFactory(libraryName, versionExtractor));
    return builder.build();
  }

  public interface VersionExtractor<T> {
    String extract(T t);
  }
}
