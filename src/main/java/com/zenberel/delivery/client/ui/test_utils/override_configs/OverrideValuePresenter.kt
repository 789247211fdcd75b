/*
 * Controls editing of one PreferenceStore entry. On first attach it picks a mode from the field's
 * Class and tells the view which editor to show. Edits are buffered in pendingValues until the
 * user acts. On save, the buffered value for fieldKey is written to storage; on reset, the entry
 * is removed. Either action then notifies the view and exits through the router.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import app.storage.PreferenceStore

class OverrideValuePresenter(
    private val router: Router,
    private val fieldStorage: PreferenceStore,
    private val fieldKey: String,
    private val fieldType: Class<*>,
    private val currentValue: Any
) : BaseMoxyPresenter<OverrideValueView>() {

    /**
     * This stays TYPE for unsupported classes, so onSave then writes nothing.
     */
    private var mode = OverrideValueMode.TYPE

    // Values edited in the view, written to storage only on save
    private val pendingValues: MutableMap<String, Any> = mutableMapOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        when (fieldType) {
            // This matches only the primitive boolean class, not the boxed java.lang.Boolean.
            Boolean::class.javaPrimitiveType -> {
                mode = OverrideValueMode.BOOLEAN
                viewState.applyBooleanMode(fieldKey, currentValue as Boolean)
            }
            String::class.java -> {
                mode = OverrideValueMode.STRING
                viewState.applyStringMode(fieldKey, currentValue as String)
            }
            else -> {
                viewState.showUnsupportedType(fieldType.typeName)
            }
        }
    }

    fun onSave() {
        when (mode) {
            OverrideValueMode.BOOLEAN -> {
                // If nothing was edited there is no pending entry, and the stored value is left
                // unchanged.
                pendingValues[fieldKey]?.let {
                    fieldStorage.put(fieldKey, it as Boolean)
                }
            }
            OverrideValueMode.STRING -> {
                pendingValues[fieldKey]?.let {
                    fieldStorage.put(fieldKey, it as String)
                }
            }
            else -> Unit
        }

        viewState.notifyResultSaved()

        router.exit()
    }

    fun onReset() {
        // Reset deletes the stored entry rather than writing currentValue back.
        fieldStorage.remove(fieldKey)

        viewState.notifyResultSaved()

        router.exit()
    }

    fun putPendingValue(key: String, value: Any) {
        pendingValues[key] = value
    }
}
