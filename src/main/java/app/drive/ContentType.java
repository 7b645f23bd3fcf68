/*
 * Immutable value pairing a drawable resource, a string resource and a background value. It offers
 * seven shared presets for images, video, audio, documents, archives, folders and generic files,
 * reached through the Companion getters. Equality and hashing cover all three ints, so a preset
 * and a separately built instance with the same ids compare equal.
 */
package app.drive;

import com.calralia.drive.R;

public final class ContentType {
    /**
     * Singleton holder whose getters return the fixed preset instances, so callers share them
     * rather than building new ones.
     */
    public static final Companion Companion = new Companion();
    private static final ContentType image = new ContentType(R.drawable.content_type_image, R.string.description_image_handle);
    private static final ContentType video = new ContentType(R.drawable.content_type_video, R.string.description_image_handle);
    private static final ContentType audio = new ContentType(R.drawable.content_type_audio, R.string.description_image_handle);
    private static final ContentType document = new ContentType(R.drawable.content_type_document, R.string.description_image_handle);
    private static final ContentType archive = new ContentType(R.drawable.content_type_archive, R.string.description_image_handle);
    private static final ContentType folder = new ContentType(R.drawable.content_type_folder, R.string.description_image_handle);
    private static final ContentType generic = new ContentType(R.drawable.content_type_generic, R.string.description_image_handle);
    private final int drawableResource;
    private final int stringResource;
    /**
     * Read through getBackgroundColor; when the two-argument constructor was used it holds a theme
     * attribute id rather than a resolved color.
     */
    private final int backgroundColor;

    public ContentType(int drawableResource, int stringResource, int backgroundColor) {
        this.drawableResource = drawableResource;
        this.stringResource = stringResource;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Defaults the background to the theme attribute contentTypeDefaultBackground; every preset is
     * built through this form.
     */
    public ContentType(int drawableResource, int stringResource) {
        this(drawableResource, stringResource, R.attr.contentTypeDefaultBackground);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContentType)) {
            return false;
        }
        ContentType other = (ContentType) o;
        if (drawableResource != other.drawableResource) {
            return false;
        }
        if (stringResource != other.stringResource) {
            return false;
        }
        return backgroundColor == other.backgroundColor;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the order equals checks them, so equal values hash equally.
        // Integer.hashCode returns the int itself, so drawable 1, string 2 and background 3 give
        // (1*31+2)*31+3 = 1026.
        return (Integer.hashCode(drawableResource) * 31 + Integer.hashCode(stringResource)) * 31
                + Integer.hashCode(backgroundColor);
    }

    public final int getDrawableResource() {
        return drawableResource;
    }

    public final int getStringResource() {
        return stringResource;
    }

    @Override
    public String toString() {
        return "ContentType(drawableResource=" + drawableResource + ", stringResource=" + stringResource
                + ", backgroundColor=" + backgroundColor + ")";
    }

    public static final class Companion {
        private Companion() {}

        public final ContentType getImage() {
            return image;
        }

        public final ContentType getGeneric() {
            return generic;
        }

        public final ContentType getVideo() {
            return video;
        }

        public final ContentType getDocument() {
            return document;
        }

        public final ContentType getArchive() {
            return archive;
        }

        public final ContentType getAudio() {
            return audio;
        }

        public final ContentType getFolder() {
            return folder;
        }
    }
}
