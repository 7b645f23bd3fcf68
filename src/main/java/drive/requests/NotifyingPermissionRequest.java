/*
 * Abstract base for requests that carry a ShareNotification and let a subclass expose a metadata
 * object with a growable permission list. addPermissions filters the given permissions and appends
 * the kept ones to that container. showNotification writes a message into the held notification.
 * Serialization is polymorphic: the companion returns a PolymorphicSerializer created lazily by
 * SerializerFactory. writeSelf and the marker constructor handle the single notification element,
 * with a fresh ShareNotification as its default.
 */
package drive.requests;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import app.drive.metadata.BaseMetaData;
import app.drive.metadata.ItemPermission;

import java.util.List;

@Serializable
public abstract class NotifyingPermissionRequest {
	public static final int DEFAULT_LIMIT = 8;

	/**
	 * The reference never changes, but showNotification mutates the object it points to.
	 */
	private final ShareNotification notification;

	public NotifyingPermissionRequest(ShareNotification notification) {
		super();
		Intrinsics.checkNotNullParameter(notification, "notification");
		this.notification = notification;
	}

	// Kotlin default-arguments constructor: bit 0 of defaultsMask selects a fresh notification.
	public NotifyingPermissionRequest(ShareNotification notification, int defaultsMask, DefaultConstructorMarker marker) {
		this((defaultsMask & 1) != 0 ? new ShareNotification(null, 1, null) : notification);
	}

	protected abstract BaseMetaData getPermissionContainer();

	public final void addPermissions(List<ItemPermission> permissions) {
		Intrinsics.checkNotNullParameter(permissions, "permissions");
		// Only items whose hasPermissions() is true are appended. getPermissionContainer() is
		// called again for each kept item, and an empty list leaves the container untouched.
		for (ItemPermission itemPermission : permissions) {
			if (itemPermission.hasPermissions()) {
				getPermissionContainer().getPermissions().add(itemPermission);
			}
	    }
	}

	public final void showNotification(String message) {
		Intrinsics.checkNotNullParameter(message, "message");
		// Changes the held notification in place rather than replacing it.
		notification.setMessage(message);
	}

	public static final Companion Companion = new Companion(null);

	/**
	 * PUBLICATION mode lets concurrent first calls each run the factory, but only one result is
	 * stored and returned afterwards.
	 */
	private static final Lazy<KSerializer<NotifyingPermissionRequest>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory.INSTANCE);

	public static final Lazy<KSerializer<NotifyingPermissionRequest>> getSerializerLazy() {
		return serializerLazy;
	}

	// Used by the generated serializer; a missing notification falls back to a fresh one.
	public NotifyingPermissionRequest(int seenMask, ShareNotification notification, SerializationConstructorMarker marker) {
		if ((seenMask & 1) == 0) {
			this.notification = new ShareNotification(null, 1, null);
		} else {
			this.notification = notification;
		}
	}

	// Writes the notification only when it differs from the default or defaults are to be encoded.
	public static final void writeSelf(NotifyingPermissionRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
		ShareNotification notification = self.notification;
		// The default is a newly built ShareNotification, so this test depends on
		// ShareNotification's equals.
		if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(notification, new ShareNotification(null, 1, null))) {
			output.encodeSerializableElement(serialDesc, 0, ShareNotification.ShareNotificationSerializer.INSTANCE, notification);
		}
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		private Companion() {
			super();
		}

		private final KSerializer getCachedSerializer() {
			// Every call returns the value stored by the lazy holder, so the factory's result is
			// reused.
			return (KSerializer) NotifyingPermissionRequest.getSerializerLazy().getValue();
		}

		public final KSerializer serializer() {
			return getCachedSerializer();
		}
	}
}
