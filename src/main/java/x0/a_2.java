package x0;

/**
 * Marker of every function type (app.callbacks.Function0..22).
 */
public interface a_2 {
}
