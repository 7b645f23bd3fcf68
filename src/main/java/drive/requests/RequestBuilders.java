/*
 * Turns lists of ids, transfer targets or version pairs into lists of request parts for batched
 * drive calls. Each builder reads the current session id from SessionHolder for every item and
 * fails through checkNotNull when none is set, so a session must exist before any of them is
 * called. Results keep input order, and only buildSyncFilesRequests can return an empty list for
 * non-empty input.
 */
package drive.requests;

import app.context.AppContext;
import app.device.DeviceNameHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import session.SessionHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RequestBuilders {
    /**
     * Builds one MultipleGetFolderPart per id, each carrying the current session id. The result
     * list is presized to the number of ids through collectionSizeOrDefault.
     */
    public static final List buildSessionIdParts(List ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        int size = CollectionsKt.collectionSizeOrDefault(ids, 10);
        ArrayList list = new ArrayList(size);
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            String sessionId = SessionHolder.INSTANCE.getSessionId();
            Intrinsics.checkNotNull(sessionId);
            list.add(new MultipleGetFolderPart(null, null, sessionId, id, 3, null));
        }
        return list;
    }

    /**
     * Builds one move part per target. Folders use moveFolder and take their parent as the source
     * path; files use moveFile and take the directory from their file info. The explicit "drive"
     * and 6 equal the part's defaults, so writeSelf leaves them out unless the encoder encodes
     * defaults.
     */
    public static final List<MultipleMoveOrRenamePart> buildMoveParts(List<TransferTarget> files) {
        Intrinsics.checkNotNullParameter(files, "files");
        List list = (List) new ArrayList();
        Iterator iterator = files.iterator();
        while (iterator.hasNext()) {
            TransferTarget file = (TransferTarget) iterator.next();
            String action = file.isFolder() ? "moveFolder" : "moveFile";
            // names are only sent when a file is moved
            String rawName = Intrinsics.areEqual("moveFile", action)
                    ? file.getRawName() : null;
            String newName = Intrinsics.areEqual("moveFile", action)
                    ? file.getNewName() : null;
            String sessionId = SessionHolder.INSTANCE.getSessionId();
            Intrinsics.checkNotNull(sessionId);
            // The destination becomes newPath for both files and folders, and the checksum always
            // comes from the target's file info.
            MultipleMoveOrRenamePart part = new MultipleMoveOrRenamePart(
                            "drive", 6, sessionId, file.getFileInfo().getRootId(), action,
                            file.isFolder() ? file.getParent() : file.getFileInfo().getDirectory(), file.getDestination(),
                            file.getFileInfo().getChecksum(), rawName, newName);
            list.add(part);
        }
        return list;
    }

    /**
     * Builds one syncfiles part per entry, each with the given root, the entry's version path, and
     * a data block of client and original name/checksum pairs. Example: for entries A and B where
     * B lacks its Versions, the result is an empty list even though A's part was already built.
     */
    public static final List<MultipleSyncFilesPart> buildSyncFilesRequests(String rootId, List versionAndVersionsList) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        Intrinsics.checkNotNullParameter(versionAndVersionsList, "versionAndVersionsList");
        List list = (List) new ArrayList();
        Iterator iterator = versionAndVersionsList.iterator();
        while (iterator.hasNext()) {
            VersionAndVersions entry = (VersionAndVersions) iterator.next();
            Versions versions = entry.getVersions();
            Version version = entry.getVersion();
            // one incomplete entry discards the whole batch
            if (versions == null || version == null) {
                return CollectionsKt.emptyList();
            }
            // Both lists start empty, are handed to the part data, and are then filled through
            // these same references by the loops below.
            List clientVersionsList = (List) new ArrayList();
            List originalVersionsList = (List) new ArrayList();
            MultipleSyncFilesPartData partData = new MultipleSyncFilesPartData(clientVersionsList, originalVersionsList);
            String sessionId = SessionHolder.INSTANCE.getSessionId();
            Intrinsics.checkNotNull(sessionId);
            String device = DeviceNameHelper.instance.getSafeModel();
            String path = version.getPath();
            // A null version path fails checkNotNull and ends the whole call.
            Intrinsics.checkNotNull(path);
            String clientId = AppContext.getClientId();
            String clientVersion = AppContext.getClientVersion();
            MultipleSyncFilesPart request = new MultipleSyncFilesPart(
                            "drive", "syncfiles", false, 7,
                            "inline", sessionId, device, rootId, path,
                            "703,4,5,753,750", clientId, clientVersion, partData);
            // Every client version must have a name and a checksum; a null in either fails
            // checkNotNull.
            Iterator clientVersionIterator = versions.getClientVersions().iterator();
            while (clientVersionIterator.hasNext()) {
                Version clientFileVersion = (Version) clientVersionIterator.next();
                String name = clientFileVersion.getName();
                Intrinsics.checkNotNull(name);
                String checksum = clientFileVersion.getChecksum();
                Intrinsics.checkNotNull(checksum);
                clientVersionsList.add(new MultipleSyncFilesPartDataVersion(name, checksum));
            }
            // Original versions are gathered the same way into the second list, with the same null
            // checks.
            Iterator originalVersionIterator = versions.getOriginalVersions().iterator();
            while (originalVersionIterator.hasNext()) {
                Version originalVersion = (Version) originalVersionIterator.next();
                String name = originalVersion.getName();
                Intrinsics.checkNotNull(name);
                String checksum = originalVersion.getChecksum();
                Intrinsics.checkNotNull(checksum);
                originalVersionsList.add(new MultipleSyncFilesPartDataVersion(name, checksum));
            }
            list.add(request);
        }
        return list;
    }

    /**
     * Builds one MultipleUserGetPart per id with the current session id. As in
     * buildSessionIdParts, the result list is presized to the number of ids.
     */
    public static final List buildFileIdParts(List ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        int size = CollectionsKt.collectionSizeOrDefault(ids, 10);
        ArrayList list = new ArrayList(size);
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            String sessionId = SessionHolder.INSTANCE.getSessionId();
            Intrinsics.checkNotNull(sessionId);
            list.add(new MultipleUserGetPart(null, null, 0, sessionId, id, 7, null));
        }
        return list;
    }
}
