/*
 * Ties a FileNameFilter to a Material text field and shows file-name errors on its
 * TextInputLayout. The constructor registers the watcher both as the filter's invalid-character
 * listener and as the field's text watcher, and installs the filter on the field. Any edit clears
 * the shown error in beforeTextChanged. The two public validate methods trim the current text, set
 * a coded error message when a check fails, and then return false.
 */
package app.filenames;

import com.calralia.drive.R;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.drive.ErrorMessages;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class FileNameWatcher implements FileNameFilter.InvalidCharListener, TextWatcher {
    private final TextInputEditText editText;
    private final TextInputLayout inputLayout;

    public FileNameWatcher(TextInputEditText inputEditText, TextInputLayout inputLayout) {
        super();
        Intrinsics.checkNotNullParameter(inputEditText, "inputEditText");
        Intrinsics.checkNotNullParameter(inputLayout, "inputLayout");
        this.editText = inputEditText;
        this.inputLayout = inputLayout;
        FileNameFilter filter = new FileNameFilter();
        filter.setListener(this);
        this.editText.addTextChangedListener(this);
        // setFilters replaces any filters already set on the field with this single one.
        this.editText.setFilters(new FileNameFilter[]{filter});
    }

    private String getResourceString(int textId) {
        String string = this.inputLayout.getResources().getString(textId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    private String getFormattedString(int textId, Object... formatArgs) {
        String string = this.inputLayout.getResources().getString(textId, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Checks run in order and stop at the first failure: empty (code 51), leading dot (code 52),
     * then FileNameRules.isValidFileName (code 52, message formatted with the name).
     */
    private boolean validateName(String name) {
        String error;
        if (TextUtils.isEmpty(name)) {
            error = ErrorMessages.formatErrorWithCode(getResourceString(R.string.not_empty_specify_filename), 51);
            this.inputLayout.setError(error);
            return false;
        }

        // A literal, case-sensitive prefix check, so ".txt" fails here before the rules run.
        boolean startsWithDot = StringsKt.startsWith(name, ".", false);
        if (startsWithDot) {
            error = ErrorMessages.formatErrorWithCode(getResourceString(R.string.filename_cant_start_with), 52);
            this.inputLayout.setError(error);
            return false;
        }

        if (!FileNameFilter.rules.isValidFileName(name)) {
            error = ErrorMessages.formatErrorWithCode(getFormattedString(R.string.error_invalid_filename, name), 52);
            this.inputLayout.setError(error);
            return false;
        }
        return true;
    }

    private boolean validateNotDriveMeta(String name) {
        String error;
        // A case-sensitive prefix check, so ".drive-meta" and ".drivefoo" fail with code 53 but
        // ".Drive" passes.
        if (StringsKt.startsWith(name, ".drive", false)) {
            error = ErrorMessages.formatErrorWithCode(getFormattedString(R.string.error_invalid_filename, name), 53);
            this.inputLayout.setError(error);
            return false;
        }
        return true;
    }

    @Override
    public void onInvalidChar(char character) {
        String error = getResourceString(R.string.error_invalid_filename_chars);
        this.inputLayout.setError(error);
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Clears any error before each edit, so a message stays only until the text changes again.
        this.inputLayout.setError(null);
    }

    /**
     * Trims the current text, then runs validateName on it; on failure the error is already shown
     * on the layout.
     */
    public final boolean validateTrimmedName() {
        CharSequence text = String.valueOf(this.editText.getText());
        int startIndex = 0;
        int endIndex = text.length() - 1;
        // Stays false while leading characters are skipped, then true while trailing ones are
        // skipped from endIndex.
        boolean startedNonSpace = false;

        // Strips characters up to ' ' from both ends
        while (startIndex <= endIndex) {
            // A char counts as blank when its code is at most 32, so spaces, tabs and newlines are
            // trimmed.
            boolean isSpace = Intrinsics.compare(text.charAt(startedNonSpace ? endIndex : startIndex), 32) <= 0;
            if (!startedNonSpace) {
                if (!isSpace) {
                    startedNonSpace = true;
                } else {
                    startIndex++;
                }
            } else {
                if (!isSpace) {
                    break;
                }
                endIndex--;
            }
        }

        // Example: "  a.txt\n" gives startIndex 2 and endIndex 6, so "a.txt". An all-blank text
        // leaves startIndex past endIndex and yields "", which fails as empty.
        String filename = text.subSequence(startIndex, endIndex + 1).toString();
        return validateName(filename);
    }

    /**
     * Same trimming as validateTrimmedName, followed only by the ".drive" prefix check, so the
     * other name rules are not applied here.
     */
    public final boolean validateTrimmedNotDrive() {
        CharSequence charSequenceText = String.valueOf(this.editText.getText());
        int startIndex = 0;
        int endIndex = charSequenceText.length() - 1;
        boolean startedNonSpace = false;

        // Strips characters up to ' ' from both ends
        while (startIndex <= endIndex) {
            boolean isSpace = Intrinsics.compare(charSequenceText.charAt(startedNonSpace ? endIndex : startIndex), 32) <= 0;
            if (!startedNonSpace) {
                if (!isSpace) {
                    startedNonSpace = true;
                } else {
                    startIndex++;
                }
            } else {
                if (!isSpace) {
                    break;
                }
                endIndex--;
            }
        }

        String filename = charSequenceText.subSequence(startIndex, endIndex + 1).toString();
        return validateNotDriveMeta(filename);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
