package app.api;

import E9.f_2;
import E9.p_2;
import E9.t_2;
import E9.w_2;
import E9.x_2;

import app.model.UploadResponse;
import app.store.Store;

import g9.C_2;
import g9.E_2;

public interface DriveEndpoints {
	/**
	 * Each endpoint also receives the Store and DriveAction as untranslated parameters, so they
	 * travel with the request rather than the URL.
	 */
	@f_2("ajax/infostore")
	@w_2
	D9.b_2<E_2> downloadEncrypted (
		@x_2 Store store,
		@x_2 DriveAction action,
		@t_2("action") String name,
		@t_2("session") String session,
		@t_2("folder") String folder,
		@t_2("id") String id,
		@t_2("cryptoAction") String cryptoAction,
		@t_2("cryptoAuth") String cryptoAuth
	);

	@f_2("ajax/infostore")
	@w_2
	D9.b_2<E_2> downloadVersion (
		@x_2 Store store,
		@x_2 DriveAction action,
		@t_2("action") String name,
		@t_2("session") String session,
		@t_2("folder") String folder,
		@t_2("id") String id,
		@t_2("version") int version
	);


	@f_2("ajax/drive")
	@w_2
	D9.b_2<E_2> download (
		@x_2 Store store,
		@x_2 DriveAction action,
		@t_2("action") String name,
		@t_2("apiVersion") int apiVersion,
		@t_2("session") String session,
		@t_2("root") String root,
		@t_2("path") String path,
		@t_2("name") String name1,
		@t_2("checksum") String checksum,
		@t_2("offset") long offset
	);


	@E9.k_2("Content-Type: application/octet-stream")
	@p_2("ajax/drive")
	D9.b_2<UploadResponse> upload (
		@x_2 Store store,
		@x_2 DriveAction action,
		@t_2("action") String name,
		@t_2("session") String session,
		@t_2("apiVersion") int apiVersion,
		@t_2("diagnostics") boolean diagnostics,
		@t_2("root") String root,
		@t_2("path") String path,
		@t_2("name") String name1,
		@t_2("checksum") String checksum,
		@t_2("newName") String newName,
		@t_2("newChecksum") String newChecksum,
		@t_2("created") long created,
		@t_2("modified") long modified,
		@t_2("offset") long offset,
		@t_2("totalLength") long totalLength,
		@t_2("contentType") String contentType,
		@t_2("device") String device,
		@t_2("pushToken") String pushToken,
		@t_2("columns") String columns,
		@t_2("binary") boolean binary,
		@E9.a_2 C_2 body
	);

	/**
	 * Fills in the default arguments selected by the bit mask.
	 */
	abstract class DefaultImpls {
		/**
		 * Bit 4 selects the "download" action name, bit 8 API version 7 and bit 0x10 the session
		 * placeholder; other arguments pass through unchanged.
		 */
		public static D9.b_2 download$default(DriveEndpoints endpoints, Store store, DriveAction action, String name,
				int apiVersion, String session, String root, String path, String name1, String checksum, long offset,
				int mask, Object handler) {
			// A non-null handler means a super call with defaults, which this target cannot
			// express, so it is rejected.
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: download");
			}
			return endpoints.download(store, action, (mask & 4) != 0 ? "download" : name, (mask & 8) != 0 ? 7 : apiVersion,
					(mask & 0x10) != 0 ? "placeholder_required" : session, root, path, name1, checksum, offset);
		}

		public static D9.b_2 downloadEncrypted$default(DriveEndpoints endpoints, Store store, DriveAction action,
				String name, String session, String folder, String id, String cryptoAction, String cryptoAuth, int mask,
				Object handler) {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadEncrypted");
			}
			// Here bit 8 guards the session, not the API version, and bit 0x40 supplies "Decrypt"
			// as the crypto action.
			return endpoints.downloadEncrypted(store, action, (mask & 4) != 0 ? "document" : name,
					(mask & 8) != 0 ? "placeholder_required" : session, folder, id,
					(mask & 0x40) != 0 ? "Decrypt" : cryptoAction, cryptoAuth);
		}

		public static D9.b_2 downloadVersion$default(DriveEndpoints endpoints, Store store, DriveAction action,
				String name, String session, String folder, String id, int version, int mask, Object handler) {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadVersion");
			}
			// Only the action name and session have defaults; the version number must always be
			// given.
			return endpoints.downloadVersion(store, action, (mask & 4) != 0 ? "document" : name,
					(mask & 8) != 0 ? "placeholder_required" : session, folder, id, version);
		}

		public static D9.b_2 upload$default(DriveEndpoints endpoints, Store store, DriveAction action, String name,
				String session, int apiVersion, boolean diagnostics, String root, String path, String name1,
				String checksum, String newName, String newChecksum, long created, long modified, long offset,
				long totalLength, String contentType, String device, String pushToken, String columns, boolean binary,
				C_2 body, int mask, Object handler) {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: upload");
			}
			// Upload is the only call whose DriveAction has a default: bit 2 selects SYNC. Bits 8
			// and 0x10 cover the session and API version 7, in the reverse order from download.
			return endpoints.upload(store, (mask & 2) != 0 ? DriveAction.SYNC : action, (mask & 4) != 0 ? "upload" : name,
					(mask & 8) != 0 ? "placeholder_required" : session, (mask & 0x10) != 0 ? 7 : apiVersion, diagnostics,
					root, path, name1, checksum, newName, newChecksum, created, modified, offset, totalLength,
					contentType, device, pushToken, columns, binary, body);
		}
	}
}
