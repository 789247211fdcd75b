package app.util.collections

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

// Adds to the first collection in place when it already is a LinkedHashSet
@Suppress("UNCHECKED_CAST")
fun <T : Any?> mergeCollections(first: Collection<T>?, second: Collection<T>): Collection<T>? {
    // An empty second returns first unchanged, even when first is null.
    if (second.isEmpty()) return first
    if (first == null) {
        return second
    }
    // A LinkedHashSet first is mutated and returned, so callers share the change.
    val castFirst = first as? LinkedHashSet<T>
    if (castFirst != null) {
        castFirst.addAll(second)
        return castFirst
    }
    // Copying keeps first's order and drops duplicates, then appends new items of second.
    val newSet = LinkedHashSet(first)
    newSet.addAll(second)
    return newSet
}

// Collects the non-null scopes other than MemberScope.a_2.b
fun filterScopes(scopes: Iterable<MemberScope?>): SmartList<MemberScope> {
    val result = SmartList<MemberScope>()
    // The sentinel is matched by identity, not equality.
    for (scope in scopes) if (scope != null && scope !== MemberScope.Empty.INSTANCE) result.add(scope)
    return result
}
