/*
 * Derives a short device model name. The platform model string is resolved once through
 * ModelResolver and cached in a static field. getSafeModel then passes the cached model to
 * lastSegment, which splits it with splitPath and keeps the first trimmed part.
 */
package app.device;

import app.devices.ModelResolver;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeviceNameHelper {
    public static final DeviceNameHelper instance = new DeviceNameHelper();
    private static String cachedModel;

    private DeviceNameHelper() {
    }

    public final String lastSegment(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // The part before the first "/", trimmed.
        return (String) CollectionsKt.first(splitPath(str));
    }

    // Splits on "/" and trims every part.
    public final List<String> splitPath(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Limit 0 means no limit, and an input without "/" still yields one element, so first() in
        // lastSegment never sees an empty list; " Pixel 7 / Pro" gives ["Pixel 7", "Pro"].
        Iterable<String> parts = StringsKt.split(str, new String[]{"/"}, false, 0);
        ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : parts) {
            list.add(StringsKt.trim((CharSequence) part).toString());
        }
        return list;
    }

    public final String getModel() {
        String str = cachedModel;
        // Null only before the first call; after that the stored value is returned without calling
        // ModelResolver again.
        if (str == null) {
            String model = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(model, "MODEL");
            str = ModelResolver.resolve(model);
            cachedModel = str;
        }
        return str;
    }

    public final String getSafeModel() {
        return lastSegment(getModel());
    }
}
