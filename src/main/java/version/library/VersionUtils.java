package version.library;

import coroutines.internal.RuntimeVersion;

/**
 * Class to provide access to framework/sdk runtime constants.
 *
 */
public abstract class VersionUtils {

    /**
     * Returns a string for the runtime version
     */
    public static String getRuntimeVersion() {
        try {
            return RuntimeVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }

}
