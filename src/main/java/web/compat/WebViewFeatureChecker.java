package web.compat;

import webinternal.WebViewFeature;

public abstract class WebViewFeatureChecker {
    /**
     * Compat calls in this package throw when their feature is unsupported.
     */
    public static boolean isFeatureSupported(String feature) {
        return WebViewFeature.isSupported(feature);
    }
}
