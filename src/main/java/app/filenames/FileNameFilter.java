/*
 * Filters typed file-name text and checks whole names. The InputFilter drops each character the
 * shared FileNameRules instance rejects and reports it to an optional listener. isValidFileName
 * checks a complete name for a trailing dot or space and against a reserved-name list.
 * FileNameRules reads the static INVALID_CHARS and RESERVED_NAMES arrays through the outer
 * getters, so a change to those arrays changes both checks.
 */
package app.filenames;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import app.drive.FilePaths;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class FileNameFilter implements InputFilter {
    /**
     * Single shared rules object; the filter and FileNameWatcher both call through it.
     */
    public static final FileNameRules rules = new FileNameRules(null);
    public static final int MAX_LENGTH = 8;

    private static final char[] INVALID_CHARS = {'<', '>', ':', '\"', '/', '\\', '|', '?', '*'};
    private static final String[] RESERVED_NAMES = {
        "CON", "PRN", "AUX", "NUL",
        "COM1", "COM2", "COM3", "COM4", "COM5",
        "COM6", "COM7", "COM8", "COM9",
        "LPT1", "LPT2", "LPT3", "LPT4", "LPT5",
        "LPT6", "LPT7", "LPT8", "LPT9",
        ".drive-meta"
    };

    public static char[] getInvalidChars() {
        return INVALID_CHARS;
    }

    public static String[] getReservedNames() {
        return RESERVED_NAMES;
    }

    private InvalidCharListener listener;

    public interface InvalidCharListener {
        void onInvalidChar(char character);
    }

    private void notifyInvalid(char character) {
        if (listener != null) {
            listener.onInvalidChar(character);
        }
    }

    /**
     * Holds one listener; a later call replaces it, and null stops notifications.
     */
    public final void setListener(InvalidCharListener listener) {
        this.listener = listener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        // An empty replacement range is a deletion, so there is nothing to filter.
        if (start == end) return null;

        boolean hasInvalidChar = false;
        StringBuilder validInput = new StringBuilder();
        // Each rejected char is skipped and reported, so pasting "a/b?c" yields "abc" and two
        // listener calls, for '/' and '?'.
        for (int i = start; i < end; i++) {
            char inputChar = source.charAt(i);
            if (FileNameRules.isCharAllowed(rules, inputChar)) {
                validInput.append(inputChar);
            } else {
                hasInvalidChar = true;
                notifyInvalid(inputChar);
            }
        }
        // null keeps the input unchanged
        return hasInvalidChar ? validInput.toString() : null;
    }

    public static final class FileNameRules {
        private FileNameRules() {
            super();
        }

        /**
         * The marker is ignored; this public constructor lets the outer class build the shared
         * instance.
         */
        public FileNameRules(DefaultConstructorMarker marker) {
            this();
        }

        public static final boolean isCharAllowed(FileNameRules $this, char c) {
            return ($this.isValidChar(c));
        }

        private boolean isValidChar(char c) {
            // Codes 0 to 31, such as tab and newline, are refused.
            if (c < 32) {
                return false;
            }

            // Rejects surrogates and private-use characters
            int type = Character.getType(c);
            // In java.lang.Character, 19 is SURROGATE and 28 is OTHER_SYMBOL, so either half of a
            // surrogate pair is refused as a separate char.
            if (type == 19 || type == 28) {
                return false;
            }

            char[] invalidChars = getInvalidChars();
            for (char invalidChar : invalidChars) {
                if (c == invalidChar) {
                    return false;
                }
            }
            return true;
        }

        public final boolean isValidFileName(String fileName) {
            Intrinsics.checkNotNullParameter(fileName, "fileName");

            // Names such as "a." or "a " fail here, on the full name, before any extension is
            // stripped.
            if (TextUtils.isEmpty(fileName) || StringsKt.endsWith(fileName, ".", false) || StringsKt.endsWith(fileName, " ", false)) {
                return false;
            }

            String baseName = FilePaths.stripExtension(fileName);
            String[] reserved = getReservedNames();
            for (String reservedName : reserved) {
                // The comparison ignores case, so a stripped base of "con" or "Nul" matches.
                if (StringsKt.equals(baseName, reservedName, true)) {
                    return false;
                }
            }
            return true;
        }
    }
}
