// Stand-in for the file store's sharing: invites (permissions per user), their notifications, links, contact lookup.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import stubs.server.Dispatcher.Refused;
import stubs.server.JsonUtil.Err;

/** The sharing state of a store's items by item id; callers hold the store's monitor. */
final class Shares {

	/** A user's permission on an item other than its owner's. */
	record Permission(Store.User user, int bits) {
	}

	/** A share link of an item. */
	record Link(String url, Long expiry, String password) {
	}

	/** A sent invitation: to whom, about which item, with what message. */
	record Notification(Store.User to, String itemId, String message) {
	}

	private final Store store;
	final Map<String, List<Permission>> permissions = new LinkedHashMap<>();
	final Map<String, Link> links = new LinkedHashMap<>();
	final List<Notification> notifications = new ArrayList<>();

	Shares(Store store) {
		this.store = store;
	}

	/** Users whose name, display name or address holds the query, in the shape of autocomplete's data. */
	JsonObject autocomplete(Store.User self, String query) {
		String q = query == null ? "" : query.toLowerCase();
		List<JsonObject> found = new ArrayList<>();
		for (Store.User user : store.usersByName.values()) {
			if (user != self && (user.name.toLowerCase().contains(q) || user.displayName.toLowerCase().contains(q)
					|| user.email.toLowerCase().contains(q))) {
				found.add(JsonUtil.obj("type", "user", "entity", Integer.parseInt(user.id), "bits", 0, "email_address",
						user.email, "display_name", user.displayName, "contact", contact(user)));
			}
		}
		return JsonUtil.obj("data", found);
	}

	static JsonObject contact(Store.User user) {
		String[] names = user.displayName.split(" ", 2);
		return JsonUtil.obj("id", user.id, "entity", Integer.parseInt(user.id), "display_name", user.displayName,
				"first_name", names[0], "last_name", names.length > 1 ? names[1] : null, "email1", user.email);
	}

	/**
	 * updateFile / updateFolder: the item's permissions become those of the body (the owner's own is kept apart), and
	 * users newly given one get a notification when the body asks for one.
	 */
	JsonObject update(Store.Folder root, String itemId, JsonElement item, JsonObject notification, List<JsonElement> sent) {
		List<Permission> before = permissions.getOrDefault(itemId, List.of());
		List<Permission> after = new ArrayList<>();
		for (JsonElement p : sent) {
			Store.User user = store.usersById.get(JsonUtil.str(p, "entity"));
			if (user != null && user != root.owner && "user".equals(JsonUtil.str(p, "type"))) {
				after.add(new Permission(user, Integer.parseInt(JsonUtil.str(p, "bits"))));
				if (notification != null && before.stream().noneMatch(b -> b.user() == user)) {
					notifications.add(new Notification(user, itemId, JsonUtil.str(notification, "message")));
				}
			}
		}
		if (item == null) {
			throw new Refused(Err.BAD_REQUEST, "file");
		}
		permissions.put(itemId, after);
		store.changed();
		return JsonUtil.obj("data", JsonUtil.obj());
	}

	/** notify: the invitation again to each entity of the body. */
	JsonObject notify(String itemId, JsonElement body) {
		JsonObject notification = JsonUtil.child(body, "notification");
		for (JsonElement entity : JsonUtil.list(body, "entities")) {
			Store.User user = store.usersById.get(JsonUtil.text(entity));
			if (user == null) {
				throw new Refused(Err.NOT_FOUND, JsonUtil.text(entity));
			}
			notifications.add(new Notification(user, itemId, notification == null ? null : JsonUtil.str(notification, "message")));
		}
		return JsonUtil.obj("data", JsonUtil.obj());
	}

	/** getLink makes the item's link when it has none; updateLink sets its expiry and password; deleteLink removes it. */
	JsonObject link(String action, String itemId, JsonElement body, String baseUrl) {
		Link link = links.get(itemId);
		boolean isNew = false;
		switch (action) {
			case "getLink" -> {
				if (link == null) {
					link = new Link(baseUrl + "share/" + Long.toHexString(Double.doubleToLongBits(Math.random())), null, null);
					isNew = true;
				}
			}
			case "updateLink" -> {
				if (link == null) {
					throw new Refused(Err.NOT_FOUND, itemId);
				}
				String expiry = JsonUtil.str(body, "expiry_date");
				link = new Link(link.url(), expiry == null ? null : Long.valueOf(expiry), JsonUtil.str(body, "password"));
			}
			default -> {
				if (links.remove(itemId) == null) {
					throw new Refused(Err.NOT_FOUND, itemId);
				}
				store.changed();
				return JsonUtil.obj("data", JsonUtil.obj());
			}
		}
		links.put(itemId, link);
		store.changed();
		return JsonUtil.obj("data", JsonUtil.obj("url", link.url(), "is_new", isNew, "expiry_date", link.expiry(),
				"password", link.password()));
	}

	/** The id of each user's "Shared files", as the app's roots name it. */
	static final String SHARED_FILES = "10";

	/** The user's "Shared files": the folders and files that other users' invites give the user, outside the trash. */
	Store.Folder sharedFiles(Store.User user) {
		Store.Folder shared = new Store.Folder(SHARED_FILES, user, null, "Shared files", 0);
		permissions.forEach((id, list) -> {
			if (list.stream().anyMatch(p -> p.user() == user)) {
				Store.Folder folder = store.folders.get(id);
				Store.FileItem file = store.files.get(id);
				if (folder != null && !store.inTrash(folder)) {
					shared.folders.put(folder.name, folder);
				} else if (file != null && !store.inTrash(file.folder)) {
					shared.files.put(file.name, file);
				}
			}
		});
		return shared;
	}

	/** Whether the item is shared with a user or by a link here. */
	boolean isShared(String itemId) {
		return !permissions.getOrDefault(itemId, List.of()).isEmpty() || links.containsKey(itemId);
	}

	/** The item's permissions in the app's form: each invited user's, then the link's as an anonymous one. */
	List<JsonObject> extendedPermissions(String itemId) {
		List<JsonObject> list = new ArrayList<>();
		for (Permission p : permissions.getOrDefault(itemId, List.of())) {
			list.add(JsonUtil.obj("type", "user", "entity", Integer.parseInt(p.user().id), "bits", p.bits(),
					"email_address", p.user().email, "display_name", p.user().displayName, "contact", contact(p.user())));
		}
		Link link = links.get(itemId);
		if (link != null) {
			list.add(JsonUtil.obj("type", "anonymous", "entity", 200000 + Integer.parseInt(itemId), "bits", 1,
					"share_url", link.url(), "password", link.password(), "expiry_date", link.expiry()));
		}
		return list;
	}
}
