package app.descriptors.filters;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.d_2;
import kotlin.reflect.jvm.internal.impl.name.b_2;
import kotlin.reflect.jvm.internal.impl.name.c_2;
import kotlin.reflect.jvm.internal.impl.name.f_2;

/**
 * Looks up a class by id or a package by name, or checks whether a name exists within a package.
 */
public interface DeclarationProvider {
    d_2 getClassDescriptor(b_2 classId);

    Collection getPackageFragments(c_2 packageFqName);

    boolean hasName(c_2 packageFqName, f_2 name);
}
