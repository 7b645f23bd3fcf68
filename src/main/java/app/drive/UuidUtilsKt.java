/*
 * Identifier helpers that produce random UUID strings and a hex CRC32 checksum of a string's UTF-8
 * bytes, computed with one shared CRC32 object.
 */
package app.drive;

import java.nio.charset.Charset;
import java.util.UUID;
import java.util.zip.CRC32;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okhttp3.internal.Util;

public abstract class UuidUtilsKt {
    private static final CRC32 crc32Instance = new CRC32();

    public static final String randomUuid() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        return uuid;
    }

    /**
     * Synchronized because the CRC32 instance is shared: reset, update and getValue must run as
     * one unit or concurrent calls would mix their bytes.
     */
    public static final synchronized String crc32Hex(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        CRC32 checksum = crc32Instance;
        checksum.reset();
        Charset charset = Charsets.UTF_8;
        byte[] bytes = text.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        checksum.update(bytes);
        return Util.toHexString(checksum.getValue());
    }
}
