/*
 * Builds the connection object for the telemetry API, turning the generic builder arguments into a
 * TelemetryServiceClient.
 */
package app.telemetry;

import api.Api;

import callbacks.ConnectionCallbacks;
import callbacks.OnConnectionFailedListener;

import gmsinternal.ClientSettings;
import gmsinternal.TelemetryLoggingOptions;

import android.content.Context;
import android.os.Looper;

final class TelemetryClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client b(Context context, Looper looper, ClientSettings commonSettings, Object settings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionListener) {
        // The settings object must be a TelemetryLoggingOptions; any other type fails the cast
        // with ClassCastException.
        return new TelemetryServiceClient(context, looper, commonSettings, (TelemetryLoggingOptions) settings, connectionCallbacks, connectionListener);
    }
}
