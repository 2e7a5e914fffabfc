/*
 * A marker with no members; MutablePropertyRef0.getPropertySetter returns this widened type.
 */
package app.reflect;

public interface PropertySetter {
}
