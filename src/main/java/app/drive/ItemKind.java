/*
 * Item kinds, each with a string value and a temporary variant made by appending ".temporary", so
 * ZIP yields "zip" and "zip.temporary".
 */
package app.drive;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemKind {
    FILE("file"),
    META("meta"),
    IMPORT("import"),
    TRANSFER("transfer"),
    ZIP("zip");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String temporaryValue;
    private final String value;

    ItemKind(String value) {
        this.value = value;
        this.temporaryValue = value + ".temporary";
    }

    public final String getValue() {
        return this.value;
    }

    public final String getTemporaryValue() {
        return this.temporaryValue;
    }
}
