/*
 * A stackable drive event exposes a StackId and a mutable depth. StackId wraps a long that
 * Factory.create builds as a CRC32 over the 4-byte hash codes of type, rootId, author and an
 * optional subpath. Equality and hashing use that long alone. StackDefaults.toSnapshot delegates
 * to DriveEvent's default info.
 */
package drive.timeline.event;

import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface Stackable extends DriveEvent {
    StackId getStackId();

    int getDepth();

    void setDepth(int i);

    public static abstract class StackDefaults {
        public static EventSource.EventInfo toSnapshot(Stackable stackable) {
            return DriveEvent.DefaultImpls.getInfo(stackable);
        }
    }

    public final static class StackId {
        public static final Factory Companion = new Factory(null);
        /**
         * A single CRC32 shared by every create call; it holds state between reset and getValue,
         * which is why create locks on it.
         */
        private static final CRC32 checksum = new CRC32();
        private final long value;

        public StackId(long id) {
            this.value = id;
        }

        public static final CRC32 getChecksum() {
            return checksum;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StackId)) {
                return false;
            }
            return this.value == ((StackId) obj).value;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.value);
        }

        @Override
        public String toString() {
            return "StackId(id=" + this.value + ")";
        }

        public static final class Factory {
            private Factory() {
            }

            public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final StackId create(Event.Data.DataType type, String rootId, Event.Participant author, String subpath) {
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(rootId, "rootId");
                Intrinsics.checkNotNullParameter(author, "author");
                StackId stackId;
                // The checksum instance is shared, so access to it is serialized.
                synchronized (getChecksum()) {
                    CRC32 digest = StackId.getChecksum();
                    digest.reset();
                    // Each value adds its hashCode as four big-endian bytes, ByteBuffer's default
                    // order, and Integer.hashCode returns the int unchanged. Order matters, so
                    // feeding the same values in a different order generally gives a different
                    // checksum.
                    digest.update(ByteBuffer.allocate(4).putInt(Integer.hashCode(type.hashCode())).array());
                    digest.update(ByteBuffer.allocate(4).putInt(Integer.hashCode(rootId.hashCode())).array());
                    digest.update(ByteBuffer.allocate(4).putInt(Integer.hashCode(author.hashCode())).array());
                    // A null subpath adds no bytes, while an empty subpath still adds four zero
                    // bytes, since "" has hash code 0; the two give different ids.
                    if (subpath != null) {
                        digest.update(ByteBuffer.allocate(4).putInt(Integer.hashCode(subpath.hashCode())).array());
                    }
                    // getValue holds the CRC in the low 32 bits, so the id ranges from 0 to 2^32 -
                    // 1 and is never negative.
                    stackId = new StackId(digest.getValue());
                }
                return stackId;
            }
        }
    }
}
