package editor.undo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public abstract class TextDiff
{
    // Finds the first index at which both texts differ and returns it together with the rest of
    // "other" from that index on; the index is -1 when both texts are equal.
    public static final DiffResult diff(final String $this$diff, final String other) {
        // The loop runs one index past the shorter text so that a tail present in only one text
        // still counts as a difference.
        int max = Math.max($this$diff.length(), other.length());
        String text = "";
        int len;
        search: {
            if (max >= 0) {
                len = 0;
                while (true) {
                    final Character ownChar = StringsKt.getOrNull($this$diff, len);
                    final Character otherChar = StringsKt.getOrNull(other, len);
                    // A missing character reads as null, so "abc" against "abcd" differs at index
                    // 3 and the returned text is "d".
                    if (!Intrinsics.areEqual(ownChar, otherChar)) {
                        // When only "other" has run out, the returned text stays empty, which
                        // marks a pure deletion from that index.
                        if (otherChar != null) {
                            text = other.substring(len);
                            Intrinsics.checkNotNullExpressionValue(text, "substring(...)");
                        }
                        break search;
                    }
                    if (len == max) {
                        break;
                    }
                    ++len;
                }
            }
            // Reached only when every index up to max matched, which means both texts are equal.
            len = -1;
        }
        return new DiffResult(len, text);
    }
}
