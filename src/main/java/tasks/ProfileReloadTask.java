/*
 * Works outside the ApiTask machinery: execute subscribes to AuthProvider's session stream and
 * drops the emitted user.
 */
package tasks;

import android.content.Context;

import app.logging.LogFacade;
import ru.mibetec.client.model.auth.AuthProvider;

/**
 * Fetches the signed-in user's profile from the server again (AuthProvider.observeSession updates
 * the stored user); the result reaches observers of the user, failures are logged.
 */
public class ProfileReloadTask {

    public ProfileReloadTask(Context context) {
    }

    public void execute() {
        // Every call opens a new subscription; an error goes to LogFacade together with a message
        // supplier.
        AuthProvider.getContractInstance().observeSession()
                .subscribe(user -> { }, error -> LogFacade.error(error, null, () -> "Failed to reload profile"));
    }
}
