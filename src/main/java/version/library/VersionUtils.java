package version.library;

import kotlin.KotlinVersion;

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
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }

}
