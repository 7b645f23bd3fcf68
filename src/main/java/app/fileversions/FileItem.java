/*
 * File entry holding an optional database id, a name, a revision, an optional source id and a
 * share type, with toString formatting the name. The Factory companion builds entries from
 * metadata, and getSubtitle uses the stored id to load the file record through the service
 * locator's database when asked.
 */
package app.fileversions;

import app.drive.metadata.BaseMetaData;
import app.files.db.ServiceLocator;

import drive.net.responses.ShareType;

import model.FileInfo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import util.CollectionFormatter;

public final class FileItem
{
    public static final Factory Companion;
    private final Integer objectId;
    private final String name;
    private final int revision;
    private final Integer sourceId;
    private final ShareType type;
    
    static {
        // Single Factory instance, reached as FileItem.Companion.
        Companion = new Factory(null);
    }
    
    public FileItem(final Integer objectId, final String name, final int revision, final Integer sourceId, final ShareType type) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.objectId = objectId;
        this.name = name;
        this.revision = revision;
        this.sourceId = sourceId;
        this.type = type;
    }
    
    @Override
    public String toString() {
        // MySharesData.toString prints its lists through this, so each item shows only as its
        // formatted name.
        return CollectionFormatter.format(this.name);
    }
    
    public final Integer getObjectId() {
        return this.objectId;
    }
    
    public final Integer getSourceId() {
        return this.sourceId;
    }
    
    public final int getRevision() {
        return this.revision;
    }
    
    public final ShareType getType() {
        return this.type;
    }
    
    public final String getName() {
        return this.name;
    }

    /**
     * The folder of the stored item (a folder's own path); null when the item has no stored row.
     */
    public final String getSubtitle() {
        // Without an id there is nothing to look up, so null returns before any database access.
        if (this.objectId == null) {
            return null;
        }
        final int id = this.objectId;
        // The DAO's suspending loadById runs inside runBlockingDb, and its result is read
        // synchronously by this getter.
        FileInfo fileInfo = (FileInfo) ServiceLocator.INSTANCE.runBlockingDb((Function2) (scope, continuation) ->
                ServiceLocator.INSTANCE.database().getFileInfoDao().loadById(id, (Continuation) continuation));
        // A missing record yields null as well.
        return fileInfo == null ? null : fileInfo.getDirectory();
    }
    
    public static final class Factory
    {
        private Factory() {
        }
        
        /**
         * Missing file info gives a null objectId and a missing name becomes an empty string;
         * itemMetaData itself is not checked for null.
         */
        public final FileItem fromMetaData(final BaseMetaData itemMetaData, final ShareType type) {
            Intrinsics.checkNotNullParameter(type, "type");
            Integer value;
            final FileInfo fileInfo;
            if ((fileInfo = itemMetaData.getFileInfo()) == null) {
                value = null;
            }
            else {
                value = fileInfo.getId();
            }
            String name;
            if ((name = itemMetaData.getName()) == null) {
                name = "";
            }
            return new FileItem(value, name, itemMetaData.getIconResId(), itemMetaData.getSortIndex(), type);
        }
        
        public Factory(final DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
