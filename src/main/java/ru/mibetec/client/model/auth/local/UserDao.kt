/*
 * Synchronous read, write and clear of the stored user.
 */
package ru.mibetec.client.model.auth.local

/** The signed-in user, kept as the single row of the User table. */
interface UserDao {
    val user: User?

    fun insert(user: User)

    fun clear()
}
