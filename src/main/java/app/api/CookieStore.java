/*
 * Keeps OkHttp cookies in memory, keyed by exact request host, and mirrors them into a settings
 * string as JSON: a map from host to a list of Set-Cookie style strings. The constructor decodes
 * that string once. After that, saveFromResponse merges incoming cookies by name and
 * loadForRequest drops expired ones. Both write the whole map back through persist whenever they
 * change it. The public methods are synchronized on the instance, so after construction the map is
 * only touched under that lock.
 */
package app.api;

import kotlinx.serialization.internal.HashMapSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import app.drive.DisplayPaths;
import app.drive.JsonProvider;
import drive.settings.DriveSettings;

import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CookieStore implements okhttp3.CookieJar {
	/**
	 * Maps host name to a list of Cookie. Insertion order is kept, so persist writes hosts in the
	 * order they were first stored.
	 */
	private final Map cookies = new LinkedHashMap<>();

	public CookieStore() {
		String stored = DriveSettings.INSTANCE.getString("com.calralia.drive.net.cookies", "");

		Map storedCookies;
		// Any decoding failure leaves the store empty instead of failing construction.
		try {
			kotlinx.serialization.json.Json codec = JsonProvider.getJson();
			codec.getSerializersModule();
			StringSerializer stringSerializer;
			storedCookies = (HashMap) codec.decodeFromString(new HashMapSerializer(stringSerializer = StringSerializer.INSTANCE, new ArrayListSerializer(stringSerializer)), stored);
		} catch (Exception e) {
			storedCookies = new HashMap<>();
		}

		for (Map.Entry entry : (Set<Map.Entry>) storedCookies.entrySet()) {
			String host = (String) entry.getKey();
			Iterable cookieStrings = (Iterable) entry.getValue();
			Collection parsed = new ArrayList<>();

			for (String cookieString : (Iterable<String>) cookieStrings) {
				// Each string is parsed against a URL derived from its host. Strings that
				// Cookie.parse rejects come back null and are dropped.
				okhttp3.Cookie cookie = okhttp3.Cookie.parse(HttpUrl.get(DisplayPaths.toUrl(host)), cookieString);
				if (cookie != null) {
					parsed.add(cookie);
				}
			}

			// Hosts whose cookies all failed to parse get no entry, so cookiesFor returns the
			// empty list for them.
			if (!parsed.isEmpty()) {
				cookies.put(host, parsed);
			}
		}
	}

	private final List cookiesFor(HttpUrl url) {
		// The lookup uses the exact host, so cookies stored for one host are not returned for its
		// subdomains.
		List list = (List) this.cookies.get(url.host());
		return list == null ? CollectionsKt.emptyList() : list;
	}

	private final List removeExpired(List cookies) {
		if (cookies != null && !cookies.isEmpty()) {
			long now = System.currentTimeMillis();
			ArrayList unexpired = new ArrayList<>();
			Iterator iterator = cookies.iterator();

			while (iterator.hasNext()) {
				Object element = iterator.next();
				// The test is strictly later than now, so a cookie whose expiresAt equals the
				// current millisecond is dropped.
				if (((okhttp3.Cookie) element).expiresAt() > now) {
					unexpired.add(element);
				}
			}

			return unexpired;
		}
		return CollectionsKt.emptyList();
	}

	private final void persist() {
		Map map = new LinkedHashMap<>();
		for (Map.Entry entry : (Set<Map.Entry>) this.cookies.entrySet()) {
			Object host = entry.getKey();
			Iterable hostCookies = (Iterable) entry.getValue();
			Collection cookieStrings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hostCookies, 10));
			for (okhttp3.Cookie cookie : (Iterable<okhttp3.Cookie>) hostCookies) {
				// toString renders the cookie in Set-Cookie form, which Cookie.parse in the
				// constructor reads back.
				cookieStrings.add(cookie.toString());
			}
			map.put(host, cookieStrings);
		}

		kotlinx.serialization.json.Json codec = JsonProvider.getJson();
		codec.getSerializersModule();
		StringSerializer stringSerializer;
		String value = codec.encodeToString(new LinkedHashMapSerializer(stringSerializer = StringSerializer.INSTANCE, new ArrayListSerializer(stringSerializer)), map);
		DriveSettings.INSTANCE.putPreference("com.calralia.drive.net.cookies", value, null);
	}

	private final void storeCookies(HttpUrl url, List cache) {
		this.cookies.put(url.host(), cache);
		timber.log.Timber.Forest.v("Set " + cache.size() + " cookies for " + url.host() + " via load / save of " + url);
	}

	// Keeps the stored cookies that no new cookie of the same name replaces, then adds the new ones.
	private final void mergeCookies(HttpUrl url, List newCookies) {
		Iterable existing = this.cookiesFor(url);
		Collection kept = new ArrayList<>();

		for (Object element : existing) {
			okhttp3.Cookie cookie = (okhttp3.Cookie) element;
			boolean replaced = false;
			for (Object candidate : newCookies) {
				if (Intrinsics.areEqual(cookie.name(), ((okhttp3.Cookie) candidate).name())) {
					replaced = true;
					break;
				}
			}
			if (!replaced) {
				kept.add(element);
			}
		}

		// Example: stored [a=1, b=2] and new [b=3, c=4] give [a=1, b=3, c=4]. Names are compared
		// alone, without domain or path.
		this.storeCookies(url, CollectionsKt.plus(kept, newCookies));
	}

	@Override
	public synchronized void saveFromResponse(HttpUrl url, List cookies) {
		Intrinsics.checkNotNullParameter(url, "url");
		Intrinsics.checkNotNullParameter(cookies, "cookies");
		// New cookies are stored even if already expired; they are removed only when
		// loadForRequest next reads this host.
		this.mergeCookies(url, cookies);
		this.persist();
	}

	@Override
	public synchronized List loadForRequest(HttpUrl url) {
		Intrinsics.checkNotNullParameter(url, "url");
		List cached = this.cookiesFor(url);
		List cleaned = this.removeExpired(cached);
		// This is list equality. If nothing expired, the filtered copy equals the cached list and
		// no write happens. Example: two cookies with one expired give a one-item list, which is
		// stored and persisted.
		if (!Intrinsics.areEqual(cached, cleaned)) {
			this.storeCookies(url, cleaned);
			this.persist();
		}

		return cleaned;
	}

	public final synchronized void clear() {
		this.cookies.clear();
		this.persist();
	}
}
