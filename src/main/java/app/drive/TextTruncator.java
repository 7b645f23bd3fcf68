/*
 * Shortens strings that are longer than maxLength, which defaults to 30 in the $default variants.
 */
package app.drive;

import java.util.ArrayList;
import java.util.List;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public abstract class TextTruncator {
    /**
     * Only a string over maxLength with more than two non-empty pieces after splitting is changed;
     * it is reduced to its first and last piece. Shorter strings, and strings with two or fewer
     * pieces, are returned unchanged.
     */
    public static final String keepFirstAndLast(String str, int maxLength) {
        if (str.length() > maxLength) {
            List pathItems = StringsKt.split(str, new char[]{}, false, 0);
            ArrayList arrayList = new ArrayList();
            for (Object element : pathItems) {
                if (((String) element).length() > 0) {
                    arrayList.add(element);
                }
            }
            List pathItems2 = arrayList;
            if (pathItems2.size() > 2) {
                str = ((String) pathItems2.get(0)) + "" + pathItems2.get(pathItems2.size() - 1);
            }
        }
        return str;
    }

    public static String keepFirstAndLast$default(String str, int maxLength, int mask, Object obj) {
        return keepFirstAndLast(str, (mask & 1) != 0 ? 30 : maxLength);
    }

    /**
     * Splits the string into two halves at round(length / 2), then keeps maxLength / 2 characters
     * from the front of the first half and from the end of the second. Example: 41 characters with
     * maxLength 30 gives halves of 21 and 20, from which the first 15 and last 15 characters are
     * kept. With maxLength of at least 1, the string has at least 2 characters, so chunked yields
     * exactly two halves.
     */
    public static final String truncateMiddle(String str, int maxLength) {
        if (str.length() > maxLength) {
            int middle = MathKt.roundToInt(((double) str.length()) / 2.0d);
            List truncated = StringsKt.chunked(str, middle);
            int i = maxLength / 2;
            String obj = StringsKt.take((String) truncated.get(0), i);
            str = obj + "" + StringsKt.takeLast((String) truncated.get(1), i);
        }
        return str;
    }

    public static String truncateMiddle$default(String str, int maxLength, int mask, Object obj) {
        return truncateMiddle(str, (mask & 1) != 0 ? 30 : maxLength);
    }
}
