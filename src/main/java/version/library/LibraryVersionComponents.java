package version.library;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

/**
 * Components for registering library versions.
 */
public abstract class LibraryVersionComponents {

    /**
     * Component for registering a library version with a static version string.
     */
    public static Component component(
            String libraryName, String version) {
        // The value is built immediately, so null arguments throw here rather than when the
        // container resolves the component.
        return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }

    /**
     * Component for registering a library version which needs an {@link android.content.Context}
     * to determine the version string through the {@link VersionExtractor}.
     */
    public static Component
    componentWithVersionExtractor(
            String libraryName, VersionExtractor extractor) {
        // The version is computed only when the container runs the factory, once a Context is
        // available.
        return Component.intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory(container -> computeVersion(libraryName, extractor, container))
                .build();
    }

    private static LibraryVersion computeVersion(
            String libraryName, VersionExtractor extractor, ComponentContainer container) {
        Context context = (Context) container.get(Context.class);
        // A null result from the extractor makes create throw NullPointerException.
        String version = extractor.extractVersion(context);
        return LibraryVersion.create(libraryName, version);
    }

    /**
     * Interface required to be implemented when a {@link LibraryVersion} needs to be retrieved from a
     * {@link Context}.
     */
    public interface VersionExtractor {
        public String extractVersion(Object context);
    }

}
