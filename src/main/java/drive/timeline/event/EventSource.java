/*
 * Declares one accessor that yields an EventInfo, which holds a root id and a directory that are
 * annotated non-null, plus two extra strings that may be null. The second constructor applies a
 * defaults bitmask and then forwards to the first.
 */
package drive.timeline.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventSource {

	@NotNull
	public EventInfo getInfo();

	/**
	 * All four fields are final and are set once in the four-argument constructor, so an instance
	 * keeps its values for its whole life and has no setters.
	 */
	final class EventInfo {
		private final @NotNull String rootId;
		private final @NotNull String directory;
		private final @Nullable String extraFirst;
		private final @Nullable String extraSecond;

		public EventInfo(final @NotNull String rootId, final @NotNull String directory, final @Nullable String extraFirst, final @Nullable String extraSecond) {
			this.rootId = rootId;
			this.directory = directory;
			this.extraFirst = extraFirst;
			this.extraSecond = extraSecond;
		}

		// Default-argument form: bit 4 replaces extraFirst and bit 8 replaces extraSecond with null
		public EventInfo(final String rootId, final String directory, final String extraFirst, final String extraSecond, final int defaults, final DefaultConstructorMarker marker) {
			this(rootId, directory, (defaults & 4) != 0 ? null : extraFirst, (defaults & 8) != 0 ? null : extraSecond);
		}

		public final @NotNull String getRootId() {
            return this.rootId;
        }

		public final @NotNull String getDirectory() {
			return this.directory;
		}

		public final @Nullable String getExtraFirst() {
			return this.extraFirst;
		}

		public final @Nullable String getExtraSecond() {
			return this.extraSecond;
		}
	}
}
