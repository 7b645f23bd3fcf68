/*
 * Immutable value holding an active version number and a list of versions, with field-wise equals,
 * hashCode and toString. The masked constructor fills defaults per bit: bit 1 gives version 0 and
 * bit 2 an empty list. So new VersionData(5, null, 2, null) yields version 5 with an empty list.
 */
package app.fileversions;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VersionData {
   private final int activeVersion;
   private final List versionList;

   public VersionData(int activeVersion, List versionList) {
      this.activeVersion = activeVersion;
      this.versionList = versionList;
   }

   public VersionData(int activeVersion, List versionList, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0 : activeVersion, (mask & 2) != 0 ? CollectionsKt.emptyList() : versionList);
   }

   public final int getActiveVersion() {
      return this.activeVersion;
   }

   public final List getVersionList() {
      return this.versionList;
   }

   @Override
   public String toString() {
      return "VersionData(activeVersion=" + this.activeVersion + ", versionList=" + this.versionList + ")";
   }

   @Override
   public int hashCode() {
      // versionList must not be null here. A null list passed to the main constructor makes
      // hashCode throw NullPointerException, while equals compares nulls without failing.
      return Integer.hashCode(this.activeVersion) * 31 + this.versionList.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VersionData)) {
         return false;
      } else {
         VersionData data = (VersionData)other;
         if (this.activeVersion != data.activeVersion) {
            return false;
         } else {
            return Intrinsics.areEqual(this.versionList, data.versionList);
         }
      }
   }
}
