/*
 * Creates Firebase components that add VersionInfo entries to the shared VersionInfo set. The
 * version comes either from a fixed name and version or from a value the resolver computes from
 * the Android Context.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public abstract class ComponentFactories {
    public static Component createVersionComponent(String name, String version) {
        final VersionInfo versionInfo = VersionInfo.create(name, version);
        return Component.intoSet(
                versionInfo,
                VersionInfo.class
        );
    }

    /**
     * Context is a required dependency. The resolver runs only when the container builds this set
     * entry, not when the component is created.
     */
    public static Component createComponent(String appName, NameResolver resolver) {
            return Component.intoSetBuilder(VersionInfo.class)
                    .add(Dependency.required(Context.class))
                    .factory(container -> createFromContext(appName, resolver, container))
                    .build();
    }

    public interface NameResolver {
        String resolve(Object context);
    }

    private static VersionInfo createFromContext(String appName, NameResolver resolver, ComponentContainer container) {
        final Context context = container.get(Context.class);
        return VersionInfo.create(
                appName,
                resolver.resolve(context)
        );
    }
}
