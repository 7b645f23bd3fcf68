/*
 * Immutable pair describing what the user has picked in the trash: one item opened in a bottom
 * sheet and a multi-select list, either of which may be null. getAllItems merges the two for the
 * presenter's actions and messages. equals and hashCode compare both fields, which the presenter's
 * structural-equality state relies on to detect a real change. The masked constructor and
 * copy$default supply, per field, null or the current value: bit 1 is for the bottom-sheet item
 * and bit 2 for the list.
 */
package app.fileversions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrashSelection {
   private final TrashItem bottomSheetItem;
   private final List multiSelectItems;

   public TrashSelection(TrashItem bottomSheetItem, List multiSelectItems) {
      this.bottomSheetItem = bottomSheetItem;
      this.multiSelectItems = multiSelectItems;
   }

   /**
    * Example: mask 3 gives (null, null), while mask 1 keeps the passed list and sets the item to
    * null.
    */
   public TrashSelection(TrashItem bottomSheetItem, List multiSelectItems, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : bottomSheetItem, (mask & 2) != 0 ? null : multiSelectItems);
   }

   // bits set in mask keep the current value of the matching field
   public static TrashSelection copy$default(TrashSelection selection, TrashItem bottomSheetItem, List multiSelectItems, int mask, Object unused) {
      return selection.copy((mask & 1) != 0 ? selection.bottomSheetItem : bottomSheetItem, (mask & 2) != 0 ? selection.multiSelectItems : multiSelectItems);
   }

   public final TrashSelection copy(TrashItem bottomSheetItem, List multiSelectItems) {
      return new TrashSelection(bottomSheetItem, multiSelectItems);
   }

   public final TrashItem getBottomSheetItem() {
      return this.bottomSheetItem;
   }

   public final List getMultiSelectItems() {
      return this.multiSelectItems;
   }

   /**
    * Returns a new list with the bottom-sheet item first, then the multi-select items. If both are
    * null the list is empty, and duplicates are kept.
    */
   public final List getAllItems() {
      List result = (List)(new ArrayList());
      TrashItem item = this.bottomSheetItem;
      if (item != null) {
         ((List)result).add(item);
      }

      List multiSelect = this.multiSelectItems;
      if (multiSelect != null) {
         Collection items = (Collection)multiSelect;
         ((List)result).addAll(items);
      }

      return (List)result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof TrashSelection)) {
         return false;
      }
      TrashSelection selection = (TrashSelection)other;
      if (!Intrinsics.areEqual(this.bottomSheetItem, selection.bottomSheetItem)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.multiSelectItems, selection.multiSelectItems)) {
         return false;
      }
      return true;
   }

   /**
    * A non-null empty list, as clearSelection stores, still counts as having multi-select items.
    */
   public final boolean hasMultiSelectItems() {
      return this.multiSelectItems != null;
   }

   @Override
   public int hashCode() {
      TrashItem item = this.bottomSheetItem;
      // Standard 31-based combination, in which a null field contributes 0.
      int result = (item == null ? 0 : item.hashCode()) * 31;
      List multiSelect = this.multiSelectItems;
      return result + (multiSelect != null ? multiSelect.hashCode() : 0);
   }

   @Override
   public String toString() {
      TrashItem item = this.bottomSheetItem;
      List multiSelect = this.multiSelectItems;
      return "TrashSelectionData(bottomSheetItem=" + item + ", multiSelectItems=" + multiSelect + ")";
   }
}
