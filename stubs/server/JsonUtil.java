// Stand-in for the groupware file store the app talks to: building and reading the JSON of its requests and replies.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

final class JsonUtil {

	private JsonUtil() {
	}

	/** An object from key/value pairs; null values are left out. */
	static JsonObject obj(Object... pairs) {
		Map<String, JsonElement> map = new LinkedHashMap<>();
		for (int i = 0; i < pairs.length; i += 2) {
			if (pairs[i + 1] != null) {
				map.put((String) pairs[i], of(pairs[i + 1]));
			}
		}
		return new JsonObject(map);
	}

	static JsonArray arr(List<?> items) {
		List<JsonElement> list = new ArrayList<>();
		for (Object item : items) {
			list.add(of(item));
		}
		return new JsonArray(list);
	}

	@SuppressWarnings("unchecked")
	static JsonElement of(Object value) {
		if (value == null) {
			return JsonNull.INSTANCE;
		} else if (value instanceof JsonElement e) {
			return e;
		} else if (value instanceof String s) {
			return JsonElementKt.JsonPrimitive(s);
		} else if (value instanceof Number n) {
			return JsonElementKt.JsonPrimitive(n);
		} else if (value instanceof Boolean b) {
			return JsonElementKt.JsonPrimitive(b);
		} else if (value instanceof List<?> l) {
			return arr(l);
		} else if (value instanceof Map<?, ?> m) {
			Map<String, JsonElement> map = new LinkedHashMap<>();
			((Map<String, Object>) m).forEach((k, v) -> map.put(k, of(v)));
			return new JsonObject(map);
		}
		throw new IllegalArgumentException("no JSON for " + value.getClass());
	}

	static JsonElement parse(String text) {
		return Json.Default.parseToJsonElement(text);
	}

	/** The text of a primitive member, or null when absent or null. */
	static String str(JsonElement element, String key) {
		if (!(element instanceof JsonObject object)) {
			return null;
		}
		JsonElement value = object.get(key);
		return value instanceof JsonPrimitive p ? JsonElementKt.getContentOrNull(p) : null;
	}

	static String text(JsonElement element) {
		return element instanceof JsonPrimitive p ? JsonElementKt.getContentOrNull(p) : null;
	}

	static JsonObject child(JsonElement element, String key) {
		return element instanceof JsonObject o && o.get(key) instanceof JsonObject c ? c : null;
	}

	static List<JsonElement> list(JsonElement element, String key) {
		return element instanceof JsonObject o && o.get(key) instanceof JsonArray a ? a : List.of();
	}

	/**
	 * The error envelope the app reads (drive.net.responses base reply): the message with its params in place (the app
	 * shows it as it comes), the params, code, categories and a fresh error id; the id is what marks a reply as an error.
	 */
	static JsonObject error(Err err, Object... params) {
		List<String> texts = new ArrayList<>();
		for (Object p : params) {
			texts.add(String.valueOf(p));
		}
		String id = ThreadLocalRandom.current().nextInt(1_000_000, 9_999_999) + "-" + System.currentTimeMillis();
		String message = String.format(err.message, params);
		return obj("error", message, "error_params", texts, "categories", err.category, "category",
				err.categoryNumber, "code", err.code, "error_id", id, "error_desc", message);
	}

	/**
	 * The errors the stand-in gives. The app tests the prefixes SES-, LGI-, MFA- and the codes
	 * DRV-0009 (failed integrity), DRV-0016 (conflict) and SVL-0016 (no drive); the other numbers are the stand-in's own.
	 */
	enum Err {
		SESSION("SES-0203", "SESSION_INVALID", 4, "Session %s is unknown or has expired."),
		LOGIN("LGI-0006", "USER_INPUT", 1, "Wrong user name or password."),
		MULTIFACTOR_REQUIRED("MFA-0001", "PERMISSION_DENIED", 3, "Multifactor authentication is required."),
		MULTIFACTOR_WRONG("MFA-0021", "USER_INPUT", 1, "The authentication code is wrong."),
		CHECKSUM("DRV-0009", "ERROR", 8, "The checksum of the uploaded data %s differs from %s."),
		CONFLICT("DRV-0016", "CONFLICT", 9, "The file %s was changed on the server."),
		NOT_FOUND("DRV-0005", "USER_INPUT", 1, "The item %s was not found."),
		EXISTS("DRV-0007", "CONFLICT", 9, "An item named %s already exists."),
		OFFSET("DRV-0020", "USER_INPUT", 1, "The upload offset %s does not match the %s bytes received."),
		GUARD_AUTH("GRD-0001", "PERMISSION_DENIED", 3, "The Guard authentication %s is not valid."),
		BAD_REQUEST("SVL-0010", "USER_INPUT", 1, "Missing or wrong parameter: %s"),
		UNKNOWN_ACTION("SVL-0002", "USER_INPUT", 1, "Unknown action %s in module %s."),
		DRIVE_MISSING("SVL-0016", "PERMISSION_DENIED", 3, "User %s has no drive."),
		VERSION_UPDATE("DRV-0028", "ERROR", 8, "A newer version of the app is required."),
		VERSION_DEPRECATED("DRV-0029", "ERROR", 8, "This version of the app is no longer supported.");

		final String code;
		final String category;
		final int categoryNumber;
		final String message;

		Err(String code, String category, int categoryNumber, String message) {
			this.code = code;
			this.category = category;
			this.categoryNumber = categoryNumber;
			this.message = message;
		}
	}
}
