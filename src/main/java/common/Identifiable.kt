/*
 * Shared id contract for list items that are compared by identity.
 */
package common

/** A list item with a stable identity, so list diffs can tell a changed row from a new one. */
interface Identifiable {
    val id: Long
}
