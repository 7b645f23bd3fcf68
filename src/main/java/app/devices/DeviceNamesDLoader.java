/*
 * Builds the codename map that DeviceNamesD caches lazily, running once on the first getDevices
 * call.
 */
package app.devices;

import java.util.Map;

/** Builds the read-only codename map for {@link DeviceNamesD} on first use. */
final class DeviceNamesDLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DeviceNamesDLoader INSTANCE = new DeviceNamesDLoader();

    DeviceNamesDLoader() {
        super(0);
    }

    @Override
    public final Map invoke() {
        Map create = kotlin.collections.MapsKt.createMapBuilder();
        create.put("d-41A", "dtab d-41A");
        create.put("d-51C", "dtab d-51C");
        // Lookup is by exact string, so case matters: dL1 and dTV01 will not match all-lowercase
        // input.
        create.put("dL1", "ELUGA");
        create.put("dTV01", "M220");
        create.put("dandelion", "Redmi 9A");
        create.put("decoder", "Proximus TV");
        create.put("dedede", "Intel Jasper Lake Chromebook");
        create.put("dopod A6288", "Hero");
        create.put("drallion", "Latitude 7000");
        create.put("dtab 01", "MediaPad 10 Link");
        create.put("dtacPhoneM2", "Phone M2");
        // Some values join two names with a slash, and callers receive that whole string as one
        // display name.
        create.put("dtacPhoneS3", "Phone S3 / dtacPhoneS3");
        create.put("dtacPhoneT2", "Phone T2");
        create.put("dtacPhoneX3", "Phone X3");
        create.put("dtac_Phone_S2", "Phone S2 / dtac_Phone_S2");
        // build returns a read-only view of the builder's entries.
        return kotlin.collections.MapsKt.build(create);
    }
}
