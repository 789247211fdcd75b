/*
 * Keeps a Context and its package name in final fields, reading the package name once in the
 * constructor, alongside a static logger tagged with the class name.
 */
package app.splitinstall;

import android.content.Context;

import com.google.android.play.core.appupdate.internal.zzm;

public final class SplitInstallInfoProvider {
    private static final zzm logger = new zzm("SplitInstallInfoProvider");
    private final Context context;
    private final String packageName;

    public SplitInstallInfoProvider(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }
}
