package drive.timeline.event;

import android.content.Context;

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
     * Built with a bit mask for default arguments; 61439 leaves out bit 4096, so only the text
     * decoration is set.
     */
    private static final D0.SpanStyle primaryStyle = new D0.SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, O0.TextDecoration.Companion.d(), null, null, null, 61439, null);
    /**
     * Mask 65531 leaves out bit 4, so only the font weight is set.
     */
    private static final D0.SpanStyle pathStyle = new D0.SpanStyle(0L, 0L, I0.FontWeight.Companion.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null);
    /**
     * All defaults. The plain style is treated as "no span" by formatStyledText.
     */
    private static final D0.SpanStyle plainStyle = new D0.SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65535, null);

    public static final c8.Pair toStyledAuthor(ParticipantHolder holder) {
        r8.Intrinsics.f(holder, "<this>");
        return toStyledParticipant(holder.getParticipant2());
    }

    public static final c8.Pair toStyledDisplayName(FileRenamedEvent displayName) {
        r8.Intrinsics.f(displayName, "<this>");
        return c8.TuplesKt.a(TextTruncator.truncateMiddle(displayName.getFromName(), 0, 1, null), pathStyle);
    }

    public static final c8.Pair toStyledEventCount(ParticipantHolder eventCount) {
        r8.Intrinsics.f(eventCount, "<this>");
        return c8.TuplesKt.a(String.valueOf(eventCount.getOtherParticipantsCount()), plainStyle);
    }

    public static final c8.Pair toStyledEncodedPath(TimelineItem encodedPath) {
        r8.Intrinsics.f(encodedPath, "<this>");
        return c8.TuplesKt.a(RootNamesKt.getRootLabelById(encodedPath.getPath()), pathStyle);
    }

    public static final c8.Pair toStyledLocation(CameraDirectoryRenamedEvent location) {
        r8.Intrinsics.f(location, "<this>");
        return c8.TuplesKt.a(PathUtils.getDirectoryId(location.getFromDirectory(), location.getPath()), pathStyle);
    }

    public static final c8.Pair toStyledName(DriveEvent name) {
        r8.Intrinsics.f(name, "<this>");
        return c8.TuplesKt.a(TextTruncator.truncateMiddle(name.getName(), 0, 1, null), pathStyle);
    }

    public static final c8.Pair toStyledParentPath(DirectoryEvent parentPath) {
        r8.Intrinsics.f(parentPath, "<this>");
        return c8.TuplesKt.a(TextTruncator.keepFirstAndLast(PathUtils.buildIdPath(parentPath.getPath(), parentPath.getParentDirectory()), 0, 1, null), primaryStyle);
    }

    public static final c8.Pair toStyledPathPair(DirectoryEvent directoryId) {
        r8.Intrinsics.f(directoryId, "<this>");
        return c8.TuplesKt.a(PathUtils.getDirectoryId(directoryId.getDirectory(), directoryId.getPath()), pathStyle);
    }

    public static final c8.Pair toStyledParticipant(Event.Participant lastDisplayName) {
        r8.Intrinsics.f(lastDisplayName, "<this>");
        final c8.Pair result;

        if (Event.Participant.Companion.isEmptyParticipant(lastDisplayName)) {
            // An empty participant stands for the local user, so the stored last display name is
            // shown; this may be null.
            String lastDisplayNamex = DriveSettings.INSTANCE.getString("com.calralia.drive.model.Settings.mLastDisplayName", "");
            result = c8.TuplesKt.a(lastDisplayNamex, plainStyle);
        } else if (lastDisplayName.getName() != null) {
            String name = lastDisplayName.getName();
            r8.Intrinsics.c(name);
            result = c8.TuplesKt.a(name, pathStyle);
        } else {
            String myText = AppContext.getContext().getString(2131952703);
            result = c8.TuplesKt.a(myText, plainStyle);
        }

        return result;
    }

    /**
     * Formats the string resource twice: once with real arguments for display, once with each
     * argument swapped for a same-length index placeholder. Offsets found in the second text line
     * up with the first only while the placeholders keep the argument lengths.
     */
    public static final D0.AnnotatedString formatStyledText(int format, c8.Pair... formatArgs) {
        r8.Intrinsics.f(formatArgs, "formatArgs");

        c8.Pair[] variableParameters = formatArgs;
        ArrayList args = new ArrayList(variableParameters.length);
        for (c8.Pair arg : variableParameters) {
            args.add((String) arg.c());
        }

        ArrayList styles = new ArrayList(variableParameters.length);
        for (c8.Pair style : variableParameters) {
            styles.add((D0.SpanStyle) style.d());
        }

        ArrayList indexedArgs = new ArrayList(d8.CollectionsKt.u(args, 10));
        for (Object protectedIndexedArgs : args) {
            int range = indexedArgs.size();
            if (range < 0) {
                d8.CollectionsKt.t();
            }

            // Placeholder for argument 0 of "abc" is "%%0": same length, unique unless other text
            // repeats it.
            indexedArgs.add(indexPlaceholder((String) protectedIndexedArgs, range));
        }

        Context context = AppContext.getContext();
        String[] formatTextArgs = (String[]) args.toArray(new String[0]);
        String plainText = context.getString(format, Arrays.copyOf(formatTextArgs, formatTextArgs.length));
        r8.Intrinsics.e(plainText, "getString(...)");
        Context indexedContext = AppContext.getContext();
        String[] indexedFormatTextArgs = (String[]) indexedArgs.toArray(new String[0]);
        String indexedText = indexedContext.getString(format, Arrays.copyOf(indexedFormatTextArgs, indexedFormatTextArgs.length));
        r8.Intrinsics.e(indexedText, "getString(...)");
        ArrayList spans = new ArrayList();
        int range = 0;
        for (Object spanArg : indexedArgs) {
            int s = range;
            range++;
            if (s < 0) {
                d8.CollectionsKt.t();
            }

            String arg = (String) spanArg;
            D0.SpanStyle style = (D0.SpanStyle) styles.get(s);
            D0.SpanStyle adjustedStyle;
            // Arguments in the plain style get no span.
            if (!r8.Intrinsics.a(style, plainStyle)) {
                adjustedStyle = style;
            } else {
                adjustedStyle = null;
            }

            D0.AnnotatedString.Range span = null;
            if (adjustedStyle != null) {
                // Finds the first place the placeholder occurs; if it is not found, the argument
                // gets no span.
                Integer init = z8.StringsKt.X(indexedText, arg, 0, false, 6, null);
                if (init.intValue() == -1) {
                    init = null;
                }

                if (init != null) {
                    int start = init.intValue();
                    int end = arg.length() + start;
                    span = new D0.AnnotatedString.Range(adjustedStyle, start, end);
                }
            }

            if (span != null) {
                spans.add(span);
            }
        }

        return new D0.AnnotatedString(plainText, spans, null, 4, null);
    }

    public static final c8.Pair toStyledRelativePath(DirectoryRenamedEvent relativePath) {
        r8.Intrinsics.f(relativePath, "<this>");
        return c8.TuplesKt.a(PathUtils.getDirectoryId(relativePath.getFromDirectory(), relativePath.getPath()), pathStyle);
    }

    public static final c8.Pair toStyledItemLabel(TimelineItem itemLabel) {
        r8.Intrinsics.f(itemLabel, "<this>");

        String displayLabel = itemLabel.getDisplayName();
        if (displayLabel == null) {
            displayLabel = "";
        }

        return c8.TuplesKt.a(displayLabel, plainStyle);
    }

    public static final c8.Pair toStyledStatus(Stackable status) {
        r8.Intrinsics.f(status, "<this>");
        return c8.TuplesKt.a(String.valueOf(status.getDepth()), plainStyle);
    }

    public static final c8.Pair toStyledFileName(DriveEvent fileName) {
        r8.Intrinsics.f(fileName, "<this>");
        return c8.TuplesKt.a(TextTruncator.keepFirstAndLast(PathUtils.buildIdPath(fileName.getPath(), fileName.getDirectory()), 0, 1, null), primaryStyle);
    }

    public static final c8.Pair toStyledTitle(Event title) {
        r8.Intrinsics.f(title, "<this>");
        return toStyledParticipant(title.getParticipant());
    }

    /**
     * Left-pads the index with '%' to the length of the argument. If the argument is shorter than
     * the index digits, the length no longer matches.
     */
    private static final String indexPlaceholder(String msgid, int range) {
        return z8.StringsKt.h0(String.valueOf(range), msgid.length(), '%');
    }

    /**
     * Returns the ID of the pair at the given index; if there is none, the ID of the pair keyed with
     * {@link Integer#MAX_VALUE} is used instead.
     */
    public static final int resolveId(int index, c8.Pair... ids) {
        r8.Intrinsics.f(ids, "ids");
        c8.Pair pair = (c8.Pair) d8.ArraysKt.T(ids, index);
        if (pair == null) {
            for (c8.Pair candidate : ids) {
                if (((Number) candidate.c()).intValue() == Integer.MAX_VALUE) {
                    pair = candidate;
                    break;
                }
            }
            r8.Intrinsics.c(pair);
        }

        return ((Number) pair.d()).intValue();
    }

    public static final boolean isSharedItem(Event sharedItem) {
        r8.Intrinsics.f(sharedItem, "<this>");
        // An event counts as shared when the root type of its path is Shared.
        return RootManager.getRootType(sharedItem.getPath()) == SearchScopeType.Shared;
    }

    public static final boolean isSharedFolder(DirectoryEvent sharedFolder) {
        r8.Intrinsics.f(sharedFolder, "<this>");
        // A shared folder is one whose parent is the root path.
        return isSharedItem(sharedFolder) && PathUtils.isRootPath(sharedFolder.getParentDirectory());
    }

    public static final boolean isSharedFile(DriveEvent sharedFile) {
        r8.Intrinsics.f(sharedFile, "<this>");
        return isSharedItem(sharedFile) && PathUtils.isRootPath(sharedFile.getDirectory());
    }
}
