package app.reveal;

/**
 * One static pool shared by every RevealPainter while drawing.
 */
public abstract class PaintPool {
    private static final androidx.core.util.f_2 pool = new androidx.core.util.f_2(2);

    public static androidx.core.util.f_2 getPool() {
        return pool;
    }
}
