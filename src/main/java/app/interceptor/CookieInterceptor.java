/*
 * Bridges the shared cookie store by hand for each request. Before the call it loads the store's
 * cookies for the request URL and joins them into one Cookie header. After the reply it parses the
 * reply's Set-Cookie headers against the same URL and saves any it finds back to the store.
 */
package app.interceptor;

import app.api.NetworkClient;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;

/**
 * Puts the cookies the shared cookie store holds for the request's host on it, and stores those the
 * reply sets.
 */
public final class CookieInterceptor implements Interceptor {
	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		Request request = chain.request();
		CookieJar store = NetworkClient.Companion.getCookieStore();
		List<Cookie> cookies = store.loadForRequest(request.url());
		Request.Builder builder = request.newBuilder();
		// With no stored cookies, any Cookie header the request already had is left unchanged.
		if (!cookies.isEmpty()) {
			StringBuilder header = new StringBuilder();
			for (Cookie cookie : cookies) {
				if (header.length() > 0) {
					header.append("; ");
				}
				// Pairs are joined with "; ", so a=1 and b=2 give "a=1; b=2".
				header.append(cookie.name()).append('=').append(cookie.value());
			}
			builder.header("Cookie", header.toString());
		}
		Response response = chain.proceed(builder.build());
		List<Cookie> received = Cookie.parseAll(request.url(), response.headers());
		if (!received.isEmpty()) {
			store.saveFromResponse(request.url(), received);
		}
		return response;
	}
}
