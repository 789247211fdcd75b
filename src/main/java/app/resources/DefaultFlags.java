/*
 * Exposes one boxed false; autoboxing makes it the shared Boolean.FALSE.
 */
package app.resources;

public abstract class DefaultFlags {
    public static final Boolean falseValue = false;
}
