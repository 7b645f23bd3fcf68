/*
 * Builds a User-Agent string from library versions. The Firebase component collects every
 * LibraryVersion contributed to the container's set and formats them once into a base string at
 * construction. On each call, it appends whatever versions the shared registry holds at that
 * moment.
 */
package version.library;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds the User-Agent string from the library versions of this component and the registered ones.
 */
public class LibraryVersionComponent implements UserAgentProvider {

    /**
     * Formatted once, so the injected set is read only at construction.
     */
    private final String userAgentBase;
    private final LibraryVersionRegistry registry;

    LibraryVersionComponent(Set<LibraryVersion> versions, LibraryVersionRegistry registry) {
        this.userAgentBase = formatVersions(versions);
        this.registry = registry;
    }

    /**
     * Returns the component that provides the User-Agent string.
     */
    public static Component component() {
        // The set dependency makes the container supply every LibraryVersion contributed into the
        // set to the factory.
        return Component.builder(UserAgentProvider.class).add(Dependency.setOf(LibraryVersion.class))
                .factory(container -> createInstance(container)).build();
    }

    private static UserAgentProvider createInstance(ComponentContainer container) {
        Set<LibraryVersion> versions = container.setOf(LibraryVersion.class);
        LibraryVersionRegistry registry = LibraryVersionRegistry.getInstance();
        return new LibraryVersionComponent(versions, registry);
    }


    /**
     * Joins entries as name/version with single spaces and no trailing space; for example, entries
     * (a, 1) and (b, 2) give "a/1 b/2" in the set's iteration order, and an empty set gives an
     * empty string.
     */
    private static String formatVersions(Set<LibraryVersion> versions) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> it = versions.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = it.next();
            builder.append(libraryVersion.getLibraryName());
            builder.append('/');
            builder.append(libraryVersion.getVersion());
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    /**
     * Returns a User Agent string made of the library versions, followed by any registered versions.
     *
     * @see UserAgentProvider#getUserAgent()
     */
    @Override
    public String getUserAgent() {
        Set<LibraryVersion> otherVersions = registry.getRegisteredVersions();
        // With nothing registered, the base is returned alone; otherwise one space joins the base
        // and the registry's formatted versions.
        if (otherVersions.isEmpty()) {
            return userAgentBase;
        } else {
            return userAgentBase + " " + formatVersions(registry.getRegisteredVersions());
        }
    }
}
