/*
 * Declares a single operation that associates a class with a Binding and returns a ModuleBinder.
 */
package app.binding;

import app.binder.Binding;

public interface ModuleBinder {
    ModuleBinder bind(Class type, Binding binding);
}
