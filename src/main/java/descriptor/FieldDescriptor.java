/*
 * Pairs a field name with the annotations attached to it, each keyed by its annotation type.
 * create gives a descriptor with no annotations, while builder returns a Builder that collects
 * annotations and freezes a copy of them in build. equals and hashCode are derived from the name
 * and the annotation map, and toString prints only the annotation values.
 */
package descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    private final String name;
    private final Map<Class<?>, Annotation> properties;

    private FieldDescriptor(String str, Map<Class<?>, Annotation> properties) {
        this.name = str;
        this.properties = properties;
    }

    public static final class Builder {
        private final String name;
        /**
         * Stays null until the first addAnnotation, so build can hand out the shared empty map
         * when nothing was added.
         */
        private Map<Class<?>, Annotation> annotations;

        Builder(String str) {
            this.annotations = null;
            this.name = str;
        }

        public final FieldDescriptor build() {
            // Copies the map before wrapping it, so annotations added to this builder after build
            // do not appear in descriptors already built.
            return new FieldDescriptor(this.name, this.annotations == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(this.annotations)));
        }

        public final Builder addAnnotation(Annotation annotation) {
            if (this.annotations == null) {
                this.annotations = new HashMap();
            }
            // Keyed by annotationType(), so a second annotation of the same type replaces the
            // first.
            this.annotations.put(annotation.annotationType(), annotation);
            return this;
        }
    }

    public final Annotation getAnnotation(Class<?> cls) {
        return this.properties.get(cls);
    }

    public final String getName() {
        return this.name;
    }

    public static FieldDescriptor create(String str) {
        return new FieldDescriptor(str, Collections.<Class<?>, Annotation>emptyMap());
    }

    public static Builder builder(String str) {
        return new Builder(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    public final int hashCode() {
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    public final String toString() {
        StringBuilder append = new StringBuilder("FieldDescriptor{name=").append(this.name).append(", properties=");
        append.append(this.properties.values());
        append.append("}");
        return append.toString();
    }
}
