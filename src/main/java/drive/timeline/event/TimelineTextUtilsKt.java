/*
 * Turns timeline events into styled text for Compose. Each toStyled helper pairs a display string
 * taken from an event with one of three SpanStyles. formatStyledText then substitutes those pairs
 * into a string resource and attaches span ranges for the styled arguments. The remaining helpers
 * pick a resource id from indexed pairs and test whether an event's path lies in the Shared root
 * scope.
 */
package drive.timeline.event;

import android.content.Context;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import app.ui.compose.ComposeJava;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.drive.PathUtils;
import app.drive.RootNamesKt;
import app.drive.TextTruncator;
import app.context.AppContext;
import drive.settings.DriveSettings;
import drive.settings.RootManager;
import drive.settings.SearchScopeType;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class TimelineTextUtilsKt {

    /**
     * Built with underline decoration; paired with the paths shortened by keepFirstAndLast in
     * toStyledParentPath and toStyledFileName.
     */
    private static final SpanStyle primaryStyle = ComposeJava.spanStyleDefault(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Companion.getUnderline(), null, null, null, 61439, null);
    /**
     * Bold weight; used for names and directory labels.
     */
    private static final SpanStyle pathStyle = ComposeJava.spanStyleDefault(0L, 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null);
    /**
     * Compared by equality in formatStyledText, where arguments carrying this style get no span.
     */
    private static final SpanStyle plainStyle = ComposeJava.spanStyleDefault(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65535, null);

    public static final Pair toStyledAuthor(ParticipantHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "<this>");
        // Uses getParticipant2, the participant field, whereas toStyledTitle uses getParticipant,
        // which returns the author in the event shown here.
        return toStyledParticipant(holder.getParticipant2());
    }

    public static final Pair toStyledDisplayName(FileRenamedEvent displayName) {
        Intrinsics.checkNotNullParameter(displayName, "<this>");
        // Shortens the old name in the middle with TextTruncator's default arguments before
        // pairing it with the bold style.
        return TuplesKt.to(TextTruncator.truncateMiddle$default(displayName.getFromName(), 0, 1, null), pathStyle);
    }

    public static final Pair toStyledEventCount(ParticipantHolder eventCount) {
        Intrinsics.checkNotNullParameter(eventCount, "<this>");
        return TuplesKt.to(String.valueOf(eventCount.getOtherParticipantsCount()), plainStyle);
    }

    public static final Pair toStyledEncodedPath(TimelineItem encodedPath) {
        Intrinsics.checkNotNullParameter(encodedPath, "<this>");
        return TuplesKt.to(RootNamesKt.getRootLabelById(encodedPath.getPath()), pathStyle);
    }

    public static final Pair toStyledLocation(CameraDirectoryRenamedEvent location) {
        Intrinsics.checkNotNullParameter(location, "<this>");
        return TuplesKt.to(PathUtils.getDirectoryId(location.getFromDirectory(), location.getPath()), pathStyle);
    }

    public static final Pair toStyledName(DriveEvent name) {
        Intrinsics.checkNotNullParameter(name, "<this>");
        return TuplesKt.to(TextTruncator.truncateMiddle$default(name.getName(), 0, 1, null), pathStyle);
    }

    public static final Pair toStyledParentPath(DirectoryEvent parentPath) {
        Intrinsics.checkNotNullParameter(parentPath, "<this>");
        // Builds a path from the event path and parent directory, then shortens it with
        // keepFirstAndLast using its default arguments.
        return TuplesKt.to(TextTruncator.keepFirstAndLast$default(PathUtils.buildIdPath(parentPath.getPath(), parentPath.getParentDirectory()), 0, 1, null), primaryStyle);
    }

    public static final Pair toStyledPathPair(DirectoryEvent directoryId) {
        Intrinsics.checkNotNullParameter(directoryId, "<this>");
        return TuplesKt.to(PathUtils.getDirectoryId(directoryId.getDirectory(), directoryId.getPath()), pathStyle);
    }

    public static final Pair toStyledParticipant(Event.Participant lastDisplayName) {
        Intrinsics.checkNotNullParameter(lastDisplayName, "<this>");
        final Pair result;

        // Three cases: an empty participant shows a name read from DriveSettings, or an empty
        // string when unset, in plain style; a named participant shows its name in bold; an
        // unnamed one falls back to a string resource in plain style.
        if (Event.Participant.Companion.isEmptyParticipant(lastDisplayName)) {
            String lastDisplayNamex = DriveSettings.INSTANCE.getString("com.calralia.drive.model.Settings.mLastDisplayName", "");
            result = TuplesKt.to(lastDisplayNamex, plainStyle);
        } else if (lastDisplayName.getName() != null) {
            String name = lastDisplayName.getName();
            Intrinsics.checkNotNull(name);
            result = TuplesKt.to(name, pathStyle);
        } else {
            String myText = AppContext.getContext().getString(2131952703);
            result = TuplesKt.to(myText, plainStyle);
        }

        return result;
    }

    /**
     * format is a string resource id, and each pair holds an argument's text and its SpanStyle.
     */
    public static final AnnotatedString formatStyledText(int format, Pair... formatArgs) {
        Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");

        // Splits the pairs into two parallel lists, texts and styles, that share the same indices.
        Pair[] variableParameters = formatArgs;
        ArrayList args = new ArrayList(variableParameters.length);
        for (Pair arg : variableParameters) {
            args.add((String) arg.getFirst());
        }

        ArrayList styles = new ArrayList(variableParameters.length);
        for (Pair style : variableParameters) {
            styles.add((SpanStyle) style.getSecond());
        }

        // Each argument gets a placeholder of the same length so its position can be measured:
        // "Ann" at index 0 becomes "%%0" and "Docs" at index 1 becomes "%%%1".
        ArrayList indexedArgs = new ArrayList(CollectionsKt.collectionSizeOrDefault(args, 10));
        for (Object protectedIndexedArgs : args) {
            int range = indexedArgs.size();
            if (range < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            indexedArgs.add(indexPlaceholder((String) protectedIndexedArgs, range));
        }

        Context context = AppContext.getContext();
        String[] formatTextArgs = (String[]) args.toArray(new String[0]);
        // The real formatted text; this is the string the method returns.
        String plainText = context.getString(format, Arrays.copyOf(formatTextArgs, formatTextArgs.length));
        Intrinsics.checkNotNullExpressionValue(plainText, "getString(...)");
        Context indexedContext = AppContext.getContext();
        String[] indexedFormatTextArgs = (String[]) indexedArgs.toArray(new String[0]);
        // The same format filled with placeholders, so offsets here equal offsets in plainText;
        // with "%1$s shared %2$s" it gives "%%0 shared %%%1", and spans 0–3 and 11–15 then cover
        // "Ann" and "Docs" in "Ann shared Docs".
        String indexedText = indexedContext.getString(format, Arrays.copyOf(indexedFormatTextArgs, indexedFormatTextArgs.length));
        Intrinsics.checkNotNullExpressionValue(indexedText, "getString(...)");
        ArrayList spans = new ArrayList();
        int range = 0;
        for (Object spanArg : indexedArgs) {
            int s = range;
            range++;
            if (s < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            String arg = (String) spanArg;
            SpanStyle style = (SpanStyle) styles.get(s);
            SpanStyle adjustedStyle;
            // Arguments with the plain style get no span.
            if (!Intrinsics.areEqual(style, plainStyle)) {
                adjustedStyle = style;
            } else {
                adjustedStyle = null;
            }

            AnnotatedString.Range span = null;
            if (adjustedStyle != null) {
                // Only the first occurrence of a placeholder is styled, and a placeholder missing
                // from the formatted text yields no span.
                Integer init = StringsKt.indexOf(indexedText, arg, 0, false);
                if (init.intValue() == -1) {
                    init = null;
                }

                if (init != null) {
                    int start = init.intValue();
                    int end = arg.length() + start;
                    span = new AnnotatedString.Range(adjustedStyle, start, end);
                }
            }

            if (span != null) {
                spans.add(span);
            }
        }

        // Ranges measured on indexedText are applied to plainText, which is valid because each
        // placeholder has its argument's length.
        return ComposeJava.annotatedString(plainText, spans, null, 4, null);
    }

    public static final Pair toStyledRelativePath(DirectoryRenamedEvent relativePath) {
        Intrinsics.checkNotNullParameter(relativePath, "<this>");
        return TuplesKt.to(PathUtils.getDirectoryId(relativePath.getFromDirectory(), relativePath.getPath()), pathStyle);
    }

    public static final Pair toStyledItemLabel(TimelineItem itemLabel) {
        Intrinsics.checkNotNullParameter(itemLabel, "<this>");

        String displayLabel = itemLabel.getDisplayName();
        // A null display name becomes an empty plain string.
        if (displayLabel == null) {
            displayLabel = "";
        }

        return TuplesKt.to(displayLabel, plainStyle);
    }

    public static final Pair toStyledStatus(Stackable status) {
        Intrinsics.checkNotNullParameter(status, "<this>");
        return TuplesKt.to(String.valueOf(status.getDepth()), plainStyle);
    }

    public static final Pair toStyledFileName(DriveEvent fileName) {
        Intrinsics.checkNotNullParameter(fileName, "<this>");
        return TuplesKt.to(TextTruncator.keepFirstAndLast$default(PathUtils.buildIdPath(fileName.getPath(), fileName.getDirectory()), 0, 1, null), primaryStyle);
    }

    public static final Pair toStyledTitle(Event title) {
        Intrinsics.checkNotNullParameter(title, "<this>");
        return toStyledParticipant(title.getParticipant());
    }

    private static final String indexPlaceholder(String msgid, int range) {
        // Pads the index on the left with '%' up to the argument's length; "Docs" at index 1 gives
        // "%%%1".
        return StringsKt.padStart(String.valueOf(range), msgid.length(), '%');
    }

    /**
     * Returns the ID of the pair at the given index; if there is none, the ID of the pair keyed with
     * {@link Integer#MAX_VALUE} is used instead.
     */
    public static final int resolveId(int index, Pair... ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        // With pairs (0 to A) and (MAX_VALUE to B), index 0 yields A and index 3 yields B; an
        // out-of-range index with no MAX_VALUE key makes checkNotNull throw.
        Pair pair = (Pair) ArraysKt.getOrNull(ids, index);
        if (pair == null) {
            for (Pair candidate : ids) {
                if (((Number) candidate.getFirst()).intValue() == Integer.MAX_VALUE) {
                    pair = candidate;
                    break;
                }
            }
            Intrinsics.checkNotNull(pair);
        }

        return ((Number) pair.getSecond()).intValue();
    }

    public static final boolean isSharedItem(Event sharedItem) {
        Intrinsics.checkNotNullParameter(sharedItem, "<this>");
        // True when RootManager classifies the event's path as the Shared scope.
        return RootManager.getRootType(sharedItem.getPath()) == SearchScopeType.Shared;
    }

    public static final boolean isSharedFolder(DirectoryEvent sharedFolder) {
        Intrinsics.checkNotNullParameter(sharedFolder, "<this>");
        // A shared folder also needs its parent directory to be a root path.
        return isSharedItem(sharedFolder) && PathUtils.isRootPath(sharedFolder.getParentDirectory());
    }

    public static final boolean isSharedFile(DriveEvent sharedFile) {
        Intrinsics.checkNotNullParameter(sharedFile, "<this>");
        // A shared file also needs its directory to be a root path.
        return isSharedItem(sharedFile) && PathUtils.isRootPath(sharedFile.getDirectory());
    }
}
