/*
 * Builds a new SplitInstallInfoProvider on each zza call from the Context the wrapped delegate
 * returns. The cast means a value that is not a Context fails with ClassCastException.
 */
package app.splitinstall;

import android.content.Context;

import com.google.android.play.core.appupdate.internal.zzaf;

public final class SplitInstallInfoProviderFactory implements zzaf {
    private final zzaf delegate;

    public SplitInstallInfoProviderFactory(zzaf contextFactory) {
        this.delegate = contextFactory;
    }

    public static SplitInstallInfoProviderFactory create(zzaf contextFactory) {
        return new SplitInstallInfoProviderFactory(contextFactory);
    }

    @Override
    public final Object zza() {
        Context c = (Context) this.delegate.zza();
        return new SplitInstallInfoProvider(c);
    }
}
