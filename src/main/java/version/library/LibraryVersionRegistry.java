/*
 * Process-wide holder of a set of library versions, created lazily once and read by the User-Agent
 * component.
 */
package version.library;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Registry of library versions.
 */
public class LibraryVersionRegistry {

    /**
     * volatile ensures the unlocked first read in getInstance sees a fully built registry.
     */
    private static volatile LibraryVersionRegistry instance;
    private final Set<LibraryVersion> versions = new HashSet<>();

    LibraryVersionRegistry() {
    }

    /**
     * The lock is taken only while no instance exists, and the second read inside it stops two
     * threads from each creating one.
     */
    public static LibraryVersionRegistry getInstance() {
        LibraryVersionRegistry result = instance;
        if (result == null) {
            synchronized (LibraryVersionRegistry.class) {
                result = instance;
                if (result == null) {
                    result = new LibraryVersionRegistry();
                    instance = result;
                }
            }
        }
        return result;
    }


    /**
     * Returns an unmodifiable view of the versions set.
     */
    Set<LibraryVersion> getRegisteredVersions() {
        // The returned view is backed by the set and shows later changes; the lock covers only
        // creating the view, not reading it afterward.
        synchronized (versions) {
            return Collections.unmodifiableSet(versions);
        }
    }
}
