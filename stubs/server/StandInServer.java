// Stand-in for the groupware file store the app talks to: an HTTP server on localhost, started in-process by tests or by hand.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The stand-in server: point the app's server base URL (Settings.mServerBaseUrl) at {@link #baseUrl()}.
 * Users are added with {@link #addUser}; their home folder id is the drive root of their calls.
 */
public final class StandInServer implements AutoCloseable {

	private final Store store = new Store();
	private final Dispatcher dispatcher = new Dispatcher(store);
	private final HttpServer http;
	private final ExecutorService executor = Executors.newCachedThreadPool();

	/** Starts on 127.0.0.1 at the given port, 0 for any free one. */
	public StandInServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::serve);
		http.setExecutor(executor);
		http.start();
		dispatcher.baseUrl = baseUrl();
	}

	public StandInServer() throws IOException {
		this(0);
	}

	/** Base URL with a trailing slash; the app's paths (ajax/...) go after it. */
	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	/** From now on refuses every drive call as from an app version that must update (DRV-0028), or that is no longer supported (DRV-0029). */
	public void refuseAppVersion(boolean deprecated) {
		dispatcher.versionRefusal = deprecated ? JsonUtil.Err.VERSION_DEPRECATED : JsonUtil.Err.VERSION_UPDATE;
	}

	/** Adds a user and returns the id of the user's home folder, the drive root. */
	public String addUser(String name, String password) {
		synchronized (store) {
			return store.addUser(name, password, name, name + "@localhost", 1L << 30).home.id;
		}
	}

	/** Takes the user's drive away: from now on the user's drive calls are refused as from an account with no drive (SVL-0016). */
	public void removeDrive(String name) {
		synchronized (store) {
			store.usersByName.get(name).driveMissing = true;
		}
	}

	/** Makes a login of the user need a second factor: the given code on a device of the provider. */
	public String addMultifactorDevice(String userName, String providerName, String secret) {
		synchronized (store) {
			Store.User user = store.usersByName.get(userName);
			String id = store.newId();
			user.devices.add(new Store.Device(id, providerName + " " + id, providerName, secret));
			return id;
		}
	}

	/** Marks the folder or file at path below the user's home as shared. */
	public void share(String userName, String path) {
		synchronized (store) {
			Store.Folder home = store.usersByName.get(userName).home;
			Store.Folder folder = Store.resolve(home, path);
			if (folder != null) {
				folder.shared = true;
				return;
			}
			int slash = path.lastIndexOf('/');
			Store.Folder parent = Store.resolve(home, path.substring(0, Math.max(slash, 0)));
			Store.FileItem file = parent == null ? null : parent.files.get(path.substring(slash + 1));
			if (file == null) {
				throw new IllegalArgumentException("nothing at " + path);
			}
			file.shared = true;
		}
	}

	/** The push tokens that the user's devices have subscribed (ajax/drive subscribe). */
	public java.util.Set<String> pushTokens(String userName) {
		synchronized (store) {
			return new java.util.LinkedHashSet<>(store.usersByName.get(userName).pushTokens);
		}
	}

	/** Stores bytes as the next version of the file at path below the user's home; missing folders are made. */
	public void putFile(String userName, String path, byte[] bytes) {
		synchronized (store) {
			Store.User user = store.usersByName.get(userName);
			put(user, user.home, path, bytes);
		}
	}

	/** Stores bytes as the next version of the file at path below the user's public files; missing folders are made. */
	public void putPublicFile(String userName, String path, byte[] bytes) {
		synchronized (store) {
			Store.User user = store.usersByName.get(userName);
			put(user, user.publicFiles, path, bytes);
		}
	}

	private void put(Store.User user, Store.Folder root, String path, byte[] bytes) {
		int slash = path.lastIndexOf('/');
		Store.Folder folder = store.mkdirs(root, path.substring(0, Math.max(slash, 0)));
		String type = java.net.URLConnection.guessContentTypeFromName(path);
		store.putVersion(folder, path.substring(slash + 1), bytes, 0, 0, type == null ? "text/plain" : type, user);
	}

	/** Gives the user Guard keys that the password unlocks. */
	public void setGuardPassword(String userName, String password) {
		synchronized (store) {
			dispatcher.guard.passwords.put(store.usersByName.get(userName), password);
		}
	}

	/** Stores the bytes encrypted with the user's Guard key as the file at path below the user's home. */
	public void putEncryptedFile(String userName, String path, byte[] plain) {
		synchronized (store) {
			putFile(userName, path, dispatcher.guard.encrypt(store.usersByName.get(userName), plain));
		}
	}

	/** Moves the file at path below the user's home to the trash, as a delete in another client does. */
	public void trashFile(String userName, String path) {
		synchronized (store) {
			store.trash(file(userName, path));
		}
	}

	/** The contents of the versions of the file at path below the user's home, oldest first. */
	public java.util.List<byte[]> versions(String userName, String path) {
		synchronized (store) {
			return file(userName, path).versions.stream().map(Store.Version::bytes).toList();
		}
	}

	private Store.FileItem file(String userName, String path) {
		int slash = path.lastIndexOf('/');
		Store.Folder folder = Store.resolve(store.usersByName.get(userName).home, path.substring(0, Math.max(slash, 0)));
		Store.FileItem file = folder == null ? null : folder.files.get(path.substring(slash + 1));
		if (file == null) {
			throw new IllegalArgumentException("no file at " + path);
		}
		return file;
	}

	/** Shares the file at path below the user's home by a link. */
	public void shareByLink(String userName, String path) {
		synchronized (store) {
			itemAt(userName, path).linked = true;
			store.changed();
		}
	}

	/** Whether a file is at path below the user's home (items in the trash are under "Trash/"). */
	public boolean hasFile(String userName, String path) {
		synchronized (store) {
			return path.startsWith("Trash/") ? store.usersByName.get(userName).trash.files.containsKey(path.substring(6))
					: itemAt(userName, path) != null;
		}
	}

	private Store.FileItem itemAt(String userName, String path) {
		int slash = path.lastIndexOf('/');
		Store.Folder parent = Store.resolve(store.usersByName.get(userName).home, path.substring(0, Math.max(slash, 0)));
		return parent == null ? null : parent.files.get(path.substring(slash + 1));
	}

	/** The bits that the file at path below the owner's home gives the user by an invite, null when it gives none. */
	public Integer inviteBits(String owner, String path, String userName) {
		synchronized (store) {
			return dispatcher.shares.permissions.getOrDefault(itemAt(owner, path).id, java.util.List.of()).stream()
					.filter(p -> p.user().name.equals(userName)).map(Shares.Permission::bits).findFirst().orElse(null);
		}
	}

	/** Gives the user the bits on the folder or file at path below the owner's home, as the app's invite does. */
	public void invite(String owner, String path, String userName, int bits) {
		synchronized (store) {
			Store.Folder folder = Store.resolve(store.usersByName.get(owner).home, path);
			dispatcher.shares.permissions.computeIfAbsent(folder != null ? folder.id : itemAt(owner, path).id, id -> new java.util.ArrayList<>())
					.add(new Shares.Permission(store.usersByName.get(userName), bits));
			store.changed();
		}
	}

	/** The messages of the invitations sent to the user, in order. */
	public java.util.List<String> notificationsTo(String userName) {
		synchronized (store) {
			return dispatcher.shares.notifications.stream().filter(n -> n.to().name.equals(userName))
					.map(n -> String.valueOf(n.message())).toList();
		}
	}

	/** The password of the link of the file at path below the owner's home ("" without one), null without a link. */
	public String linkPassword(String owner, String path) {
		synchronized (store) {
			Shares.Link link = dispatcher.shares.links.get(itemAt(owner, path).id);
			return link == null ? null : link.password() == null ? "" : link.password();
		}
	}

	/** Lets the session expire: its next call gets the session error. */
	public void expireSession(String sessionId) {
		synchronized (store) {
			Store.Session session = store.sessions.get(sessionId);
			if (session != null) {
				session.expired = true;
			}
		}
	}

	/** Lets every live session expire. */
	public void expireSessions() {
		synchronized (store) {
			store.sessions.values().forEach(s -> s.expired = true);
		}
	}

	/** The current bytes of the file at path below the user's home, null if there is none. */
	public byte[] fileAt(String userName, String path) {
		synchronized (store) {
			Store.User user = store.usersByName.get(userName);
			int slash = path.lastIndexOf('/');
			Store.Folder folder = Store.resolve(user.home, path.substring(0, Math.max(slash, 0)));
			Store.FileItem file = folder == null ? null : folder.files.get(path.substring(slash + 1));
			return file == null ? null : file.current().bytes();
		}
	}

	/** Whether a folder stands at path below the user's home. */
	public boolean hasFolder(String userName, String path) {
		synchronized (store) {
			return Store.resolve(store.usersByName.get(userName).home, path) != null;
		}
	}

	@Override
	public void close() {
		http.stop(0);
		executor.shutdownNow();
	}

	private void serve(HttpExchange exchange) throws IOException {
		try (exchange) {
			byte[] body;
			try (InputStream in = exchange.getRequestBody()) {
				body = in.readAllBytes();
			}
			Map<String, String> query = decode(exchange.getRequestURI().getRawQuery());
			String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			Map<String, String> form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
					? decode(new String(body, StandardCharsets.UTF_8)) : Map.of();
			String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
			Dispatcher.Reply reply;
			synchronized (store) {
				reply = dispatcher.handle(path, query::get, form::get, body);
			}
			exchange.getResponseHeaders().set("Content-Type", reply.contentType());
			exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply.body());
			}
		}
	}

	private static Map<String, String> decode(String encoded) {
		Map<String, String> map = new HashMap<>();
		if (encoded != null && !encoded.isEmpty()) {
			for (String pair : encoded.split("&")) {
				int eq = pair.indexOf('=');
				String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
				map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return map;
	}

	/** Runs until stopped: java stubs.server.StandInServer [port [user password]]. */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
		String user = args.length > 2 ? args[1] : "anton";
		String password = args.length > 2 ? args[2] : "secret";
		StandInServer server = new StandInServer(port);
		String root = server.addUser(user, password);
		System.out.println("stand-in server at " + server.baseUrl());
		System.out.println("user " + user + ", password " + password + ", drive root " + root);
	}
}
