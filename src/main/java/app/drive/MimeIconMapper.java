/*
 * Maps files and timeline events to a ContentType of icon, category label and colour resources,
 * and classifies MIME types. Directories go to iconForPath, which checks the automatic upload root
 * and then MimeRule entries. Files go to iconForNameAndType, which guesses a type from the name
 * when the given one is null or generic, then tests it against every mimeMap key as a regular
 * expression. pickIconId cycles a seed through a fixed colour list.
 */
package app.drive;

import com.calralia.drive.R;
import androidx.annotation.ColorRes;

import com.calralia.drive.automaticupload.AutomaticUpload;

import drive.timeline.event.DirectoryEvent;
import drive.timeline.event.DriveEvent;
import drive.timeline.event.Event;
import drive.timeline.event.SyncErrorEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MimeIconMapper {
	public static final MimeIconMapper INSTANCE = new MimeIconMapper();
	
	
	private MimeIconMapper() { }
	
	/**
	 * pickIconId uses iconIds.size(), which is 17, not this value.
	 */
	public static final int iconCount = 8;
	
	
	/**
	 * pickIconId indexes this list directly, so reordering it changes which colour each seed gets.
	 */
	private static final List<Integer> iconIds = CollectionsKt.listOf(
		R.color.icon_item00, R.color.icon_item08, R.color.icon_item09, R.color.icon_item10,
		R.color.icon_item11, R.color.icon_item12, R.color.icon_item13, R.color.icon_item14,
		R.color.icon_item15, R.color.icon_item01, R.color.icon_item02, R.color.icon_item03,
		R.color.icon_item04, R.color.icon_item05, R.color.icon_item06, R.color.icon_item07,
		R.color.icon_item16);
	
	
	/**
	 * Keys are full-match regular expressions, and findIcon walks a HashMap, so when two keys
	 * match one type the winner depends on hash order, not on put order; image/vnd.rn-realflash
	 * matches both its own key and ^image/.*$.
	 */
	private static final HashMap<String, ContentType> mimeMap = new HashMap<>();
	static {
		mimeMap.put("application/msword",
			new ContentType(R.drawable.icon_doc, R.string.file_category_word, R.color.doc_covers_text));
		
		// matches() already requires the whole string, so anchored and unanchored keys behave
		// alike; unescaped dots match any character.
		mimeMap.put("^application/vnd.ms-word.*$",
			new ContentType(R.drawable.icon_doc, R.string.file_category_word, R.color.doc_covers_text));
		
		mimeMap.put("^application/vnd.openxmlformats-officedocument.wordprocessingml.*$",
			new ContentType(R.drawable.icon_doc, R.string.file_category_word, R.color.doc_covers_text));
		
		
		mimeMap.put("application/gzip",
			new ContentType(R.drawable.icon_archive, R.string.file_category_archive, R.color.doc_covers_archive));
		mimeMap.put("application/x-gzip",
			new ContentType(R.drawable.icon_archive, R.string.file_category_archive, R.color.doc_covers_archive));
		
		
		mimeMap.put("application/pdf",
			new ContentType(R.drawable.icon_pdf, R.string.file_category_pdf, R.color.doc_covers_pdf));
		
		mimeMap.put("^application/pgp.*$",
			new ContentType(R.drawable.icon_gpg, R.string.file_category_gpg, R.color.doc_covers_gpg));
		
		mimeMap.put("^application/vnd.ms-powerpoint.*$",
			new ContentType(R.drawable.icon_ppt, R.string.file_category_ppt, R.color.doc_covers_ppt));
		
		mimeMap.put("application/powerpoint",
			new ContentType(R.drawable.icon_ppt, R.string.file_category_presentation, R.color.doc_covers_ppt));
		
		mimeMap.put("^application/vnd.openxmlformats-officedocument.presentationml.*$",
			new ContentType(R.drawable.icon_ppt, R.string.file_category_presentation, R.color.doc_covers_ppt));
		
		mimeMap.put("^application/vnd.oasis.opendocument.presentation.*$",
			new ContentType(R.drawable.icon_ppt, R.string.file_category_odp, R.color.doc_covers_ppt));
		
		
		mimeMap.put("^application/vnd.oasis.opendocument.spreadsheet.*$",
			new ContentType(R.drawable.icon_xls, R.string.file_category_ods, R.color.doc_covers_xls));
		mimeMap.put("application/excel",
			new ContentType(R.drawable.icon_xls, R.string.file_category_spreadsheet, R.color.doc_covers_xls));
		mimeMap.put("^application/vnd.ms-excel.*$",
			new ContentType(R.drawable.icon_xls, R.string.file_category_spreadsheet, R.color.doc_covers_xls));
		mimeMap.put("^application/vnd.openxmlformats-officedocument.spreadsheetml.*$",
			new ContentType(R.drawable.icon_xls, R.string.file_category_xlsx, R.color.doc_covers_xls));
		mimeMap.put("application/vnd.ms-works",
			new ContentType(R.drawable.icon_xls, R.string.file_category_works, R.color.doc_covers_xls));
		
		
		mimeMap.put("application/zip",
			new ContentType(R.drawable.icon_archive, R.string.file_category_zip, R.color.doc_covers_archive));
		mimeMap.put("application/rar",
			new ContentType(R.drawable.icon_archive, R.string.file_category_zip, R.color.doc_covers_archive));
		mimeMap.put("application/x-rar-compressed",
			new ContentType(R.drawable.icon_archive, R.string.file_category_zip, R.color.doc_covers_archive));
		
		mimeMap.put("application/x-tar",
			new ContentType(R.drawable.icon_archive, R.string.file_category_zip, R.color.doc_covers_archive));
		
		
		mimeMap.put("^text/.*$",
			new ContentType(R.drawable.icon_doc, R.string.file_category_text, R.color.doc_covers_text));
		
		mimeMap.put("application/rtf",
			new ContentType(R.drawable.icon_doc, R.string.file_category_text, R.color.doc_covers_text));
		
		mimeMap.put("application/x-tex",
			new ContentType(R.drawable.icon_doc, R.string.file_category_text, R.color.doc_covers_text));
		
		// Same key as the spreadsheet entry above; put replaces it, so this text entry is the one
		// kept.
		mimeMap.put("application/vnd.ms-works",
			new ContentType(R.drawable.icon_doc, R.string.file_category_text, R.color.doc_covers_text));
		
		mimeMap.put("application/vnd.wordperfect",
			new ContentType(R.drawable.icon_doc, R.string.file_category_text, R.color.doc_covers_text));
		
		mimeMap.put("^application/vnd.oasis.opendocument.text.*$",
			new ContentType(R.drawable.icon_doc, R.string.file_category_text, R.color.doc_covers_text));
		
		mimeMap.put("application/ms-word",
			new ContentType(R.drawable.icon_doc, R.string.file_category_text, R.color.doc_covers_text));
		
		
		mimeMap.put("application/vnd.apple.keynote",
			new ContentType(R.drawable.icon_ppt, R.string.file_category_keynote, R.color.doc_covers_ppt));
		
		mimeMap.put("application/vnd.apple.pages",
			new ContentType(R.drawable.icon_doc, R.string.file_category_pages, R.color.doc_covers_text));
		
		mimeMap.put("application/vnd.apple.numbers",
			new ContentType(R.drawable.icon_xls, R.string.file_category_numbers, R.color.doc_covers_xls));
		
		mimeMap.put("application/vnd.apple.mpegurl",
			new ContentType(R.drawable.icon_video, R.string.file_category_video, R.color.doc_covers_video2));
		
		
		mimeMap.put("application/x-shockwave-flash",
			new ContentType(R.drawable.icon_flash, R.string.file_category_flash, R.color.doc_covers_flash));
		
		mimeMap.put("image/vnd.rn-realflash",
			new ContentType(R.drawable.icon_flash, R.string.file_category_flash, R.color.doc_covers_flash));
		
		
		mimeMap.put("application/ogg",
			new ContentType(R.drawable.icon_audio, R.string.file_category_audio, R.color.doc_covers_audio));
		mimeMap.put("application/x-cdf",
			new ContentType(R.drawable.icon_audio, R.string.file_category_audio, R.color.doc_covers_audio));
		
		mimeMap.put("application/vnd.ms-wpl",
			new ContentType(R.drawable.icon_audio, R.string.file_category_audio, R.color.doc_covers_audio));
		mimeMap.put("^audio/.*$",
			new ContentType(R.drawable.icon_audio, R.string.file_category_audio, R.color.doc_covers_audio));
		
		
		mimeMap.put("^image/.*$",
			new ContentType(R.drawable.icon_image, R.string.file_category_image, R.color.doc_covers_image));
		
		
		mimeMap.put("application/vnd.rn-realmedia",
			new ContentType(R.drawable.icon_video, R.string.file_category_video, R.color.doc_covers_video2));
		mimeMap.put("^video/.*$",
			new ContentType(R.drawable.icon_video, R.string.file_category_video, R.color.doc_covers_video2));
		
		mimeMap.put("application/undefined",
			new ContentType(R.drawable.icon_flash, R.string.file_category_file, R.color.doc_covers_flash));
	}
	
	
	/**
	 * Returns the first matching entry in iteration order, compiling each key again on every call;
	 * a null type or no match gives null.
	 */
	private final ContentType findIcon(String mimeType) {
		if(mimeType != null) {
			for(Map.Entry<String, ContentType> iter : mimeMap.entrySet()) {
				String regExp = iter.getKey();
				
				// INSTANCE is this same object, since the private constructor leaves it the only
				// instance.
				if(INSTANCE.matchesRegex(mimeType, regExp)) {
					return iter.getValue();
				}
			}
		}
		
		return null;
	}
	
	/**
	 * A null path gets the image type, and so does a path that matches no rule with a content
	 * type.
	 */
	private final ContentType iconForPath(String path) {
		if(path == null) {
			return ContentType.Companion.getImage();
		}
		
		// The upload root is read anew on each call by invoking what getUploadPath returns.
		String rootPath = (String)AutomaticUpload.Scheduler.getUploadPath().invoke();
		
		// Root dir
		if(StringsKt.startsWith(path, rootPath, false)) {
			return ContentType.Companion.getGeneric();
		}
		
		// Look up a rule for exactly this path
		MimeRule mimeRule = null;
		// Exact equality with each rule's getMimeType; the first equal rule wins, and a null
		// content type falls through to the image default.
		for(MimeRule rule : MimeRule.values()) {
			if(Intrinsics.areEqual(rule.getMimeType(), path)) {
				mimeRule = rule;
				break;
			}
		}
		
		if(mimeRule != null) {
			ContentType contentType = mimeRule.getContentType();
			if(contentType != null) { return contentType; }
		}
		
		return ContentType.Companion.getImage();
	}
	
	private final ContentType iconForNameAndType(String name, String mimeType) {
		return findIcon(resolveMimeType(name, mimeType));
	}
	
	private final boolean isSpecificType(String mimeType) {
		// Only null and application/octet-stream count as unspecific, which makes resolveMimeType
		// guess from the name.
		return mimeType != null && !matchesNullable(mimeType, "application/octet-stream");
	}
	
	private final boolean isFlashType(String mimeType) {
		return matchesNullable(mimeType, "image/vnd.rn-realflash")
		|| matchesNullable(mimeType, "application/x-shockwave-flash");
	}
	
	
	private final boolean matchesNullable(String value, String pattern) {
		if(value == null) { return false; }
		return matchesRegex(value, pattern);
	}
	
	private final boolean matchesRegex(String value, String pattern) {
		return Pattern.compile(pattern).matcher(value).matches();
	}
	
	/**
	 * SyncErrorEvent is tested first, so it wins if an event is also one of the later types; any
	 * other Event, or null, gives null.
	 */
	public final ContentType iconForItem(Event item) {
		if(item instanceof SyncErrorEvent) { return ContentType.Companion.getImage(); }
		else if(item instanceof DirectoryEvent) { return iconForPath(((DirectoryEvent)item).getDirectory()); }
		else if(item instanceof DriveEvent) { return iconForNameAndType(((DriveEvent)item).getName(), item.getResources().getContentType()); }
		return null;
	}
	
	public final ContentType iconForSelection(boolean isDirectory, String directory, String name, String mimeType) {
		if(!isDirectory) { return iconForNameAndType(name, mimeType); }
		else { return iconForPath(directory); }
	}
	
	/**
	 * Keeps a specific type as given; otherwise guesses from the name, or returns null when there
	 * is none. For ("a.pdf", "application/octet-stream") the guessed type is used.
	 */
	public final String resolveMimeType(String name, String mimeType) {
		if(!isSpecificType(mimeType)) {
			if(name != null) { mimeType = DisplayPaths.guessMimeType(name); }
			else { mimeType = null; }
		}
		return mimeType;
	}
	
	public final @ColorRes Integer pickIconId(long seed) {
		// Seed 20 gives 20 % 17 = 3, so R.color.icon_item10; a negative seed yields a negative
		// remainder and getOrNull returns null.
		@ColorRes Integer resId = CollectionsKt.getOrNull(iconIds, (int)(seed % iconIds.size()));
		
		return resId;
	}
	
	public final boolean isAudio(String mimeType) {
		// A case-sensitive prefix test with no slash, unlike the regex checks used for the other
		// categories.
		return mimeType != null && StringsKt.startsWith(mimeType, "audio", false);
	}
	
	public final boolean isPgp(String mimeType) {
		return matchesNullable(mimeType, "^application/pgp.*$");
	}
	
	public final boolean isImage(String mimeType) {
		// The flash check is needed because image/vnd.rn-realflash would otherwise pass the image
		// pattern.
		return matchesNullable(mimeType, "^image/.*$") && !isFlashType(mimeType);
	}
	
	public final boolean isText(String mimeType) {
		return matchesNullable(mimeType, "^text/.*$");
	}
	
	public final boolean isVideo(String mimeType) {
		// Exact membership in three types; other video/ types return false here although mimeMap's
		// video pattern matches them, and null returns false.
		return CollectionsKt.contains(CollectionsKt.listOf("video/mp4", "video/x-matroska", "video/webm"), mimeType);
	}
}
