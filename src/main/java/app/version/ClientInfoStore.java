/*
 * Holds one lazily created instance per process and a set of VersionInfo entries. getVersions
 * copies the set while holding the set's own lock.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide set of versions added at run time, read by ClientInfoProviderImpl.
 */
public final class ClientInfoStore {
    private static volatile ClientInfoStore instance;
    private final Set<VersionInfo> versions = new HashSet<>();

    public static ClientInfoStore getInstance() {
        // Uses double-checked locking. The volatile field is read once into a local, and the lock
        // is taken only while no instance exists, so at most one instance is ever made.
        ClientInfoStore store = instance;
        if (store == null) {
            synchronized (ClientInfoStore.class) {
                store = instance;
                if (store == null) {
                    store = new ClientInfoStore();
                    instance = store;
                }
            }
        }
        return store;
    }

    /**
     * A snapshot, so later additions do not change a set already handed out.
     */
    public Set<VersionInfo> getVersions() {
        // Code that changes versions must lock this same set, or the copy may see it halfway
        // through a change.
        synchronized (versions) {
            return Collections.unmodifiableSet(new HashSet<>(versions));
        }
    }
}
