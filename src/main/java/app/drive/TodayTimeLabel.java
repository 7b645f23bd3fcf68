/*
 * Joins lazy date and time labels for a timestamp from today by putting only the formatted time
 * into the files_textview_today resource; the date supplier is checked for null but never invoked,
 * so the date is never formatted. formatRelativeDate passes INSTANCE to formatWithDefaults, and
 * the string is read through AppContext.
 */
package app.drive;

import com.calralia.drive.R;
import app.context.AppContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TodayTimeLabel extends Lambda<String> implements Function2<Function0<? extends String>, Function0<? extends String>, String> {
	public static final TodayTimeLabel INSTANCE = new TodayTimeLabel();
	
	TodayTimeLabel() {
		super(2);
	}
	
	public final String formatToday(Function0 function0, Function0 time) {
		Intrinsics.checkNotNullParameter(function0, "<anonymous parameter 0>");
		Intrinsics.checkNotNullParameter(time, "time");
		String string = AppContext.getContext().getString(R.string.files_textview_today, time.invoke());
		Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
		return string;
	}
	@Override
	public String invoke(Function0<? extends String> function0, Function0<? extends String> function02) {
	return formatToday((Function0)function0, (Function0)function02);
}}
