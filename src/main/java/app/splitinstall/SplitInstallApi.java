/*
 * Declares split install session queries and install start, each returning a Task2.
 */
package app.splitinstall;

import app.tasks.Task2;

public interface SplitInstallApi {
    Task2 getSessionState(int sessionId);

    Task2 getSessionStates();

    Task2 startInstall(SplitInstallRequest request);
}
