/*
 * A marker with no members of its own; it ties a no-receiver property's getter to PropertyGetter.
 */
package app.reflect;

public interface Property0Getter extends PropertyGetter {
}
