/*
 * Carries one TelemetryData request. When a runs, it sends the request through the client's
 * TelemetryService and then passes null to the callback's c.
 */
package app.telemetry;

import callbacks.RemoteCall;

import gmsinternal.TelemetryData;

import tasks.TaskCompletionSource;

public final class TelemetryRemoteCall implements RemoteCall {
    public final TelemetryData request;

    public TelemetryRemoteCall(TelemetryData request) {
        this.request = request;
    }

    @Override
    public final void a(Object clientAny, Object callback) {
        TelemetryServiceClient client = (TelemetryServiceClient) clientAny;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) callback;

        ((TelemetryService) client.C()).sendRequest(request);
        // Reached only if sendRequest returns normally; an exception thrown by it skips this call.
        taskCompletionSource.c(null);
    }
}
