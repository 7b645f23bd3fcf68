/*
 * Client object for the telemetry API. One static Api definition, named "ClientTelemetry.API",
 * pairs a ClientKey with TelemetryClientFactory, which builds the TelemetryServiceClient
 * connection. a(request) packages each TelemetryData into a TelemetryRemoteCall, submits it and
 * returns the resulting Task.
 */
package app.telemetry;

import api.Api;
import api.GoogleApi;

import com.google.android.gms.common.api.internal.TaskApiCall;

import features.TelemetryFeatures;

import gmsinternal.TelemetryData;
import gmsinternal.TelemetryLoggingClient;
import gmsinternal.TelemetryLoggingOptions;

import android.content.Context;

import tasks.Task;

public final class TelemetryClient extends GoogleApi implements TelemetryLoggingClient {
    private static final Api.ClientKey clientKey = new Api.ClientKey();
    private static final Api.AbstractClientBuilder clientBuilder = new TelemetryClientFactory();
    /**
     * Declared after clientKey and clientBuilder because static fields initialise in textual
     * order; moving it above them would pass null.
     */
    private static final Api API = new Api(
            "ClientTelemetry.API",
            clientBuilder,
            clientKey);

    public TelemetryClient(Context context, TelemetryLoggingOptions telemetryOptions) {
        super(context, API, telemetryOptions, GoogleApi.Settings.c);
    }

    @Override
    public final Task a(final TelemetryData request) {
        // The call carries TelemetryFeatures.CALL_FEATURES, a false flag and the remote call that
        // sends the request; the built call goes to the inherited c, whose Task is returned.
        TaskApiCall.Builder builder = TaskApiCall.a();
        builder.d(TelemetryFeatures.CALL_FEATURES);
        builder.c(false);
        builder.b(new TelemetryRemoteCall(request));
        return c(builder.a());
    }
}
