/*
 * Answers whether the installed WebView supports a named feature, via androidx webkit's internal
 * check.
 */
package web.compat;

import androidx.webkit.internal.WebViewFeatureInternal;

public abstract class WebViewFeatureChecker {
    public static boolean isFeatureSupported(String feature) {
        return WebViewFeatureInternal.isSupported(feature);
    }
}
