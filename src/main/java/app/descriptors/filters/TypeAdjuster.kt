/*
 * A hook to rewrite the type computed for a class id; IdentityTypeAdjuster returns the computed
 * type unchanged.
 */
package app.descriptors.filters

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.SimpleType as h0_2

interface TypeAdjuster {
  fun adjust(classId: ClassId, computedType: h0_2): h0_2

  object IdentityTypeAdjuster : TypeAdjuster {
    override fun adjust(classId: ClassId, computedType: h0_2): h0_2 =
      computedType
  }
}
