package editor.undo;

import r8.s_2;

import z8.m_2;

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
                    final Character ownChar = m_2.Z0($this$diff, len);
                    final Character otherChar = m_2.Z0(other, len);
                    // A missing character reads as null, so "abc" against "abcd" differs at index
                    // 3 and the returned text is "d".
                    if (!s_2.a(ownChar, otherChar)) {
                        // When only "other" has run out, the returned text stays empty, which
                        // marks a pure deletion from that index.
                        if (otherChar != null) {
                            text = other.substring(len);
                            s_2.e(text, "substring(...)");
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
