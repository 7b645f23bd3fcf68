/*
 * A singleton that builds the QModelMapFactory map on the first getModelNames call and returns
 * that same map on every later call.
 */
package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class QModelNames {

    public static final QModelNames INSTANCE = new QModelNames();
    private static final Lazy modelNames = LazyKt.lazy(QModelMapFactory.INSTANCE);

    private QModelNames() {
    }

    public final Map getModelNames() {
        return (Map) modelNames.getValue();
    }
}
