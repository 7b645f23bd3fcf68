/*
 * Formats a millisecond timestamp relative to the current day. formatRelativeDate chooses a joiner
 * by comparing the timestamp with the start of today and of yesterday. formatWithDefaults fills in
 * default formats, and formatDateTime hands the joiner two lazy suppliers, so only the part it
 * invokes is formatted. Day starts come from one shared Calendar, locked while in use.
 */
package app.drive;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Formats timestamps relative to the current day.
 */
public abstract class DateFormatterKt {
	/**
	 * Mutated in place by every startOfDay call, so it must only be touched inside the
	 * synchronized block.
	 */
	private static final Calendar calendar = Calendar.getInstance();
	
	
	/** Formats a timestamp as a time of today, a time of yesterday, or a date. */
	public static final String formatRelativeDate(long timestamp) {
		long now = System.currentTimeMillis();
		if(isToday(timestamp, now)) {
			// Mask 3 sets bits 1 and 2, so both null formats are replaced by the defaults.
			return formatWithDefaults(timestamp, null, null, TodayTimeLabel.INSTANCE, 3, null);
		}
		if(isYesterday(timestamp, now)) {
			return formatWithDefaults(timestamp, null, null, YesterdayTimeLabel.INSTANCE, 3, null);
		}
		
		return formatWithDefaults(timestamp, null, null, DateOnlyLabel.INSTANCE, 3, null);
	}
	
	/** Formats a timestamp and hands lazy date and time labels to join. */
	public static final String formatDateTime(long timestamp, DateFormat dateFormat, DateFormat timeFormat, Function2 join) {
		Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
		Intrinsics.checkNotNullParameter(timeFormat, "timeFormat");
		Intrinsics.checkNotNullParameter(join, "join");
		Date date = new Date(timestamp);
		
		return (String)join.invoke(
			new Function0(){
				@Override
				public final String invoke() {
					return dateFormat.format(date);
				}
			},
			new Function0(){
				@Override
				public final String invoke() {
					return timeFormat.format(date);
				}
			});
	}
	
	/**
	 * Overload with default [DateFormat] instances for Date (MEDIUM) and Time (SHORT).
	 */
	public static String formatWithDefaults(long timestamp, DateFormat dateFormat, DateFormat timeFormat, Function2 join, int mask, Object marker) {
		// Bit 1 supplies a MEDIUM date format and bit 2 a SHORT time format in the default locale;
		// an unset bit keeps the caller's format, which must then be non-null.
		if((mask & 1) != 0) {
			dateFormat = DateFormat.getDateInstance(2, Locale.getDefault());
			Intrinsics.checkNotNullExpressionValue(dateFormat, "getDateInstance(...)");
		}
		if((mask & 2) != 0) {
			timeFormat = DateFormat.getTimeInstance(3, Locale.getDefault());
			Intrinsics.checkNotNullExpressionValue(timeFormat, "getTimeInstance(...)");
		}
		return formatDateTime(timestamp, dateFormat, timeFormat, join);
	}
	
	private static final boolean isToday(long timestamp, long now) {
		// Strictly greater, so a timestamp exactly at midnight is neither today nor yesterday and
		// falls through to the date-only label; later timestamps, even future ones, count as
		// today.
		return timestamp > startOfDay(now);
	}
	
	private static final boolean isYesterday(long timestamp, long now) {
		long todayStart = startOfDay(now);
		long yesterdayStart = todayStart - TimeUnit.DAYS.toMillis(1L);
		return timestamp < todayStart && timestamp > yesterdayStart;
	}
	
	public static final long startOfDay(long timestamp) {
		Calendar CALENDAR = calendar;
		Intrinsics.checkNotNullExpressionValue(CALENDAR, "CALENDAR");
		synchronized(CALENDAR) {
			CALENDAR.setTimeInMillis(timestamp);
			// Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the result is
			// local midnight of the timestamp's day.
			CALENDAR.set(11, 0);
			CALENDAR.clear(12);
			CALENDAR.clear(13);
			CALENDAR.clear(14);
			return CALENDAR.getTimeInMillis();
		}
	}
}
