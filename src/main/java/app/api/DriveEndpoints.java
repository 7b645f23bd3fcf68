/*
 * Declares the Retrofit calls for streamed downloads and raw uploads on the server's infostore and
 * drive paths. Each call carries the Store and DriveAction as request tags rather than query
 * parameters, so interceptors can read them from the OkHttp request; NetworkClient.loggerFor reads
 * the Store tag. DefaultImpls supplies default values for the action name, session, API version
 * and upload action, selected by a bit mask, then forwards to the interface method.
 */
package app.api;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;

import drive.net.responses.Commands;
import app.store.Store;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface DriveEndpoints {
	/**
	 * Streaming keeps Retrofit from buffering the whole body in memory, so the caller reads and
	 * closes the ResponseBody itself.
	 */
	@GET("ajax/infostore")
	@Streaming
	retrofit2.Call<ResponseBody> downloadEncrypted (
		@Tag Store store,
		@Tag DriveAction action,
		@Query("action") String name,
		@Query("session") String session,
		@Query("folder") String folder,
		@Query("id") String id,
		@Query("cryptoAction") String cryptoAction,
		@Query("cryptoAuth") String cryptoAuth
	);

	/**
	 * Differs from downloadEncrypted only in sending an int version query instead of the crypto
	 * pair.
	 */
	@GET("ajax/infostore")
	@Streaming
	retrofit2.Call<ResponseBody> downloadVersion (
		@Tag Store store,
		@Tag DriveAction action,
		@Query("action") String name,
		@Query("session") String session,
		@Query("folder") String folder,
		@Query("id") String id,
		@Query("version") int version
	);


	@GET("ajax/drive")
	@Streaming
	retrofit2.Call<ResponseBody> download (
		@Tag Store store,
		@Tag DriveAction action,
		@Query("action") String name,
		@Query("apiVersion") int apiVersion,
		@Query("session") String session,
		@Query("root") String root,
		@Query("path") String path,
		@Query("name") String name1,
		@Query("checksum") String checksum,
		@Query("offset") long offset
	);


	/**
	 * The body is sent as raw octet-stream bytes. The response is decoded into Commands by the
	 * JSON converter registered in JsonClientFactory.
	 */
	@retrofit2.http.Headers("Content-Type: application/octet-stream")
	@PUT("ajax/drive")
	retrofit2.Call<Commands> upload (
		@Tag Store store,
		@Tag DriveAction action,
		@Query("action") String name,
		@Query("session") String session,
		@Query("apiVersion") int apiVersion,
		@Query("diagnostics") boolean diagnostics,
		@Query("root") String root,
		@Query("path") String path,
		@Query("name") String name1,
		@Query("checksum") String checksum,
		@Query("newName") String newName,
		@Query("newChecksum") String newChecksum,
		@Query("created") long created,
		@Query("modified") long modified,
		@Query("offset") long offset,
		@Query("totalLength") long totalLength,
		@Query("contentType") String contentType,
		@Query("device") String device,
		@Query("pushToken") String pushToken,
		@Query("columns") String columns,
		@Query("binary") boolean binary,
		@retrofit2.http.Body RequestBody body
	);

	/**
	 * Fills in the default arguments selected by the bit mask.
	 */
	abstract class DefaultImpls {
		/**
		 * Each mask bit stands for one parameter by position, counting store as bit 0: 4 is name,
		 * 8 is apiVersion and 0x10 is session. A non-null handler always throws.
		 */
		public static retrofit2.Call download$default(DriveEndpoints endpoints, Store store, DriveAction action, String name,
				int apiVersion, String session, String root, String path, String name1, String checksum, long offset,
				int mask, Object handler) {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: download");
			}
			// Example: mask 0x1C sends action=download, apiVersion=7 and the default session
			// string, with the given root, path, name, checksum and offset.
			return endpoints.download(store, action, (mask & 4) != 0 ? "download" : name, (mask & 8) != 0 ? 7 : apiVersion,
					(mask & 0x10) != 0 ? "placeholder_required" : session, root, path, name1, checksum, offset);
		}

		public static retrofit2.Call downloadEncrypted$default(DriveEndpoints endpoints, Store store, DriveAction action,
				String name, String session, String folder, String id, String cryptoAction, String cryptoAuth, int mask,
				Object handler) {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadEncrypted");
			}
			// The bits here are 4 for name, 8 for session and 0x40 for cryptoAction, whose default
			// is Decrypt. Other arguments pass through unchanged.
			return endpoints.downloadEncrypted(store, action, (mask & 4) != 0 ? "document" : name,
					(mask & 8) != 0 ? "placeholder_required" : session, folder, id,
					(mask & 0x40) != 0 ? "Decrypt" : cryptoAction, cryptoAuth);
		}

		public static retrofit2.Call downloadVersion$default(DriveEndpoints endpoints, Store store, DriveAction action,
				String name, String session, String folder, String id, int version, int mask, Object handler) {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadVersion");
			}
			// Bits 4 and 8 default name to document and session to the default string. Folder, id
			// and version always come from the caller.
			return endpoints.downloadVersion(store, action, (mask & 4) != 0 ? "document" : name,
					(mask & 8) != 0 ? "placeholder_required" : session, folder, id, version);
		}

		public static retrofit2.Call upload$default(DriveEndpoints endpoints, Store store, DriveAction action, String name,
				String session, int apiVersion, boolean diagnostics, String root, String path, String name1,
				String checksum, String newName, String newChecksum, long created, long modified, long offset,
				long totalLength, String contentType, String device, String pushToken, String columns, boolean binary,
				RequestBody body, int mask, Object handler) {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: upload");
			}
			// Upload adds bit 2 for action, defaulting to SYNC, and moves apiVersion to bit 0x10.
			// Example: mask 0x1E sends action SYNC, name upload, the default session and
			// apiVersion 7.
			return endpoints.upload(store, (mask & 2) != 0 ? DriveAction.SYNC : action, (mask & 4) != 0 ? "upload" : name,
					(mask & 8) != 0 ? "placeholder_required" : session, (mask & 0x10) != 0 ? 7 : apiVersion, diagnostics,
					root, path, name1, checksum, newName, newChecksum, created, modified, offset, totalLength,
					contentType, device, pushToken, columns, binary, body);
		}
	}
}
