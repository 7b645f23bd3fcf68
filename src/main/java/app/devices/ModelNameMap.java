package app.devices;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Map;

/**
 * Singleton holding the model-code lookup table; the table itself is built by ModelNameMapInit on
 * the first call to getModelNames.
 */
public final class ModelNameMap {

   public static final ModelNameMap INSTANCE = new ModelNameMap();
   // Device model code to display name(s), built on first access
   private static final Lazy modelNames$delegate = LazyKt.lazy(ModelNameMapInit.INSTANCE);

   private ModelNameMap() {
   }

   /**
    * Values may join several names with " / ".
    */
   public final Map getModelNames() {
      return (Map)modelNames$delegate.getValue();
   }
}
