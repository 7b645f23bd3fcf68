package app.drive;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The getters return null both when the column is absent and when the value is SQL NULL, so a
 * caller cannot tell the two cases apart.
 */
public abstract class CursorExtensionsKt {
	
	/**
	 * Returns the Int value at the given column, or null if the column doesn't exist or the value is NULL.
	 */
	public static final Integer getIntOrNull(Cursor cursor, String columnName) {
		Intrinsics.checkNotNullParameter(cursor, "<this>");
		Intrinsics.checkNotNullParameter(columnName, "columnName");
		return (Integer)readColumn(cursor, columnName, new Function1() {
			// The NULL check must come first because getInt returns 0 for NULL, which would hide a
			// missing value.
			public final Integer invoke(int index) {
				if(cursor.isNull(index)) { return null; }
				return Integer.valueOf(cursor.getInt(index));
			}
			
			@Override
			public Object invoke(Object index) {
				return invoke(((Number)index).intValue());
			}
		});
	}
	
	/**
	 * Returns the Long value at the given column, or null if the column doesn't exist or the value is NULL.
	 */
	public static final Long getLongOrNull(Cursor cursor, String columnName) {
		Intrinsics.checkNotNullParameter(cursor, "<this>");
		Intrinsics.checkNotNullParameter(columnName, "columnName");
		return (Long)readColumn(cursor, columnName, new Function1() {
			public final Long invoke(int index) {
				if(cursor.isNull(index)) { return null; }
				return Long.valueOf(cursor.getLong(index));
			}
			
			@Override
			public Object invoke(Object index) {
				return invoke(((Number)index).intValue());
			}
		});
	}
	
	/**
	 * Returns the String value at the given column, or null if the column doesn't exist or the value is NULL.
	 */
	public static final String getStringOrNull(Cursor cursor, String columnName) {
		Intrinsics.checkNotNullParameter(cursor, "<this>");
		Intrinsics.checkNotNullParameter(columnName, "columnName");
		return (String)readColumn(cursor, columnName, new Function1() {
			public final String invoke(int index) {
				if(cursor.isNull(index)) { return null; }
				return cursor.getString(index);
			}
			
			@Override
			public Object invoke(Object index) {
				return invoke(((Number)index).intValue());
			}
		});
	}
	
	/**
	 * getColumnIndex returns -1 for an unknown column name, and that is mapped to null so the
	 * lookup is skipped.
	 */
	private static final Object readColumn(Cursor cursor, String columnName, Function1 lookup) {
		Integer index = Integer.valueOf(cursor.getColumnIndex(columnName));
		if(index.intValue() == -1) { index = null; }
		if(index != null) {
			return lookup.invoke(index);
		} else {
			return null;
		}
	}
}
