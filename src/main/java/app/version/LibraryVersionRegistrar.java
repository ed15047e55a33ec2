/*
 * Component factory that gathers every LibraryInfo contributed to the container. On each create
 * call it hands that set, together with the process-wide LibraryVersionSet, to a new
 * LibraryVersionCollector.
 */
package app.version;

import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionRegistrar implements ComponentFactory {
  public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

  @Override
  public final Object create(ComponentContainer container) {
    Set instances = container.setOf(LibraryInfo.class);
    LibraryVersionSet versionSet = LibraryVersionSet.instance;
    if (versionSet == null) {
      // Lazily creates the shared version set (double-checked locking)
      synchronized (LibraryVersionSet.class) {
        versionSet = LibraryVersionSet.instance;
        if (versionSet == null) {
          // Mode 0 selects the unordered HashSet; because instance is volatile, the second null
          // check sees a fully built set.
          versionSet = new LibraryVersionSet(0);
          LibraryVersionSet.instance = versionSet;
        }
      }
    }
    return new LibraryVersionCollector(instances, versionSet);
  }
}
