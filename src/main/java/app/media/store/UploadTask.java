package app.media.store;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import session.UploadSession;

import tasks.TaskId;

public interface UploadTask {
  Object execute(UploadSession session, Continuation continuation) throws IOException;

  TaskId getId();

  List getStubs();

  public abstract class AbstractUploadTask {
    private final List stubs;

    private AbstractUploadTask(List list) {
      this.stubs = list;
    }

    public AbstractUploadTask(List list, DefaultConstructorMarker defaultConstructorMarker) {
        this(list);
    }

    public final List getStubs() {
      return this.stubs;
    }

    public String toString() {
      String simpleName = getClass().getSimpleName();
      Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
      return simpleName;
    }

    public static final class BatchUploadTask extends AbstractUploadTask {
      public BatchUploadTask(List stubs) {
        super(stubs, null);
        Intrinsics.checkNotNullParameter(stubs, "stubs");
      }
    }

    public static final class EmptyUploadTask extends AbstractUploadTask {
      public EmptyUploadTask() {
        super(new ArrayList(), null);
      }
    }

    public static final class StubUploadTask extends AbstractUploadTask {
      public StubUploadTask(List stubs) {
        super(stubs, null);
        Intrinsics.checkNotNullParameter(stubs, "stubs");
      }
    }
  }
}
