/*
 * Immutable name and version pair with value equality, so equal pairs collapse to one entry in
 * hash-based sets.
 */
package version.library;

/**
 * Value implementation of {@link LibraryVersion}.
 */
final class LibraryVersionValue extends LibraryVersion {

    /**
     * Both values are required; a null throws NullPointerException naming the field, with the name
     * checked first.
     */
    LibraryVersionValue(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    private final String libraryName;
    private final String version;

    @Override
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LibraryVersion, not only this class, and compares both strings.
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return libraryName.equals(that.getLibraryName())
                    && version.equals(that.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes in the name and then the version by multiplying and XOR-ing, so the result depends
        // on both strings and their order, and equal pairs hash equally.
        int h = 1;
        h *= 1000003;
        h ^= libraryName.hashCode();
        h *= 1000003;
        h ^= version.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "LibraryVersion{"
                + "libraryName=" + libraryName + ", "
                + "version=" + version
                + "}";
    }

}
