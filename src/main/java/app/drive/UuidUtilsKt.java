package app.drive;

import java.nio.charset.Charset;
import java.util.UUID;

public abstract class UuidUtilsKt {
    /**
     * One checksum object is shared by all calls.
     */
    private static final a8.a_2 crc32Instance = new a8.a_2();

    public static final String randomUuid() {
        String uuid = UUID.randomUUID().toString();
        r8.s_2.e(uuid, "toString(...)");
        return uuid;
    }

    public static final String crc32Hex(String text) {
        r8.s_2.f(text, "<this>");
        a8.a_2 checksum = crc32Instance;
        // Clears state left by the previous string; without it the result would depend on earlier
        // inputs.
        checksum.reset();
        Charset charset = z8.d_2.b;
        byte[] bytes = text.getBytes(charset);
        r8.s_2.e(bytes, "getBytes(...)");
        checksum.update(bytes);
        return h9.d_2.R(checksum.getValue());
    }
}
