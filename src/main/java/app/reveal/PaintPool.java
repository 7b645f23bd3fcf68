/*
 * Holds one shared synchronized pool of up to two objects, which RevealPainter uses to reuse
 * paints.
 */
package app.reveal;

public abstract class PaintPool {
    private static final androidx.core.util.Pools.SynchronizedPool pool = new androidx.core.util.Pools.SynchronizedPool(2);

    public static androidx.core.util.Pools.SynchronizedPool getPool() {
        return pool;
    }
}
