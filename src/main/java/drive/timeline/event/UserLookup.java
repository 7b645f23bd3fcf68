/*
 * A lookup contract that takes a list of strings and, through a coroutine Continuation, yields a
 * list of Result values. Each Result pairs a user id with a name; its equality, hash and string
 * form use both fields, and either may be null.
 */
package drive.timeline.event;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public interface UserLookup {
    /**
     * Declared as returning Object because a suspending implementation may return the coroutine
     * suspension marker and resume the continuation with the list later.
     */
    Object resolve(List<String> list, Continuation<? super List<Result>> continuation);

    final class Result {
        private final String userId;
        private final String name;

        public Result(String userId, String name) {
            this.userId = userId;
            this.name = name;
        }

        public final String getName() {
            return this.name;
        }

        public final String getUserId() {
            return this.userId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Result)) {
                return false;
            }
            Result other = (Result) obj;
            if (!Intrinsics.areEqual(this.userId, other.userId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Computes 31 * hash(userId) + hash(name), with each null field contributing 0.
            return ((this.userId == null ? 0 : this.userId.hashCode()) * 31) + (this.name == null ? 0 : this.name.hashCode());
        }

        public String toString() {
            return "Result(userId=" + this.userId + ", name=" + this.name + ")";
        }
    }
}
