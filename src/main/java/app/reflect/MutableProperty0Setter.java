/*
 * A marker with no members of its own; it ties a mutable property's setter to PropertySetter.
 */
package app.reflect;

public interface MutableProperty0Setter extends PropertySetter {
}
