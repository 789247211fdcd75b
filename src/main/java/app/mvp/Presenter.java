/*
 * attach takes an untyped view, so this interface does not check the view's type.
 */
package app.mvp;

/**
 * A presenter of the legacy screens: the screen attaches its view (on resume) and destroys the
 * presenter with the view.
 */
public interface Presenter {

    void attach(Object view);

    void destroy();
}
