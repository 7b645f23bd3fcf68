/*
 * Pairs a TrashValues with a list of items, with equality, hashing and text all built from both
 * fields.
 */
package app.fileversions;

import drive.net.responses.TrashValues;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TrashData {
   private final List items;
   private final TrashValues values;

   public TrashData(TrashValues values, List items) {
      this.values = values;
      this.items = items;
   }

   /**
    * Mask bit 1 replaces values with a new TrashValues and bit 2 replaces items with an empty
    * list; mask 3 defaults both, mask 0 keeps both arguments.
    */
   public TrashData(TrashValues values, List items, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? new TrashValues() : values, (mask & 2) != 0 ? CollectionsKt.emptyList() : items);
   }

   public final List getItems() {
      return this.items;
   }

   public final TrashValues getValues() {
      return this.values;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrashData)) {
         return false;
      } else {
         TrashData that = (TrashData)other;
         if (!Intrinsics.areEqual(this.values, that.values)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.items, that.items);
         }
      }
   }

   public int hashCode() {
      // Combines the two hashes as values*31 + items, matching equals, which compares both fields.
      return this.values.hashCode() * 31 + this.items.hashCode();
   }

   public String toString() {
      return "TrashData(values=" + this.values + ", items=" + this.items + ')';
   }
}
