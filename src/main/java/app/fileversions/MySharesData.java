/*
 * Holds two lists of FileItem entries, one for link shares and one for invite shares, with value
 * equality over both lists. The fields are not final, yet nothing in the class reassigns them
 * after construction; a changed state is made with copy.
 */
package app.fileversions;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MySharesData
{
    private List<FileItem> linkShares;
    private List<FileItem> inviteShares;
    
    public MySharesData(final List<FileItem> linkShares, final List<FileItem> inviteShares) {
        Intrinsics.checkNotNullParameter(linkShares, "linkShares");
        Intrinsics.checkNotNullParameter(inviteShares, "inviteShares");
        this.linkShares = linkShares;
        this.inviteShares = inviteShares;
    }
    
    // Default-argument constructor: bits 1 and 2 of mask use empty lists.
    public MySharesData(final List<FileItem> linkShares, final List<FileItem> inviteShares, final int mask, final DefaultConstructorMarker marker) {
        // Bit 1 replaces linkShares and bit 2 inviteShares with an empty list; mask 0x3 gives two
        // empty lists.
        this((mask & 0x1) != 0 ? kotlin.collections.CollectionsKt.emptyList() : linkShares, (mask & 0x2) != 0 ? kotlin.collections.CollectionsKt.emptyList() : inviteShares);
    }
    
    /**
     * Both lists are required here; neither is taken from this instance.
     */
    public final MySharesData copy(final List<FileItem> linkShares, final List<FileItem> inviteShares) {
        Intrinsics.checkNotNullParameter(linkShares, "linkShares");
        Intrinsics.checkNotNullParameter(inviteShares, "inviteShares");
        return new MySharesData(linkShares, inviteShares);
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MySharesData)) {
            return false;
        }
        final MySharesData mySharesData = (MySharesData)other;
        // FileItem does not override equals, so two lists match only when they hold the same
        // FileItem objects in the same order.
        if (!Intrinsics.areEqual(this.linkShares, mySharesData.linkShares)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inviteShares, mySharesData.inviteShares)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Sum of 31 times the link list hash and the invite list hash.
        return this.linkShares.hashCode() * 31 + this.inviteShares.hashCode();
    }
    
    @Override
    public String toString() {
        return "MySharesData(linkShares=" + this.linkShares + ", inviteShares=" + this.inviteShares + ")";
    }
    
    public final List<FileItem> getInviteShares() {
        return this.inviteShares;
    }
    
    public final List<FileItem> getLinkShares() {
        return this.linkShares;
    }
}
