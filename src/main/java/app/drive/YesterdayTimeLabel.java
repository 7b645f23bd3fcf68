/*
 * Joins lazy date and time labels for a timestamp from yesterday by putting only the formatted
 * time into the files_textview_yesterday resource; the date supplier is checked for null but never
 * invoked, so the date is never formatted. formatRelativeDate passes INSTANCE to
 * formatWithDefaults, and the string comes from AppContext.
 */
package app.drive;

import com.calralia.drive.R;
import app.context.AppContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class YesterdayTimeLabel extends Lambda<String> implements Function2<Function0<? extends String>, Function0<? extends String>, String> {
	public static final YesterdayTimeLabel INSTANCE = new YesterdayTimeLabel();
	
	YesterdayTimeLabel() {
		super(2);
	}
	
	public final String formatYesterday(Function0 function0, Function0 time) {
		Intrinsics.checkNotNullParameter(function0, "<anonymous parameter 0>");
		Intrinsics.checkNotNullParameter(time, "time");
		String string = AppContext.getContext().getString(R.string.files_textview_yesterday, time.invoke());
		Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
		return string;
	}
	@Override
	public String invoke(Function0<? extends String> function0, Function0<? extends String> function02) {
	return formatYesterday((Function0)function0, (Function0)function02);
}}
