/*
 * Holds mutable screen state in one object: a full-screen flag, the names of fields in error, a
 * banner message, a dialog, the user's typed input, a full-screen error flag and the banner's
 * default and current heights. Input is keyed by each view's resource name, so saveInput,
 * getInputText and reset find the same entry for the same TextInputLayout. reset clears the error
 * and banner state and the input, but leaves the dialog and both heights in place. equals and
 * hashCode compare all eight fields, including the typed input.
 */
package app.fileversions;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.drive.ContextUtils;
import app.banner.Message;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StartData {
	private boolean fullScreen;
    /**
     * Names of input fields in error; null and empty both mean no errors.
     */
    private List<String> errorInputFields;
    
    private Message bannerData;
    
    private DialogData dialogData;
    /**
     * Typed text keyed by view resource name; it must be non-null, and reset may swap it for a new
     * map.
     */
    private Map<String, CharSequence> userInput;
    
    private boolean showingFullscreenError;
    
    private Integer bannerDefaultHeight;
    
    private Integer bannerCurrentHeight;

	/**
	 * Only userInput is null-checked; every other reference may be null, and null there means "not
	 * set".
	 */
	public StartData(boolean fullScreen, List<String> errorInputFields, Message bannerData, DialogData dialogData, Map<String, CharSequence> userInput, boolean showingFullscreenError, Integer bannerDefaultHeight, Integer bannerCurrentHeight) {
		Intrinsics.checkNotNullParameter(userInput, "userInput");
		this.fullScreen = fullScreen;
        this.errorInputFields = errorInputFields;
        this.bannerData = bannerData;
        this.dialogData = dialogData;
        this.userInput = userInput;
        this.showingFullscreenError = showingFullscreenError;
        this.bannerDefaultHeight = bannerDefaultHeight;
        this.bannerCurrentHeight = bannerCurrentHeight;
    }

    public final boolean isFullScreen() {
        return fullScreen;
    }

    public final void setFullScreen(boolean z) {
        this.fullScreen = z;
    }

    public final List<String> getErrorInputFields() {
        return this.errorInputFields;
    }

    public final void setErrorInputFields(List<String> list) {
        this.errorInputFields = list;
    }

    /**
     * True only for a non-null, non-empty list: null gives false, and so does an empty list.
     */
    public final boolean hasErrors() {
        List<String> list = this.errorInputFields;
        return !(list == null || list.isEmpty());
    }

    public final Message getBannerData() {
        return this.bannerData;
    }

    public final void setBannerData(Message message) {
        this.bannerData = message;
    }

    public final boolean hasBanner() {
        return this.bannerData != null;
    }

    public final DialogData getDialogData() {
        return this.dialogData;
    }

    public final void setDialogData(DialogData dialogData) {
        this.dialogData = dialogData;
    }

    public final boolean hasDialog() {
        return this.dialogData != null;
    }

    public final boolean isShowingFullscreenError() {
        return this.showingFullscreenError;
    }

    public final void setShowingFullscreenError(boolean z) {
        this.showingFullscreenError = z;
    }

    public final Integer getBannerDefaultHeight() {
        return this.bannerDefaultHeight;
    }

    public final void setBannerDefaultHeight(Integer num) {
        this.bannerDefaultHeight = num;
    }

    public final Integer getBannerCurrentHeight() {
        return this.bannerCurrentHeight;
    }

    public final void setBannerCurrentHeight(Integer num) {
        this.bannerCurrentHeight = num;
    }

    /**
     * Each set bit in i replaces one argument with its default: 1 fullScreen false, 2 errors null,
     * 4 banner null, 8 dialog null, 16 a new LinkedHashMap, 32 false, 64 and 128 heights null. For
     * example, i = 20 (16 + 4) gives a null banner and a fresh map and passes every other argument
     * through.
     */
    public StartData(boolean z, List list, Message message, DialogData dialogData, Map map, boolean z2, Integer num, Integer num2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? null : list, (i & 4) != 0 ? null : message, (i & 8) != 0 ? null : dialogData, (i & 16) != 0 ? new LinkedHashMap() : map, (i & 32) != 0 ? false : z2, (i & 64) != 0 ? null : num, (i & 128) != 0 ? null : num2);
    }

    /**
     * Returns the saved text for this view's resource name, or null when nothing was saved under
     * it.
     */
    public final CharSequence getInputText(TextInputLayout input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return this.userInput.get(ContextUtils.getViewResourceName(input));
    }

    /**
     * Stores a String copy of the current text, so later edits in the field do not change the
     * saved value. A layout with no EditText stores nothing and keeps any earlier entry.
     */
    public final void saveInput(TextInputLayout input) {
        Intrinsics.checkNotNullParameter(input, "input");
        String key = ContextUtils.getViewResourceName(input);
        if (input.getEditText() != null) {
            Map<String, CharSequence> map = this.userInput;
            EditText editText = input.getEditText();
            Intrinsics.checkNotNull(editText);
            map.put(key, editText.getText().toString());
        }
    }

    /**
     * Bit 1 forces the list to null, so the call clears all saved input, not just some fields.
     */
    public static void resetWithDefaults$default(StartData startData, List list, int i, Object obj) {
        if ((i & 1) != 0) {
            list = null;
        }
        startData.reset(list);
    }

    /**
     * With a list, only those fields' inputs are removed and other entries stay; with null, all
     * input is dropped. Both paths clear the flags, errors and banner, while dialogData and the
     * banner heights stay untouched.
     */
    public final void reset(List<? extends TextInputLayout> list) {
        this.fullScreen = false;
        this.errorInputFields = null;
        this.bannerData = null;
        if (list != null) {
            for (TextInputLayout textInputLayout : list) {
                this.userInput.remove(ContextUtils.getViewResourceName(textInputLayout));
            }
        } else {
            // A new map is assigned rather than the old one cleared, so a map obtained earlier
            // keeps its entries.
            this.userInput = new LinkedHashMap();
        }
        this.showingFullscreenError = false;
    }

    public String toString() {
        boolean z = this.fullScreen;
        List<String> list = this.errorInputFields;
        Message message = this.bannerData;
        DialogData dialogData = this.dialogData;
        Map<String, CharSequence> map = this.userInput;
        boolean z2 = this.showingFullscreenError;
        Integer num = this.bannerDefaultHeight;
        Integer num2 = this.bannerCurrentHeight;
        return "StartData(isFullScreen=" + z + ", errorInputFields=" + list + ", bannerData=" + message + ", dialogData=" + dialogData + ", userInput=" + map + ", isShowingFullscreenError=" + z2 + ", bannerDefaultHeight=" + num + ", bannerCurrentHeight=" + num2 + ")";
    }

    /**
     * Folds the eight fields in declaration order, multiplying the running sum by 31 after each
     * one; a null field adds 0.
     */
    public int hashCode() {
        int hashCode = Boolean.hashCode(this.fullScreen) * 31;
        List<String> list = this.errorInputFields;
        int i = 0;
        int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
        Message message = this.bannerData;
        int hashCode3 = (hashCode2 + (message == null ? 0 : message.hashCode())) * 31;
        DialogData dialogData = this.dialogData;
        int hashCode4 = (((((hashCode3 + (dialogData == null ? 0 : dialogData.hashCode())) * 31) + this.userInput.hashCode()) * 31) + Boolean.hashCode(this.showingFullscreenError)) * 31;
        Integer num = this.bannerDefaultHeight;
        int hashCode5 = (hashCode4 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.bannerCurrentHeight;
        if (num2 != null) {
            i = num2.hashCode();
        }
        return hashCode5 + i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartData)) {
            return false;
        }
        StartData startData = (StartData) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two fresh default instances compare
        // equal.
        if (this.fullScreen != startData.fullScreen || !Intrinsics.areEqual(this.errorInputFields, startData.errorInputFields) || !Intrinsics.areEqual(this.bannerData, startData.bannerData) || !Intrinsics.areEqual(this.dialogData, startData.dialogData) || !Intrinsics.areEqual(this.userInput, startData.userInput) || this.showingFullscreenError != startData.showingFullscreenError || !Intrinsics.areEqual(this.bannerDefaultHeight, startData.bannerDefaultHeight) || !Intrinsics.areEqual(this.bannerCurrentHeight, startData.bannerCurrentHeight)) {
            return false;
        }
        return true;
    }
}
