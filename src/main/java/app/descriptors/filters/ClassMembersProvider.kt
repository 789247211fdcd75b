/*
 * Declares a source of extra constructors, functions by name, nested classifiers and supertypes
 * for a class described by Kotlin reflection's internal descriptors. Each query takes the
 * ClassDescriptor it is about. EmptyClassMembersProvider is the no-op implementation: it answers
 * every query with an empty list, so it can stand in wherever no extra members should appear.
 */
package app.descriptors.filters

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface ClassMembersProvider {
  fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>

  fun getContributedFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<FunctionDescriptor>

  fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<ClassifierDescriptor>

  fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType>

  object EmptyClassMembersProvider : ClassMembersProvider {
    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> =
      emptyList()

    // Narrows the return type to SimpleFunctionDescriptor. Kotlin allows this override because
    // Collection is covariant in its element type.
    override fun getContributedFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor> =
      emptyList()

    override fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<ClassifierDescriptor> =
      emptyList()

    override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType> =
      emptyList()
  }
}
