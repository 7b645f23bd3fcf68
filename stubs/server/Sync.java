// Stand-in for the groupware file store the app talks to: the sync actions it computes from stored state and the client's versions.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Compares three states of each folder or file: the server's (S), the client's now (C) and the one
 * both last agreed on (O, the client's "original" version), and answers with commands in the shape
 * of the app's drive.model.commands.BaseCommand: action, version, newVersion, path, totalLength,
 * created, modified, error. Folder versions are {path, checksum}, file versions {name, checksum}.
 * Actions: "sync" (a folder differs: sync its files), "download", "upload", "remove" (gone on the
 * server: remove it locally), "acknowledge" (store newVersion as agreed; without newVersion: the
 * deletion is done), "error".
 */
final class Sync {

	private final Store store;

	Sync(Store store) {
		this.store = store;
	}

	/** Reply to syncfolders: one command per folder below root whose states differ. */
	List<JsonObject> folders(Store.Folder root, List<JsonElement> client, List<JsonElement> original,
			List<JsonElement> exclusions) {
		Map<String, String> c = byKey(client, "path");
		Map<String, String> o = byKey(original, "path");
		TreeSet<String> paths = new TreeSet<>(Store.tree(root).keySet());
		paths.addAll(c.keySet());
		paths.addAll(o.keySet());
		List<JsonObject> actions = new ArrayList<>();
		for (String path : paths) {
			if (!excluded(path, exclusions)) {
				JsonObject action = folder(root, path, c.get(path), o.get(path));
				if (action != null) {
					actions.add(action);
				}
			}
		}
		return actions;
	}

	/** The command for one folder, or null when all states agree. */
	JsonObject folder(Store.Folder root, String path, String clientSum, String originalSum) {
		Store.Folder folder = Store.resolve(root, path);
		String serverSum = folder == null ? null : Store.checksum(folder);
		if (serverSum != null && serverSum.equals(clientSum)) {
			return Objects.equals(originalSum, serverSum) ? null
					: command("acknowledge", dir(path, originalSum), dir(path, serverSum), path);
		}
		if (serverSum != null && clientSum == null && originalSum != null && originalSum.equals(serverSum)
				&& folder != root) {
			store.trash(folder);
			return command("acknowledge", dir(path, originalSum), null, path);
		}
		if (serverSum == null && clientSum == null) {
			return originalSum == null ? null : command("acknowledge", dir(path, originalSum), null, path);
		}
		if (serverSum == null && clientSum.equals(originalSum)) {
			return command("remove", dir(path, clientSum), null, path);
		}
		return command("sync", dir(path, clientSum), serverSum == null ? null : dir(path, serverSum), path);
	}

	/** Reply to one syncfiles part: the commands for the files of the folder at path. */
	List<JsonObject> files(Store.Folder root, String path, List<JsonElement> client, List<JsonElement> original) {
		Store.Folder folder = store.mkdirs(root, path);
		Map<String, String> c = byKey(client, "name");
		Map<String, String> o = byKey(original, "name");
		TreeSet<String> names = new TreeSet<>(folder.files.keySet());
		names.addAll(c.keySet());
		names.addAll(o.keySet());
		List<JsonObject> actions = new ArrayList<>();
		for (String name : names) {
			Store.FileItem file = folder.files.get(name);
			String s = file == null ? null : file.current().md5();
			String cs = c.get(name);
			String os = o.get(name);
			JsonObject action;
			if (s != null && s.equals(cs)) {
				action = Objects.equals(os, s) ? null : command("acknowledge", fileVersion(name, os), fileVersion(name, s), path);
			} else if (s != null && cs != null) {
				action = s.equals(os) ? command("upload", fileVersion(name, s), fileVersion(name, cs), path)
						: download(file, cs, path);
			} else if (s != null) {
				if (s.equals(os)) {
					store.trash(file);
					action = command("acknowledge", fileVersion(name, os), null, path);
				} else {
					action = download(file, null, path);
				}
			} else if (cs != null) {
				Store.Version same = cs.equals(os) ? null : withChecksum(root, cs);
				if (same != null) {
					// content the server holds already (the app's copy sends no bytes): copied on the server
					store.putVersion(folder, name, same.bytes(), 0, 0, same.contentType(), same.author());
					action = command("acknowledge", fileVersion(name, os), fileVersion(name, cs), path);
				} else {
					action = cs.equals(os) ? command("remove", fileVersion(name, cs), null, path)
							: command("upload", fileVersion(name, os), fileVersion(name, cs), path);
				}
			} else {
				action = command("acknowledge", fileVersion(name, os), null, path);
			}
			if (action != null) {
				actions.add(action);
			}
		}
		return actions;
	}

	/** The current version of a file below root with that checksum, or null. */
	private static Store.Version withChecksum(Store.Folder root, String checksum) {
		for (Store.Folder f : Store.tree(root).values()) {
			for (Store.FileItem file : f.files.values()) {
				if (file.current().md5().equals(checksum)) {
					return file.current();
				}
			}
		}
		return null;
	}

	private JsonObject download(Store.FileItem file, String clientSum, String path) {
		Store.Version v = file.current();
		Map<String, Object> m = new LinkedHashMap<>(command("download", fileVersion(file.name, clientSum),
				fileVersion(file.name, v.md5()), path));
		m.put("totalLength", JsonUtil.of(v.bytes().length));
		m.put("created", JsonUtil.of(v.created()));
		m.put("modified", JsonUtil.of(v.modified()));
		return (JsonObject) JsonUtil.of(m);
	}

	static JsonObject command(String action, JsonObject version, JsonObject newVersion, String path) {
		return JsonUtil.obj("action", action, "version", version, "newVersion", newVersion, "path", path);
	}

	static JsonObject dir(String path, String checksum) {
		return JsonUtil.obj("path", path, "checksum", checksum);
	}

	static JsonObject fileVersion(String name, String checksum) {
		return checksum == null ? null : JsonUtil.obj("name", name, "checksum", checksum);
	}

	private static Map<String, String> byKey(List<JsonElement> versions, String key) {
		Map<String, String> map = new LinkedHashMap<>();
		for (JsonElement v : versions) {
			String k = JsonUtil.str(v, key);
			if (k != null) {
				map.put(key.equals("path") ? normalize(k) : k, JsonUtil.str(v, "checksum"));
			}
		}
		return map;
	}

	static String normalize(String path) {
		List<String> segments = Store.segments(path);
		return segments.isEmpty() ? "/" : "/" + String.join("/", segments);
	}

	private static boolean excluded(String path, List<JsonElement> exclusions) {
		for (JsonElement e : exclusions) {
			String x = JsonUtil.str(e, "path");
			if (x != null) {
				x = normalize(x);
				if (path.equals(x) || path.startsWith(x.equals("/") ? "/" : x + "/")) {
					return true;
				}
			}
		}
		return false;
	}
}
