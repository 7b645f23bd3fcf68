package app.api;

import app.drive.JsonProvider;

import g9.x_2;
import g9.z_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class JsonClientFactory extends Lambda implements Function1 {
	final String baseUrl;

	JsonClientFactory(String baseUrl) {
		super(1);
		this.baseUrl = baseUrl;
	}

	@Override
	public Object invoke(Object p1) {
		return buildRetrofit((z_2) p1);
	}

	/**
	 * Uses the JSON codec with the "application/json" media type and the base URL given at
	 * construction.
	 */
	public final D9.u_2 buildRetrofit(z_2 client) {
		Intrinsics.checkNotNullParameter(client, "client");
		x_2 s = x_2.e.a("application/json");
		return new D9.u_2.b_2().c(this.baseUrl).a(C5.c_2.a(JsonProvider.getJson(), s)).f(client).d();
	}
}
