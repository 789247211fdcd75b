/*
 * Its default methods route reads and writes through the shared storage helper. Each passes the
 * DAO itself as the storage the helper works on.
 */
package app.zenrerix

import org.json.JSONException
import ru.mibetec.model.compose_order.local.ZenreRixOrigin

/**
 * Room DAO of compose-order drafts (implemented by ZenreRixDaoImpl). The multi-step operations
 * run the [ZenreRixStorage.ZenreRixStorageHelper] steps; the Impl wraps each in a transaction.
 */
interface ZenreRixDao : ZenreRixStorage {

    @Throws(JSONException::class)
    fun getRecord(origin: ZenreRixOrigin, referenceOrderId: Long?): ZenreRixFormRecord? =
        ZenreRixStorage.ZenreRixStorageHelper.loadRecord(this, origin, referenceOrderId)

    /**
     * Does the same lookup as getRecord, and passes a null id through unchanged.
     */
    @Throws(JSONException::class)
    override fun getRecordByNullableId(origin: ZenreRixOrigin, id: Long?): ZenreRixFormRecord? =
        getRecord(origin, id)

    override fun saveRecord(record: ZenreRixFormRecord) {
        ZenreRixStorage.ZenreRixStorageHelper.persistRecord(this, record)
    }

    /**
     * Unlike saveRecord, this goes through saveRecordWithAddresses instead of persistRecord.
     */
    fun updateRecord(record: ZenreRixFormRecord) {
        ZenreRixStorage.ZenreRixStorageHelper.saveRecordWithAddresses(this, record)
    }

    override fun deleteRecord(record: ZenreRixFormRecord) {
        ZenreRixStorage.ZenreRixStorageHelper.persistRecord(this, record)
    }
}
