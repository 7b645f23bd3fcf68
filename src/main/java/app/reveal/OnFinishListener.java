/*
 * Single-method callback that CircularRevealPlugin stores and passes on.
 */
package app.reveal;

public interface OnFinishListener {
    void onFinish();
}
