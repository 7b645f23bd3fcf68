/*
 * A function that builds a Retrofit for a fixed base URL around a given OkHttpClient, converting
 * bodies as JSON with the shared kotlinx serialization Json.
 */
package app.api;

import app.drive.JsonProvider;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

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
		return buildRetrofit((OkHttpClient) p1);
	}

	public final retrofit2.Retrofit buildRetrofit(OkHttpClient client) {
		Intrinsics.checkNotNullParameter(client, "client");
		MediaType s = MediaType.get("application/json");
		// Retrofit rejects a base URL whose path does not end in a slash, so the stored server URL
		// must have one.
		return new retrofit2.Retrofit.Builder().baseUrl(this.baseUrl).addConverterFactory(retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory.create(JsonProvider.getJson(), s)).client(client).build();
	}
}
