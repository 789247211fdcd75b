/*
 * Holds one shared FqName for kotlin.internal.PlatformDependent, which is created when the class
 * loads and returned by the static getter.
 */
package app.descriptors.filters;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class PlatformDependentNames {
    private static final FqName platformDependentFqName = new FqName("kotlin.internal.PlatformDependent");

    public static FqName getPlatformDependentFqName() {
        return platformDependentFqName;
    }
}
