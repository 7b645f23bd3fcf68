// Stand-in for the groupware file store the app talks to: its in-memory users, sessions, folders, files and versions.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/** Everything the stand-in knows; callers hold the monitor of the store while they use it. */
final class Store {

	/** Owner of one tree: the home folder (the drive root the app syncs) and a trash folder. */
	static final class User {
		final String id;
		final String name;
		final String password;
		final String displayName;
		final String email;
		final long quota;
		Folder home;
		Folder trash;
		/** The account's public folder ("Public files"); the real server shares one among all users. */
		Folder publicFiles;
		/** Set when the server has no drive for the account: its drive calls are refused (SVL-0016). */
		boolean driveMissing;
		final List<Device> devices = new ArrayList<>();
		/** Push tokens subscribed through ajax/drive subscribe. */
		final java.util.Set<String> pushTokens = new java.util.LinkedHashSet<>();

		User(String id, String name, String password, String displayName, String email, long quota) {
			this.id = id;
			this.name = name;
			this.password = password;
			this.displayName = displayName;
			this.email = email;
			this.quota = quota;
		}
	}

	/** A second factor of a user: the code that finishes a login. */
	record Device(String id, String name, String providerName, String secret) {
	}

	static final class Session {
		final String id;
		final User user;
		boolean expired;
		boolean multifactorPending;

		Session(String id, User user) {
			this.id = id;
			this.user = user;
		}
	}

	static final class Folder {
		final String id;
		final User owner;
		Folder parent;
		String name;
		final Map<String, Folder> folders = new TreeMap<>();
		final Map<String, FileItem> files = new TreeMap<>();
		/** Folder an item of the trash came from. */
		Folder origin;
		/** When the folder was moved to the trash (ms). */
		long trashed;
		boolean shared;
		/** Shared by a link. */
		boolean linked;
		final long created;

		Folder(String id, User owner, Folder parent, String name, long created) {
			this.id = id;
			this.owner = owner;
			this.parent = parent;
			this.name = name;
			this.created = created;
		}
	}

	static final class FileItem {
		final String id;
		Folder folder;
		String name;
		final List<Version> versions = new ArrayList<>();
		Folder origin;
		/** When the file was moved to the trash (ms). */
		long trashed;
		boolean shared;
		/** Shared by a link. */
		boolean linked;

		FileItem(String id, Folder folder, String name) {
			this.id = id;
			this.folder = folder;
			this.name = name;
		}

		Version current() {
			return versions.get(versions.size() - 1);
		}
	}

	record Version(int number, byte[] bytes, String md5, long created, long modified, String contentType, User author) {
	}

	/** Bytes of a chunked upload received so far. */
	static final class Upload {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	}

	private long nextId = 100;
	/** Raised on every change; the info store replies carry it as their timestamp. */
	long sequence = 1;
	final Map<String, User> usersByName = new LinkedHashMap<>();
	final Map<String, User> usersById = new HashMap<>();
	final Map<String, Session> sessions = new HashMap<>();
	final Map<String, Folder> folders = new HashMap<>();
	final Map<String, FileItem> files = new HashMap<>();
	final Map<String, Upload> uploads = new HashMap<>();

	String newId() {
		return Long.toString(nextId++);
	}

	long changed() {
		return ++sequence;
	}

	User addUser(String name, String password, String displayName, String email, long quota) {
		User user = new User(newId(), name, password, displayName, email, quota);
		user.home = newFolder(user, null, "My files");
		user.trash = newFolder(user, null, "Trash");
		user.publicFiles = newFolder(user, null, "Public files");
		usersByName.put(name, user);
		usersById.put(user.id, user);
		return user;
	}

	private Folder newFolder(User owner, Folder parent, String name) {
		Folder folder = new Folder(newId(), owner, parent, name, System.currentTimeMillis());
		folders.put(folder.id, folder);
		if (parent != null) {
			parent.folders.put(name, folder);
		}
		changed();
		return folder;
	}

	/** The session for a right name and password, or null. */
	Session login(String name, String password) {
		User user = name == null ? null : usersByName.get(name);
		if (user == null || !user.password.equals(password)) {
			return null;
		}
		Session session = new Session(UUID.randomUUID().toString().replace("-", ""), user);
		session.multifactorPending = !user.devices.isEmpty();
		sessions.put(session.id, session);
		return session;
	}

	/** A live session, or null when unknown or expired. */
	Session session(String id) {
		Session session = id == null ? null : sessions.get(id);
		return session == null || session.expired ? null : session;
	}

	// --- folders and paths below a drive root ---

	/** The folder a drive call names with root, when the user owns it. */
	Folder root(User user, String rootId) {
		Folder folder = rootId == null ? user.home : folders.get(rootId);
		return folder != null && folder.owner == user && !inTrash(folder) ? folder : null;
	}

	boolean inTrash(Folder folder) {
		for (Folder f = folder; f != null; f = f.parent) {
			if (f == f.owner.trash) {
				return true;
			}
		}
		return false;
	}

	static List<String> segments(String path) {
		List<String> list = new ArrayList<>();
		if (path != null) {
			for (String s : path.split("/")) {
				if (!s.isEmpty()) {
					list.add(s);
				}
			}
		}
		return list;
	}

	static Folder resolve(Folder root, String path) {
		Folder folder = root;
		for (String s : segments(path)) {
			folder = folder.folders.get(s);
			if (folder == null) {
				return null;
			}
		}
		return folder;
	}

	Folder mkdirs(Folder root, String path) {
		Folder folder = root;
		for (String s : segments(path)) {
			Folder child = folder.folders.get(s);
			folder = child != null ? child : newFolder(root.owner, folder, s);
		}
		return folder;
	}

	/** Path of a folder below root, "/" for root itself. */
	static String pathOf(Folder root, Folder folder) {
		StringBuilder sb = new StringBuilder();
		for (Folder f = folder; f != root && f != null; f = f.parent) {
			sb.insert(0, "/" + f.name);
		}
		return sb.length() == 0 ? "/" : sb.toString();
	}

	/** Every folder below root (root included) by path, parents before children. */
	static Map<String, Folder> tree(Folder root) {
		Map<String, Folder> map = new TreeMap<>();
		collect(root, "/", map);
		return map;
	}

	private static void collect(Folder folder, String path, Map<String, Folder> map) {
		map.put(path, folder);
		for (Folder child : folder.folders.values()) {
			collect(child, (path.equals("/") ? "" : path) + "/" + child.name, map);
		}
	}

	// --- checksums ---

	static String md5(byte[] bytes) {
		try {
			return hex(MessageDigest.getInstance("MD5").digest(bytes));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** As the app computes a folder's checksum: MD5 over name and checksum of each file, by name. */
	static String checksum(Folder folder) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			for (FileItem file : folder.files.values()) {
				md.update(file.name.getBytes(StandardCharsets.UTF_8));
				md.update(file.current().md5().getBytes(StandardCharsets.UTF_8));
			}
			return hex(md.digest());
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String hex(byte[] digest) {
		StringBuilder sb = new StringBuilder();
		for (byte b : digest) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

	// --- files ---

	FileItem putVersion(Folder folder, String name, byte[] bytes, long created, long modified, String contentType,
			User author) {
		FileItem file = folder.files.get(name);
		if (file == null) {
			file = new FileItem(newId(), folder, name);
			folder.files.put(name, file);
			files.put(file.id, file);
		}
		long now = System.currentTimeMillis();
		file.versions.add(new Version(file.versions.stream().mapToInt(Version::number).max().orElse(0) + 1, bytes, md5(bytes), created > 0 ? created : now,
				modified > 0 ? modified : now, contentType, author));
		changed();
		return file;
	}

	void moveFile(FileItem file, Folder target, String newName) {
		file.folder.files.remove(file.name);
		file.folder = target;
		file.name = newName;
		target.files.put(newName, file);
		changed();
	}

	void moveFolder(Folder folder, Folder target, String newName) {
		folder.parent.folders.remove(folder.name);
		folder.parent = target;
		folder.name = newName;
		target.folders.put(newName, folder);
		changed();
	}

	long usedBytes(User user) {
		long sum = 0;
		for (FileItem file : files.values()) {
			if (file.folder.owner == user) {
				for (Version v : file.versions) {
					sum += v.bytes().length;
				}
			}
		}
		return sum;
	}

	// --- trash ---

	/** A name not yet taken among the given names: "a.txt", then "a (2).txt", ... */
	static String freeName(Map<String, ?> taken, String name) {
		if (!taken.containsKey(name)) {
			return name;
		}
		int dot = name.lastIndexOf('.');
		String base = dot > 0 ? name.substring(0, dot) : name;
		String ext = dot > 0 ? name.substring(dot) : "";
		for (int n = 2; ; n++) {
			String candidate = base + " (" + n + ")" + ext;
			if (!taken.containsKey(candidate)) {
				return candidate;
			}
		}
	}

	void trash(FileItem file) {
		Folder trash = file.folder.owner.trash;
		Folder from = file.folder;
		moveFile(file, trash, freeName(trash.files, file.name));
		file.origin = from;
		file.trashed = System.currentTimeMillis();
	}

	void trash(Folder folder) {
		Folder trash = folder.owner.trash;
		Folder from = folder.parent;
		moveFolder(folder, trash, freeName(trash.folders, folder.name));
		folder.origin = from;
		folder.trashed = System.currentTimeMillis();
	}

	/** Puts an item of the trash back where it was, or into the home folder when that is gone. */
	void restore(FileItem file) {
		Folder target = file.origin != null && folders.containsKey(file.origin.id) && !inTrash(file.origin)
				? file.origin : file.folder.owner.home;
		moveFile(file, target, freeName(target.files, file.name));
		file.origin = null;
	}

	void restore(Folder folder) {
		Folder target = folder.origin != null && folders.containsKey(folder.origin.id) && !inTrash(folder.origin)
				? folder.origin : folder.owner.home;
		moveFolder(folder, target, freeName(target.folders, folder.name));
		folder.origin = null;
	}

	void delete(FileItem file) {
		file.folder.files.remove(file.name);
		files.remove(file.id);
		changed();
	}

	void delete(Folder folder) {
		for (FileItem file : new ArrayList<>(folder.files.values())) {
			delete(file);
		}
		for (Folder child : new ArrayList<>(folder.folders.values())) {
			delete(child);
		}
		folder.parent.folders.remove(folder.name);
		folders.remove(folder.id);
		changed();
	}
}
