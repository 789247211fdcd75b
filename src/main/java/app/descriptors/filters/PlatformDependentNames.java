package app.descriptors.filters;

import kotlin.reflect.jvm.internal.impl.name.c_2;

public abstract class PlatformDependentNames {
    /**
     * Built once, so every call returns the same instance.
     */
    private static final c_2 platformDependentFqName = new c_2("kotlin.internal.PlatformDependent");

    public static c_2 getPlatformDependentFqName() {
        return platformDependentFqName;
    }
}
