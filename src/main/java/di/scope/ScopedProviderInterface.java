/*
 * Gives the ce.a_2 contract a di.scope type name and adds no members.
 */
package di.scope;

public interface ScopedProviderInterface<T> extends ce.a_2<T> {
}
