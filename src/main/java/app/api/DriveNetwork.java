/*
 * Holds process-wide HTTP clients and Retrofit services, built once when the class loads from the
 * server base URL in settings. initialize makes three NetworkClient builders: the general and
 * download/upload ones get the extra session, pause and error interceptors, and the session-retry
 * one does not. All three share NetworkClient's single CookieStore. If setup throws, the error is
 * reported and logged and the fields stay unset, so each getter then throws
 * UninitializedPropertyAccessException.
 */
package app.api;

import android.os.Build;

import app.device.DeviceNameHelper;
import drive.settings.DriveSettings;

import com.calralia.drive.exception.ExceptionReporter;

import okhttp3.OkHttpClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DriveNetwork {
	public static OkHttpClient client;
	public static AppSuiteApi endpoints;
	public static OkHttpClient downloadUploadClient;
	public static DriveEndpoints downloadUploadEndpoints;
	public static OkHttpClient sessionRetryClient;
	public static ApiService sessionRetryEndpoints;
	public static final DriveNetwork INSTANCE = new DriveNetwork();
	/**
	 * A static header map that initialize fills with the User-Agent; getHeaders returns this same
	 * mutable map.
	 */
	private static final Map headers = new LinkedHashMap<>();
	public static final int $stable;

	static {
		// Exceptions are caught so a missing base URL does not fail class loading; callers find
		// out later through the getters.
		try {
			initialize();
		} catch (Exception e) {
			ExceptionReporter.report(e);
			timber.log.Timber.Forest.w(e, "NetworkClient setup failed");
		}
		$stable = 8;
	}

	private DriveNetwork() {
	}

	public static final void initialize() throws UnsupportedEncodingException {
		String serverBaseUrl = DriveSettings.INSTANCE.getString("com.calralia.drive.model.Settings.mServerBaseUrl", "");
		// An empty base URL aborts setup before any client is built, leaving all six fields unset.
		if (serverBaseUrl.length() == 0) {
			throw new IllegalStateException("Server base URL was null or empty during NetworkBuilder initialization");
		}

		// Mask 2 forces the debugMode argument to true, so this client gets the session, pause and
		// error interceptors.
		NetworkClient builder = new NetworkClient(serverBaseUrl, false, 2, null);
		DriveNetwork instance = INSTANCE;
		// The client is built first because createService needs it; getClient throws if setClient
		// has not run.
		instance.setClient((OkHttpClient) builder.getClientFactory().invoke());
		instance.setEndpoints((AppSuiteApi) builder.createService(instance.getClient(), AppSuiteApi.class));

		NetworkClient downloadUploadBuilder = new NetworkClient(serverBaseUrl, false, 2, null);
		instance.setDownloadUploadClient((OkHttpClient) downloadUploadBuilder.getClientFactory().invoke());
		instance.setDownloadUploadEndpoints((DriveEndpoints) downloadUploadBuilder.createService(instance.getDownloadUploadClient(), DriveEndpoints.class));

		// The two-argument form with false adds no session, pause or error interceptors to the
		// retry client.
		NetworkClient sessionRetryBuilder = new NetworkClient(serverBaseUrl, false);
		instance.setSessionRetryClient((OkHttpClient) sessionRetryBuilder.getClientFactory().invoke());
		instance.setSessionRetryEndpoints((ApiService) sessionRetryBuilder.createService(instance.getSessionRetryClient(), ApiService.class));

		// This runs last, so a failure earlier also leaves the User-Agent header unset.
		instance.addUserAgent();
	}

	public static final void shutdown() {
		// Clears the cookies shared by every client and writes the emptied map back to settings.
		NetworkClient.Companion.getCookieStore().clear();
	}

	private final void addUserAgent() throws UnsupportedEncodingException {
		// The device model is URL-encoded. Example: a model name with a space gets a plus sign in
		// its place.
		headers.put("User-Agent", "Example.Android.Drive/4.0.7.9151576 (OS: "
				+ Build.VERSION.RELEASE
				+ "; device: "
				+ URLEncoder.encode(DeviceNameHelper.instance.getSafeModel(), "UTF-8") + ")");
	}

	/**
	 * Each getter returns its field, or throws UninitializedPropertyAccessException when
	 * initialize did not set it; the trailing return is never reached.
	 */
	public final OkHttpClient getClient() {
		OkHttpClient value = client;
		if (value != null) {
			return value;
		}
		Intrinsics.throwUninitializedPropertyAccessException("client");
		return null;
	}

	public final Map getHeaders() {
		return headers;
	}

	public final OkHttpClient getDownloadUploadClient() {
		OkHttpClient value = downloadUploadClient;
		if (value != null) {
			return value;
		}
		Intrinsics.throwUninitializedPropertyAccessException("downloadUploadClient");
		return null;
	}

	public final DriveEndpoints getDownloadUploadEndpoints() {
		DriveEndpoints value = downloadUploadEndpoints;
		if (value != null) {
			return value;
		}
		Intrinsics.throwUninitializedPropertyAccessException("downloadUploadEndpoints");
		return null;
	}

	public final AppSuiteApi getEndpoints() {
		AppSuiteApi value = endpoints;
		if (value != null) {
			return value;
		}
		Intrinsics.throwUninitializedPropertyAccessException("endpoints");
		return null;
	}

	public final OkHttpClient getSessionRetryClient() {
		OkHttpClient value = sessionRetryClient;
		if (value != null) {
			return value;
		}
		Intrinsics.throwUninitializedPropertyAccessException("sessionRetryClient");
		return null;
	}

	public final ApiService getSessionRetryEndpoints() {
		ApiService value = sessionRetryEndpoints;
		if (value != null) {
			return value;
		}
		Intrinsics.throwUninitializedPropertyAccessException("sessionRetryEndpoints");
		return null;
	}

	/**
	 * The setters reject null, so a field once set cannot be cleared through them.
	 */
	public final void setClient(OkHttpClient value) {
		Intrinsics.checkNotNullParameter(value, "<set-?>");
		client = value;
	}

	public final void setDownloadUploadClient(OkHttpClient value) {
		Intrinsics.checkNotNullParameter(value, "<set-?>");
		downloadUploadClient = value;
	}

	public final void setDownloadUploadEndpoints(DriveEndpoints value) {
		Intrinsics.checkNotNullParameter(value, "<set-?>");
		downloadUploadEndpoints = value;
	}

	public final void setEndpoints(AppSuiteApi value) {
		Intrinsics.checkNotNullParameter(value, "<set-?>");
		endpoints = value;
	}

	public final void setSessionRetryClient(OkHttpClient value) {
		Intrinsics.checkNotNullParameter(value, "<set-?>");
		sessionRetryClient = value;
	}

	public final void setSessionRetryEndpoints(ApiService value) {
		Intrinsics.checkNotNullParameter(value, "<set-?>");
		sessionRetryEndpoints = value;
	}
}
