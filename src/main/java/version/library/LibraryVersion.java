package version.library;

/**
 * The name and version of a library.
 */
abstract class LibraryVersion {

    public abstract String getLibraryName();

    public abstract String getVersion();

    /**
     * Throws NullPointerException if either the name or the version is null.
     */
    static LibraryVersion create(String name, String version) {
        return new LibraryVersionValue(name, version);
    }

}
