/*
 * Helpers over BaseMetaData. listUsers keeps the GUEST and USER entries of the extended
 * permissions and maps each one, in order, to an Event.Participant that carries only the entity id
 * as a string. hasAnonymous reports whether any entry is ANONYMOUS. getRootIdFilter hands out the
 * shared RootIdFilter function instance.
 */
package drive.timeline.event;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.drive.metadata.BaseMetaData;
import app.drive.metadata.ExtendedItemPermission;
import model.EntityType;

public abstract class EventUtils {
    /**
     * Works in two passes: it filters by entity type, then maps each kept permission through
     * toAuthor. The result keeps permission order, holds one participant per matching permission,
     * and is empty when none match.
     */
    public static final List listUsers(BaseMetaData baseMetaData) {
        Intrinsics.checkNotNullParameter(baseMetaData, "<this>");
        List finalDestination = new ArrayList();
        for (Object element : baseMetaData.getExtendedPermissions()) {
            ExtendedItemPermission itemPermission = (ExtendedItemPermission) element;
            if (itemPermission.getType() == EntityType.GUEST || itemPermission.getType() == EntityType.USER) {
                finalDestination.add(element);
            }
        }
        List list = finalDestination;
        // The capacity comes from the filtered list's size; collectionSizeOrDefault falls back to
        // 10 only for a non-collection.
        ArrayList authors = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object item : list) {
            authors.add(toAuthor((ExtendedItemPermission) item));
        }
        return authors;
    }

    public static final boolean hasAnonymous(BaseMetaData baseMetaData) {
        Intrinsics.checkNotNullParameter(baseMetaData, "<this>");
        List permissions = baseMetaData.getExtendedPermissions();
        // An empty permission list returns false at once, the same answer the loop would give.
        if (permissions.isEmpty()) {
            return false;
        }
        for (Object element : permissions) {
            if (((ExtendedItemPermission) element).getType() == EntityType.ANONYMOUS) {
                return true;
            }
        }
        return false;
    }

    private static final Event.Participant toAuthor(ExtendedItemPermission itemPermission) {
        Integer entityId = itemPermission.getEntity();
        // Throws when the entity id is null, so every GUEST or USER permission that reaches
        // listUsers must carry an entity id.
        Intrinsics.checkNotNull(entityId);
        String id = String.valueOf(entityId.intValue());
        Object companion = Event.Participant.Companion;
        // Only the id is filled in; both other constructor arguments are null.
        return new Event.Participant(null, id, null);
    }

    private static Function1 rootIdFilter = RootIdFilter.INSTANCE;

    public static final Function1 getRootIdFilter() {
        return rootIdFilter;
    }
}
