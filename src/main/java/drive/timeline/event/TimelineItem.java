/*
 * Declares what a timeline entry exposes, namely a path, a display name and an item id. It also
 * defines ItemId, which wraps a CRC32 checksum computed over the hash codes of an event type, a
 * root folder and up to two optional file strings. ItemId equality and hashing use only that
 * checksum, so two inputs producing the same checksum compare equal.
 */
package drive.timeline.event;

import java.nio.ByteBuffer;
import java.util.zip.CRC32;

public interface TimelineItem {

    /**
     * Gets the path.
     *
     * @return The path
     */
    public String getPath();


    /**
     * Gets the display name.
     *
     * @return The display name
     */
    public String getDisplayName();


    /**
     * Gets the item ID.
     *
     * @return The item ID
     */
    public ItemId getItemId();

    public final class ItemId {
        public static final Factory Companion = new Factory(null);
        /**
         * One hasher shared by every create call; create guards it with synchronized because CRC32
         * keeps running state between reset and getValue.
         */
        private static final CRC32 hasher = new CRC32();
        private final long value;

        public static final class Factory {
            private Factory() {
            }

            public final ItemId create(Event.Data.DataType type, String rootFolder, String file, String oldFile) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rootFolder, "rootFolder");
                synchronized (ItemId.hasher) {
                    CRC32 hasher = ItemId.hasher;
                    hasher.reset();
                    // Each hash code is fed as four big-endian bytes from ByteBuffer, type first
                    // and root folder second, so reset must come before these updates.
                    hasher.update(ByteBuffer.allocate(4).putInt(type.hashCode()).array());
                    hasher.update(ByteBuffer.allocate(4).putInt(rootFolder.hashCode()).array());
                    // A null file or oldFile contributes no bytes at all rather than a placeholder
                    // value.
                    if (file != null) {
                        hasher.update(ByteBuffer.allocate(4).putInt(file.hashCode()).array());
                    }

                    if (oldFile != null) {
                        hasher.update(ByteBuffer.allocate(4).putInt(oldFile.hashCode()).array());
                    }

                    // CRC32 yields a value from 0 to 4294967295, held in a long.
                    long newValue = hasher.getValue();
                    return new ItemId(newValue);
                }
            }




            /**
             * Default-argument bridge: bit 4 of mask replaces file with null and bit 8 replaces
             * oldFile with null before delegating to create.
             */
            public static ItemId create$default(Factory factory, Event.Data.DataType type, String rootFolder, String file, String oldFile, int mask, Object self) {
                if ((mask & 4) != 0) {
                    file = null;
                }

                if ((mask & 8) != 0) {
                    oldFile = null;
                }

                return factory.create(type, rootFolder, file, oldFile);
            }

            public Factory(kotlin.jvm.internal.DefaultConstructorMarker constructor) {
                this();
            }
        }

        public ItemId(long value) {
            this.value = value;
        }

        public static final CRC32 getHasher() {
            return hasher;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (!(object instanceof ItemId)) {
                return false;
            }

            ItemId itemId = (ItemId) object;
            if (this.value != itemId.value) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.value);
        }

        @Override
        public String toString() {
            return "ItemId(id=" + this.value + ")";
        }
    }
}
