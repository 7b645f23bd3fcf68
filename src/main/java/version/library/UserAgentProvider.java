package version.library;

/**
 * Provides the User-Agent string for requests.
 */
public interface UserAgentProvider {

    /**
     * Returns a User Agent string.
     */
    public String getUserAgent();

}
