/*
 * Builds Glide image requests with an optional placeholder, error drawable and thumbnail, plus a
 * cross-fade from CacheStrategySelector. Requests become cache-only while sync is limited to Wi-Fi
 * and the device is off Wi-Fi. loadImageWithDefaults supplies nulls for omitted optional arguments
 * before calling loadImage.
 */
package app.deeplink;

import app.drive.UriUtils;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

import drive.settings.DriveSettings;

import app.network.NetworkState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class GlideRequestsKt {
    public static final RequestBuilder loadImage(RequestManager glide, String fileUrlOrId, Integer placeholder, Integer error, RequestBuilder thumbnail) {
        Intrinsics.checkNotNullParameter(glide, "glide");
        RequestBuilder loadRequest = glide.load(fileUrlOrId);

        // Restricted while Wi-Fi-only sync is on, Wi-Fi is missing and the source is not a file URL
        loadRequest.onlyRetrieveFromCache(shouldDeferLoad(fileUrlOrId));
        if (placeholder != null) {
            loadRequest.placeholder(placeholder);
        }
        if (error != null) {
            loadRequest.error(error.intValue());
        }
        // Cross-fade the first resource unless it came from the memory cache
        Function2 function = CacheStrategySelector.INSTANCE;
        loadRequest.transition(GenericTransitionOptions.with((dataSource, isFirstResource) -> invokeTransform(function, dataSource, isFirstResource)));
        if (thumbnail != null)
            loadRequest.thumbnail(thumbnail);
        return loadRequest;
    }

    /**
     * Bits 4, 8 and 16 of i10 set time1, time2 and thumbnail to null; loadImage receives them as
     * placeholder, error and thumbnail. For example, mask 28 passes only the URL or id.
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

    /**
     * Adapts the Function2 to Glide's transition factory call and casts its result to Transition.
     */
    private static final Transition invokeTransform(Function2 p2Var, DataSource p1, boolean p22) {
        Intrinsics.checkNotNullParameter(p2Var, "$tmp0");
        return (Transition) p2Var.invoke(p1, p22);
    }

    private static final boolean shouldDeferLoad(String fileUrlOrId) {
        return DriveSettings.INSTANCE.getBoolean("com.calralia.drive.model.Settings.mSyncOnlyInWifi", false) && !NetworkState.isWifi() && !UriUtils.isFileUrl(fileUrlOrId);
    }

}
