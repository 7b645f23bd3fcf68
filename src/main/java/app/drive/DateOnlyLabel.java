/*
 * Joins lazy date and time labels by invoking only the date supplier, so formatRelativeDate shows
 * a bare date for timestamps outside today and yesterday and never formats the time. INSTANCE is a
 * stateless singleton.
 */
package app.drive;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DateOnlyLabel extends Lambda<String> implements Function2<Function0<? extends String>, Function0<? extends String>, String> {
	public static final DateOnlyLabel INSTANCE = new DateOnlyLabel();
	
	DateOnlyLabel() {
		super(2);
	}
	
	public final String formatDate(Function0 date, Function0 function0) {
		Intrinsics.checkNotNullParameter(date, "date");
		Intrinsics.checkNotNullParameter(function0, "<anonymous parameter 1>");
		return (String)date.invoke();
	}
	@Override
	public String invoke(Function0<? extends String> function0, Function0<? extends String> function02) {
	return formatDate((Function0)function0, (Function0)function02);
}}
