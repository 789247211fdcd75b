/*
 * A one-method contract, so callers get the whole client info string in a single call.
 */
package app.version;

/**
 * Gives the "name/version" list that identifies this client.
 */
public interface ClientInfoProvider {
    String getClientInfo();
}
