/*
 * Supplies the polymorphic serializer for NotifyingPermissionRequest on demand. Its single shared
 * instance is the initializer of the lazy serializer field in that class.
 */
package drive.requests;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;

final class SerializerFactory extends Lambda<KSerializer<NotifyingPermissionRequest>> implements Function0<KSerializer<NotifyingPermissionRequest>> {
	public static final SerializerFactory INSTANCE = new SerializerFactory();
	SerializerFactory() {
		super(0);
	}

	@Override
	public final KSerializer<NotifyingPermissionRequest> invoke() {
		// Builds a new PolymorphicSerializer for the Kotlin class with no extra annotations. The
		// surrounding Lazy keeps the stored result.
		return new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(NotifyingPermissionRequest.class), new Annotation[0]);
	}
}
