package app.deeplink;

import app.drive.UriUtils;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import drive.settings.DriveSettings;

import network.NetworkState;

import r8.s_2;

public abstract class GlideRequestsKt {
    public static final RequestBuilder loadImage(RequestManager glide, String fileUrlOrId, Integer placeholder, Integer error, RequestBuilder thumbnail) {
        s_2.f(glide, "glide");
        RequestBuilder loadRequest = glide.y(fileUrlOrId);

        // Restricted while Wi-Fi-only sync is on, Wi-Fi is missing and the source is not a file URL
        loadRequest.X(shouldDeferLoad(fileUrlOrId));
        if (placeholder != null) {
            loadRequest.e0(placeholder);
        }
        if (error != null) {
            loadRequest.k(error);
        }
        // Cross-fade the first resource unless it came from the memory cache
        q8.p_2 function = CacheStrategySelector.INSTANCE;
        loadRequest.R0(GenericTransitionOptions.h((dataSource, isFirstResource) -> invokeTransform(function, dataSource, isFirstResource)));
        if (thumbnail != null)
            loadRequest.Q0(thumbnail);
        return loadRequest;
    }

    /**
     * Bits 4, 8 and 16 null out placeholder, error and thumbnail respectively; bits for the first
     * two parameters are unused.
     */
    public static RequestBuilder loadImageWithDefaults(RequestManager $this$loadImage, String fileUrlOrId, Integer time1, Integer time2, RequestBuilder thumbnail, int i10, Object time) {
        if ((i10 & 4) != 0) {
            time1 = null;
        }
        if ((i10 & 8) != 0) {
            time2 = null;
        }
        if ((i10 & 16) != 0) {
            thumbnail = null;
        }
        return loadImage($this$loadImage, fileUrlOrId, time1, time2, thumbnail);
    }

    private static final A3.b_2 invokeTransform(q8.p_2 p2Var, g3.a_2 p1, boolean p22) {
        s_2.f(p2Var, "$tmp0");
        return (A3.b_2) p2Var.t(p1, p22);
    }

    private static final boolean shouldDeferLoad(String fileUrlOrId) {
        // Wi-Fi-only defaults to false when unset, so loads proceed normally by default.
        return DriveSettings.INSTANCE.getBoolean("com.calralia.drive.model.Settings.mSyncOnlyInWifi", false) && !NetworkState.NetworkStateHolder.isWifi() && !UriUtils.isFileUrl(fileUrlOrId);
    }

}
