/*
 * Network-backed resource for the volume discount state. fetchData asks the API, saveData stores
 * or clears the single row, and loadData reads that row back through Gson and mapState, so callers
 * receive DaltaTraEntity objects built from the last saved response.
 */
package daltatra

import app.daltatra.DaltaTraResponse
import app.daltatra.DaltaTraStateDto
import app.daltatra.mapState
import app.database.room.AttributionProvider
import com.google.gson.Gson
import io.reactivex.Single
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.model.volume_discount.remote.DaltaTraApi
import ru.mibetec.model.volume_discount.storage.DaltaTraStateRecord
import time.Clock

/**
 * Volume discount state of the user, kept in the user database as the state JSON the server
 * sent. A response without a state clears the stored one, so the resource then holds no data.
 */
class DaltaTraRepository(
    private val api: DaltaTraApi,
    storage: AttributionProvider,
    clock: Clock,
) : RoomNetworkResource<DaltaTraResponse, DaltaTraEntity>(clock, storage) {

    /**
     * The DAO comes from the same storage object that is handed to the base resource.
     */
    private val dao = storage.getDao(DaltaTraDao::class.java)
    private val gson = Gson()

    /**
     * Fixed owner key that this resource reports to its base class.
     */
    override val ownerId: String get() = "volume_discount"

    /** Deliveries change the steps at any time, so a cached state is refreshed on every load. */
    override val updatePeriod: Period get() = Period.ZERO

    override fun fetchData(): Single<DaltaTraResponse> = api.queryDaltaTraState()

    /**
     * No stored row gives null; otherwise the JSON is parsed into DaltaTraStateDto and mapped
     * again on every read.
     */
    override fun loadData(): DaltaTraEntity? =
        dao.load(DaltaTraStateRecord.SINGLE_ID)?.let { record ->
            DaltaTraEntity(gson.fromJson(record.daltaTraStateJson, DaltaTraStateDto::class.java).mapState())
        }

    override fun saveData(data: DaltaTraResponse) {
        val state = data.state
        if (state == null) {
            dao.clear()
        } else {
            // Mapped once before saving, so a state that can't be mapped fails the save and the
            // previous one stays.
            state.mapState()
            // The fixed SINGLE_ID makes each save replace the previous state instead of adding a
            // row.
            dao.save(DaltaTraStateRecord(DaltaTraStateRecord.SINGLE_ID, gson.toJson(state)))
        }
    }
}
