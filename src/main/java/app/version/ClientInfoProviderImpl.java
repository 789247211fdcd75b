/*
 * Registers a Firebase component that builds a client info string of name/version pairs from every
 * VersionInfo in the component set. The set is joined once, at construction. On each call,
 * getClientInfo appends the versions currently held by the shared ClientInfoStore.
 */
package app.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class ClientInfoProviderImpl implements ClientInfoProvider {
    private final String userAgent;
    private final ClientInfoStore infoStore;

    public static Component createComponent() {
        // Dependency.setOf makes the whole VersionInfo set a dependency, so every component
        // registered into that set feeds the string.
        return Component.builder(ClientInfoProvider.class)
                .add(Dependency.setOf(VersionInfo.class))
                .factory(ClientInfoProviderImpl::createProvider)
                .build();
    }

    private static ClientInfoProvider createProvider(ComponentContainer container) {
        return new ClientInfoProviderImpl(
                container.setOf(VersionInfo.class),
                ClientInfoStore.getInstance()
        );
    }

    ClientInfoProviderImpl(Set<VersionInfo> appVersions, ClientInfoStore store) {
        this.userAgent = buildVersionString(appVersions);
        this.infoStore = store;
    }

    /**
     * Two entries a/1 and b/2 give "a/1 b/2", and an empty set gives an empty string. The order
     * follows the set's iterator.
     */
    private static String buildVersionString(Set<VersionInfo> versions) {
        StringBuilder userAgentBuilder = new StringBuilder();
        Iterator<VersionInfo> itr = versions.iterator();
        while (itr.hasNext()) {
            VersionInfo versionInfo = itr.next();
            userAgentBuilder
                    .append(versionInfo.getName())
                    .append('/')
                    .append(versionInfo.getVersion());
            if (itr.hasNext()) {
                userAgentBuilder.append(' ');
            }
        }
        return userAgentBuilder.toString();
    }

    @Override
    public String getClientInfo() {
        // With no stored versions the prefix is returned alone, which avoids a trailing space.
        if (infoStore.getVersions().isEmpty()) {
            return userAgent;
        }
        return userAgent + " " + buildVersionString(infoStore.getVersions());
    }
}
