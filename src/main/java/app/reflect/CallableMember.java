/*
 * A marker interface with no members, which callable references and property views implement.
 */
package app.reflect;

public interface CallableMember {
}
