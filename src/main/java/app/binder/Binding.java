package app.binder;

/**
 * What a ModuleBinder registers for a type.
 */
public interface Binding {
}
