/*
 * Connection for the telemetry service. The overrides supply the service descriptor and
 * start-action strings, a fixed int from j, the API feature list and the options bundle. r turns
 * the bound IBinder into the TelemetryService proxy that TelemetryRemoteCall uses.
 */
package app.telemetry;

import callbacks.ConnectionCallbacks;
import callbacks.OnConnectionFailedListener;

import common.Feature;

import features.TelemetryFeatures;

import gmsinternal.ClientSettings;
import gmsinternal.GmsClient;
import gmsinternal.TelemetryLoggingOptions;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryServiceClient extends GmsClient {
    /**
     * Kept so that z can return its bundle for the connection.
     */
    private final TelemetryLoggingOptions clientSettings;

    public TelemetryServiceClient(Context context,
                                  Looper looper,
                                  ClientSettings commonSettings,
                                  TelemetryLoggingOptions telemetryOptions,
                                  ConnectionCallbacks connectionCallbacks,
                                  OnConnectionFailedListener connectionListener) {
        super(context, looper, 270, commonSettings, connectionCallbacks, connectionListener);
        clientSettings = telemetryOptions;
    }

    @Override
    protected final String D() {
        // Must equal the string r passes to queryLocalInterface, or a same-process implementation
        // would not be found.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    protected final String E() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final int j() {
        return 203400000;
    }

    @Override
    protected final boolean H() {
        return true;
    }

    @Override
    protected final IInterface r(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns an object only for a same-process binder registered under
        // this descriptor. If that object is already a TelemetryService it is reused; otherwise
        // the binder is wrapped in a new TelemetryService.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        TelemetryService telemetryService = (queryLocalInterface instanceof TelemetryService) ? (TelemetryService) queryLocalInterface : new TelemetryService(iBinder);
        return telemetryService;
    }

    @Override
    public final Feature[] u() {
        return TelemetryFeatures.API_FEATURES;
    }

    @Override
    protected final Bundle z() {
        return clientSettings.b();
    }

}
