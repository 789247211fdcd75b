/*
 * Declares lookups over Kotlin descriptor data: a class descriptor by ClassId, the package
 * fragments under a package FqName, and whether a name exists in a package.
 */
package app.descriptors.filters;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface DeclarationProvider {
    ClassDescriptor getClassDescriptor(ClassId classId);

    Collection getPackageFragments(FqName packageFqName);

    boolean hasName(FqName packageFqName, Name name);
}
