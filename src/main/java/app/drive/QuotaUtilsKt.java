/*
 * Reads quota totals from DriveSettings and derives used, remaining and percentage figures, a
 * formatted summary and a colour for a usage level. Both stored values default to -1 when absent,
 * and every figure rereads the total. refreshQuota requests a fresh listing of the private root.
 */
package app.drive;

import com.calralia.drive.R;
import android.content.Context;
import android.text.format.Formatter;

import androidx.core.graphics.ColorUtils;

import app.api.ApiCallsKt;
import app.api.ResponseCallback;
import app.api.ResponseWrapper;
import app.context.AppContext;
import app.event.RootListEvent;
import app.store.Store;

import drive.settings.DriveSettings;
import drive.settings.RootManager;
import drive.settings.SearchScopeType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public abstract class QuotaUtilsKt {
	
	/**
	 * Blends the quota colour for the given usage percentage.
	 */
	public static final int quotaColor(int usage) {
		// Calculate color interpolation parameters
		boolean isUsageLow = (usage < 50);
		// Each half of 0–100 is blended over 50 points: usage 25 gives green-to-orange at 0.5,
		// usage 75 gives orange-to-red at 0.5, and 100 gives full red.
		float interpolationFactor = ((float)(isUsageLow ? usage : (usage - 50)) / 50);
		
		// Select color resource IDs based on usage level
		int startColorRes = (isUsageLow ? R.color.files_quota_ok_green : R.color.files_quota_warn_orange);
		int endColorRes = (isUsageLow ? R.color.files_quota_warn_orange : R.color.files_quota_critical_red);
		
		int startColor = AppContext.getContext().getColor(startColorRes);
		int endColor = AppContext.getContext().getColor(endColorRes);
		
		return ColorUtils.blendARGB(startColor, endColor, interpolationFactor);
	}
	
	public static final long getUsedQuota() {
		// Total minus remaining: a total of 100 with 30 remaining gives 70 used.
		return getTotalQuota()
		- DriveSettings.INSTANCE.getLong("com.calralia.drive.model.Settings.mQuotaRemaining", -1L);
	}
	
	public static final String formatQuotaSummary(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		return String.format(
			context.getString(R.string.files_quota_summary_format),
			Formatter.formatFileSize(context, getUsedQuota()),
			Formatter.formatFileSize(context, getTotalQuota()));
	}
	
	public static final int getUsagePercent() {
		// Float ratio scaled to percent and rounded: 333 used of 1000 gives 33.3, rounded to 33.
		return MathKt.roundToInt(
			(float)getUsedQuota()
			/ (float)getTotalQuota()
			* 100);
	}
	
	public static final long getRemainingQuota() {
		// Equals the stored remaining value, since used is itself total minus remaining.
		return getTotalQuota() - getUsedQuota();
	}
	
	public static final long getTotalQuota() {
		return DriveSettings.INSTANCE.getLong("com.calralia.drive.model.Settings.mQuotaTotal", -1L);
	}
	
	public static final boolean hasQuota() {
		// -1 is the default getLong returns when no total is stored.
		return getTotalQuota() != -1L;
	}
	
	public static final boolean isUnlimitedQuota() {
		return getTotalQuota() == Long.MAX_VALUE;
	}
	
	public static final void refreshQuota(Store logTag) {
		Intrinsics.checkNotNullParameter(logTag, "logTag");
		String rootId = RootManager.getRootIdForType(SearchScopeType.Private);
		ResponseCallback callback = new ResponseCallback() {
			@Override
			public void onResponse(final ResponseWrapper responseWrapper) {
				Intrinsics.checkNotNullParameter(responseWrapper, "responseWrapper");
				
				// Every response, whatever its content, dispatches a new RootListEvent through the
				// wrapper.
				responseWrapper.dispatch(new RootListEvent());
			}
		};
		ApiCallsKt.listRoot(logTag, rootId, callback);
	}
}
