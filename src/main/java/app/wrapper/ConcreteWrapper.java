/*
 * Final subclass of BaseWrapper that adds no members of its own.
 */
package app.wrapper;

public final class ConcreteWrapper extends BaseWrapper {}
