/*
 * Turns EXIF date tags into epoch milliseconds, or into null when the date tag is absent or cannot
 * be parsed. The date-time is first parsed as if it were UTC. A matching, well-formed offset tag
 * then shifts it to true UTC, and the sub-second tag adds milliseconds. getDateTime and
 * getDateTimeOriginal differ only in which three tags they pass to parseExifDate.
 */
package app.drive;

import androidx.exifinterface.media.ExifInterface;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public abstract class ExifDates {
    private static final Pattern DATE_TIME_PATTERN = Pattern.compile("");
    private static final SimpleDateFormat exifFormatColon;
    private static final SimpleDateFormat exifFormatDash;

    static {
        Locale locale = Locale.US;
        // Both formats use UTC, so the parsed instant equals the wall-clock reading; the offset
        // correction below depends on this.
        SimpleDateFormat colonFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", locale);
        colonFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        exifFormatColon = colonFormat;
        SimpleDateFormat dashFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        dashFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        exifFormatDash = dashFormat;
    }

    public static final Long getDateTime(ExifInterface exif) {
        return parseExifDate(exif.getAttribute("DateTime"), exif.getAttribute("SubSecTime"), exif.getAttribute("OffsetTime"));
    }

    private static final Long parseExifDate(String dateTime, String subSecTime, String offsetTime) {
        Long result = null;
        if (dateTime != null && DATE_TIME_PATTERN.matcher(dateTime).matches()) {
            ParsePosition pos = new ParsePosition(0);
            try {
                // parse with a ParsePosition returns null instead of throwing. On failure it
                // leaves the index at 0, so the dash-separated attempt also reads from the start.
                Date parse = exifFormatColon.parse(dateTime, pos);
                if (parse == null) {
                    parse = exifFormatDash.parse(dateTime, pos);
                    if (parse == null) {
                        return null;
                    }
                }
                long ts = parse.getTime();
                if (offsetTime != null) {
                    // The offset is read at fixed positions: sign, two-digit hours, separator,
                    // two-digit minutes. Non-numeric digits throw NumberFormatException, which is
                    // an IllegalArgumentException, so the whole result becomes null. Example:
                    // "+02:00" subtracts 7,200,000 ms and "-05:00" adds 18,000,000 ms. A sign
                    // other than + or -, or hours above 14, leaves the time unshifted.
                    String timeZoneToken = offsetTime.substring(0, 1);
                    String tzHours = offsetTime.substring(1, 3);
                    int hours = Integer.parseInt(tzHours);
                    String tzMinutes = offsetTime.substring(4, 6);
                    int minutes = Integer.parseInt(tzMinutes);
                    if (Intrinsics.areEqual("+", timeZoneToken) || Intrinsics.areEqual("-", timeZoneToken)) {
                        String separator = offsetTime.substring(3, 4);
                        if (Intrinsics.areEqual(":", separator) && hours <= 14) {
                            // the parsed time is local, shift it to UTC
                            ts += (long) ((hours * 60 + minutes) * 60000 * (Intrinsics.areEqual("-", timeZoneToken) ? 1 : -1));
                        }
                    }
                }

                if (subSecTime != null) {
                    try {
                        long subSecondsLong;
                        // Divides by 10 until the value is at most 1000, then adds it as
                        // milliseconds. For example, "123" adds 123 and "12345" is reduced to 123.
                        // A non-numeric tag is ignored, and the date is still returned.
                        for (subSecondsLong = Long.parseLong(subSecTime); subSecondsLong > 1000; subSecondsLong /= 10) {
                        }
                        ts += subSecondsLong;
                    } catch (NumberFormatException e) {
                    }
                }
                result = ts;
            } catch (IllegalArgumentException e) {
            }
        }
        return result;
    }

    public static final Long getDateTimeOriginal(ExifInterface exif) {
        return parseExifDate(exif.getAttribute("DateTimeOriginal"), exif.getAttribute("SubSecTimeOriginal"), exif.getAttribute("OffsetTimeOriginal"));
    }
}
