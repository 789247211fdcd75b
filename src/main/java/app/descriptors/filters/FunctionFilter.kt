/*
 * A predicate deciding whether a function of a class is accepted. AllowAllFunctions accepts every
 * function, while NonAnnotatedFunctions rejects those carrying the annotation named by
 * PlatformDependentNames.getPlatformDependentFqName().
 */
package app.descriptors.filters

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as q0_2

interface FunctionFilter {
  fun accept(classDescriptor: ClassDescriptor, functionDescriptor: q0_2): Boolean

  object AllowAllFunctions : FunctionFilter {
    override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: q0_2): Boolean =
      true
  }

  object NonAnnotatedFunctions : FunctionFilter {
    override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: q0_2): Boolean =
      !functionDescriptor.annotations.hasAnnotation(PlatformDependentNames.getPlatformDependentFqName())
  }
}
