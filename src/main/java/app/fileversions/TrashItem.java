/*
 * Immutable, parcelable description of one trash entry for display: name, icon id, folder flag,
 * path, and an optional sort index and modification time. Companion.fromItemMetaData builds one
 * from drive metadata, and ParcelCreator rebuilds one from the exact order writeToParcel uses.
 * equals and hashCode are not overridden here, so two TrashItem objects with equal fields are
 * still unequal, and selection lists match items by identity.
 */
package app.fileversions;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.metadata.BaseMetaData;
import app.drive.metadata.FileMetaData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class TrashItem implements Parcelable {
   private final boolean folder;
   private final String itemName;
   private final int iconResId;
   private final String path;
   private final Integer sortIndex;
   private final Long modifiedTime;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public static final Creator<TrashItem> CREATOR = (Creator)(new TrashItem.ParcelCreator());

   public TrashItem(String name, int iconResId, boolean folder, String path, Integer sortIndex, Long modifiedTime) {
      this.itemName = name;
      this.iconResId = iconResId;
      this.folder = folder;
      this.path = path;
      this.sortIndex = sortIndex;
      this.modifiedTime = modifiedTime;
   }

   public final Integer getSortIndex() {
      return this.sortIndex;
   }

   public final Long getModifiedTime() {
      return this.modifiedTime;
   }

   public final int getIconResId() {
      return this.iconResId;
   }

   public final String getItemName() {
      return this.itemName;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final String getPath() {
      return this.path;
   }

   public final boolean isFolder() {
      return this.folder;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(this.itemName);
      out.writeInt(this.iconResId);
      // Booleans are written as 1 or 0, and createFromParcel reads any non-zero value back as
      // true.
      out.writeInt(this.folder ? 1 : 0);
      out.writeString(this.path);
      // nullable values are preceded by a presence flag
      Integer sortIndex = this.sortIndex;
      if (sortIndex == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         // For example, a sort index of 5 writes 1 then 5, while null writes only 0. The reader
         // must therefore check the flag before reading a value.
         out.writeInt(sortIndex);
      }

      Long modifiedTime = this.modifiedTime;
      if (modifiedTime == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeLong(modifiedTime);
      }
   }

   public static final class ParcelCreator implements Creator {
      @Override
      public final TrashItem createFromParcel(Parcel parcel) {
         // Java evaluates arguments left to right, so the reads follow the write order: name, icon
         // id, folder flag, path, then a flag and a value for each nullable field.
         return new TrashItem(parcel.readString(), parcel.readInt(), parcel.readInt() != 0, parcel.readString(),
               parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
               parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
      }

      @Override
      public final TrashItem[] newArray(int size) {
         return new TrashItem[size];
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final TrashItem fromItemMetaData(BaseMetaData itemMetaData) {
         // Folders always get this fixed icon id instead of the one from the metadata.
         int iconResId = itemMetaData.isFolder() ? 2131231098 : itemMetaData.getIconResId();
         // Only FileMetaData carries a modification time; any other metadata yields null.
         Long modified = itemMetaData instanceof FileMetaData ? ((FileMetaData)itemMetaData).getModified() : null;
         String name = itemMetaData.getName();
         // A null name becomes an empty string, so items built here never have a null name.
         if (name == null) {
            name = "";
         }

         return new TrashItem(name, iconResId, itemMetaData.isFolder(), itemMetaData.getPath(), itemMetaData.getSortIndex(), modified);
      }
   }
}
