/*
 * Lets objects not built by injection, such as StorageHolder, have their fields filled.
 */
package app

import ru.mibetec.base.storage.StorageHolder

/** The part of the application component that code outside injection asks to be filled. */
interface BaseComponent {

    fun inject(storageHolder: StorageHolder)
}
