/*
 * Child screens call these to have their host show an error or a plain message.
 */
package routing;

/**
 * Messages a child screen asks its flow host to show over the flow.
 */
public interface BaseRouter {
    void showError(String message);

    void showMessage(String message);
}
