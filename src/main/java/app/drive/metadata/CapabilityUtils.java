/*
 * Reports whether a metadata item's jump list contains the given string, treating a null item or
 * null list as no capability.
 */
package app.drive.metadata;

import java.util.List;

public abstract class CapabilityUtils {

    public static final boolean hasCapability(BaseMetaData baseMetaData, String capability) {
        if (baseMetaData != null) {
            List list = baseMetaData.getJump();
            if (list!= null) {
                return list.contains(capability);
            }
        }

        return false;
    }

}
