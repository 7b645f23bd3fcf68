/*
 * Declares the server endpoints the app calls, as a Retrofit interface. Each method maps to one
 * relative path and returns a Call that the caller executes. The operation is picked by an action
 * query parameter, and most methods also send the login session as a session query parameter. Some
 * methods carry Store and DriveAction objects through @Tag; these ride on the OkHttp request,
 * where interceptors and callbacks can read them, but they are not sent to the server. The nested
 * DefaultImpls helpers take a bit mask, replace the chosen arguments with fixed values, and then
 * delegate to the interface method on the instance they are given.
 */
package app.api;

import okhttp3.ResponseBody;

import java.util.List;

import drive.requests.SingleVersions;
import drive.requests.TrashTargets;
import drive.requests.UpdateLinkShareRequestBody;
import drive.requests.Versions;

import drive.requests.FileUpdate;
import drive.requests.FolderUpdate;
import drive.requests.GuardLogin;
import drive.requests.InfoStoreActivateVersion;
import drive.requests.InfoStoreZipElement;
import drive.requests.InviteNotificationBody;
import drive.requests.LinkShareRequestBody;
import drive.requests.MultiFactorSecret;
import drive.requests.MultipleGetFolderPart;
import drive.requests.MultipleInfoStoreCopyPart;
import drive.requests.MultipleInfoStoreDeletePart;
import drive.requests.MultipleMoveOrRenamePart;
import drive.requests.MultipleSyncFilesPart;
import drive.requests.MultipleUserGetPart;
import drive.requests.PushRegistration;

import drive.net.responses.TrashValues;
import drive.net.responses.VersionResponse;
import drive.net.responses.AuthToken;
import drive.net.responses.AutocompleteContacts;
import drive.net.responses.AvailableModules;
import drive.net.responses.Commands;
import drive.net.responses.Config;
import drive.net.responses.ContactResponse;
import drive.net.responses.GuardAuthResponse;
import drive.net.responses.GuardKeys;
import drive.net.responses.InfoStoreFiles;
import drive.net.responses.JumpResponse;
import drive.net.responses.MultiFactorProviderResponse;
import drive.net.responses.OxResponse;
import drive.net.responses.ShareLink;
import drive.net.responses.SharedItems;
import drive.net.responses.Subfolders;
import drive.net.responses.TrashContent;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import app.store.Store;

public interface AppSuiteApi {

	@FormUrlEncoded
	@POST("ajax/login")
	Call<AuthToken> login(
			@Tag DriveAction driveAction,
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("client") String client,
			@Query("device") String device,
			@Query("version") String version,
			@Field("name") String name,
			@Field("password") String password
	);

	/**
	 * The server reads only action, apiVersion, session, root and language. Store and DriveAction
	 * are request tags for client-side handlers; the helper can set action to "settings" and
	 * apiVersion to 7.
	 */
	@GET("ajax/drive")
	Call<Config> getConfig(
			@Tag Store Store,
			@Tag DriveAction driveAction,
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("session") String session,
			@Query("root") String root,
			@Query("language") String language
	);

	/**
	 * Reads the statistics for the trash under root into TrashValues, the same response type
	 * emptyTrash uses; the helper default action is "trashStats".
	 */
	@GET("ajax/drive")
	Call<TrashValues> getTrashStats(
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("session") String session,
			@Query("root") String root
	);

	/**
	 * Uses the same path, verb and parameters as getTrashStats, so only the action value,
	 * "emptyTrash" by default, tells the two requests apart.
	 */
	@GET("ajax/drive")
	Call<TrashValues> emptyTrash(
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("session") String session,
			@Query("root") String root
	);

	/**
	 * Sends nothing but the session; the Store tag stays on the client side of the request.
	 */
	@GET("ajax/config/availableModules")
	Call<AvailableModules> getAvailableModules(
			@Tag Store Store,
			@Query("session") String session
	);

	/**
	 * Unlike the drive calls, this goes to ajax/contacts and looks up one entry by id; the helper
	 * default action is "getuser".
	 */
	@GET("ajax/contacts")
	Call<ContactResponse> getUser(
			@Tag Store Store,
			@Tag DriveAction driveAction,
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("session") String session,
			@Query("id") String id
	);

	/**
	 * The search text is sent in the URL as the query parameter; the helper can set the
	 * DriveAction tag to AUTOCOMPLETE.
	 */
	@GET("ajax/drive")
	Call<AutocompleteContacts> autocompleteContacts(
			@Tag DriveAction driveAction,
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("session") String session,
			@Query("query") String query
	);

	/**
	 * Lists the shared items under root; the helper default action is "shares".
	 */
	@GET("ajax/drive")
	Call<SharedItems> getShares(
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("session") String session,
			@Query("root") String root
	);

	/**
	 * This is the only declared call with neither a session nor a tag, so it can run before login
	 * against any base URL; the helper default action is "version".
	 */
	@GET("ajax/version")
	Call<VersionResponse> verifyServer(
			@Query("action") String action
	);

	/**
	 * Sends many parts in one PUT body to ajax/multiple. The raw ResponseBody comes back unparsed,
	 * so the caller must decode it and close it; cont is sent as the continue query flag.
	 */
	@PUT("ajax/multiple")
	Call<ResponseBody> multipleUserGet(
			@Query("session") String session,
			@Query("continue") boolean cont,
			@Body List<MultipleUserGetPart> parts
	);

	/**
	 * Asks for the multifactor devices tied to the session; the helper default action is "all".
	 */
	@GET("ajax/multifactor/device")
	Call<MultiFactorProviderResponse> getMultiFactorProviders(
			@Query("action") String action,
			@Query("session") String session
	);

	/**
	 * parent may be null, and Retrofit leaves out a query parameter whose value is null. The
	 * helper sets parent to null when its bit is set, so the request then has no parent parameter
	 * at all.
	 */
	@GET("ajax/drive")
	Call<Subfolders> getSubFolders(
			@Tag Store Store,
			@Tag DriveAction driveAction,
			@Query("action") String action,
			@Query("session") String session,
			@Query("parent") String parent
	);

	/**
	 * Uses the same batch pattern as multipleUserGet, with MultipleGetFolderPart elements; the
	 * caller parses the raw body and closes it.
	 */
	@PUT("ajax/multiple")
	Call<ResponseBody> multipleGetFolder(
			@Query("session") String session,
			@Query("continue") boolean cont,
			@Body List<MultipleGetFolderPart> parts
	);

	/**
	 * Sends batched move and rename parts to ajax/multiple; the result comes back unparsed as a
	 * ResponseBody.
	 */
	@PUT("ajax/multiple")
	Call<ResponseBody> multipleRenameOrMove(
			@Query("session") String session,
			@Query("continue") boolean cont,
			@Body List<MultipleMoveOrRenamePart> parts
	);

	@PUT("ajax/infostore")
	@Streaming
	Call<ResponseBody> zipDocuments(
			@Tag DriveAction driveAction,
			@Query("action") String action,
			@Query("session") String session,
			@Body List<InfoStoreZipElement> elements
	);

	/**
	 * Streams a folder archive the same way as zipDocuments. recursive is a String rather than a
	 * boolean, and the helper default is "true".
	 */
	@GET("ajax/infostore")
	@Streaming
	Call<ResponseBody> zipFolder(
			@Tag DriveAction driveAction,
			@Query("action") String action,
			@Query("session") String session,
			@Query("folder") String folder,
			@Query("recursive") String recursive
	);

	/**
	 * columns picks the fields the server returns for each file in folder; the helper default
	 * action is "all".
	 */
	@GET("ajax/infostore")
	Call<InfoStoreFiles> getFiles(
			@Tag DriveAction driveAction,
			@Query("action") String action,
			@Query("session") String session,
			@Query("columns") String columns,
			@Query("folder") String folder
	);

	/**
	 * The version identifiers to remove go in the PUT body, and the timestamp goes in the URL
	 * unchanged; the helper default action is "detach".
	 */
	@PUT("ajax/infostore")
	Call<OxResponse> deleteVersions(
			@Query("action") String action,
			@Query("session") String session,
			@Query("id") String id,
			@Query("folder") String folder,
			@Query("timestamp") long timestamp,
			@Body List<String> versions
	);

	/**
	 * Sends the InfoStoreActivateVersion body together with id and timestamp in the query; the
	 * helper default action is "update".
	 */
	@PUT("ajax/infostore")
	Call<OxResponse> activateVersion(
			@Query("action") String action,
			@Query("session") String session,
			@Query("id") String id,
			@Query("timestamp") long timestamp,
			@Body InfoStoreActivateVersion version
	);

	/**
	 * Ends the given session with a plain GET; the helper default action is "logout".
	 */
	@GET("ajax/login")
	Call<OxResponse> logout(
			@Query("action") String action,
			@Query("session") String session
	);


	/**
	 * The folder is identified by root, path and checksum in the query, and the changes travel in
	 * the FolderUpdate body. cascadePermissions is a primitive, so it is always sent.
	 */
	@PUT("ajax/drive")
	Call<OxResponse> updateFolder(
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("session") String session,
			@Query("root") String root,
			@Query("path") String path,
			@Query("checksum") String checksum,
			@Query("cascadePermissions") boolean cascadePermissions,
			@Body FolderUpdate body
	);

	/**
	 * Works like updateFolder but for a single file, identified by root, path, checksum and name,
	 * with the changes in the FileUpdate body.
	 */
	@PUT("ajax/drive")
	Call<OxResponse> updateFile(
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("session") String session,
			@Query("root") String root,
			@Query("path") String path,
			@Query("checksum") String checksum,
			@Query("name") String name,
			@Body FileUpdate body
	);

	/**
	 * Lists what is in the trash under root; the helper default action is "trashContents".
	 */
	@GET("ajax/drive")
	Call<TrashContent> getTrashContent(
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("session") String session,
			@Query("root") String root
	);

	/**
	 * Sends the link settings in the UpdateLinkShareRequestBody body and parses the reply as a
	 * ShareLink.
	 */
	@PUT("ajax/drive")
	Call<ShareLink> manageLink(
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("session") String session,
			@Query("root") String root,
			@Body UpdateLinkShareRequestBody info
	);

	/**
	 * Sends a LinkShareRequestBody to the same path as manageLink; the helper default action is
	 * "deleteLink".
	 */
	@PUT("ajax/drive")
	Call<ShareLink> deleteLink(
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("session") String session,
			@Query("root") String root,
			@Body LinkShareRequestBody info
	);

	/**
	 * Names the trashed items in TrashTargets and parses the reply as TrashContent, the type
	 * getTrashContent also returns.
	 */
	@PUT("ajax/drive")
	Call<TrashContent> restoreFromTrash(
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("session") String session,
			@Query("root") String root,
			@Body TrashTargets targets
	);

	/**
	 * Has the same shape as restoreFromTrash; only the action value, "deleteFromTrash" by default,
	 * tells the two apart.
	 */
	@PUT("ajax/drive")
	Call<TrashContent> deleteFromTrash(
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("session") String session,
			@Query("root") String root,
			@Body TrashTargets targets
	);

	@FormUrlEncoded
	@POST("ajax/drive")
	Call<JumpResponse> getJumpUrl(
			@Query("action") String action,
			@Query("session") String session,
			@Query("root") String root,
			@Query("path") String path,
			@Query("name") String name,
			@Query("authId") String authId,
			@Query("method") String method,
			@Field("clientToken") String csrfToken
	);

	/**
	 * Sends the InviteNotificationBody to ajax/drive; the helper default action is "notify".
	 */
	@PUT("ajax/drive")
	Call<OxResponse> resendInviteNotification(
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("session") String session,
			@Query("root") String root,
			@Body InviteNotificationBody body
	);

	/**
	 * The secret goes in the PUT body, while deviceId and providerName go in the query; the helper
	 * default action is "finishAuthentication".
	 */
	@PUT("ajax/multifactor/device")
	Call<OxResponse> finishMultiFactorAuthentication(
			@Query("action") String action,
			@Query("session") String session,
			@Query("deviceId") String deviceId,
			@Query("providerName") String providerName,
			@Body MultiFactorSecret secret
	);

	/**
	 * Sends the old token and its replacement newToken together in the query of one GET; the
	 * helper default action is "updateToken".
	 */
	@GET("ajax/drive")
	Call<OxResponse> updateDevice(
			@Query("action") String action,
			@Query("session") String session,
			@Query("token") String token,
			@Query("newToken") String newToken
	);

	/**
	 * The version data for one folder goes in the SingleVersions body, and the reply is parsed
	 * into Commands. Store and DriveAction are attached as tags for client-side handlers.
	 */
	@PUT("ajax/drive")
	Call<Commands> syncSingleFolder(
			@Tag Store Store,
			@Tag DriveAction driveAction,
			@Query("action") String action,
			@Query("session") String session,
			@Query("apiVersion") int apiVersion,
			@Query("diagnostics") boolean andDiagnostic,
			@Query("version") String version,
			@Query("pushToken") String pushToken,
			@Query("root") String root,
			@Body SingleVersions versions
	);

	/**
	 * Has the same query parameters and tags as syncSingleFolder, but the body is a Versions
	 * object and the helper default action is "syncfolders".
	 */
	@PUT("ajax/drive")
	Call<Commands> syncFolders(
			@Tag Store Store,
			@Tag DriveAction driveAction,
			@Query("action") String action,
			@Query("session") String session,
			@Query("apiVersion") int apiVersion,
			@Query("diagnostics") boolean andDiagnostic,
			@Query("version") String version,
			@Query("pushToken") String pushToken,
			@Query("root") String root,
			@Body Versions versions
	);

	/**
	 * This is the only batch call that carries tags and a pushToken. Like the other ajax/multiple
	 * calls, it returns an unparsed ResponseBody that the caller must close.
	 */
	@PUT("ajax/multiple")
	Call<ResponseBody> syncFiles(
			@Tag Store Store,
			@Tag DriveAction driveAction,
			@Query("session") String session,
			@Query("continue") boolean cont,
			@Query("pushToken") String pushToken,
			@Body List<MultipleSyncFilesPart> parts
	);

	/**
	 * mode, service and token go in the query, and the PushRegistration goes in the body; the
	 * helper defaults are "subscribe" and "separate".
	 */
	@PUT("ajax/drive")
	Call<OxResponse> registerDevice(
			@Query("action") String action,
			@Query("mode") String mode,
			@Query("session") String session,
			@Query("service") String service,
			@Query("token") String token,
			@Body PushRegistration registration
	);

	/**
	 * Has the same shape as registerDevice but without mode; the helper default action is
	 * "unsubscribe".
	 */
	@PUT("ajax/drive")
	Call<OxResponse> unregisterDevice(
			@Query("action") String action,
			@Query("session") String session,
			@Query("service") String service,
			@Query("token") String token,
			@Body PushRegistration registration
	);

	/**
	 * Moves and renames through the same GET: path/newPath and name/newName are sent as pairs,
	 * together with the checksum; the helper default action is "moveFile".
	 */
	@GET("ajax/drive")
	Call<OxResponse> moveOrRenameFile(
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("session") String session,
			@Query("root") String root,
			@Query("checksum") String checksum,
			@Query("path") String path,
			@Query("newPath") String newPath,
			@Query("name") String name,
			@Query("newName") String newName
	);

	/**
	 * Works like moveOrRenameFile but has no name fields; the helper default action is
	 * "moveFolder".
	 */
	@GET("ajax/drive")
	Call<OxResponse> moveOrRenameFolder(
			@Query("action") String action,
			@Query("apiVersion") int apiVersion,
			@Query("session") String session,
			@Query("root") String root,
			@Query("checksum") String checksum,
			@Query("path") String path,
			@Query("newPath") String newPath
	);

	/**
	 * Sends MultipleInfoStoreCopyPart elements to ajax/multiple as a batch and returns the raw
	 * body unparsed.
	 */
	@PUT("ajax/multiple")
	Call<ResponseBody> multipleGuardEncryptAction(
			@Query("session") String session,
			@Query("continue") boolean cont,
			@Body List<MultipleInfoStoreCopyPart> parts
	);

	/**
	 * Uses the same batch pattern with MultipleInfoStoreDeletePart elements; the caller parses the
	 * raw body and closes it.
	 */
	@PUT("ajax/multiple")
	Call<ResponseBody> multipleGuardDeleteAction(
			@Query("session") String session,
			@Query("continue") boolean cont,
			@Body List<MultipleInfoStoreDeletePart> parts
	);

	/**
	 * Uses the appsuite/api/oxguard prefix instead of ajax, so it resolves to a different place
	 * under the same base URL; the GuardLogin goes in the body.
	 */
	@POST("appsuite/api/oxguard/login")
	Call<GuardAuthResponse> guardLogin(
			@Query("action") String action,
			@Query("session") String session,
			@Body GuardLogin login
	);

	/**
	 * Queries the guard keys of the session under the same prefix as guardLogin; the helper
	 * default action is "hasKey".
	 */
	@GET("appsuite/api/oxguard/keys")
	Call<GuardKeys> guardHasKey(
			@Query("action") String action,
			@Query("session") String session
	);

	@GET
	Call<OxResponse> getAuthHeader(@Url String url);

	// Each bit of mask marks a parameter that takes its default value instead of the passed one.
	abstract class DefaultImpls {

		/**
		 * Bit n of mask, whose value is 1 << n, stands for the n-th parameter after api, counting
		 * from zero. For login, mask 7 sets bits 0 to 2 and so defaults driveAction, action and
		 * apiVersion.
		 */
		public static Call login$default(AppSuiteApi api, DriveAction driveAction, String action, int apiVersion,
				String client, String device, String version, String name, String password, int mask, Object marker) {
			// marker must be null; any other value throws before any request is built.
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: login");
			}
			// client, device, version, name and password have no default and always come from the
			// caller, so any mask bit from 8 upward has no effect here.
			return api.login((mask & 1) != 0 ? DriveAction.LOGIN : driveAction, (mask & 2) != 0 ? "login" : action,
					(mask & 4) != 0 ? 7 : apiVersion, client, device, version, name, password);
		}

		public static Call getConfig$default(AppSuiteApi api, Store store, DriveAction driveAction, String action,
				int apiVersion, String session, String root, String language, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getConfig");
			}
			// store and driveAction own bits 1 and 2 but are never replaced. For example, mask
			// 0x18 keeps the caller's action but sends apiVersion 7 and the fixed session string.
			return api.getConfig(store, driveAction, (mask & 4) != 0 ? "settings" : action, (mask & 8) != 0 ? 7 : apiVersion,
					(mask & 0x10) != 0 ? "placeholder_required" : session, root, language);
		}

		public static Call getTrashStats$default(AppSuiteApi api, String action, int apiVersion, String session,
				String root, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTrashStats");
			}
			// Bits 1, 2 and 4 stand for action, apiVersion and session; root, at bit 8, has no
			// default.
			return api.getTrashStats((mask & 1) != 0 ? "trashStats" : action, (mask & 2) != 0 ? 7 : apiVersion,
					(mask & 4) != 0 ? "placeholder_required" : session, root);
		}

		/**
		 * Follows the same bit layout as getTrashStats; only the default action differs.
		 */
		public static Call emptyTrash$default(AppSuiteApi api, String action, int apiVersion, String session,
				String root, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: emptyTrash");
			}
			return api.emptyTrash((mask & 1) != 0 ? "emptyTrash" : action, (mask & 2) != 0 ? 7 : apiVersion,
					(mask & 4) != 0 ? "placeholder_required" : session, root);
		}

		public static Call getAvailableModules$default(AppSuiteApi api, Store store, String session, int mask,
				Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAvailableModules");
			}
			// store holds bit 1 and has no default, so only bit 2 counts; mask 3 acts the same as
			// mask 2.
			return api.getAvailableModules(store, (mask & 2) != 0 ? "placeholder_required" : session);
		}

		public static Call getUser$default(AppSuiteApi api, Store store, DriveAction driveAction, String action,
				int apiVersion, String session, String id, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUser");
			}
			// id, at bit 0x20, always comes from the caller; bits 4, 8 and 0x10 default action,
			// apiVersion and session.
			return api.getUser(store, driveAction, (mask & 4) != 0 ? "getuser" : action, (mask & 8) != 0 ? 7 : apiVersion,
					(mask & 0x10) != 0 ? "placeholder_required" : session, id);
		}

		public static Call autocompleteContacts$default(AppSuiteApi api, DriveAction driveAction, String action,
				int apiVersion, String session, String query, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: autocompleteContacts");
			}
			// Here driveAction is the first parameter, so bit 1 defaults it, and action,
			// apiVersion and session follow at bits 2, 4 and 8.
			return api.autocompleteContacts((mask & 1) != 0 ? DriveAction.AUTOCOMPLETE : driveAction,
					(mask & 2) != 0 ? "autocomplete" : action, (mask & 4) != 0 ? 7 : apiVersion,
					(mask & 8) != 0 ? "placeholder_required" : session, query);
		}

		public static Call getShares$default(AppSuiteApi api, String action, int apiVersion, String session,
				String root, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShares");
			}
			// Bits 1, 2 and 4 default action, apiVersion and session; root always comes from the
			// caller.
			return api.getShares((mask & 1) != 0 ? "shares" : action, (mask & 2) != 0 ? 7 : apiVersion,
					(mask & 4) != 0 ? "placeholder_required" : session, root);
		}

		public static Call verifyServer$default(AppSuiteApi api, String action, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: verifyServer");
			}
			// Only bit 1 is checked; every other bit in mask is ignored.
			return api.verifyServer((mask & 1) != 0 ? "version" : action);
		}

		public static Call multipleUserGet$default(AppSuiteApi api, String session, boolean cont, List parts, int mask,
				Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: multipleUserGet");
			}
			// cont and parts have no default, so only bit 1, which swaps in the fixed session
			// string, changes the request.
			return api.multipleUserGet((mask & 1) != 0 ? "placeholder_required" : session, cont, parts);
		}

		public static Call getMultiFactorProviders$default(AppSuiteApi api, String action, String session, int mask,
				Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMultiFactorProviders");
			}
			// Mask 3 defaults both arguments, sending action "all" and the fixed session string.
			return api.getMultiFactorProviders((mask & 1) != 0 ? "all" : action,
					(mask & 2) != 0 ? "placeholder_required" : session);
		}

		public static Call getSubFolders$default(AppSuiteApi api, Store store, DriveAction driveAction, String action,
				String session, String parent, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSubFolders");
			}
			// store and driveAction are never replaced; mask 0x10 alone sends the caller's action
			// and session with parent null.
			return api.getSubFolders(store, driveAction, (mask & 4) != 0 ? "subfolders" : action,
					(mask & 8) != 0 ? "placeholder_required" : session, (mask & 0x10) != 0 ? null : parent);
		}

		public static Call multipleGetFolder$default(AppSuiteApi api, String session, boolean cont, List parts,
				int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: multipleGetFolder");
			}
			// Only bit 1 is checked; it defaults session, and cont and parts pass through.
			return api.multipleGetFolder((mask & 1) != 0 ? "placeholder_required" : session, cont, parts);
		}

		public static Call multipleRenameOrMove$default(AppSuiteApi api, String session, boolean cont, List parts,
				int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: multipleRenameOrMove");
			}
			// Follows the same layout as multipleGetFolder: bit 1 for session, with cont and parts
			// unchanged.
			return api.multipleRenameOrMove((mask & 1) != 0 ? "placeholder_required" : session, cont, parts);
		}

		public static Call zipDocuments$default(AppSuiteApi api, DriveAction driveAction, String action,
				String session, List elements, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: zipDocuments");
			}
			// driveAction holds bit 1 without a default, so the first defaultable argument is
			// action at bit 2.
			return api.zipDocuments(driveAction, (mask & 2) != 0 ? "zipdocuments" : action,
					(mask & 4) != 0 ? "placeholder_required" : session, elements);
		}

		public static Call zipFolder$default(AppSuiteApi api, DriveAction driveAction, String action, String session,
				String folder, String recursive, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: zipFolder");
			}
			// folder, at bit 8, always comes from the caller. Mask 0x14 keeps the caller's action,
			// sends the fixed session string, and sets recursive to "true".
			return api.zipFolder(driveAction, (mask & 2) != 0 ? "zipfolder" : action,
					(mask & 4) != 0 ? "placeholder_required" : session, folder, (mask & 0x10) != 0 ? "true" : recursive);
		}

		public static Call getFiles$default(AppSuiteApi api, DriveAction driveAction, String action, String session,
				String columns, String folder, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFiles");
			}
			// columns and folder, at bits 8 and 0x10, have no default and pass through unchanged.
			return api.getFiles(driveAction, (mask & 2) != 0 ? "all" : action,
					(mask & 4) != 0 ? "placeholder_required" : session, columns, folder);
		}

		public static Call deleteVersions$default(AppSuiteApi api, String action, String session, String id,
				String folder, long timestamp, List versions, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteVersions");
			}
			// id, folder, timestamp and versions always come from the caller; only action and
			// session can be defaulted.
			return api.deleteVersions((mask & 1) != 0 ? "detach" : action, (mask & 2) != 0 ? "placeholder_required" : session,
					id, folder, timestamp, versions);
		}

		public static Call activateVersion$default(AppSuiteApi api, String action, String session, String id,
				long timestamp, InfoStoreActivateVersion version, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: activateVersion");
			}
			// Bits 1 and 2 default action and session; id, timestamp and version pass through.
			return api.activateVersion((mask & 1) != 0 ? "update" : action,
					(mask & 2) != 0 ? "placeholder_required" : session, id, timestamp, version);
		}

		public static Call logout$default(AppSuiteApi api, String action, String session, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logout");
			}
			// Mask 3 defaults both arguments, sending action "logout" with the fixed session
			// string.
			return api.logout((mask & 1) != 0 ? "logout" : action, (mask & 2) != 0 ? "placeholder_required" : session);
		}

		public static Call updateFolder$default(AppSuiteApi api, String action, int apiVersion, String session,
				String root, String path, String checksum, boolean cascadePermissions, FolderUpdate body,
				int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateFolder");
			}
			// root, path, checksum, cascadePermissions and body, at bits 8 to 0x80, have no
			// default here.
			return api.updateFolder((mask & 1) != 0 ? "updateFolder" : action, (mask & 2) != 0 ? 7 : apiVersion,
					(mask & 4) != 0 ? "placeholder_required" : session, root, path, checksum, cascadePermissions, body);
		}

		public static Call updateFile$default(AppSuiteApi api, String action, int apiVersion, String session,
				String root, String path, String checksum, String name, FileUpdate body, int mask,
				Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateFile");
			}
			// Uses the same layout as updateFolder, with name and body at bits 0x40 and 0x80,
			// neither of which has a default.
			return api.updateFile((mask & 1) != 0 ? "updateFile" : action, (mask & 2) != 0 ? 7 : apiVersion,
					(mask & 4) != 0 ? "placeholder_required" : session, root, path, checksum, name, body);
		}

		public static Call getTrashContent$default(AppSuiteApi api, String action, int apiVersion, String session,
				String root, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTrashContent");
			}
			// Mask 7 sends action "trashContents", apiVersion 7 and the fixed session string.
			return api.getTrashContent((mask & 1) != 0 ? "trashContents" : action, (mask & 2) != 0 ? 7 : apiVersion,
					(mask & 4) != 0 ? "placeholder_required" : session, root);
		}

		public static Call manageLink$default(AppSuiteApi api, String action, int apiVersion, String session,
				String root, UpdateLinkShareRequestBody info, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: manageLink");
			}
			// Bits 2 and 4 select apiVersion 7 and the fixed session string; root and info come
			// straight from the caller.
			return api.manageLink(action, (mask & 2) != 0 ? 7 : apiVersion,
					(mask & 4) != 0 ? "placeholder_required" : session, root, info);
		}

		public static Call deleteLink$default(AppSuiteApi api, String action, int apiVersion, String session,
				String root, LinkShareRequestBody info, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteLink");
			}
			// Bits 1, 2 and 4 default action, apiVersion and session; info passes through
			// unchanged.
			return api.deleteLink((mask & 1) != 0 ? "deleteLink" : action, (mask & 2) != 0 ? 7 : apiVersion,
					(mask & 4) != 0 ? "placeholder_required" : session, root, info);
		}

		public static Call restoreFromTrash$default(AppSuiteApi api, String action, int apiVersion, String session,
				String root, TrashTargets targets, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: restoreFromTrash");
			}
			// Follows the same bit layout as deleteFromTrash; only the default action text
			// differs.
			return api.restoreFromTrash((mask & 1) != 0 ? "restoreFromTrash" : action, (mask & 2) != 0 ? 7 : apiVersion,
					(mask & 4) != 0 ? "placeholder_required" : session, root, targets);
		}

		public static Call deleteFromTrash$default(AppSuiteApi api, String action, int apiVersion, String session,
				String root, TrashTargets targets, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteFromTrash");
			}
			// targets, at bit 0x10, always comes from the caller.
			return api.deleteFromTrash((mask & 1) != 0 ? "deleteFromTrash" : action, (mask & 2) != 0 ? 7 : apiVersion,
					(mask & 4) != 0 ? "placeholder_required" : session, root, targets);
		}

		public static Call getJumpUrl$default(AppSuiteApi api, String action, String session, String root,
				String path, String name, String authId, String method, String csrfToken, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJumpUrl");
			}
			// Only action and session can be defaulted; root, path, name, authId, method and
			// csrfToken always pass through.
			return api.getJumpUrl((mask & 1) != 0 ? "jump" : action, (mask & 2) != 0 ? "placeholder_required" : session,
					root, path, name, authId, method, csrfToken);
		}

		public static Call resendInviteNotification$default(AppSuiteApi api, String action, int apiVersion,
				String session, String root, InviteNotificationBody body, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resendInviteNotification");
			}
			// Bits 1, 2 and 4 default action, apiVersion and session; root and body come from the
			// caller.
			return api.resendInviteNotification((mask & 1) != 0 ? "notify" : action, (mask & 2) != 0 ? 7 : apiVersion,
					(mask & 4) != 0 ? "placeholder_required" : session, root, body);
		}

		public static Call finishMultiFactorAuthentication$default(AppSuiteApi api, String action, String session,
				String deviceId, String providerName, MultiFactorSecret secret, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: finishMultiFactorAuthentication");
			}
			// deviceId, providerName and secret have no default, so bits from 4 upward are
			// ignored.
			return api.finishMultiFactorAuthentication((mask & 1) != 0 ? "finishAuthentication" : action,
					(mask & 2) != 0 ? "placeholder_required" : session, deviceId, providerName, secret);
		}

		public static Call updateDevice$default(AppSuiteApi api, String action, String session, String token,
				String newToken, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateDevice");
			}
			// Both tokens come from the caller; mask 3 defaults only action and session.
			return api.updateDevice((mask & 1) != 0 ? "updateToken" : action,
					(mask & 2) != 0 ? "placeholder_required" : session, token, newToken);
		}

		public static Call syncSingleFolder$default(AppSuiteApi api, Store store, DriveAction driveAction,
				String action, String session, int apiVersion, boolean andDiagnostic, String version, String pushToken,
				String root, SingleVersions versions, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: syncSingleFolder");
			}
			// store holds bit 1 without a default. For example, mask 0x1E sends DriveAction.SYNC,
			// "syncfolder", the fixed session string and apiVersion 7, while andDiagnostic,
			// version, pushToken, root and versions pass through.
			return api.syncSingleFolder(store, (mask & 2) != 0 ? DriveAction.SYNC : driveAction,
					(mask & 4) != 0 ? "syncfolder" : action, (mask & 8) != 0 ? "placeholder_required" : session,
					(mask & 0x10) != 0 ? 7 : apiVersion, andDiagnostic, version, pushToken, root, versions);
		}

		public static Call syncFolders$default(AppSuiteApi api, Store store, DriveAction driveAction, String action,
				String session, int apiVersion, boolean andDiagnostic, String version, String pushToken, String root,
				Versions versions, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: syncFolders");
			}
			// Uses the same bit layout as syncSingleFolder; only the default action,
			// "syncfolders", differs.
			return api.syncFolders(store, (mask & 2) != 0 ? DriveAction.SYNC : driveAction,
					(mask & 4) != 0 ? "syncfolders" : action, (mask & 8) != 0 ? "placeholder_required" : session,
					(mask & 0x10) != 0 ? 7 : apiVersion, andDiagnostic, version, pushToken, root, versions);
		}

		public static Call syncFiles$default(AppSuiteApi api, Store store, DriveAction driveAction, String session,
				boolean cont, String pushToken, List parts, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: syncFiles");
			}
			// Bit 2 defaults driveAction to SYNC and bit 4 defaults session; cont, pushToken and
			// parts pass through.
			return api.syncFiles(store, (mask & 2) != 0 ? DriveAction.SYNC : driveAction,
					(mask & 4) != 0 ? "placeholder_required" : session, cont, pushToken, parts);
		}

		public static Call registerDevice$default(AppSuiteApi api, String action, String mode, String session,
				String service, String token, PushRegistration registration, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: registerDevice");
			}
			// Bits 1 and 2 default action and mode, and bit 4 defaults session; service, token and
			// registration have no default.
			return api.registerDevice((mask & 1) != 0 ? "subscribe" : action, (mask & 2) != 0 ? "separate" : mode,
					(mask & 4) != 0 ? "placeholder_required" : session, service, token, registration);
		}

		public static Call unregisterDevice$default(AppSuiteApi api, String action, String session, String service,
				String token, PushRegistration registration, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unregisterDevice");
			}
			// Has no mode parameter, so session sits at bit 2 here rather than bit 4 as in
			// registerDevice.
			return api.unregisterDevice((mask & 1) != 0 ? "unsubscribe" : action,
					(mask & 2) != 0 ? "placeholder_required" : session, service, token, registration);
		}

		public static Call moveOrRenameFile$default(AppSuiteApi api, String action, int apiVersion, String session,
				String root, String checksum, String path, String newPath, String name, String newName, int mask,
				Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: moveOrRenameFile");
			}
			// root, checksum, both paths and both names always come from the caller; mask 7
			// defaults only action, apiVersion and session.
			return api.moveOrRenameFile((mask & 1) != 0 ? "moveFile" : action, (mask & 2) != 0 ? 7 : apiVersion,
					(mask & 4) != 0 ? "placeholder_required" : session, root, checksum, path, newPath, name, newName);
		}

		public static Call moveOrRenameFolder$default(AppSuiteApi api, String action, int apiVersion, String session,
				String root, String checksum, String path, String newPath, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: moveOrRenameFolder");
			}
			// Uses the same layout as moveOrRenameFile but stops at newPath.
			return api.moveOrRenameFolder((mask & 1) != 0 ? "moveFolder" : action, (mask & 2) != 0 ? 7 : apiVersion,
					(mask & 4) != 0 ? "placeholder_required" : session, root, checksum, path, newPath);
		}

		public static Call multipleGuardEncryptAction$default(AppSuiteApi api, String session, boolean cont,
				List parts, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: multipleGuardEncryptAction");
			}
			// Only bit 1 is checked; it defaults session, and cont and parts pass through.
			return api.multipleGuardEncryptAction((mask & 1) != 0 ? "placeholder_required" : session, cont, parts);
		}

		public static Call multipleGuardDeleteAction$default(AppSuiteApi api, String session, boolean cont,
				List parts, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: multipleGuardDeleteAction");
			}
			// Follows the same layout as multipleGuardEncryptAction: bit 1 for session, with cont
			// and parts unchanged.
			return api.multipleGuardDeleteAction((mask & 1) != 0 ? "placeholder_required" : session, cont, parts);
		}

		public static Call guardLogin$default(AppSuiteApi api, String action, String session, GuardLogin login,
				int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: guardLogin");
			}
			// The default action "login" matches the login helper's default, but this request goes
			// to the oxguard path, not ajax/login.
			return api.guardLogin((mask & 1) != 0 ? "login" : action, (mask & 2) != 0 ? "placeholder_required" : session,
					login);
		}

		public static Call guardHasKey$default(AppSuiteApi api, String action, String session, int mask,
				Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: guardHasKey");
			}
			// Mask 3 sends action "hasKey" with the fixed session string.
			return api.guardHasKey((mask & 1) != 0 ? "hasKey" : action,
					(mask & 2) != 0 ? "placeholder_required" : session);
		}
	}
}
