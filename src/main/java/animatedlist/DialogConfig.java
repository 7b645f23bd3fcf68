/*
 * Holds the fixed settings for one dialog: title, body text, button labels, callbacks and, for
 * single-choice dialogs only, a map of entries with an initial selection and a selection callback.
 * Callers build instances through the shared Factory, whose four creators produce confirm, error,
 * message and single-choice variants. Each $default bridge fills the arguments flagged in its mask
 * and then calls the matching creator. Default labels are read from AppContext string resources at
 * call time, so AppContext.get() must already be usable. Every creator goes through the one public
 * constructor.
 */
package animatedlist;

import app.context.AppContext;
import app.api.ResponseWrapper;
import app.drive.ErrorMessages;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogConfig {
    private final String cancelButtonText;
    private final String confirmButtonText;
    /**
     * True only when createConfirm is given true; the error, message and single-choice creators
     * always pass false.
     */
    private final boolean cancelable;
    /**
     * Null for confirm, error and message dialogs; only createSingleChoice supplies a map.
     */
    private final Map entries;
    /**
     * Single shared factory; the null marker selects the public constructor, which only delegates
     * to the private one.
     */
    public static final Factory factory = new Factory(null);
    public static final int $stable = 8;

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        // Replaces the arguments whose bits are set in mask with their default values.
        public static DialogConfig createConfirm$default(Factory factory, String title, String text, Function0 onConfirm, boolean cancelable, String confirmButtonText, Function0 onFinish, String cancelButtonText, Function0 onCancel, int mask, Object marker) {
            // Bit i stands for parameter index i, so 16 is confirmButtonText (index 4). A mask of
            // 48 (16|32) replaces confirmButtonText and onFinish but keeps the caller's cancel
            // label and onCancel.
            if ((mask & 16) != 0) {
                String okText = AppContext.get().getString(android.R.string.ok);
                // Fails fast if the resource lookup yields null, because the constructor requires
                // a non-null confirm label.
                Intrinsics.checkNotNullExpressionValue(okText, "getString(...)");
                confirmButtonText = okText;
            }
            if ((mask & 32) != 0) {
                onFinish = NoOpAction1.INSTANCE;
            }
            if ((mask & 64) != 0) {
                // Not null-checked, because cancelButtonText may legally be null in the
                // constructor.
                cancelButtonText = AppContext.get().getString(android.R.string.cancel);
            }
            if ((mask & 128) != 0) {
                // The default leaves onCancel null, and the constructor accepts that, so
                // getOnCancel() then returns null.
                onCancel = null;
            }
            return factory.createConfirm(title, text, onConfirm, cancelable, confirmButtonText, onFinish, cancelButtonText, onCancel);
        }

        // Replaces the arguments whose bits are set in mask with their default values.
        public static DialogConfig createError$default(Factory factory, String title, ResponseWrapper.Error error, Function0 onConfirm, String confirmButtonText, Function0 onFinish, String cancelButtonText, Function0 onCancel, int mask, Object marker) {
            // Bit 8 here is confirmButtonText (index 3), since error sits at index 1 and there is
            // no cancelable parameter. The label comes from an app string resource rather than
            // android.R.string.ok.
            if ((mask & 8) != 0) {
                String okText = AppContext.get().getString(2131951889);
                Intrinsics.checkNotNullExpressionValue(okText, "getString(...)");
                confirmButtonText = okText;
            }
            if ((mask & 16) != 0) {
                onFinish = NoOpAction2.INSTANCE;
            }
            if ((mask & 32) != 0) {
                cancelButtonText = AppContext.get().getString(2131951885);
            }
            if ((mask & 64) != 0) {
                onCancel = null;
            }
            return factory.createError(title, error, onConfirm, confirmButtonText, onFinish, cancelButtonText, onCancel);
        }

        // Replaces the arguments whose bits are set in mask with their default values.
        public static DialogConfig createMessage$default(Factory factory, String title, String text, Function0 onConfirm, String confirmButtonText, Function0 onFinish, int mask, Object marker) {
            // Message dialogs have no cancel parameters, so only bits 8 and 16 are examined.
            if ((mask & 8) != 0) {
                String okText = AppContext.get().getString(android.R.string.ok);
                Intrinsics.checkNotNullExpressionValue(okText, "getString(...)");
                confirmButtonText = okText;
            }
            if ((mask & 16) != 0) {
                onFinish = NoOpAction3.INSTANCE;
            }
            return factory.createMessage(title, text, onConfirm, confirmButtonText, onFinish);
        }

        // Replaces the arguments whose bits are set in mask with their default values.
        public static DialogConfig createSingleChoice$default(Factory factory, String title, Map entries, String initialSelection, Function1 onSelected, Function0 onCancel, String cancelButtonText, int mask, Object marker) {
            // Only cancelButtonText (index 5) has a default; no other bit is read, so onCancel
            // must always be passed.
            if ((mask & 32) != 0) {
                String cancelText = AppContext.get().getString(android.R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                cancelButtonText = cancelText;
            }
            return factory.createSingleChoice(title, entries, initialSelection, onSelected, onCancel, cancelButtonText);
        }

        public final DialogConfig createConfirm(String title, String text, Function0 onConfirm, boolean cancelable, String confirmButtonText, Function0 onFinish, String cancelButtonText, Function0 onCancel) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
            Intrinsics.checkNotNullParameter(confirmButtonText, "confirmButtonText");
            Intrinsics.checkNotNullParameter(onFinish, "onFinish");
            // The three single-choice fields are passed as null.
            return new DialogConfig(title, text, confirmButtonText, onConfirm, onFinish, cancelable, cancelButtonText, onCancel, null, null, null);
        }

        public final DialogConfig createError(String title, ResponseWrapper.Error error, Function0 onConfirm, String confirmButtonText, Function0 onFinish, String cancelButtonText, Function0 onCancel) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(error, "error");
            Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
            Intrinsics.checkNotNullParameter(confirmButtonText, "confirmButtonText");
            Intrinsics.checkNotNullParameter(onFinish, "onFinish");
            // The message is resolved once with the current AppContext, so the stored text does
            // not change after creation.
            String message = error.getMessage(AppContext.get());
            // The display code is joined to the message through ErrorMessages.appendErrorCode.
            // Error dialogs are never cancelable, whatever the caller wants.
            return new DialogConfig(title, ErrorMessages.appendErrorCode(message, error.getDisplayCode()), confirmButtonText, onConfirm, onFinish, false, cancelButtonText, onCancel, null, null, null);
        }

        public final DialogConfig createMessage(String title, String text, Function0 onConfirm, String confirmButtonText, Function0 onFinish) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
            Intrinsics.checkNotNullParameter(confirmButtonText, "confirmButtonText");
            Intrinsics.checkNotNullParameter(onFinish, "onFinish");
            // No cancel label or action, and cancelable is false, so only the confirm path is set
            // up.
            return new DialogConfig(title, text, confirmButtonText, onConfirm, onFinish, false, null, null, null, null, null);
        }

        public final DialogConfig createSingleChoice(String title, Map entries, String initialSelection, Function1 onSelected, Function0 onCancel, String cancelButtonText) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(entries, "entries");
            Intrinsics.checkNotNullParameter(initialSelection, "initialSelection");
            Intrinsics.checkNotNullParameter(onSelected, "onSelected");
            Intrinsics.checkNotNullParameter(onCancel, "onCancel");
            Intrinsics.checkNotNullParameter(cancelButtonText, "cancelButtonText");
            // Empty strings and do-nothing lambdas fill text, the confirm label, onConfirm and
            // onFinish so the constructor's non-null checks pass. The real payload is entries,
            // initialSelection and onSelected.
            return new DialogConfig(title, "", "", NoOpAction4.INSTANCE, NoOpAction5.INSTANCE, false, cancelButtonText, onCancel, entries, initialSelection, onSelected);
        }
    }

    /**
     * Only title, text, confirmButtonText, onConfirm and onFinish are checked for null; the cancel
     * and single-choice arguments may be null.
     */
    public DialogConfig(String title, String text, String confirmButtonText, Function0 onConfirm, Function0 onFinish, boolean cancelable, String cancelButtonText, Function0 onCancel, Map entries, String initialSelection, Function1 onSelected) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(confirmButtonText, "confirmButtonText");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        this.title = title;
        this.text = text;
        this.confirmButtonText = confirmButtonText;
        this.onConfirm = onConfirm;
        this.onFinish = onFinish;
        this.cancelable = cancelable;
        this.cancelButtonText = cancelButtonText;
        this.onCancel = onCancel;
        this.entries = entries;
        this.initialSelection = initialSelection;
        this.onSelected = onSelected;
    }

    private final String title;

    public final String getTitle() {
        return this.title;
    }

    private final String text;

    public final String getText() {
        return this.text;
    }

    public final String getConfirmButtonText() {
        return this.confirmButtonText;
    }

    private final Function0 onConfirm;

    public final Function0 getOnConfirm() {
        return this.onConfirm;
    }

    private final Function0 onFinish;

    public final Function0 getOnFinish() {
        return this.onFinish;
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final String getCancelButtonText() {
        return this.cancelButtonText;
    }

    /**
     * Null for every message dialog, and for confirm or error dialogs when the default is used.
     */
    private final Function0 onCancel;

    public final Function0 getOnCancel() {
        return this.onCancel;
    }

    public final Map getEntries() {
        return this.entries;
    }

    /**
     * Non-null only for single-choice dialogs, where createSingleChoice requires it.
     */
    private final String initialSelection;

    public final String getInitialSelection() {
        return this.initialSelection;
    }

    private final Function1 onSelected;

    /**
     * Returns null unless the config was built by createSingleChoice.
     */
    public final Function1 getOnSelected() {
        return this.onSelected;
    }
}
