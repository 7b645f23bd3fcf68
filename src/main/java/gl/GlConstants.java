/*
 * Keeps GL enum values in private static finals, filled once by the static initializer, and
 * exposes some of them through static getters. Most values are passed through GlEnum.get before
 * being stored. ZERO, ONE, VIEWPORT and CLAMP_TO_EDGE are stored as given, and NEAREST and LINEAR
 * are floats. Every field is private, so callers reach these values only through the getters.
 */
package gl;

import coroutines.internal.GlEnum;

public abstract class GlConstants {
    private static final int ZERO;
    private static final int ONE;
    private static final int UNSIGNED_BYTE;

    static {
        ONE = 1;
        ZERO = 0;
        // Assigning a field declared further down is legal in a static initializer; reading it by
        // simple name before its declaration would not compile.
        SHADER_STORAGE_BUFFER = GlEnum.get(37074);
        VIEWPORT = 2978;
        UNSIGNED_BYTE = GlEnum.get(5121);
        FLOAT =  GlEnum.get(5126);
        RGBA =  GlEnum.get(6408);
        TRIANGLES =  GlEnum.get(4);
        TRIANGLE_FAN =  GlEnum.get(6);
        TRIANGLE_STRIP =  GlEnum.get(5);
        TEXTURE0 =  GlEnum.get(33984);
        TEXTURE_EXTERNAL_OES =  GlEnum.get(36197);
        TEXTURE_MIN_FILTER =  GlEnum.get(10241);
        TEXTURE_MAG_FILTER =  GlEnum.get(10240);
        TEXTURE_WRAP_S =  GlEnum.get(10242);
        TEXTURE_WRAP_T =  GlEnum.get(10243);
        // Stored without GlEnum.get, like VIEWPORT, so getClampToEdge returns the number as
        // written.
        CLAMP_TO_EDGE =  33071;
        // Stored as floats, the type glTexParameterf takes for its parameter value.
        NEAREST =  9728.0F;
        LINEAR =  9729.0F;
        FRAMEBUFFER =  GlEnum.get(36160);
        FRAMEBUFFER_COMPLETE =  GlEnum.get(36053);
        COLOR_ATTACHMENT0 =  GlEnum.get(36064);
        COMPILE_STATUS =  GlEnum.get(35713);
        LINK_STATUS =   GlEnum.get(35714);
        VERTEX_SHADER =  GlEnum.get(35633);
        FRAGMENT_SHADER =  GlEnum.get(35632);
    }

    private static final int SHADER_STORAGE_BUFFER;
    private static final int VIEWPORT;
    private static final int FLOAT;
    private static final int RGBA;
    private static final int TRIANGLES;
    private static final int TRIANGLE_FAN;
    private static final int TRIANGLE_STRIP;
    private static final int TEXTURE0;
    private static final int TEXTURE_EXTERNAL_OES;
    private static final int TEXTURE_MIN_FILTER;
    private static final int TEXTURE_MAG_FILTER;
    private static final int TEXTURE_WRAP_S;
    private static final int TEXTURE_WRAP_T;
    private static final int CLAMP_TO_EDGE;
    private static final float NEAREST;
    private static final float LINEAR;
    private static final int FRAMEBUFFER;
    private static final int FRAMEBUFFER_COMPLETE;
    private static final int COLOR_ATTACHMENT0;
    private static final int COMPILE_STATUS;
    private static final int LINK_STATUS;
    private static final int VERTEX_SHADER;
    private static final int FRAGMENT_SHADER;

    public static final int getClampToEdge() {
        return CLAMP_TO_EDGE;
    }

    public static final int getCompileStatus() {
        return COMPILE_STATUS;
    }

    public static final int getFloatType() {
        return FLOAT;
    }

    public static final int getFragmentShader() {
        return FRAGMENT_SHADER;
    }

    public static final float getLinear() {
        return LINEAR;
    }

    public static final int getLinkStatus() {
        return LINK_STATUS;
    }

    public static final float getNearest() {
        return NEAREST;
    }

    public static final int getZero() {
        return ZERO;
    }

    public static final int getTexture0() {
        return TEXTURE0;
    }

    public static final int getTextureExternalOes() {
        return TEXTURE_EXTERNAL_OES;
    }

    public static final int getTextureMagFilter() {
        return TEXTURE_MAG_FILTER;
    }

    public static final int getTextureMinFilter() {
        return TEXTURE_MIN_FILTER;
    }

    public static final int getTextureWrapS() {
        return TEXTURE_WRAP_S;
    }

    public static final int getTextureWrapT() {
        return TEXTURE_WRAP_T;
    }

    public static final int getTriangleStrip() {
        return TRIANGLE_STRIP;
    }

    public static final int getOne() {
        return ONE;
    }

    public static final int getVertexShader() {
        return VERTEX_SHADER;
    }
}
