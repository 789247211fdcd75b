package app.zenrerix

import org.json.JSONException
import ru.mibetec.model.compose_order.local.ZenreRixOrigin

interface ZenreRixStorage {

    /**
     * Сохраняет ID заказа [id] для новых заказов [origin]
     */
    fun saveRecordId(origin: ZenreRixOrigin, id: Long)

    /**
     * Возвращает сохраненную запись из формы создания заказа [origin] для заказа [id].
     * Если черновика нет вернет null.
     */
    @Throws(JSONException::class)
    fun getRecordById(origin: ZenreRixOrigin, id: Long): ZenreRixFormRecord?

    /**
     * Возвращает запись из формы создания заказа [origin] для заказа [id].
     * Если черновика нет вернет null.
     * @param id может быть null, в этом случае будет запрошен черновик
     */
    @Throws(JSONException::class)
    fun getRecordByNullableId(origin: ZenreRixOrigin, id: Long?): ZenreRixFormRecord?

    /**
     * Удаляет сохраненные записи формы создания заказа для новых заказов
     */
    fun deleteRecords(origin: ZenreRixOrigin)

    fun saveRecord(record: ZenreRixFormRecord)
    fun saveAddresses(record: List<ComposeAddressDataRecord>): List<Long>
    fun insertRecord(record: ZenreRixFormRecord): Long
    fun getAddressesByParentId(parentId: Long): List<ComposeAddressDataRecord>
    fun deleteRecord(record: ZenreRixFormRecord)

    /**
     * Возвращает черновик формы создания заказа [origin] или null.
     */
    @Throws(JSONException::class)
    fun getDraftRecord(origin: ZenreRixOrigin): ZenreRixFormRecord?

    abstract class ZenreRixStorageHelper {
        companion object {
            @JvmStatic
            fun persistRecord(storage: ZenreRixStorage, record: ZenreRixFormRecord) {
                // With a reference order id the id is saved; without one, stored new-order records
                // for this origin are deleted instead.
                record.referenceOrderId
                    ?.let { storage.saveRecordId(record.origin, it) } // сохраняем id
                    ?: storage.deleteRecords(record.origin) // из-за отсутствия id удаляем
            }

            @JvmStatic
            @Throws(JSONException::class)
            fun loadRecord(
                storage: ZenreRixStorage,
                origin: ZenreRixOrigin,
                id: Long?
            ): ZenreRixFormRecord? {

                // A null id means the draft for this origin is loaded rather than a specific
                // record.
                var record = if (id != null) storage.getRecordById(origin, id)
                else storage.getDraftRecord(origin)

                if (record == null) return null

                // Addresses are stored separately and linked by the record's localId as parentId.
                var addresses = storage.getAddressesByParentId(record.localId)
                // A record with no addresses counts as absent, so callers get null, not an empty
                // form.
                if (addresses.isEmpty()) return null

                record.data.addresses = addresses

                return record
            }

            @JvmStatic
            fun saveRecordWithAddresses(
                storage: ZenreRixStorage,
                record: ZenreRixFormRecord
            ) {
                // Saved first, then inserted; the id returned by insertRecord becomes every
                // address's parentId.
                storage.saveRecord(record)
                val recordId = storage.insertRecord(record)
                for (address in record.data.addresses) {
                    // Without this link, loadRecord could not find these addresses by parent id.
                    address.parentId = recordId
                }
                storage.saveAddresses(record.data.addresses)
            }
        }
    }
}
