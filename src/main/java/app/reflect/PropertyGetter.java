/*
 * A marker with no members; MutablePropertyRef0.getPropertyGetter returns this widened type.
 */
package app.reflect;

public interface PropertyGetter {
}
