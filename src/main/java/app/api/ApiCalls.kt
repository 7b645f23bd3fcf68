package app.api

import app.context.AppContext
import app.device.DeviceNameHelper
import app.store.Store
import drive.model.commands.CommandInfo
import drive.net.responses.AuthToken
import drive.net.responses.AutocompleteContacts
import drive.net.responses.AvailableModules
import drive.net.responses.Commands
import drive.net.responses.Config
import drive.net.responses.ContactResponse
import drive.net.responses.FolderResponse
import drive.net.responses.InfoStoreFiles
import drive.net.responses.JumpResponse
import drive.net.responses.MultiFactorProviderResponse
import drive.net.responses.MultipleResponse
import drive.net.responses.OxResponse
import drive.net.responses.ResponseUtils
import drive.net.responses.SharedItems
import drive.net.responses.Subfolders
import drive.net.responses.TrashContent
import drive.net.responses.TrashValues
import drive.net.responses.VersionResponse
import drive.requests.FileUpdate
import drive.requests.FolderUpdate
import drive.requests.InviteNotificationBody
import drive.requests.MultipleUserGetPart
import drive.requests.RequestBuilders
import drive.requests.MultiFactorSecret
import drive.requests.MultipleGetFolderPart
import drive.requests.MultipleInfoStoreCopyPart
import drive.requests.MultipleInfoStoreDeletePart
import drive.requests.MultipleMoveOrRenamePart
import drive.requests.MultipleSyncFilesPart
import drive.requests.PushRegistration
import drive.requests.RequestUtils
import drive.requests.SingleVersions
import drive.requests.TransferTarget
import drive.requests.TrashTargets
import drive.requests.Versions
import drive.settings.RootManager
import drive.settings.SearchScopeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import model.FileInfo
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.awaitResponse
import session.LoginRequest
import session.SessionHolder

/** Stands for the session in a request; the session interceptor puts the held session in its place. */
const val SESSION_PLACEHOLDER = "placeholder_required"

private const val API_VERSION = 7

private const val PUSH_SERVICE = "fcm"

private val api: AppSuiteApi get() = DriveNetwork.INSTANCE.endpoints

private val transfers: DriveEndpoints get() = DriveNetwork.INSTANCE.downloadUploadEndpoints

private fun privateRoot() = RootManager.getRootIdForType(SearchScopeType.Private)

@Suppress("UNCHECKED_CAST")
internal fun <T : OxResponse> Call<T>.wrap(response: Response<T>): ResponseWrapper<T> =
    if (response.isSuccessful) ResponseUtils.resultOf(response) as ResponseWrapper<T>
    else ResponseUtils.fromException(request(), HttpException(response)) as ResponseWrapper<T>

/** Sends the call and hands its outcome, a reply error included, to [callback]. */
internal fun <T : OxResponse> Call<T>.dispatchTo(callback: ResponseCallback) {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) = callback.onResponse(call.wrap(response))

        override fun onFailure(call: Call<T>, t: Throwable) =
            callback.onResponse(ResponseUtils.fromException(call.request(), t))
    })
}

internal suspend fun <T : OxResponse> Call<T>.awaitWrapped(): ResponseWrapper<T> = try {
    wrap(awaitResponse())
} catch (e: java.io.IOException) {
    @Suppress("UNCHECKED_CAST")
    (ResponseUtils.fromException(request(), e) as ResponseWrapper<T>)
}

/** Runs a batch on ajax/multiple; [serializer] reads each of its replies. */
private suspend fun <T> Call<ResponseBody>.batch(serializer: KSerializer<T>): ResponseWrapper<MultipleResponse<T>> =
    withContext(Dispatchers.IO) {
        val call = MultipleCall(this@batch, serializer)
        try {
            call.wrap(call.execute())
        } catch (e: Exception) {
            @Suppress("UNCHECKED_CAST")
            (ResponseUtils.fromException(call.request(), e) as ResponseWrapper<MultipleResponse<T>>)
        }
    }

/** A reply with a success status, or a [ResponseException] carrying the error. */
private suspend fun <T> Call<T>.awaitResult(): Result<Response<T>> = try {
    val response = awaitResponse()
    if (response.isSuccessful) Result.success(response)
    else Result.failure(ResponseException(ResponseUtils.fromException(request(), HttpException(response)) as ResponseWrapper.Error))
} catch (e: java.io.IOException) {
    Result.failure(ResponseException(ResponseUtils.fromException(request(), e) as ResponseWrapper.Error))
}

fun authenticate(credentials: LoginRequest, callback: ResponseCallback) {
    api.login(DriveAction.LOGIN, "login", API_VERSION, AppContext.getClientId(), DeviceNameHelper.instance.safeModel,
        AppContext.getClientVersion(), credentials.username, credentials.password).dispatchTo(callback)
}

/** Reads the modules the account may use. */
fun fetchLog(store: Store, callback: ResponseCallback) {
    api.getAvailableModules(store, SESSION_PLACEHOLDER).dispatchTo<AvailableModules>(callback)
}

/** Reads the drive settings of the root [rootId]. */
fun listRoot(store: Store, rootId: String, callback: ResponseCallback) {
    api.getConfig(store, DriveAction.NONE, "settings", API_VERSION, SESSION_PLACEHOLDER, rootId, RequestUtils.getLocaleCode())
        .dispatchTo<Config>(callback)
}

/** Lists the top folders of the account. */
fun getFileList(store: Store, callback: ResponseCallback) {
    api.getSubFolders(store, DriveAction.NONE, "subfolders", SESSION_PLACEHOLDER, null).dispatchTo<Subfolders>(callback)
}

/** Reads the contact of the user [userId], by default the logged-in one. */
fun listRootsFiltered(store: Store, userId: String? = SessionHolder.userId, callback: ResponseCallback) {
    api.getUser(store, DriveAction.NONE, "getuser", API_VERSION, SESSION_PLACEHOLDER, userId).dispatchTo<ContactResponse>(callback)
}

/** Reads the server version; needs no session. */
fun fetchQuota(callback: ResponseCallback) {
    api.verifyServer("version").dispatchTo<VersionResponse>(callback)
}

/** Lists the multi-factor devices of the session. */
fun getAccount(callback: ResponseCallback) {
    api.getMultiFactorProviders("all", SESSION_PLACEHOLDER).dispatchTo<MultiFactorProviderResponse>(callback)
}

fun loginWithSecret(deviceId: String, providerName: String, secret: MultiFactorSecret, callback: ResponseCallback) {
    api.finishMultiFactorAuthentication("finishAuthentication", SESSION_PLACEHOLDER, deviceId, providerName, secret)
        .dispatchTo<OxResponse>(callback)
}

/** Reads the trash figures of the private root. */
fun fetchTrash(callback: ResponseCallback) {
    api.getTrashStats("trashStats", API_VERSION, SESSION_PLACEHOLDER, privateRoot()).dispatchTo<TrashValues>(callback)
}

/** Lists the trash of the private root. */
fun listPrivateItems(callback: ResponseCallback) {
    api.getTrashContent("trashContents", API_VERSION, SESSION_PLACEHOLDER, privateRoot()).dispatchTo<TrashContent>(callback)
}

/** Restores [targets] from the trash of the private root. */
fun fetchDeletedItems(targets: TrashTargets, callback: ResponseCallback) {
    api.restoreFromTrash("restoreFromTrash", API_VERSION, SESSION_PLACEHOLDER, privateRoot(), targets)
        .dispatchTo<TrashContent>(callback)
}

/** Deletes [targets] from the trash of the private root for good. */
fun trashItems(targets: TrashTargets, callback: ResponseCallback) {
    api.deleteFromTrash("deleteFromTrash", API_VERSION, SESSION_PLACEHOLDER, privateRoot(), targets)
        .dispatchTo<TrashContent>(callback)
}

fun emptyTrash(callback: ResponseCallback) {
    api.emptyTrash("emptyTrash", API_VERSION, SESSION_PLACEHOLDER, privateRoot()).dispatchTo<TrashValues>(callback)
}

/** Lists the shares of the private root. */
fun listPrivateRoots(callback: ResponseCallback) {
    api.getShares("shares", API_VERSION, SESSION_PLACEHOLDER, privateRoot()).dispatchTo<SharedItems>(callback)
}

fun searchFiles(query: String, callback: ResponseCallback) {
    api.autocompleteContacts(DriveAction.AUTOCOMPLETE, "autocomplete", API_VERSION, SESSION_PLACEHOLDER, query)
        .dispatchTo<AutocompleteContacts>(callback)
}

/** Sends the invitation of [body] again. */
fun putRoot(rootId: String, body: InviteNotificationBody, callback: ResponseCallback) {
    api.resendInviteNotification("notify", API_VERSION, SESSION_PLACEHOLDER, rootId, body).dispatchTo<OxResponse>(callback)
}

/** Updates the permissions of the file [fileInfo]. */
fun updateFile(request: FileUpdate, fileInfo: FileInfo, callback: ResponseCallback) {
    api.updateFile("updateFile", API_VERSION, SESSION_PLACEHOLDER, fileInfo.rootId, fileInfo.directory, fileInfo.checksum,
        fileInfo.fileName, request).dispatchTo<OxResponse>(callback)
}

/** Updates the permissions of the folder [fileInfo]. */
fun updateFileFlag(request: FolderUpdate, fileInfo: FileInfo, callback: ResponseCallback) {
    api.updateFolder("updateFolder", API_VERSION, SESSION_PLACEHOLDER, fileInfo.rootId, fileInfo.path, fileInfo.checksum,
        false, request).dispatchTo<OxResponse>(callback)
}

/** Reads the [columns] of the files in the folder [folder]. */
suspend fun fetchByIds(action: DriveAction, folder: String, columns: Array<Int>): ResponseWrapper<InfoStoreFiles> =
    api.getFiles(action, "all", SESSION_PLACEHOLDER, RequestUtils.joinColumns(columns), folder).awaitWrapped()

/** Asks for the address that opens the file [name] in [path] with [method] ("edit", "preview"). */
suspend fun createItem(root: String, path: String, name: String, authId: String, clientToken: String, method: String):
        ResponseWrapper<JumpResponse> =
    api.getJumpUrl("jump", SESSION_PLACEHOLDER, root, path, name, authId, method, clientToken).awaitWrapped()

/** Syncs the single folder of [versions]. */
suspend fun fetchFileInfo(store: Store, rootId: String, versions: SingleVersions): ResponseWrapper<Commands> =
    api.syncSingleFolder(store, DriveAction.SYNC, "syncfolder", SESSION_PLACEHOLDER, API_VERSION, false, null, null,
        rootId, versions).awaitWrapped()

/** Syncs the folders of [versions]. */
suspend fun fetchDocument(store: Store, rootId: String, versions: Versions): ResponseWrapper<Commands> =
    api.syncFolders(store, DriveAction.SYNC, "syncfolders", SESSION_PLACEHOLDER, API_VERSION, false, null, null,
        rootId, versions).awaitWrapped()

/** Syncs the files of several folders in one batch. */
suspend fun fetchSharedList(store: Store, parts: List<MultipleSyncFilesPart>): ResponseWrapper<MultipleResponse<Commands>> =
    api.syncFiles(store, DriveAction.SYNC, SESSION_PLACEHOLDER, true, null, parts).batch(Commands.Companion.serializer())

/** Reads the folders of [parts] in one batch. */
suspend fun fetchBatch(parts: List<MultipleGetFolderPart>): ResponseWrapper<MultipleResponse<FolderResponse>> =
    @Suppress("UNCHECKED_CAST")
    api.multipleGetFolder(SESSION_PLACEHOLDER, true, parts).batch(FolderResponse.Companion.serializer() as KSerializer<FolderResponse>)

/** Moves or renames the items of [parts] in one batch. */
suspend fun fetchBatchItems(parts: List<MultipleMoveOrRenamePart>): ResponseWrapper<MultipleResponse<OxResponse>> =
    api.multipleRenameOrMove(SESSION_PLACEHOLDER, true, parts).batch(OxResponse.Companion.serializer())

/** Copies the files of [parts] in one batch (Guard encryption and decryption). */
suspend fun fetchBatchRoots(parts: List<MultipleInfoStoreCopyPart>): ResponseWrapper<MultipleResponse<OxResponse>> =
    api.multipleGuardEncryptAction(SESSION_PLACEHOLDER, true, parts).batch(OxResponse.Companion.serializer())

/** Deletes the files of [parts] in one batch. */
suspend fun fetchBatchInfo(parts: List<MultipleInfoStoreDeletePart>): ResponseWrapper<MultipleResponse<OxResponse>> =
    api.multipleGuardDeleteAction(SESSION_PLACEHOLDER, true, parts).batch(OxResponse.Companion.serializer())

/** Reads the users of [ids] in one batch (user get), in the order of [ids]. */
suspend fun fetchUsers(ids: List<String>): ResponseWrapper<MultipleResponse<ContactResponse>> =
    @Suppress("UNCHECKED_CAST")
    api.multipleUserGet(SESSION_PLACEHOLDER, true, RequestBuilders.buildFileIdParts(ids) as List<MultipleUserGetPart>)
        .batch(ContactResponse.Companion.serializer() as KSerializer<ContactResponse>)

/** Downloads the version that [commandInfo] names (its new version, else its version), from the bytes of [fileInfo] already received on. */
suspend fun uploadBlock(store: Store, action: DriveAction, rootId: String, fileInfo: FileInfo, commandInfo: CommandInfo):
        Result<Response<ResponseBody>> {
    val version = commandInfo.newVersion ?: commandInfo.version
    return transfers.download(store, action, "download", API_VERSION, SESSION_PLACEHOLDER, rootId, commandInfo.path,
        version.name, version.checksum, fileInfo.receivedBytes).awaitResult()
}

/** Uploads [body] as the bytes of [fileInfo] from [offset] on, replacing the version [name]/[checksum] if given. */
suspend fun sendUploadRequest(store: Store, rootId: String, fileInfo: FileInfo, name: String?, checksum: String?,
                              offset: Long, body: RequestBody): Result<Commands> =
    transfers.upload(store, DriveAction.SYNC, "upload", SESSION_PLACEHOLDER, API_VERSION, false, rootId, fileInfo.directory,
        name, checksum, fileInfo.name, fileInfo.localHashcode, fileInfo.creationDate, fileInfo.lastModified, offset,
        fileInfo.fileSize, fileInfo.contentType, DeviceNameHelper.instance.safeModel, null, null, true, body)
        .awaitResult().map { it.body()!! }

/** Subscribes the device's push [token] to changes in the active roots. */
suspend fun registerFcmToken(token: String): ResponseWrapper<OxResponse> =
    api.registerDevice("subscribe", "default", SESSION_PLACEHOLDER, PUSH_SERVICE, token,
        PushRegistration(RootManager.getActiveRootIds())).awaitWrapped()

/** Replaces the subscription of [oldToken] by one of [newToken]. */
suspend fun fetchRecent(newToken: String, oldToken: String): ResponseWrapper<OxResponse> {
    registerFcm(oldToken)
    return registerFcmToken(newToken)
}

/** Ends the push subscription of [token]. */
suspend fun registerFcm(token: String): ResponseWrapper<OxResponse> =
    api.unregisterDevice("unsubscribe", SESSION_PLACEHOLDER, PUSH_SERVICE, token,
        PushRegistration(RootManager.getActiveRootIds())).awaitWrapped()

/** Renames the file of [target] to its new name inside its folder. */
suspend fun renameFile(target: TransferTarget): ResponseWrapper<OxResponse> =
    api.moveOrRenameFile("moveFile", 7, SESSION_PLACEHOLDER, target.fileInfo.rootId, target.fileInfo.checksum,
        target.fileInfo.directory, target.fileInfo.directory, target.rawName, target.newName).awaitWrapped()

/** Renames the folder of [target] by moving it to its destination path. */
suspend fun renameFolder(target: TransferTarget): ResponseWrapper<OxResponse> =
    api.moveOrRenameFolder("moveFolder", 7, SESSION_PLACEHOLDER, target.fileInfo.rootId, target.fileInfo.checksum,
        target.parent, target.destination).awaitWrapped()
