/*
 * Joins non-null SQL condition strings into one parenthesized clause using AND or OR. For example
 * ["a=1", null, "b=2"] becomes "(a=1 AND b=2)", and an empty list gives "()".
 */
package app.drive.work;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SqlBuilder {
    public static final String joinAnd(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return CollectionsKt.joinToString(CollectionsKt.filterNotNull(list), " AND ", "(", ")", -1, "...", null);
    }

    public static final String joinOr(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return CollectionsKt.joinToString(CollectionsKt.filterNotNull(list), " OR ", "(", ")", -1, "...", null);
    }
}
