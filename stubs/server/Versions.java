// Stand-in for the groupware file store the app talks to: a file's versions in the info store (make one current, delete some) and in its folder's metadata.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import stubs.server.JsonUtil.Err;

/** The info store's version actions; callers hold the store's monitor. */
final class Versions {

	private final Store store;

	Versions(Store store) {
		this.store = store;
	}

	/** Whether [action] of ajax/infostore is one of the version actions answered here. */
	static boolean handles(String action) {
		return "update".equals(action) || "detach".equals(action);
	}

	/**
	 * update: the version that the body's file.version names becomes the current one (the bytes a download and the
	 * sync now give). detach: the versions the body lists are deleted, the current one excepted; the reply lists the
	 * numbers not deleted.
	 */
	Dispatcher.Reply handle(Store.User user, String action, Dispatcher.Params p, byte[] body) {
		Store.FileItem file = store.files.get(p.get("id"));
		if (file == null || file.folder.owner != user) {
			throw new Dispatcher.Refused(Err.NOT_FOUND, p.get("id"));
		}
		JsonElement json = JsonUtil.parse(new String(body, StandardCharsets.UTF_8));
		if ("update".equals(action)) {
			Store.Version version = find(file, JsonUtil.str(JsonUtil.child(json, "file"), "version"));
			if (version == null) {
				throw new Dispatcher.Refused(Err.NOT_FOUND, p.get("id") + " version");
			}
			file.versions.remove(version);
			file.versions.add(version);
			store.changed();
			return Dispatcher.Reply.json(JsonUtil.obj("data", JsonUtil.obj("id", file.id), "timestamp", store.sequence));
		}
		List<String> kept = new ArrayList<>();
		if (!(json instanceof kotlinx.serialization.json.JsonArray numbers)) {
			throw new Dispatcher.Refused(Err.BAD_REQUEST, "body");
		}
		for (JsonElement number : numbers) {
			Store.Version version = find(file, JsonUtil.text(number));
			if (version == null || version == file.current()) {
				kept.add(JsonUtil.text(number));
			} else {
				file.versions.remove(version);
			}
		}
		store.changed();
		return Dispatcher.Reply.json(JsonUtil.obj("data", kept, "timestamp", store.sequence));
	}

	private static Store.Version find(Store.FileItem file, String number) {
		for (Store.Version v : file.versions) {
			if (String.valueOf(v.number()).equals(number)) {
				return v;
			}
		}
		return null;
	}

	/** The versions of a file in the shape of the app's FileVersion, newest first, for its folder's metadata. */
	static List<JsonObject> meta(Store.FileItem file) {
		List<JsonObject> list = new ArrayList<>();
		for (Store.Version v : file.versions) {
			list.add(JsonUtil.obj("version", v.number(), "name", file.name, "file_size", v.bytes().length, "created",
					v.created(), "modified", v.modified(), "created_by", Integer.parseInt(v.author().id), "modified_by",
					Integer.parseInt(v.author().id)));
		}
		list.sort((a, b) -> Integer.compare(Integer.parseInt(JsonUtil.str(b, "version")),
				Integer.parseInt(JsonUtil.str(a, "version"))));
		return list;
	}
}
