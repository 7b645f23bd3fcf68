/*
 * Toggles a WebView setting through the compat boundary interface, but only after the
 * WEB_SETTINGS_FLAG check passes. Otherwise it throws the exception from
 * getUnsupportedOperationException.
 */
package web.compat;

import webinternal.WebSettingsBoundary;
import webinternal.WebViewFeature;
import webinternal.WebViewGlue;

import android.webkit.WebSettings;

public abstract class WebViewSettingsCompat {
    private static WebSettingsBoundary getAdapter(WebSettings webSettings) {
        // Each call converts the platform settings anew through the glue's converter.
        return WebViewGlue.getCompatConverter().convertSettings(webSettings);
    }

    public static void setSettingEnabled(WebSettings webSettings, boolean enabled) {
        if (WebViewFeature.WEB_SETTINGS_FLAG.isSupportedByWebView()) {
            getAdapter(webSettings).setSettingEnabled(enabled);
        } else {
            throw WebViewFeature.getUnsupportedOperationException();
        }
    }
}
