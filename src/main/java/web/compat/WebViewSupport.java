/*
 * Wraps WebView provider queries. The current WebView package comes straight from the platform.
 * Multi-process state is read from the provider factory's statics only after the MULTI_PROCESS
 * check passes; otherwise it throws.
 */
package web.compat;

import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderFactory;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

public abstract class WebViewSupport {
    private static final Uri emptyUri;
    private static final Uri wildcardUri;

    static {
        wildcardUri = Uri.parse("*");
        emptyUri = Uri.parse("");
    }

    public static PackageInfo getCurrentWebViewPackage() {
        // This platform method exists only from API level 26.
        return WebView.getCurrentWebViewPackage();
    }

    private static WebViewProviderFactory getFactory() {
        return WebViewGlueCommunicator.getFactory();
    }

    public static boolean isMultiProcessEnabled() {
        if (WebViewFeatureInternal.MULTI_PROCESS.isSupportedByWebView()) {
            return getFactory().getStatics().isMultiProcessEnabled();
        }
        throw WebViewFeatureInternal.getUnsupportedOperationException();
    }
}
