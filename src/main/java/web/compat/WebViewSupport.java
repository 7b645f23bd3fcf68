package web.compat;

import webinternal.WebViewFactoryProvider;
import webinternal.WebViewFeature;
import webinternal.WebViewGlue;
import webinternal.WebViewPackage;

import android.content.pm.PackageInfo;
import android.net.Uri;

public abstract class WebViewSupport {
    private static final Uri emptyUri;
    private static final Uri wildcardUri;

    static {
        wildcardUri = Uri.parse("*");
        emptyUri = Uri.parse("");
    }

    public static PackageInfo getCurrentWebViewPackage() {
        return WebViewPackage.getCurrentWebViewPackage();
    }

    private static WebViewFactoryProvider getFactory() {
        return WebViewGlue.getFactory();
    }

    public static boolean isMultiProcessEnabled() {
        // Throws when the WebView cannot report multi-process state, so callers should check
        // MULTI_PROCESS support first.
        if (WebViewFeature.MULTI_PROCESS.isSupportedByWebView()) {
            return getFactory().getStatics().isMultiProcessEnabled();
        }
        throw WebViewFeature.getUnsupportedOperationException();
    }
}
