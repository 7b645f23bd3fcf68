/*
 * Compares two snapshots of a folder's metadata and appends timeline events for what changed
 * between them. Folder-level sharing events come first: users invited or removed, and a public
 * link created or removed. After them come file removals, file additions, and then version,
 * sharing and link changes for files present on both sides. Files are matched only by name, and
 * users by list difference through Kotlin's minus. A null snapshot is read as an empty folder, so
 * the one-sided subclasses report everything on the present side as removed or added.
 */
package upload.actions;

import kotlin.Unit;

import app.drive.metadata.FileMetaData;
import app.drive.metadata.FileVersion;
import app.drive.metadata.FolderMetaData;

import drive.timeline.event.DirectoryInvitedEvent;
import drive.timeline.event.DirectoryLinkCreatedEvent;
import drive.timeline.event.DirectoryLinkDeletedEvent;
import drive.timeline.event.DirectoryUninvitedEvent;
import drive.timeline.event.Event;
import drive.timeline.event.EventUtils;
import drive.timeline.event.FileAddedEvent;
import drive.timeline.event.FileDeletedEvent;
import drive.timeline.event.FileInvitedEvent;
import drive.timeline.event.FileLinkCreatedEvent;
import drive.timeline.event.FileLinkDeletedEvent;
import drive.timeline.event.FileUninvitedEvent;
import drive.timeline.event.FileUpdatedEvent;
import drive.timeline.event.SuspendingListCollector;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Left is treated as the before state and right as the after state: anything only on the right is
 * reported as added, and anything only on the left as removed.
 */
public class DirectoryDiffAction extends SuspendingListCollector {

    /**
     * Either snapshot may be null, which is read as a folder with no users, no files and no
     * anonymous access.
     */
    private final FolderMetaData leftMetaData;
    private final FolderMetaData rightMetaData;

    private final Event.Directory directory;

    public DirectoryDiffAction(Event.Directory directory, FolderMetaData leftMetaData, FolderMetaData rightMetaData) {
        this.directory = directory;
        this.leftMetaData = leftMetaData;
        this.rightMetaData = rightMetaData;
    }

    @Override
    public Object fetchInto(Collection result, Continuation continuation) {
        // Folder-level events go into result before any file event, so an ordered collection lists
        // them first.
        addFileChanges(result);
        addDirectoryChanges(result);
        return Unit.INSTANCE;
    }

    /**
     * Emits only folder-level events: at most one invite event, one uninvite event and one link
     * event, built from the folder's user lists and anonymous flags.
     */
    private void addFileChanges(Collection<Event> result) {
        String rootId = this.directory.getRootId(),
                path = this.directory.getDirectory(),
                parentDirectory = this.directory.getParentDirectory();
        FolderMetaData leftFolderMetaData = this.leftMetaData;
        List leftMetaDataUsers;
        // A null snapshot and a null user list both become an empty list, so minus below never
        // sees null; the right side is handled the same way.
        if (leftFolderMetaData != null) {
            leftMetaDataUsers = EventUtils.listUsers(leftFolderMetaData);
            if (leftMetaDataUsers == null) {
                leftMetaDataUsers = kotlin.collections.CollectionsKt.emptyList();
            }
        } else {
            leftMetaDataUsers = (List) kotlin.collections.CollectionsKt.emptyList();
        }
        FolderMetaData rightFolderMetaData = this.rightMetaData;
        List rightMetaDataUsers;
        if (rightFolderMetaData != null) {
            rightMetaDataUsers = EventUtils.listUsers(rightFolderMetaData);
            if (rightMetaDataUsers == null) {
                rightMetaDataUsers = kotlin.collections.CollectionsKt.emptyList();
            }
        } else {
            rightMetaDataUsers = (List) kotlin.collections.CollectionsKt.emptyList();
        }

        // Elements of the first list absent from the second; for example, left {A,B} and right
        // {B,C} give [C] here and [A] below.
        List addedUsers = kotlin.collections.CollectionsKt.minus(rightMetaDataUsers, leftMetaDataUsers);
        List removedUsers = kotlin.collections.CollectionsKt.minus(leftMetaDataUsers, rightMetaDataUsers);

        // Several users collapse into one event: the first user is named and the rest are only
        // counted. For example, added [C, D, E] gives payload C with 2 others.
        if (!addedUsers.isEmpty()) {
            result.add(new DirectoryInvitedEvent(rootId, path, parentDirectory, (Event.Participant) kotlin.collections.CollectionsKt.first(addedUsers),
                    addedUsers.size() - 1));
        }
        if (!removedUsers.isEmpty()) {
            result.add(new DirectoryUninvitedEvent(rootId, path, parentDirectory, (Event.Participant) kotlin.collections.CollectionsKt.first(removedUsers),
                    removedUsers.size() - 1));
        }

        FolderMetaData leftMetaData = this.leftMetaData;
        // A missing snapshot counts as having no anonymous access, so a left folder with it and a
        // null right one reports the link as deleted.
        boolean hasLeftAnonymous = leftMetaData != null ? EventUtils.hasAnonymous(leftMetaData) : false;
        FolderMetaData rightMetaData = this.rightMetaData;
        boolean hasRightAnonymous = rightMetaData != null ? EventUtils.hasAnonymous(rightMetaData) : false;

        boolean linkCreated = hasRightAnonymous && !hasLeftAnonymous,
                linkDeleted = hasLeftAnonymous && !hasRightAnonymous;
        // Only a change in anonymous access produces an event; present on both sides or absent on
        // both adds nothing.
        if (linkCreated) {
            result.add(new DirectoryLinkCreatedEvent(rootId, path, parentDirectory));
        } else if (linkDeleted) {
            result.add(new DirectoryLinkDeletedEvent(rootId, path, parentDirectory));
        }
    }

    /**
     * Emits the file-level events. Removed and added files are found by name with nested linear
     * scans, so the work grows with the left count times the right count. Files whose name is on
     * both sides are then compared pair by pair.
     */
    private void addDirectoryChanges(Collection<Event> result) {
        String rootId = this.directory.getRootId();
        String path = this.directory.getDirectory();

        // A null snapshot or a null file list becomes an empty list, as for the users.
        FolderMetaData leftFolderMetaData = this.leftMetaData;
        List leftFiles = null;
        if (leftFolderMetaData != null) {
            leftFiles = leftFolderMetaData.getFiles();
            if (leftFiles == null) {
                leftFiles = kotlin.collections.CollectionsKt.emptyList();
            }
        } else {
            leftFiles = (List) kotlin.collections.CollectionsKt.emptyList();
        }
        FolderMetaData rightFolderMetaData = this.rightMetaData;
        List rightFiles = null;
        if (rightFolderMetaData != null) {
            rightFiles = rightFolderMetaData.getFiles();
            if (rightFiles == null) {
                rightFiles = kotlin.collections.CollectionsKt.emptyList();
            }
        } else {
            rightFiles = (List) kotlin.collections.CollectionsKt.emptyList();
        }

        // Collects left files whose name appears nowhere on the right.
        ArrayList<FileMetaData> removedFiles = new ArrayList();

        for (Object element : leftFiles) {
            FileMetaData leftFile = (FileMetaData) element;
            boolean hasMatch;
            // An empty right side means no match without iterating; otherwise the scan stops at
            // the first equal name.
            if (rightFiles != null && rightFiles.isEmpty()) {
                hasMatch = false;
            } else {
                Iterator iterator = rightFiles.iterator();

                boolean hasMatch1;
                do {
                    if (!iterator.hasNext()) {
                        hasMatch1 = false;
                        break;
                    }

                    FileMetaData rightFile = (FileMetaData) iterator.next();
                    if (Intrinsics.areEqual(leftFile.getName(), rightFile.getName())) {
                        hasMatch1 = true;
                        break;
                    }
                } while (true);

                hasMatch = hasMatch1;
            }

            if (!hasMatch) {
                removedFiles.add(leftFile);
            }
        }

        // Presized to the number of removed files; the deletion events are gathered here first and
        // added to result in one step.
        ArrayList<Event> arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(removedFiles, 10));

        for (FileMetaData leftFile : removedFiles) {
            String source = leftFile.getName();
            Intrinsics.checkNotNull(source);
            // The version id comes from the right snapshot when there is one, else from the left,
            // so a left-only diff uses its own metadata id.
            String baseVersion = this.rightMetaData != null ? this.rightMetaData.getId() : this.leftMetaData.getId();
            Intrinsics.checkNotNull(baseVersion);

            // Each removed file must carry a name, a creation time and a version id; a null in any
            // of them throws.
            Long created = leftFile.getCreated();
            Intrinsics.checkNotNull(created);
            long epochTime = created.longValue();
            Event.Resources resources = Event.Resources.Companion.fromMetadata(leftFile);
            arrayList.add(new FileDeletedEvent(rootId, source, 0, path, baseVersion, epochTime, resources));
        }

        // Because the batch is added only here, a throw in the loop above leaves result with no
        // deletion events, though the folder-level events are already in it.
        kotlin.collections.CollectionsKt.addAll(result, (Iterable) arrayList);
        ArrayList<FileMetaData> addedFiles = new ArrayList();

        // Collects right files whose name appears nowhere on the left; when the left side is null,
        // this is every right file.
        for (Object element : rightFiles) {
            FileMetaData rightFile = (FileMetaData) element;
            boolean hasMatch;
            if (leftFiles != null && leftFiles.isEmpty()) {
                hasMatch = false;
            } else {
                Iterator iterator = leftFiles.iterator();

                boolean hasMatch1;
                do {
                    if (!iterator.hasNext()) {
                        hasMatch1 = false;
                        break;
                    }

                    FileMetaData leftFile = (FileMetaData) iterator.next();
                    if (Intrinsics.areEqual(rightFile.getName(), leftFile.getName())) {
                        hasMatch1 = true;
                        break;
                    }
                } while (true);

                hasMatch = hasMatch1;
            }

            if (!hasMatch) {
                addedFiles.add(rightFile);
            }
        }

        Iterator iterator1 = addedFiles.iterator();

        while (iterator1.hasNext()) {
            FileMetaData metaData = (FileMetaData) iterator1.next();
            String itemKey = metaData.getName();

            Intrinsics.checkNotNull(itemKey);
            Integer modifiedBy = metaData.getModifiedBy();
            Intrinsics.checkNotNull(modifiedBy);
            // The adder is identified only by the file's modifiedBy number, given as a string in
            // the participant's second field; a null modifiedBy throws.
            Event.Participant payload = new Event.Participant(null, String.valueOf(modifiedBy.intValue()), null
            );
            String baseVersion = this.rightMetaData != null ? this.rightMetaData.getId() : this.leftMetaData.getId();

            Intrinsics.checkNotNull(baseVersion);

            Long created = metaData.getCreated();

            Intrinsics.checkNotNull(created);
            long timestamp = created.longValue();

            Event.Resources resources = Event.Resources.Companion.fromMetadata(metaData);
            result.add(new FileAddedEvent(rootId, payload, itemKey, 0, path, baseVersion, timestamp, resources));
        }

        // Keeps left files whose name is in neither the added nor the removed list, that is, names
        // present on both sides.
        ArrayList<FileMetaData> leftUnchanged = new ArrayList();
        Iterator iterator2 = leftFiles.iterator();

        leftLoop:
        while (iterator2.hasNext()) {
            Object leftItem = iterator2.next();
            FileMetaData leftFile = (FileMetaData) leftItem;

            if (!addedFiles.isEmpty()) {
                Iterator addedIterator = addedFiles.iterator();

                while (addedIterator.hasNext()) {
                    FileMetaData addedFile = (FileMetaData) addedIterator.next();
                    if (Intrinsics.areEqual(leftFile.getName(), addedFile.getName())) {
                        continue leftLoop;
                    }
                }
            }

            if (!removedFiles.isEmpty()) {
                Iterator removedIterator = removedFiles.iterator();

                while (removedIterator.hasNext()) {
                    FileMetaData removedFile = (FileMetaData) removedIterator.next();
                    if (Intrinsics.areEqual(leftFile.getName(), removedFile.getName())) {
                        continue leftLoop;
                    }
                }
            }

            leftUnchanged.add(leftFile);
        }

        // The same filter on the right side, so both lists hold the same set of names.
        ArrayList rightUnchanged = new ArrayList();
        Iterator iterator3 = rightFiles.iterator();

        rightLoop:
        while (iterator3.hasNext()) {
            Object rightItem = iterator3.next();
            FileMetaData rightFile = (FileMetaData) rightItem;

            if (!addedFiles.isEmpty()) {
                Iterator addedIterator = addedFiles.iterator();

                while (addedIterator.hasNext()) {
                    FileMetaData addedFile = (FileMetaData) addedIterator.next();
                    if (Intrinsics.areEqual(rightFile.getName(), addedFile.getName())) {
                        continue rightLoop;
                    }
                }
            }

            if (!removedFiles.isEmpty()) {
                Iterator removedIterator = removedFiles.iterator();

                while (removedIterator.hasNext()) {
                    FileMetaData removedFile = (FileMetaData) removedIterator.next();
                    if (Intrinsics.areEqual(rightFile.getName(), removedFile.getName())) {
                        continue rightLoop;
                    }
                }
            }

            rightUnchanged.add(rightItem);
        }

        // Each shared name is compared as a pair: the left file against the first right file with
        // that name.
        Iterator leftIterator = leftUnchanged.iterator();

        while (leftIterator.hasNext()) {
            FileMetaData leftFile = (FileMetaData) leftIterator.next();
            String itemKey = leftFile.getName();

            Intrinsics.checkNotNull(itemKey);
            Iterator rightIterator = rightUnchanged.iterator();
            Object rightFileObj;

            // Linear search for the first right file with the same name. It always finds one,
            // because a name that passed the filters above is on both sides.
            do {
                if (!rightIterator.hasNext()) {
                    rightFileObj = null;
                    break;
                }

                rightFileObj = rightIterator.next();
            } while (!Intrinsics.areEqual(leftFile.getName(), ((FileMetaData) rightFileObj).getName()));

            Intrinsics.checkNotNull(rightFileObj);
            FileMetaData rightFile = (FileMetaData) rightFileObj;
            FileVersion leftVersion;

            // A version mismatch yields one update event. The updater is read from the entry in
            // the right file's version list whose version equals the right file's current version.
            if (!Intrinsics.areEqual(leftFile.getVersion(), rightFile.getVersion())) {
                Iterator versionIterator = rightFile.getVersions().iterator();

                do {
                    if (!versionIterator.hasNext()) {
                        leftVersion = null;
                        break;
                    }

                    Object versionObj = versionIterator.next();
                    FileVersion version = (FileVersion) versionObj;
                    if (Intrinsics.areEqual(version.getVersion(), rightFile.getVersion())) {
                        leftVersion = (FileVersion) versionObj;
                        break;
                    }
                } while (true);

                // If the right file's version list has no entry for its current version, this
                // throws before any event for this file is added.
                Intrinsics.checkNotNull(leftVersion);

                // That entry's modifiedBy becomes the participant, in the same form as for added
                // files.
                Integer versionNumber = leftVersion.getModifiedBy();
                Intrinsics.checkNotNull(versionNumber);
                Event.Participant payload = new Event.Participant(null, String.valueOf(versionNumber.intValue()), null
                );
                // Resources for every event in this loop are built from the left file's metadata,
                // even when the right file differs.
                Event.Resources resources = Event.Resources.Companion.fromMetadata(leftFile);
                result.add(new FileUpdatedEvent(rootId, payload, itemKey, path, resources));
            }

            // The per-file user diff works like the folder-level one. For example, left [A, B, C]
            // and right [A] give removed [B, C], so B is named with 1 additional participant.
            List leftFileUsers = EventUtils.listUsers(leftFile);
            List rightFileUsers = EventUtils.listUsers(rightFile);
            List removedUsers = kotlin.collections.CollectionsKt.minus(leftFileUsers, rightFileUsers);

            if (!removedUsers.isEmpty()) {
                Event.Participant payload = (Event.Participant) kotlin.collections.CollectionsKt.first(removedUsers);
                int additionalParticipants = removedUsers.size() - 1;

                Event.Resources resources = Event.Resources.Companion.fromMetadata(leftFile);
                result.add(new FileUninvitedEvent(rootId, itemKey, path, payload, additionalParticipants, resources));
            }

            List addedUsers = kotlin.collections.CollectionsKt.minus(rightFileUsers, leftFileUsers);

            if (!addedUsers.isEmpty()) {
                Event.Participant payload = (Event.Participant) kotlin.collections.CollectionsKt.first(addedUsers);
                int additionalParticipants = addedUsers.size() - 1;
                Event.Resources resources = Event.Resources.Companion.fromMetadata(leftFile);

                result.add(new FileInvitedEvent(rootId, itemKey, path, payload, additionalParticipants, resources));
            }

            // Link events follow the anonymous flag of the two file states; at most one of created
            // or deleted can be true.
            boolean leftHasAnonymous = EventUtils.hasAnonymous(leftFile);
            boolean rightHasAnonymous = EventUtils.hasAnonymous(rightFile);
            boolean linkCreated = rightHasAnonymous && !leftHasAnonymous;
            boolean linkDeleted = leftHasAnonymous && !rightHasAnonymous;

            if (linkCreated) {
                Event.Resources resources = Event.Resources.Companion.fromMetadata(leftFile);
                result.add(new FileLinkCreatedEvent(rootId, itemKey, path, resources));
            } else if (linkDeleted) {
                Event.Resources resources = Event.Resources.Companion.fromMetadata(leftFile);
                result.add(new FileLinkDeletedEvent(rootId, itemKey, path, resources));
            }
        }
    }
}
