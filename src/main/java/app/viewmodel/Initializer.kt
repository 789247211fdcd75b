/*
 * Pairs a class with the function that builds its instance from CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class Initializer(
    val clazz: Class<*>,
    val initializer: Function1<CreationExtras, Any?>,
)
