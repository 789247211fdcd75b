package app.splitinstall;

import android.content.Context;

import com.google.android.play.core.internal.g0_2;

/**
 * Builds a fresh SplitInstallInfoProvider on every call, from the Context the delegate supplies.
 */
public final class SplitInstallInfoProviderFactory implements g0_2 {
    private final g0_2 delegate;

    public SplitInstallInfoProviderFactory(g0_2 contextFactory) {
        this.delegate = contextFactory;
    }

    public static SplitInstallInfoProviderFactory create(g0_2 contextFactory) {
        return new SplitInstallInfoProviderFactory(contextFactory);
    }

    @Override
    public final Object a() {
        // Cast fails if the delegate yields something other than a Context.
        Context c = (Context) this.delegate.a();
        return new SplitInstallInfoProvider(c);
    }
}
