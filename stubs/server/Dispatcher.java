// Stand-in for the groupware file store the app talks to: the endpoints, each reply computed from the store.
package stubs.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import stubs.server.JsonUtil.Err;

/** Maps a path, its parameters and body to a reply; callers hold the store's monitor. */
final class Dispatcher {

	static final String SERVER_VERSION = "1.0.0-stand-in";
	static final int API_VERSION = 7;
	static final int MAX_CONCURRENT_SYNC_FILES = 10;
	/** Modules served here, as availableModules lists them. */
	static final List<String> MODULES = List.of("drive", "infostore", "contacts", "multifactor", "folders", "user");

	/** Query, form or batch-part parameters by name; null when absent. */
	interface Params {
		String get(String key);

		default long num(String key, long fallback) {
			String v = get(key);
			try {
				return v == null || v.isEmpty() ? fallback : Long.parseLong(v);
			} catch (NumberFormatException e) {
				return fallback;
			}
		}

		static Params of(JsonElement part) {
			return key -> JsonUtil.str(part, key);
		}
	}

	record Reply(int status, String contentType, byte[] body) {
		static Reply json(JsonElement element) {
			return new Reply(200, "application/json; charset=UTF-8", element.toString().getBytes(StandardCharsets.UTF_8));
		}

		static Reply bytes(byte[] bytes, String contentType) {
			return new Reply(200, contentType == null ? "application/octet-stream" : contentType, bytes);
		}
	}

	/** Thrown by a handler to answer with an error envelope. */
	static final class Refused extends RuntimeException {
		final JsonObject envelope;

		Refused(Err err, Object... params) {
			super(err.code);
			envelope = JsonUtil.error(err, params);
		}
	}

	private final Store store;
	private final Sync sync;
	final Shares shares;
	final Guard guard = new Guard();
	/** When set, every drive call is refused with this app-version error (DRV-0028 or DRV-0029). */
	volatile Err versionRefusal;
	/** The server's own address, for the help and quota pages that its settings name. */
	String baseUrl = "";

	Dispatcher(Store store) {
		this.store = store;
		this.sync = new Sync(store);
		this.shares = new Shares(store);
	}

	Reply handle(String path, Params query, Params form, byte[] body) {
		String module = switch (path) {
			case "ajax/version" -> "version";
			case "ajax/login" -> "login";
			case "ajax/config/availableModules" -> "config";
			case "ajax/drive" -> "drive";
			case "ajax/multiple" -> "multiple";
			case "ajax/contacts" -> "contacts";
			case "ajax/multifactor/device" -> "multifactor";
			case "ajax/infostore" -> "infostore";
			case "appsuite/api/oxguard/login" -> "oxguard";
			default -> null;
		};
		if (path.equals("help") || path.equals("quota")) {
			return page(path);
		}
		if (module == null) {
			return new Reply(404, "text/plain; charset=UTF-8", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
		}
		String action = query.get("action");
		try {
			if (module.equals("version")) {
				return Reply.json(JsonUtil.obj("data", JsonUtil.obj("version", SERVER_VERSION)));
			}
			if (module.equals("login") && "login".equals(action)) {
				return Reply.json(login(form.get("name"), form.get("password")));
			}
			Store.Session session = store.session(query.get("session"));
			if (session == null) {
				throw new Refused(Err.SESSION, query.get("session"));
			}
			if (session.multifactorPending && !module.equals("multifactor") && !module.equals("login")) {
				throw new Refused(Err.MULTIFACTOR_REQUIRED);
			}
			Store.User user = session.user;
			if (module.equals("drive") && versionRefusal != null) {
				throw new Refused(versionRefusal);
			}
			if (module.equals("drive") && user.driveMissing) {
				throw new Refused(Err.DRIVE_MISSING, user.name);
			}
			return switch (module) {
				case "login" -> Reply.json(logout(session, action));
				case "config" -> Reply.json(JsonUtil.obj("data", MODULES));
				case "drive" -> drive(user, action, query, body);
				case "multiple" -> Reply.json(multiple(user, body, !"false".equals(query.get("continue"))));
				case "contacts" -> Reply.json(contacts(user, action, query));
				case "multifactor" -> Reply.json(multifactor(session, action, query, body));
				case "oxguard" -> Reply.json(guard.login(user, action, json(body)));
				default -> Versions.handles(action) ? new Versions(store).handle(user, action, query, body) : infostore(user, action, query);
			};
		} catch (Refused r) {
			return Reply.json(r.envelope);
		}
	}

	// --- login ---

	private JsonObject login(String name, String password) {
		Store.Session session = store.login(name, password);
		if (session == null) {
			throw new Refused(Err.LOGIN);
		}
		return JsonUtil.obj("session", session.id, "user", session.user.name, "user_id", session.user.id,
				"locale", "en_US", "requires_multifactor", session.multifactorPending);
	}

	private JsonObject logout(Store.Session session, String action) {
		if (!"logout".equals(action)) {
			throw new Refused(Err.UNKNOWN_ACTION, action, "login");
		}
		store.sessions.remove(session.id);
		return JsonUtil.obj();
	}

	// --- drive ---

	private Reply drive(Store.User user, String action, Params p, byte[] body) {
		if ("subfolders".equals(action)) {
			return Reply.json(JsonUtil.obj("data", subfolders(user, p.get("parent"))));
		}
		if ("autocomplete".equals(action)) {
			return Reply.json(shares.autocomplete(user, p.get("query")));
		}
		Store.Folder root = root(user, p);
		return switch (action == null ? "" : action) {
			case "updateFile", "updateFolder", "notify", "getLink", "updateLink", "deleteLink" -> Reply.json(share(root, action, p, json(body)));
			case "settings" -> Reply.json(settings(user));
			case "syncfolders" -> {
				JsonElement versions = json(body);
				yield Reply.json(commands(sync.folders(root, JsonUtil.list(versions, "clientVersions"),
						JsonUtil.list(versions, "originalVersions"), JsonUtil.list(versions, "directoryExclusions"))));
			}
			case "syncfolder" -> {
				JsonElement versions = json(body);
				JsonObject client = JsonUtil.child(versions, "clientVersion");
				JsonObject original = JsonUtil.child(versions, "originalVersion");
				String path = JsonUtil.str(client != null ? client : original, "path");
				if (path == null) {
					throw new Refused(Err.BAD_REQUEST, "clientVersion");
				}
				JsonObject command = sync.folder(root, Sync.normalize(path), JsonUtil.str(client, "checksum"),
						JsonUtil.str(original, "checksum"));
				yield Reply.json(commands(command == null ? List.of() : List.of(command)));
			}
			case "download" -> download(root, p);
			case "jump" -> Reply.json(jump(root, p));
			case "upload" -> Reply.json(upload(user, root, p, body));
			case "moveFile" -> Reply.json(moveFile(root, p));
			case "moveFolder" -> Reply.json(moveFolder(root, p));
			case "trashStats" -> Reply.json(trashStats(user));
			case "trashContents" -> Reply.json(trashContents(user));
			case "restoreFromTrash", "deleteFromTrash" -> {
				JsonElement targets = json(body);
				for (JsonElement name : JsonUtil.list(targets, "files")) {
					Store.FileItem file = user.trash.files.get(String.valueOf(JsonUtil.text(name)));
					if (file != null) {
						if (action.equals("restoreFromTrash")) {
							store.restore(file);
						} else {
							store.delete(file);
						}
					}
				}
				for (JsonElement name : JsonUtil.list(targets, "directories")) {
					Store.Folder folder = user.trash.folders.get(String.valueOf(JsonUtil.text(name)));
					if (folder != null) {
						if (action.equals("restoreFromTrash")) {
							store.restore(folder);
						} else {
							store.delete(folder);
						}
					}
				}
				yield Reply.json(trashContents(user));
			}
			case "emptyTrash" -> {
				for (Store.FileItem file : new ArrayList<>(user.trash.files.values())) {
					store.delete(file);
				}
				for (Store.Folder folder : new ArrayList<>(user.trash.folders.values())) {
					store.delete(folder);
				}
				yield Reply.json(trashStats(user));
			}
			case "shares" -> Reply.json(shares(root));
			case "subscribe" -> {
				user.pushTokens.add(p.get("token"));
				yield Reply.json(JsonUtil.obj("data", JsonUtil.obj()));
			}
			case "unsubscribe" -> {
				user.pushTokens.remove(p.get("token"));
				yield Reply.json(JsonUtil.obj("data", JsonUtil.obj()));
			}
			default -> throw new Refused(Err.UNKNOWN_ACTION, action, "drive");
		};
	}

	private Store.Folder root(Store.User user, Params p) {
		Store.Folder root = Shares.SHARED_FILES.equals(p.get("root")) ? shares.sharedFiles(user) : store.root(user, p.get("root"));
		if (root == null) {
			throw new Refused(Err.NOT_FOUND, p.get("root"));
		}
		return root;
	}

	private static String required(Params p, String key) {
		String value = p.get(key);
		if (value == null) {
			throw new Refused(Err.BAD_REQUEST, key);
		}
		return value;
	}

	private static JsonElement json(byte[] body) {
		try {
			return JsonUtil.parse(new String(body, StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			throw new Refused(Err.BAD_REQUEST, "body");
		}
	}

	private static JsonObject commands(List<JsonObject> actions) {
		return JsonUtil.obj("data", JsonUtil.obj("actions", actions));
	}

	private List<JsonObject> subfolders(Store.User user, String parentId) {
		List<Store.Folder> list;
		if (parentId == null) {
			list = List.of(user.home, user.publicFiles, shares.sharedFiles(user), user.trash);
		} else {
			Store.Folder parent = store.folders.get(parentId);
			if (parent == null || parent.owner != user) {
				throw new Refused(Err.NOT_FOUND, parentId);
			}
			list = new ArrayList<>(parent.folders.values());
		}
		List<JsonObject> result = new ArrayList<>();
		for (Store.Folder f : list) {
			result.add(JsonUtil.obj("id", f.id, "path", Store.pathOf(null, f), "name", f.name, "not_synchronizable",
					store.inTrash(f), "has_subfolders", !f.folders.isEmpty()));
		}
		return result;
	}

	private JsonObject settings(Store.User user) {
		Map<String, Object> names = new LinkedHashMap<>();
		names.put(user.home.id, user.home.name);
		names.put(user.trash.id, user.trash.name);
		names.put(user.publicFiles.id, user.publicFiles.name);
		return JsonUtil.obj("data", JsonUtil.obj(
				"quota", List.of(JsonUtil.obj("limit", user.quota, "use", store.usedBytes(user), "type", "storage")),
				"serverVersion", SERVER_VERSION,
				"supportedApiVersion", API_VERSION,
				"localizedFolderNames", names,
				"hasTrashFolder", true,
				"maxConcurrentSyncFiles", MAX_CONCURRENT_SYNC_FILES,
				"helpLink", baseUrl + "help",
				"quotaManagementLink", baseUrl + "quota"));
	}

	/** The help page and the page that manages the quota: plain pages that say what they are. */
	private static Reply page(String name) {
		String html = "<html><body><h1>" + (name.equals("help") ? "Help" : "Storage space") + "</h1></body></html>";
		return new Reply(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
	}

	private Reply download(Store.Folder root, Params p) {
		Store.Folder folder = Store.resolve(root, p.get("path"));
		Store.FileItem file = folder == null ? null : folder.files.get(required(p, "name"));
		String checksum = p.get("checksum");
		Store.Version version = null;
		if (file != null) {
			for (Store.Version v : file.versions) {
				if (checksum == null || v.md5().equals(checksum)) {
					version = v;
				}
			}
		}
		if (version == null) {
			throw new Refused(Err.NOT_FOUND, p.get("path") + "/" + p.get("name") + " (" + checksum + ")");
		}
		int offset = (int) Math.min(p.num("offset", 0), version.bytes().length);
		return Reply.bytes(Arrays.copyOfRange(version.bytes(), offset, version.bytes().length), version.contentType());
	}

	/** The address that opens the file in the browser with the view asked for: the view, then the file's path. */
	private JsonObject jump(Store.Folder root, Params p) {
		String method = required(p, "method");
		if (!method.equals("edit") && !method.equals("preview")) {
			throw new Refused(Err.BAD_REQUEST, "method");
		}
		Store.Folder folder = Store.resolve(root, p.get("path"));
		Store.FileItem file = folder == null ? null : folder.files.get(required(p, "name"));
		if (file == null) {
			throw new Refused(Err.NOT_FOUND, p.get("path") + "/" + p.get("name"));
		}
		StringBuilder address = new StringBuilder(baseUrl + method);
		for (String segment : Store.segments(Store.pathOf(root, file.folder) + "/" + file.name)) {
			address.append('/').append(URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20"));
		}
		return JsonUtil.obj("data", JsonUtil.obj("redirectUrl", address.toString()));
	}

	/**
	 * Chunks of one upload are kept until totalLength bytes came in; then the bytes must have
	 * newChecksum and the file must still have checksum on the server (or not exist when none is given).
	 */
	private JsonObject upload(Store.User user, Store.Folder root, Params p, byte[] body) {
		String path = Sync.normalize(p.get("path"));
		String name = p.get("name");
		String newName = p.get("newName") != null ? p.get("newName") : name;
		String checksum = p.get("checksum");
		String newChecksum = p.get("newChecksum");
		if (newName == null) {
			throw new Refused(Err.BAD_REQUEST, "name");
		}
		String key = user.id + ":" + root.id + ":" + path + ":" + newName + ":" + newChecksum;
		long offset = p.num("offset", 0);
		Store.Upload upload = offset == 0 ? new Store.Upload() : store.uploads.get(key);
		long received = upload == null ? 0 : upload.bytes.size();
		if (upload == null || received != offset) {
			store.uploads.remove(key);
			throw new Refused(Err.OFFSET, offset, received);
		}
		upload.bytes.writeBytes(body);
		long total = p.num("totalLength", 0);
		if (upload.bytes.size() < total) {
			store.uploads.put(key, upload);
			return commands(List.of());
		}
		store.uploads.remove(key);
		byte[] bytes = upload.bytes.toByteArray();
		String md5 = Store.md5(bytes);
		if (newChecksum != null && !newChecksum.equals(md5)) {
			throw new Refused(Err.CHECKSUM, md5, newChecksum);
		}
		Store.Folder folder = store.mkdirs(root, path);
		Store.FileItem base = name == null ? null : folder.files.get(name);
		Store.FileItem target = folder.files.get(newName);
		boolean baseMatches = checksum == null ? base == null || base.current().md5().equals(md5)
				: base != null && base.current().md5().equals(checksum);
		boolean targetFree = target == null || target == base || target.current().md5().equals(md5);
		if (!baseMatches || !targetFree) {
			JsonObject error = JsonUtil.error(Err.CONFLICT, path + "/" + newName);
			return commands(List.of(JsonUtil.obj("action", "error", "version", Sync.fileVersion(name, checksum),
					"newVersion", Sync.fileVersion(newName, md5), "path", path, "error", error)));
		}
		if (base != null && base != target && !newName.equals(name)) {
			store.moveFile(base, folder, newName);
		}
		Store.FileItem file = store.putVersion(folder, newName, bytes, p.num("created", 0), p.num("modified", 0),
				p.get("contentType"), user);
		return commands(List.of(Sync.command("acknowledge", Sync.fileVersion(name, checksum),
				Sync.fileVersion(file.name, md5), path)));
	}

	private JsonObject moveFile(Store.Folder root, Params p) {
		Store.Folder folder = Store.resolve(root, p.get("path"));
		Store.FileItem file = folder == null ? null : folder.files.get(required(p, "name"));
		String checksum = p.get("checksum");
		if (file == null || (checksum != null && !checksum.equals(file.current().md5()))) {
			throw new Refused(Err.NOT_FOUND, p.get("path") + "/" + p.get("name"));
		}
		String newPath = p.get("newPath") != null ? p.get("newPath") : p.get("path");
		String newName = p.get("newName") != null ? p.get("newName") : file.name;
		if (newName.isBlank()) {
			throw new Refused(Err.BAD_REQUEST, "newName");
		}
		Store.Folder target = Store.resolve(root, newPath);
		if (target == null) {
			throw new Refused(Err.NOT_FOUND, newPath);
		}
		if (target.files.containsKey(newName) && target.files.get(newName) != file) {
			throw new Refused(Err.EXISTS, newName);
		}
		store.moveFile(file, target, newName);
		return JsonUtil.obj("data", JsonUtil.obj("path", Store.pathOf(root, target), "name", file.name,
				"checksum", file.current().md5()));
	}

	private JsonObject moveFolder(Store.Folder root, Params p) {
		Store.Folder folder = Store.resolve(root, p.get("path"));
		String checksum = p.get("checksum");
		if (folder == null || folder == root || (checksum != null && !checksum.equals(Store.checksum(folder)))) {
			throw new Refused(Err.NOT_FOUND, p.get("path"));
		}
		List<String> segments = Store.segments(p.get("newPath"));
		if (segments.isEmpty()) {
			throw new Refused(Err.BAD_REQUEST, "newPath");
		}
		String newName = segments.get(segments.size() - 1);
		Store.Folder target = Store.resolve(root, String.join("/", segments.subList(0, segments.size() - 1)));
		if (target == null) {
			throw new Refused(Err.NOT_FOUND, p.get("newPath"));
		}
		for (Store.Folder f = target; f != null; f = f.parent) {
			if (f == folder) {
				throw new Refused(Err.BAD_REQUEST, "newPath");
			}
		}
		if (target.folders.containsKey(newName)) {
			throw new Refused(Err.EXISTS, newName);
		}
		store.moveFolder(folder, target, newName);
		return JsonUtil.obj("data", JsonUtil.obj("path", Store.pathOf(root, folder), "checksum", Store.checksum(folder)));
	}

	// --- trash and shares ---

	private JsonObject trashStats(Store.User user) {
		long[] counts = new long[3];
		count(user.trash, counts);
		return JsonUtil.obj("data", JsonUtil.obj("totalSize", counts[0], "numFiles", counts[1], "numFolders", counts[2]));
	}

	private static void count(Store.Folder folder, long[] counts) {
		for (Store.FileItem file : folder.files.values()) {
			counts[0] += file.current().bytes().length;
			counts[1]++;
		}
		for (Store.Folder child : folder.folders.values()) {
			counts[2]++;
			count(child, counts);
		}
	}

	private JsonObject trashContents(Store.User user) {
		List<JsonObject> files = new ArrayList<>();
		for (Store.FileItem file : user.trash.files.values()) {
			files.add(trashed(fileMeta(file, "/", file.origin == null ? null : Store.pathOf(null, file.origin)), file.trashed));
		}
		List<JsonObject> directories = new ArrayList<>();
		for (Store.Folder folder : user.trash.folders.values()) {
			directories.add(trashed(folderMeta(folder, "/" + folder.name, folder.origin == null ? null : Store.pathOf(null, folder.origin)),
					folder.trashed));
		}
		return JsonUtil.obj("data", JsonUtil.obj("files", files, "directories", directories));
	}

	/** An item's metadata with the time it was moved to the trash. */
	private static JsonObject trashed(JsonObject meta, long trashed) {
		Map<String, Object> map = new LinkedHashMap<>(meta);
		map.put("trashedDate", trashed);
		return (JsonObject) JsonUtil.of(map);
	}

	private JsonObject shares(Store.Folder root) {
		List<JsonObject> files = new ArrayList<>();
		List<JsonObject> directories = new ArrayList<>();
		for (Map.Entry<String, Store.Folder> e : Store.tree(root).entrySet()) {
			Store.Folder folder = e.getValue();
			if (folder.shared || folder.linked || shares.isShared(folder.id)) {
				directories.add(permitted(folderMeta(folder, e.getKey(), null), "extended_permissions", folder.owner,
						folder.shared, folder.linked, folder.id));
			}
			for (Store.FileItem file : folder.files.values()) {
				if (file.shared || file.linked || shares.isShared(file.id)) {
					files.add(permitted(fileMeta(file, e.getKey(), null), "extended_object_permissions", folder.owner,
							file.shared, file.linked, file.id));
				}
			}
		}
		return JsonUtil.obj("data", JsonUtil.obj("directories", directories, "files", files));
	}

	/**
	 * An item's metadata with its permissions under the key the app reads: the owner's, a guest's for an invite and an
	 * anonymous one with a share URL for a link.
	 */
	private JsonObject permitted(JsonObject meta, String key, Store.User owner, boolean invited, boolean linked, String id) {
		List<JsonObject> permissions = new ArrayList<>();
		permissions.add(JsonUtil.obj("type", "user", "entity", Integer.parseInt(owner.id), "bits", 403710016,
				"email_address", owner.email, "display_name", owner.displayName));
		if (invited) {
			permissions.add(JsonUtil.obj("type", "guest", "bits", 1, "email_address", "guest@localhost",
					"display_name", "Guest"));
		}
		if (linked) {
			permissions.add(JsonUtil.obj("type", "anonymous", "entity", 100000 + Integer.parseInt(id), "bits", 1,
					"share_url", baseUrl + "share/" + id));
		}
		permissions.addAll(shares.extendedPermissions(id));
		Map<String, Object> map = new LinkedHashMap<>(meta);
		map.put(key, permissions);
		return (JsonObject) JsonUtil.of(map);
	}

	/** A file in the shape of the app's FileMetaData. */
	private static JsonObject fileMeta(Store.FileItem file, String path, String origin) {
		Store.Version v = file.current();
		return JsonUtil.obj("name", file.name, "path", path, "origin", origin, "checksum", v.md5(), "created",
				file.versions.get(0).created(), "modified", v.modified(), "created_by",
				Integer.parseInt(file.versions.get(0).author().id), "modified_by", Integer.parseInt(v.author().id),
				"version", v.number(), "content_type", v.contentType());
	}

	/** A folder in the shape of the app's FolderMetaData. */
	private static JsonObject folderMeta(Store.Folder folder, String path, String origin) {
		return JsonUtil.obj("id", folder.id, "name", folder.name, "path", path, "origin", origin, "checksum",
				Store.checksum(folder));
	}

	/** The sharing actions on the item that the parameters (invites) or the body (notify, links) name. */
	private JsonObject share(Store.Folder root, String action, Params p, JsonElement body) {
		return switch (action) {
			case "updateFile" -> {
				JsonObject file = JsonUtil.child(body, "file");
				yield shares.update(root, itemId(root, p.get("path"), required(p, "name")), file,
						JsonUtil.child(body, "notification"), JsonUtil.list(file, "object_permissions"));
			}
			case "updateFolder" -> {
				JsonObject folder = JsonUtil.child(body, "folder");
				yield shares.update(root, itemId(root, p.get("path"), null), folder, JsonUtil.child(body, "notification"),
						JsonUtil.list(folder, "permissions"));
			}
			case "notify" -> shares.notify(itemId(root, JsonUtil.str(body, "path"), JsonUtil.str(body, "name")), body);
			default -> shares.link(action, itemId(root, JsonUtil.str(body, "path"), JsonUtil.str(body, "name")), body, baseUrl);
		};
	}

	/** The id of the file name in the folder at path (the path may end with the name), or of that folder. */
	private static String itemId(Store.Folder root, String path, String name) {
		Store.Folder folder = Store.resolve(root, path);
		if (name == null && folder != null) {
			return folder.id;
		}
		if (name != null && (folder == null || !folder.files.containsKey(name)) && path != null && path.endsWith("/" + name)) {
			folder = Store.resolve(root, path.substring(0, path.length() - name.length() - 1));
		}
		Store.FileItem file = folder == null || name == null ? null : folder.files.get(name);
		if (file == null) {
			throw new Refused(Err.NOT_FOUND, path + "/" + name);
		}
		return file.id;
	}

	/**
	 * The folder's metadata (.drive-meta) as the app asks for it in syncfiles (driveMeta "inline"): a download command
	 * that carries the folder and its files, each with its permissions and versions, as data.
	 */
	private JsonObject driveMeta(Store.Folder folder, String path) {
		List<JsonObject> files = new ArrayList<>();
		for (Store.FileItem file : folder.files.values()) {
			Map<String, Object> meta = new LinkedHashMap<>(permitted(fileMeta(file, path, null),
					"extended_object_permissions", file.folder.owner, file.shared, file.linked, file.id));
			meta.put("versions", Versions.meta(file));
			files.add((JsonObject) JsonUtil.of(meta));
		}
		Map<String, Object> meta = new LinkedHashMap<>(permitted(folderMeta(folder, path, null), "extended_permissions",
				folder.owner, folder.shared, folder.linked, folder.id));
		meta.put("files", files);
		JsonElement data = JsonUtil.of(meta);
		Map<String, Object> command = new LinkedHashMap<>(Sync.command("download", null,
				Sync.fileVersion(".drive-meta", Store.md5(data.toString().getBytes(StandardCharsets.UTF_8))), path));
		command.put("data", data);
		return (JsonObject) JsonUtil.of(command);
	}

	// --- batches ---

	private JsonArray multiple(Store.User user, byte[] body, boolean continueOnError) {
		if (!(json(body) instanceof JsonArray parts)) {
			throw new Refused(Err.BAD_REQUEST, "body");
		}
		List<JsonElement> replies = new ArrayList<>();
		for (JsonElement part : parts) {
			JsonObject reply;
			try {
				reply = part(user, part);
			} catch (Refused r) {
				reply = r.envelope;
			}
			replies.add(reply);
			if (reply.containsKey("error_id") && !continueOnError) {
				break;
			}
		}
		return new JsonArray(replies);
	}

	private JsonObject part(Store.User user, JsonElement part) {
		Params p = Params.of(part);
		String module = p.get("module");
		String action = p.get("action");
		switch (module + "/" + action) {
			case "drive/syncfiles": {
				JsonObject data = JsonUtil.child(part, "data");
				Store.Folder root = root(user, p);
				String path = Sync.normalize(p.get("path"));
				List<JsonObject> actions = new ArrayList<>(sync.files(root, path, JsonUtil.list(data, "clientVersions"),
						JsonUtil.list(data, "originalVersions")));
				actions.add(0, driveMeta(Store.resolve(root, path), path));
				return commands(actions);
			}
			case "drive/moveFile":
				return moveFile(root(user, p), p);
			case "drive/moveFolder":
				return moveFolder(root(user, p), p);
			case "folders/get": {
				Store.Folder folder = store.folders.get(p.get("id"));
				if (folder == null || folder.owner != user) {
					throw new Refused(Err.NOT_FOUND, p.get("id"));
				}
				return JsonUtil.obj("data", JsonUtil.obj("id", folder.id, "title", folder.name, "folder_id",
						folder.parent == null ? null : folder.parent.id, "created_from",
						JsonUtil.obj("identifier", folder.owner.id, "contact", contact(folder.owner))));
			}
			case "user/get":
				return JsonUtil.obj("data", contact(user(user, p.get("id"))));
			case "infostore/copy": {
				Store.FileItem file = file(user, p.get("id"));
				Store.Folder target = store.folders.get(JsonUtil.str(JsonUtil.child(part, "data"), "folder_id"));
				if (target == null || target.owner != user) {
					throw new Refused(Err.NOT_FOUND, "folder_id");
				}
				Store.Version v = file.current();
				String name = file.name;
				byte[] bytes = v.bytes();
				String type = v.contentType();
				// Guard: an encrypted copy takes the suffix, a decrypted one loses it
				if ("Encrypt".equals(p.get("cryptoAction"))) {
					name += Guard.SUFFIX;
					bytes = guard.encrypt(user, bytes);
				} else if ("Decrypt".equals(p.get("cryptoAction"))) {
					name = name.endsWith(Guard.SUFFIX) ? name.substring(0, name.length() - Guard.SUFFIX.length()) : name;
					bytes = guard.decrypt(user, p.get("cryptoAuth"), bytes);
					type = java.net.URLConnection.guessContentTypeFromName(name);
				}
				Store.FileItem copy = store.putVersion(target, Store.freeName(target.files, name), bytes,
						v.created(), v.modified(), type, user);
				return JsonUtil.obj("data", copy.id);
			}
			case "infostore/delete": {
				List<String> missing = new ArrayList<>();
				for (JsonElement item : JsonUtil.list(part, "data")) {
					Store.FileItem file = store.files.get(JsonUtil.str(item, "id"));
					if (file == null || file.folder.owner != user) {
						missing.add(JsonUtil.str(item, "id"));
					} else if ("true".equals(p.get("hardDelete")) || store.inTrash(file.folder)) {
						store.delete(file);
					} else {
						store.trash(file);
					}
				}
				return JsonUtil.obj("data", missing);
			}
			default:
				throw new Refused(Err.UNKNOWN_ACTION, action, module);
		}
	}

	// --- contacts, multifactor, info store ---

	private JsonObject contacts(Store.User user, String action, Params p) {
		if (!"getuser".equals(action)) {
			throw new Refused(Err.UNKNOWN_ACTION, action, "contacts");
		}
		return JsonUtil.obj("data", contact(user(user, p.get("id"))));
	}

	private Store.User user(Store.User self, String id) {
		Store.User user = id == null ? self : store.usersById.get(id);
		if (user == null) {
			throw new Refused(Err.NOT_FOUND, id);
		}
		return user;
	}

	/** A user in the shape of the app's Contact. */
	private static JsonObject contact(Store.User user) {
		String[] names = user.displayName.split(" ", 2);
		return JsonUtil.obj("id", user.id, "entity", Integer.parseInt(user.id), "display_name", user.displayName,
				"first_name", names[0], "last_name", names.length > 1 ? names[1] : null, "email1", user.email);
	}

	private JsonObject multifactor(Store.Session session, String action, Params p, byte[] body) {
		if ("all".equals(action)) {
			List<JsonObject> devices = new ArrayList<>();
			for (Store.Device d : session.user.devices) {
				devices.add(JsonUtil.obj("id", d.id(), "name", d.name(), "backup", false, "enabled", true,
						"providerName", d.providerName()));
			}
			return JsonUtil.obj("data", devices);
		}
		if ("finishAuthentication".equals(action)) {
			String code = JsonUtil.str(json(body), "secret_code");
			for (Store.Device d : session.user.devices) {
				if (d.id().equals(p.get("deviceId")) && d.providerName().equals(p.get("providerName"))
						&& d.secret().equals(code)) {
					session.multifactorPending = false;
					return JsonUtil.obj();
				}
			}
			throw new Refused(Err.MULTIFACTOR_WRONG);
		}
		throw new Refused(Err.UNKNOWN_ACTION, action, "multifactor");
	}

	/** Columns of an info store listing: 1 is the id, 7040 the file name (as SharePageCache reads them). */
	private Reply infostore(Store.User user, String action, Params p) {
		if ("all".equals(action)) {
			Store.Folder folder = store.folders.get(p.get("folder"));
			if (folder == null || folder.owner != user) {
				throw new Refused(Err.NOT_FOUND, p.get("folder"));
			}
			String[] columns = p.get("columns") == null ? new String[] {"1"} : p.get("columns").split(",");
			List<List<String>> rows = new ArrayList<>();
			for (Store.FileItem file : folder.files.values()) {
				List<String> row = new ArrayList<>();
				for (String column : columns) {
					row.add(switch (column.trim()) {
						case "1" -> file.id;
						case "7040" -> file.name;
						default -> "";
					});
				}
				rows.add(row);
			}
			return Reply.json(JsonUtil.obj("data", rows, "timestamp", store.sequence));
		}
		if ("document".equals(action)) {
			Store.FileItem file = file(user, p.get("id"));
			int number = (int) p.num("version", file.current().number());
			for (Store.Version v : file.versions) {
				if (v.number() == number) {
					return Reply.bytes("Decrypt".equals(p.get("cryptoAction")) ? guard.decrypt(user, p.get("cryptoAuth"), v.bytes())
							: v.bytes(), v.contentType());
				}
			}
			throw new Refused(Err.NOT_FOUND, p.get("id") + " version " + number);
		}
		throw new Refused(Err.UNKNOWN_ACTION, action, "infostore");
	}

	private Store.FileItem file(Store.User user, String id) {
		Store.FileItem file = id == null ? null : store.files.get(id);
		if (file == null || file.folder.owner != user) {
			throw new Refused(Err.NOT_FOUND, id);
		}
		return file;
	}
}
