/*
 * Stores and reloads compose-order form records and their delivery stops in two SQLite tables
 * through Room. Writes go through two INSERT OR REPLACE adapters that flatten nested objects into
 * plain columns: the form data, a stop's location and a stop's five delivery intervals. Reads
 * rebuild those objects column by column from a cursor and throw IllegalStateException when a
 * required value cannot be converted. Deletes reuse two shared compiled statements that are
 * acquired, bound, run in a transaction and then released. Five methods hand work to the
 * interface's default bodies and pass this object, so those bodies can call back into the queries
 * here. Four of the five wrap that call in one transaction.
 */
package app.zenrerix;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import converters.BigDecimalConverter;
import converters.DateTimeConverter;
import converters.ListConverter;
import converters.LocalDateTimeConverter;

import orderform.OrderFormTypeConverter;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.json.JSONException;

import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.base.utils.GeoLocation;
import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.client.model.shared.PaymentTypeConverter;
import ru.mibetec.model.compose_order.local.ZenreRixOrigin;
import ru.mibetec.model.compose_order.local.ZenreRixOriginConverter;
import ru.mibetec.model.compose_order.local.DeliveryInterval;
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data-access object for compose-order drafts. Form records live in ZenreRixFormRecord
 * and their stops in ComposeAddressDataRecord, linked by parentId. Every query binds and reads
 * columns by the exact names and positions listed in its SQL, so renaming or reordering a column
 * means editing the SQL, the bind code and the cursor reads together.
 */
public final class ZenreRixDaoImpl implements ZenreRixDao {
  /**
   * Every statement, cursor query and transaction in this class runs on this database. The
   * constructor binds both insertion adapters and both shared delete statements to it, so they all
   * use the same connection pool and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Writes one form record per insert call with INSERT OR REPLACE. The adapter reuses its compiled
   * statement and rebinds all 35 positions for each record, so bind must set every position each
   * time.
   */
  private final EntityInsertionAdapter<ZenreRixFormRecord> __insertionAdapterOfZenreRixFormRecord;

  /**
   * Writes stop rows with INSERT OR REPLACE. When given a list, it binds each element in turn on
   * the same compiled statement, so a whole batch shares one statement.
   */
  private final EntityInsertionAdapter<ComposeAddressDataRecord> __insertionAdapterOfComposeAddressDataRecord;

  /**
   * Deletes form records that match both an origin and a reference order id. It is shared, so
   * every use must acquire it, bind its two arguments, and release it afterwards even on failure.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByOriginAndReferenceId;

  /**
   * Deletes every form record of one origin. The SQL does not test referenceOrderId, so drafts and
   * records linked to an order go together.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrigin;

  /**
   * Converts ZenreRixOrigin to its stored string and back. It is used by the form adapter, by
   * every delete and query that filters on origin, and by both form readers, which require a
   * non-null result.
   */
  private final ZenreRixOriginConverter __zenreRixOriginConverter = new ZenreRixOriginConverter();

  /**
   * Turns lastUpdate into the long stored at position 4 and back again. On read, a null DateTime
   * from this converter aborts the read with IllegalStateException.
   */
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  /**
   * Maps formType to its stored string and back. Both form readers treat a null result from the
   * reverse mapping as fatal.
   */
  private final OrderFormTypeConverter __orderFormTypeConverter = new OrderFormTypeConverter();

  /**
   * Stores insurance, maxInsurance, buyout and taking as strings rather than numbers. A null
   * converter result is bound as NULL, and a NULL column is handed back to the converter as null
   * on read.
   */
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  /**
   * Stores paymentType by name through toName and reads it back through fromName. On read, a null
   * result is accepted and passed into the data object as is.
   */
  private final PaymentTypeConverter __paymentTypeConverter = new PaymentTypeConverter();

  /**
   * Turns optimizedRoute, a List<Integer>, into one text column and parses it back on read. A null
   * result on either side is kept as NULL or null.
   */
  private final ListConverter __listConverter = new ListConverter();

  /**
   * Converts each delivery-interval end to the Long stored in a *_start or *_end column, and back
   * again. The general interval accepts nulls; the same-day intervals do not.
   */
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  /**
   * Only builds the two adapters and two shared statements around the given database. No SQL runs
   * until one of the methods below is first called.
   */
  public ZenreRixDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZenreRixFormRecord = new EntityInsertionAdapter<ZenreRixFormRecord>(__db) {
      @Override
      public String createQuery() {
        // The 35 names here fix the indices used in bind. Adding a column means appending a name,
        // a placeholder and a bind call with the next index, in the same spot in each. nullif(?,
        // 0) writes NULL in place of a localId of 0. Any other value, such as 7, is written as is,
        // and OR REPLACE then replaces whichever row it conflicts with.
        return "INSERT OR REPLACE INTO `ZenreRixFormRecord` (`localId`,`origin`,`referenceOrderId`,`lastUpdate`,`fillingId`,`orderId`,`formType`,`vehicleTypeId`,`hyperLocalVehicleTypeId`,`isCustomWeightChangedByUser`,`totalWeight`,`isMatterChangedByUser`,`matter`,`isCargoDimensionsChangedByUser`,`cargoDimensions`,`promoCode`,`unverifiedPromoCode`,`isInsuranceChangedByUser`,`insurance`,`insuranceTemplateCode`,`maxInsurance`,`backPaymentInfo`,`paymentType`,`isPaymentTypeChangedByUser`,`bankCardId`,`isRouteOptimized`,`optimizedRoute`,`isClientPhoneChangedByUser`,`clientPhone`,`isSmsNotificationEnabled`,`isRecipientsSmsNotificationsEnabled`,`isDoorToDoorEnabled`,`isMotoboxRequired`,`isLoadingRequired`,`isThermoboxRequired`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZenreRixFormRecord value) {
        // localId is a primitive and is always bound. A value of 0 becomes NULL only through the
        // nullif in the SQL, not here.
        stmt.bindLong(1, value.getLocalId());
        // A null result from the origin converter is stored as NULL. Both readers throw
        // IllegalStateException if the converter gives no origin back for what is stored, so such
        // a row cannot be read back.
        final String _tmp = __zenreRixOriginConverter.fromOrigin(value.getOrigin());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // A null referenceOrderId is what getDraftRecord selects with IS NULL. getRecordById
        // compares with = ?, which never matches NULL, so the two queries split drafts from
        // order-linked records.
        if (value.getReferenceOrderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getReferenceOrderId());
        }
        // lastUpdate has no null branch, unlike the other columns. Every record written must carry
        // a value the converter can turn into the long bound here.
        stmt.bindLong(4, __dateTimeConverter.fromDateTime(value.getLastUpdate()));
        final ZenreRixDataRecord _tmpData = value.getData();
        // ZenreRixData is flattened into columns 5 to 35. When the record has no data object,
        // the else branch handles all 31 of those positions, so the row carries no leftover values
        // from an earlier replace.
        if (_tmpData != null) {
          // Positions 5 to 35 follow the INSERT column list one for one. Nullable strings and
          // numbers get bindNull, never an empty string or zero, so the readers can tell absent
          // from empty.
          if (_tmpData.getFillingId() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpData.getFillingId());
          }
          if (_tmpData.getOrderId() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpData.getOrderId());
          }
          // This write accepts a null form type. The readers do not: a stored value the converter
          // maps back to null ends the read with IllegalStateException.
          final String _tmp_1 = __orderFormTypeConverter.fromOrderFormType(_tmpData.getFormType());
          if (_tmp_1 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp_1);
          }
          // Both vehicle ids are primitives, so they are always written as numbers, 0 included,
          // and are read back with getLong without a null check.
          stmt.bindLong(8, _tmpData.getVehicleTypeId());
          stmt.bindLong(9, _tmpData.getHyperLocalVehicleTypeId());
          // Flags are stored as 1 for true and 0 for false. The readers treat any non-zero integer
          // as true, so only 0 reads back as false.
          final int _tmp_2 = _tmpData.isCustomWeightChangedByUser() ? 1 : 0;
          stmt.bindLong(10, _tmp_2);
          // totalWeight is nullable, so NULL and 0 stay distinct across a round trip. For example,
          // null reads back as null, and 0 reads back as 0.
          if (_tmpData.getTotalWeight() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpData.getTotalWeight());
          }
          final int _tmp_3 = _tmpData.isMatterChangedByUser() ? 1 : 0;
          stmt.bindLong(12, _tmp_3);
          if (_tmpData.getMatter() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpData.getMatter());
          }
          final int _tmp_4 = _tmpData.isCargoDimensionsChangedByUser() ? 1 : 0;
          stmt.bindLong(14, _tmp_4);
          if (_tmpData.getCargoDimensions() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpData.getCargoDimensions());
          }
          if (_tmpData.getPromoCode() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpData.getPromoCode());
          }
          if (_tmpData.getUnverifiedPromoCode() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpData.getUnverifiedPromoCode());
          }
          final int _tmp_5 = _tmpData.isInsuranceChangedByUser() ? 1 : 0;
          stmt.bindLong(18, _tmp_5);
          // Insurance and maxInsurance go through the same decimal converter. A null amount, or a
          // null string from the converter, leaves its column NULL.
          final String _tmp_6 = __bigDecimalConverter.fromBigDecimal(_tmpData.getInsurance());
          if (_tmp_6 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_6);
          }
          if (_tmpData.getInsuranceTemplateCode() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpData.getInsuranceTemplateCode());
          }
          final String _tmp_7 = __bigDecimalConverter.fromBigDecimal(_tmpData.getMaxInsurance());
          if (_tmp_7 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_7);
          }
          if (_tmpData.getBackPaymentInfo() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpData.getBackPaymentInfo());
          }
          // Payment type is stored by its name. The readers decode the same column with fromName
          // and keep a null result.
          final String _tmp_8 = __paymentTypeConverter.toName(_tmpData.getPaymentType());
          if (_tmp_8 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_8);
          }
          final int _tmp_9 = _tmpData.isPaymentTypeChangedByUser() ? 1 : 0;
          stmt.bindLong(24, _tmp_9);
          if (_tmpData.getBankCardId() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmpData.getBankCardId());
          }
          final int _tmp_10 = _tmpData.isRouteOptimized() ? 1 : 0;
          stmt.bindLong(26, _tmp_10);
          // The whole route list goes into one column as the converter's string. A null list, or a
          // null string from the converter, is stored as NULL.
          final String _tmp_11 = __listConverter.fromList(_tmpData.getOptimizedRoute());
          if (_tmp_11 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_11);
          }
          final int _tmp_12 = _tmpData.isClientPhoneChangedByUser() ? 1 : 0;
          stmt.bindLong(28, _tmp_12);
          if (_tmpData.getClientPhone() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpData.getClientPhone());
          }
          final int _tmp_13 = _tmpData.isSmsNotificationEnabled() ? 1 : 0;
          stmt.bindLong(30, _tmp_13);
          final int _tmp_14 = _tmpData.isRecipientsSmsNotificationsEnabled() ? 1 : 0;
          stmt.bindLong(31, _tmp_14);
          // isDoorToDoorEnabled has three states: null is stored as NULL, true as 1 and false as
          // 0. The readers map them back the same way, so an unset value survives a round trip
          // instead of turning into false.
          final Integer _tmp_15 = _tmpData.isDoorToDoorEnabled() == null ? null : (_tmpData.isDoorToDoorEnabled() ? 1 : 0);
          if (_tmp_15 == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _tmp_15);
          }
          final int _tmp_16 = _tmpData.isMotoboxRequired() ? 1 : 0;
          stmt.bindLong(33, _tmp_16);
          final int _tmp_17 = _tmpData.isLoadingRequired() ? 1 : 0;
          stmt.bindLong(34, _tmp_17);
          final int _tmp_18 = _tmpData.isThermoboxRequired() ? 1 : 0;
          stmt.bindLong(35, _tmp_18);
        } else {
          // These 31 bindNull calls must cover exactly positions 5 to 35. A column added to the
          // data block needs a matching bindNull here, or a reused statement keeps the previous
          // record's value at that position.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
      }
    };
    this.__insertionAdapterOfComposeAddressDataRecord = new EntityInsertionAdapter<ComposeAddressDataRecord>(__db) {
      @Override
      public String createQuery() {
        // There are 38 positional columns: latitude and longitude sit at 27 and 28, and the five
        // interval pairs fill 29 to 38. This order differs from the constructor argument order
        // used when reading, so the two sides have to be edited separately. As in the form
        // adapter, nullif(?, 0) writes NULL for a localId of 0.
        return "INSERT OR REPLACE INTO `ComposeAddressDataRecord` (`localId`,`parentId`,`addressId`,`index`,`isAddressChangedByUser`,`address`,`invisibleMileNavigationInstructions`,`isContactPhoneChangedByUser`,`contactPhone`,`isOrderPaymentHere`,`isApartmentNumberChangedByUser`,`isApartmentNumberAvailable`,`entranceNumber`,`floorNumber`,`apartmentNumber`,`isDeliveryIntervalChangedByUser`,`note`,`contactPerson`,`clientOrderId`,`moneyOperation`,`buyout`,`taking`,`isCodCashVoucherRequired`,`weight`,`isFinished`,`isContactlessDelivery`,`latitude`,`longitude`,`deliveryInterval_start`,`deliveryInterval_end`,`sameDayDeliveryInterval_start`,`sameDayDeliveryInterval_end`,`sameDayNarrowDeliveryInterval_start`,`sameDayNarrowDeliveryInterval_end`,`sameDayMiddleDeliveryInterval_start`,`sameDayMiddleDeliveryInterval_end`,`sameDayWideDeliveryInterval_start`,`sameDayWideDeliveryInterval_end`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComposeAddressDataRecord value) {
        // localId and parentId are primitives and are always bound. getAddressesByParentId filters
        // on parentId alone, so a stop written with a different parentId is not returned with its
        // form.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getParentId());
        if (value.getAddressId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddressId());
        }
        // index is stored as a plain int. The read query has no ORDER BY on it, so rows are not
        // guaranteed to come back sorted by index.
        stmt.bindLong(4, value.getIndex());
        final int _tmp = value.isAddressChangedByUser() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getInvisibleMileNavigationInstructions() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInvisibleMileNavigationInstructions());
        }
        final int _tmp_1 = value.isContactPhoneChangedByUser() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getContactPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContactPhone());
        }
        final int _tmp_2 = value.isOrderPaymentHere() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.isApartmentNumberChangedByUser() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4 = value.isApartmentNumberAvailable() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        if (value.getEntranceNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEntranceNumber());
        }
        if (value.getFloorNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFloorNumber());
        }
        if (value.getApartmentNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getApartmentNumber());
        }
        final int _tmp_5 = value.isDeliveryIntervalChangedByUser() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        if (value.getNote() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNote());
        }
        if (value.getContactPerson() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getContactPerson());
        }
        if (value.getClientOrderId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getClientOrderId());
        }
        if (value.getMoneyOperation() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMoneyOperation());
        }
        // Buyout and taking use the same string conversion as the form's insurance columns. A null
        // amount leaves its column NULL.
        final String _tmp_6 = __bigDecimalConverter.fromBigDecimal(value.getBuyout());
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_6);
        }
        final String _tmp_7 = __bigDecimalConverter.fromBigDecimal(value.getTaking());
        if (_tmp_7 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_7);
        }
        final int _tmp_8 = value.isCodCashVoucherRequired() ? 1 : 0;
        stmt.bindLong(23, _tmp_8);
        // weight is nullable, so after a round trip a missing weight stays null rather than
        // becoming 0.
        if (value.getWeight() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getWeight());
        }
        final int _tmp_9 = value.isFinished() ? 1 : 0;
        stmt.bindLong(25, _tmp_9);
        final int _tmp_10 = value.isContactlessDelivery() ? 1 : 0;
        stmt.bindLong(26, _tmp_10);
        // A location is written as two doubles or as two NULLs, never half of each. The reader
        // relies on this: it keeps the location unless both columns are NULL.
        final GeoLocation _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          stmt.bindDouble(27, _tmpLocation.getLatitude());
          stmt.bindDouble(28, _tmpLocation.getLongitude());
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // The general delivery interval may have either end null on its own. Start and end
        // therefore each get a separate null check, and a missing interval writes NULL into both
        // columns.
        final DeliveryInterval _tmpDeliveryInterval = value.getDeliveryInterval();
        if (_tmpDeliveryInterval != null) {
          final Long _tmp_11 = __localDateTimeConverter.fromLocalDateTime(_tmpDeliveryInterval.getStart());
          if (_tmp_11 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_11);
          }
          final Long _tmp_12 = __localDateTimeConverter.fromLocalDateTime(_tmpDeliveryInterval.getEnd());
          if (_tmp_12 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmp_12);
          }
        } else {
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
        final SameDayDeliveryInterval _tmpSameDayDeliveryInterval = value.getSameDayDeliveryInterval();
        if (_tmpSameDayDeliveryInterval != null) {
          // Here, unlike the general interval, the converter results go straight into bindLong
          // with no null check. Whenever a same-day interval object exists, both of its ends must
          // be set and must convert to a value.
          stmt.bindLong(31, __localDateTimeConverter.fromLocalDateTime(_tmpSameDayDeliveryInterval.getStart()));
          stmt.bindLong(32, __localDateTimeConverter.fromLocalDateTime(_tmpSameDayDeliveryInterval.getEnd()));
        } else {
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        final SameDayDeliveryInterval _tmpSameDayNarrowDeliveryInterval = value.getSameDayNarrowDeliveryInterval();
        if (_tmpSameDayNarrowDeliveryInterval != null) {
          // The narrow same-day interval fills positions 33 and 34 under the same rule: both ends
          // are written, or both are NULL when the interval is absent.
          stmt.bindLong(33, __localDateTimeConverter.fromLocalDateTime(_tmpSameDayNarrowDeliveryInterval.getStart()));
          stmt.bindLong(34, __localDateTimeConverter.fromLocalDateTime(_tmpSameDayNarrowDeliveryInterval.getEnd()));
        } else {
          stmt.bindNull(33);
          stmt.bindNull(34);
        }
        final SameDayDeliveryInterval _tmpSameDayMiddleDeliveryInterval = value.getSameDayMiddleDeliveryInterval();
        if (_tmpSameDayMiddleDeliveryInterval != null) {
          // The middle same-day interval fills positions 35 and 36. The reader treats the pair as
          // absent only when both columns are NULL.
          stmt.bindLong(35, __localDateTimeConverter.fromLocalDateTime(_tmpSameDayMiddleDeliveryInterval.getStart()));
          stmt.bindLong(36, __localDateTimeConverter.fromLocalDateTime(_tmpSameDayMiddleDeliveryInterval.getEnd()));
        } else {
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        final SameDayDeliveryInterval _tmpSameDayWideDeliveryInterval = value.getSameDayWideDeliveryInterval();
        if (_tmpSameDayWideDeliveryInterval != null) {
          // The wide same-day interval fills the last two positions, 37 and 38. This matches the
          // last two names in the column list above.
          stmt.bindLong(37, __localDateTimeConverter.fromLocalDateTime(_tmpSameDayWideDeliveryInterval.getStart()));
          stmt.bindLong(38, __localDateTimeConverter.fromLocalDateTime(_tmpSameDayWideDeliveryInterval.getEnd()));
        } else {
          stmt.bindNull(37);
          stmt.bindNull(38);
        }
      }
    };
    this.__preparedStmtOfDeleteByOriginAndReferenceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both arguments are positional: the origin string is bound at 1 and the reference order
        // id at 2.
        final String _query = "DELETE FROM ZenreRixFormRecord WHERE origin = ? AND referenceOrderId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByOrigin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single argument is the origin string. The SQL has no referenceOrderId condition, so
        // it matches drafts as well.
        final String _query = "DELETE FROM ZenreRixFormRecord WHERE origin = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertRecord(final ZenreRixFormRecord record) {
    // This Room check fails fast when called inside a suspending transaction, where a blocking
    // call like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If a transaction is already open on this thread, as
    // inside the wrapped default methods below, this one nests inside it and commits only with the
    // outer one.
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the row id of the row written. When localId was 0 and stored as
      // NULL, this is how the caller gets the id the row ended up with.
      final long _result = __insertionAdapterOfZenreRixFormRecord.insertAndReturnId(record);
      // Marking success before endTransaction is what lets the insert commit. If the insert
      // throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> saveAddresses(final List<ComposeAddressDataRecord> addresses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All stops are inserted in one transaction, so a failure on any element rolls back the
      // whole batch. The result holds one row id per input element, in input order, and an empty
      // input inserts nothing.
      final List<Long> _result = __insertionAdapterOfComposeAddressDataRecord.insertAndReturnIdsList(addresses);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveRecordId(final ZenreRixOrigin origin, final long newId) {
    __db.assertNotSuspendingTransaction();
    // Deletes the form records of this origin whose referenceOrderId equals newId. The shared
    // statement is acquired and bound before the transaction begins.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOriginAndReferenceId.acquire();
    final String _tmp = __zenreRixOriginConverter.fromOrigin(origin);
    // A null origin string binds NULL, and origin = NULL matches no row, so in that case nothing
    // is deleted.
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    // newId is a primitive, so this delete can never reach a draft row, whose referenceOrderId is
    // NULL.
    _stmt.bindLong(2, newId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally, after endTransaction, returns the statement for reuse even when the
      // delete throws. Without the release, later calls would each have to compile a fresh
      // statement.
      __preparedStmtOfDeleteByOriginAndReferenceId.release(_stmt);
    }
  }

  @Override
  public void deleteRecords(final ZenreRixOrigin origin) {
    __db.assertNotSuspendingTransaction();
    // Binding, transaction and release follow saveRecordId step for step. Only the SQL differs,
    // because it has no referenceOrderId condition.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrigin.acquire();
    final String _tmp = __zenreRixOriginConverter.fromOrigin(origin);
    // A null origin string binds NULL, which matches no row, so no record is deleted.
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByOrigin.release(_stmt);
    }
  }

  // Runs the interface's default implementation inside a transaction.
  @Override
  public ZenreRixFormRecord getRecord(final ZenreRixOrigin origin,
      final Long referenceOrderId) throws JSONException {
    // Any calls the default body makes back into this DAO join this transaction, so their reads
    // and writes commit or roll back together.
    __db.beginTransaction();
    try {
      final ZenreRixFormRecord _result = ZenreRixDao.DefaultImpls.getRecord(ZenreRixDaoImpl.this, origin, referenceOrderId);
      // If the default body throws, including with a JSONException, this line is skipped and
      // endTransaction rolls back everything done inside.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation inside a transaction.
  @Override
  public void saveRecord(final ZenreRixFormRecord record) {
    __db.beginTransaction();
    try {
      // Passing this makes the default body's calls land on this class's methods, so any inserts
      // it makes nest in the surrounding transaction.
      ZenreRixDao.DefaultImpls.saveRecord(ZenreRixDaoImpl.this, record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation inside a transaction.
  @Override
  public void updateRecord(final ZenreRixFormRecord record) {
    __db.beginTransaction();
    try {
      // The update runs as one unit: if any step inside the default body fails, the whole change
      // is rolled back, so no partial write is left behind.
      ZenreRixDao.DefaultImpls.updateRecord(ZenreRixDaoImpl.this, record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ZenreRixFormRecord getDraftRecord(final ZenreRixOrigin origin) throws
      JSONException {
    // IS NULL is needed because = NULL never matches. This is the only query here that finds a
    // record without a referenceOrderId. There is no ORDER BY, so if several drafts share an
    // origin, whichever row SQLite returns first is used.
    final String _sql = "SELECT * FROM ZenreRixFormRecord WHERE origin = ? AND referenceOrderId IS NULL";
    // The pooled query object is acquired with room for one argument. It is released in finally,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = __zenreRixOriginConverter.fromOrigin(origin);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal. The cursor
    // is closed in finally on every path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the order of SELECT * does not matter. A
      // missing column throws here, before any row is read.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfReferenceOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceOrderId");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
      final int _cursorIndexOfFillingId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillingId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
      final int _cursorIndexOfHyperLocalVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "hyperLocalVehicleTypeId");
      final int _cursorIndexOfIsCustomWeightChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomWeightChangedByUser");
      final int _cursorIndexOfTotalWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWeight");
      final int _cursorIndexOfIsMatterChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isMatterChangedByUser");
      final int _cursorIndexOfMatter = CursorUtil.getColumnIndexOrThrow(_cursor, "matter");
      final int _cursorIndexOfIsCargoDimensionsChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isCargoDimensionsChangedByUser");
      final int _cursorIndexOfCargoDimensions = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoDimensions");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
      final int _cursorIndexOfUnverifiedPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unverifiedPromoCode");
      final int _cursorIndexOfIsInsuranceChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isInsuranceChangedByUser");
      final int _cursorIndexOfInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance");
      final int _cursorIndexOfInsuranceTemplateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceTemplateCode");
      final int _cursorIndexOfMaxInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxInsurance");
      final int _cursorIndexOfBackPaymentInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "backPaymentInfo");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfIsPaymentTypeChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentTypeChangedByUser");
      final int _cursorIndexOfBankCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCardId");
      final int _cursorIndexOfRouteOptimized = CursorUtil.getColumnIndexOrThrow(_cursor, "isRouteOptimized");
      final int _cursorIndexOfOptimizedRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizedRoute");
      final int _cursorIndexOfClientPhoneChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientPhoneChangedByUser");
      final int _cursorIndexOfClientPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "clientPhone");
      final int _cursorIndexOfSmsNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmsNotificationEnabled");
      final int _cursorIndexOfRecipientsSmsNotificationsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecipientsSmsNotificationsEnabled");
      final int _cursorIndexOfDoorToDoorEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoorToDoorEnabled");
      final int _cursorIndexOfMotoboxRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isMotoboxRequired");
      final int _cursorIndexOfLoadingRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadingRequired");
      final int _cursorIndexOfThermoboxRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isThermoboxRequired");
      final ZenreRixFormRecord _result;
      // Only the first row is read. An empty result returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final ZenreRixOrigin _tmpOrigin;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOrigin);
        }
        // When the converter returns null for the stored origin, the read stops with
        // IllegalStateException instead of returning a record without an origin.
        final ZenreRixOrigin _tmp_2 = __zenreRixOriginConverter.toOrigin(_tmp_1);
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected non-null ru.mibetec.model.compose_order.local.ZenreRixOrigin, but it was null.");
        } else {
          _tmpOrigin = _tmp_2;
        }
        final Long _tmpReferenceOrderId;
        // Because the WHERE clause demands IS NULL, this value is always null in this query.
        if (_cursor.isNull(_cursorIndexOfReferenceOrderId)) {
          _tmpReferenceOrderId = null;
        } else {
          _tmpReferenceOrderId = _cursor.getLong(_cursorIndexOfReferenceOrderId);
        }
        final long _tmpLastUpdate;
        // lastUpdate is read as a primitive long. It must convert to a DateTime, otherwise the
        // read throws.
        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        final DateTime _tmp_3 = __dateTimeConverter.toDateTime(_tmpLastUpdate);
        final DateTime _tmpLastUpdate_1;
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
        } else {
          _tmpLastUpdate_1 = _tmp_3;
        }
        // The reader never yields null data: it either builds a data object from positions 5 to 35
        // or throws on a required value. So a record saved with null data does not read back as
        // null data.
        final ZenreRixDataRecord _tmpData;
        final String _tmpFillingId;
        if (_cursor.isNull(_cursorIndexOfFillingId)) {
          _tmpFillingId = null;
        } else {
          _tmpFillingId = _cursor.getString(_cursorIndexOfFillingId);
        }
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final OrderFormType _tmpFormType;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFormType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfFormType);
        }
        // Of the data fields, only formType aborts the read when its converter returns null.
        final OrderFormType _tmp_5 = __orderFormTypeConverter.toOrderFormType(_tmp_4);
        if (_tmp_5 == null) {
          throw new IllegalStateException("Expected non-null ru.mibetec.base.model.order.OrderFormType, but it was null.");
        } else {
          _tmpFormType = _tmp_5;
        }
        final long _tmpVehicleTypeId;
        // Both vehicle ids are read with getLong as primitives, matching their unconditional
        // bindLong on write.
        _tmpVehicleTypeId = _cursor.getLong(_cursorIndexOfVehicleTypeId);
        final long _tmpHyperLocalVehicleTypeId;
        _tmpHyperLocalVehicleTypeId = _cursor.getLong(_cursorIndexOfHyperLocalVehicleTypeId);
        final boolean _tmpCustomWeightChangedByUser;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsCustomWeightChangedByUser);
        // Any non-zero integer decodes to true. For example, a stored 1 or 2 gives true, and only
        // 0 gives false.
        _tmpCustomWeightChangedByUser = _tmp_6 != 0;
        final Integer _tmpTotalWeight;
        if (_cursor.isNull(_cursorIndexOfTotalWeight)) {
          _tmpTotalWeight = null;
        } else {
          // A NULL column gives a null totalWeight, and any stored number, 0 included, is kept as
          // an Integer.
          _tmpTotalWeight = _cursor.getInt(_cursorIndexOfTotalWeight);
        }
        final boolean _tmpMatterChangedByUser;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsMatterChangedByUser);
        _tmpMatterChangedByUser = _tmp_7 != 0;
        final String _tmpMatter;
        if (_cursor.isNull(_cursorIndexOfMatter)) {
          _tmpMatter = null;
        } else {
          _tmpMatter = _cursor.getString(_cursorIndexOfMatter);
        }
        final boolean _tmpCargoDimensionsChangedByUser;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsCargoDimensionsChangedByUser);
        _tmpCargoDimensionsChangedByUser = _tmp_8 != 0;
        final String _tmpCargoDimensions;
        if (_cursor.isNull(_cursorIndexOfCargoDimensions)) {
          _tmpCargoDimensions = null;
        } else {
          _tmpCargoDimensions = _cursor.getString(_cursorIndexOfCargoDimensions);
        }
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        final String _tmpUnverifiedPromoCode;
        if (_cursor.isNull(_cursorIndexOfUnverifiedPromoCode)) {
          _tmpUnverifiedPromoCode = null;
        } else {
          _tmpUnverifiedPromoCode = _cursor.getString(_cursorIndexOfUnverifiedPromoCode);
        }
        final boolean _tmpInsuranceChangedByUser;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsInsuranceChangedByUser);
        _tmpInsuranceChangedByUser = _tmp_9 != 0;
        final BigDecimal _tmpInsurance;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfInsurance)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfInsurance);
        }
        // The converter receives null for a NULL column and decides the result itself. Unlike
        // origin or formType, a null result is accepted here.
        _tmpInsurance = __bigDecimalConverter.toBigDecimal(_tmp_10);
        final String _tmpInsuranceTemplateCode;
        if (_cursor.isNull(_cursorIndexOfInsuranceTemplateCode)) {
          _tmpInsuranceTemplateCode = null;
        } else {
          _tmpInsuranceTemplateCode = _cursor.getString(_cursorIndexOfInsuranceTemplateCode);
        }
        final BigDecimal _tmpMaxInsurance;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfMaxInsurance)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfMaxInsurance);
        }
        _tmpMaxInsurance = __bigDecimalConverter.toBigDecimal(_tmp_11);
        final String _tmpBackPaymentInfo;
        if (_cursor.isNull(_cursorIndexOfBackPaymentInfo)) {
          _tmpBackPaymentInfo = null;
        } else {
          _tmpBackPaymentInfo = _cursor.getString(_cursorIndexOfBackPaymentInfo);
        }
        final PaymentType _tmpPaymentType;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfPaymentType);
        }
        // A null payment type from fromName is kept rather than rejected, so the data object may
        // carry no payment type.
        _tmpPaymentType = __paymentTypeConverter.fromName(_tmp_12);
        final boolean _tmpPaymentTypeChangedByUser;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsPaymentTypeChangedByUser);
        _tmpPaymentTypeChangedByUser = _tmp_13 != 0;
        final Integer _tmpBankCardId;
        if (_cursor.isNull(_cursorIndexOfBankCardId)) {
          _tmpBankCardId = null;
        } else {
          // bankCardId is read with getInt into an Integer, and NULL stays null.
          _tmpBankCardId = _cursor.getInt(_cursorIndexOfBankCardId);
        }
        final boolean _tmpRouteOptimized;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfRouteOptimized);
        _tmpRouteOptimized = _tmp_14 != 0;
        final List<Integer> _tmpOptimizedRoute;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfOptimizedRoute)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfOptimizedRoute);
        }
        // The route list converter receives null for a NULL column, and whatever it returns, null
        // included, is used.
        _tmpOptimizedRoute = __listConverter.toList(_tmp_15);
        final boolean _tmpClientPhoneChangedByUser;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfClientPhoneChangedByUser);
        _tmpClientPhoneChangedByUser = _tmp_16 != 0;
        final String _tmpClientPhone;
        if (_cursor.isNull(_cursorIndexOfClientPhone)) {
          _tmpClientPhone = null;
        } else {
          _tmpClientPhone = _cursor.getString(_cursorIndexOfClientPhone);
        }
        final boolean _tmpSmsNotificationEnabled;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfSmsNotificationEnabled);
        _tmpSmsNotificationEnabled = _tmp_17 != 0;
        final boolean _tmpRecipientsSmsNotificationsEnabled;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfRecipientsSmsNotificationsEnabled);
        _tmpRecipientsSmsNotificationsEnabled = _tmp_18 != 0;
        final Boolean _tmpDoorToDoorEnabled;
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfDoorToDoorEnabled)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfDoorToDoorEnabled);
        }
        // This is a three-state decode: NULL gives null, 0 gives false and any other integer gives
        // true, mirroring the write at position 32.
        final Boolean _tmp_20 = _tmp_19 == null ? null : _tmp_19 != 0;
        _tmpDoorToDoorEnabled = _tmp_20;
        final boolean _tmpMotoboxRequired;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfMotoboxRequired);
        _tmpMotoboxRequired = _tmp_21 != 0;
        final boolean _tmpLoadingRequired;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfLoadingRequired);
        _tmpLoadingRequired = _tmp_22 != 0;
        final boolean _tmpThermoboxRequired;
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfThermoboxRequired);
        _tmpThermoboxRequired = _tmp_23 != 0;
        // Argument order must match the ZenreRixData constructor, which differs from the
        // column order only in how the values are named; a swap between two same-typed flags would
        // compile and silently mix them up.
        _tmpData = new ZenreRixDataRecord(_tmpFillingId,_tmpOrderId,_tmpFormType,_tmpVehicleTypeId,_tmpHyperLocalVehicleTypeId,_tmpCustomWeightChangedByUser,_tmpTotalWeight,_tmpMatterChangedByUser,_tmpMatter,_tmpCargoDimensionsChangedByUser,_tmpCargoDimensions,_tmpPromoCode,_tmpUnverifiedPromoCode,_tmpInsuranceChangedByUser,_tmpInsurance,_tmpInsuranceTemplateCode,_tmpMaxInsurance,_tmpBackPaymentInfo,_tmpPaymentType,_tmpPaymentTypeChangedByUser,_tmpBankCardId,_tmpRouteOptimized,_tmpOptimizedRoute,_tmpClientPhoneChangedByUser,_tmpClientPhone,_tmpSmsNotificationEnabled,_tmpRecipientsSmsNotificationsEnabled,_tmpDoorToDoorEnabled,_tmpMotoboxRequired,_tmpLoadingRequired,_tmpThermoboxRequired);
        // Positions 1 to 4 fill the record-level arguments, and the data object built above fills
        // the last argument.
        _result = new ZenreRixFormRecord(_tmpLocalId,_tmpOrigin,_tmpReferenceOrderId,_tmpLastUpdate_1,_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ZenreRixFormRecord getRecordById(final ZenreRixOrigin origin,
      final long referenceOrderId) throws JSONException {
    // = ? with a bound long never matches NULL, so drafts are never returned here; getDraftRecord
    // covers those. Row decoding below repeats getDraftRecord's, so a column change must be made
    // in both.
    final String _sql = "SELECT * FROM ZenreRixFormRecord WHERE origin = ? AND referenceOrderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    final String _tmp = __zenreRixOriginConverter.fromOrigin(origin);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // referenceOrderId is a primitive here, unlike getRecordByNullableId's Long, so a null id
    // cannot reach this query.
    _statement.bindLong(2, referenceOrderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfReferenceOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceOrderId");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
      final int _cursorIndexOfFillingId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillingId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
      final int _cursorIndexOfHyperLocalVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "hyperLocalVehicleTypeId");
      final int _cursorIndexOfIsCustomWeightChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomWeightChangedByUser");
      final int _cursorIndexOfTotalWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWeight");
      final int _cursorIndexOfIsMatterChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isMatterChangedByUser");
      final int _cursorIndexOfMatter = CursorUtil.getColumnIndexOrThrow(_cursor, "matter");
      final int _cursorIndexOfIsCargoDimensionsChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isCargoDimensionsChangedByUser");
      final int _cursorIndexOfCargoDimensions = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoDimensions");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
      final int _cursorIndexOfUnverifiedPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unverifiedPromoCode");
      final int _cursorIndexOfIsInsuranceChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isInsuranceChangedByUser");
      final int _cursorIndexOfInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance");
      final int _cursorIndexOfInsuranceTemplateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceTemplateCode");
      final int _cursorIndexOfMaxInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxInsurance");
      final int _cursorIndexOfBackPaymentInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "backPaymentInfo");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfIsPaymentTypeChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentTypeChangedByUser");
      final int _cursorIndexOfBankCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCardId");
      final int _cursorIndexOfRouteOptimized = CursorUtil.getColumnIndexOrThrow(_cursor, "isRouteOptimized");
      final int _cursorIndexOfOptimizedRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizedRoute");
      final int _cursorIndexOfClientPhoneChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientPhoneChangedByUser");
      final int _cursorIndexOfClientPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "clientPhone");
      final int _cursorIndexOfSmsNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmsNotificationEnabled");
      final int _cursorIndexOfRecipientsSmsNotificationsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecipientsSmsNotificationsEnabled");
      final int _cursorIndexOfDoorToDoorEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoorToDoorEnabled");
      final int _cursorIndexOfMotoboxRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isMotoboxRequired");
      final int _cursorIndexOfLoadingRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadingRequired");
      final int _cursorIndexOfThermoboxRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isThermoboxRequired");
      final ZenreRixFormRecord _result;
      // Only the first matching row is decoded. If no row has this origin and id, null is
      // returned.
      if (_cursor.moveToFirst()) {
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final ZenreRixOrigin _tmpOrigin;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOrigin);
        }
        final ZenreRixOrigin _tmp_2 = __zenreRixOriginConverter.toOrigin(_tmp_1);
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected non-null ru.mibetec.model.compose_order.local.ZenreRixOrigin, but it was null.");
        } else {
          _tmpOrigin = _tmp_2;
        }
        final Long _tmpReferenceOrderId;
        if (_cursor.isNull(_cursorIndexOfReferenceOrderId)) {
          _tmpReferenceOrderId = null;
        } else {
          // The WHERE clause demands equality, so this is always the id that was queried and is
          // never null.
          _tmpReferenceOrderId = _cursor.getLong(_cursorIndexOfReferenceOrderId);
        }
        final long _tmpLastUpdate;
        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        final DateTime _tmp_3 = __dateTimeConverter.toDateTime(_tmpLastUpdate);
        final DateTime _tmpLastUpdate_1;
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
        } else {
          _tmpLastUpdate_1 = _tmp_3;
        }
        final ZenreRixDataRecord _tmpData;
        final String _tmpFillingId;
        if (_cursor.isNull(_cursorIndexOfFillingId)) {
          _tmpFillingId = null;
        } else {
          _tmpFillingId = _cursor.getString(_cursorIndexOfFillingId);
        }
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final OrderFormType _tmpFormType;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFormType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfFormType);
        }
        // As in getDraftRecord, formType must convert to a non-null value, or the read stops with
        // IllegalStateException.
        final OrderFormType _tmp_5 = __orderFormTypeConverter.toOrderFormType(_tmp_4);
        if (_tmp_5 == null) {
          throw new IllegalStateException("Expected non-null ru.mibetec.base.model.order.OrderFormType, but it was null.");
        } else {
          _tmpFormType = _tmp_5;
        }
        final long _tmpVehicleTypeId;
        _tmpVehicleTypeId = _cursor.getLong(_cursorIndexOfVehicleTypeId);
        final long _tmpHyperLocalVehicleTypeId;
        _tmpHyperLocalVehicleTypeId = _cursor.getLong(_cursorIndexOfHyperLocalVehicleTypeId);
        final boolean _tmpCustomWeightChangedByUser;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsCustomWeightChangedByUser);
        _tmpCustomWeightChangedByUser = _tmp_6 != 0;
        final Integer _tmpTotalWeight;
        if (_cursor.isNull(_cursorIndexOfTotalWeight)) {
          _tmpTotalWeight = null;
        } else {
          _tmpTotalWeight = _cursor.getInt(_cursorIndexOfTotalWeight);
        }
        final boolean _tmpMatterChangedByUser;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsMatterChangedByUser);
        _tmpMatterChangedByUser = _tmp_7 != 0;
        final String _tmpMatter;
        if (_cursor.isNull(_cursorIndexOfMatter)) {
          _tmpMatter = null;
        } else {
          _tmpMatter = _cursor.getString(_cursorIndexOfMatter);
        }
        final boolean _tmpCargoDimensionsChangedByUser;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsCargoDimensionsChangedByUser);
        _tmpCargoDimensionsChangedByUser = _tmp_8 != 0;
        final String _tmpCargoDimensions;
        if (_cursor.isNull(_cursorIndexOfCargoDimensions)) {
          _tmpCargoDimensions = null;
        } else {
          _tmpCargoDimensions = _cursor.getString(_cursorIndexOfCargoDimensions);
        }
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        final String _tmpUnverifiedPromoCode;
        if (_cursor.isNull(_cursorIndexOfUnverifiedPromoCode)) {
          _tmpUnverifiedPromoCode = null;
        } else {
          _tmpUnverifiedPromoCode = _cursor.getString(_cursorIndexOfUnverifiedPromoCode);
        }
        final boolean _tmpInsuranceChangedByUser;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsInsuranceChangedByUser);
        _tmpInsuranceChangedByUser = _tmp_9 != 0;
        final BigDecimal _tmpInsurance;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfInsurance)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfInsurance);
        }
        _tmpInsurance = __bigDecimalConverter.toBigDecimal(_tmp_10);
        final String _tmpInsuranceTemplateCode;
        if (_cursor.isNull(_cursorIndexOfInsuranceTemplateCode)) {
          _tmpInsuranceTemplateCode = null;
        } else {
          _tmpInsuranceTemplateCode = _cursor.getString(_cursorIndexOfInsuranceTemplateCode);
        }
        final BigDecimal _tmpMaxInsurance;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfMaxInsurance)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfMaxInsurance);
        }
        _tmpMaxInsurance = __bigDecimalConverter.toBigDecimal(_tmp_11);
        final String _tmpBackPaymentInfo;
        if (_cursor.isNull(_cursorIndexOfBackPaymentInfo)) {
          _tmpBackPaymentInfo = null;
        } else {
          _tmpBackPaymentInfo = _cursor.getString(_cursorIndexOfBackPaymentInfo);
        }
        final PaymentType _tmpPaymentType;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _tmpPaymentType = __paymentTypeConverter.fromName(_tmp_12);
        final boolean _tmpPaymentTypeChangedByUser;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsPaymentTypeChangedByUser);
        _tmpPaymentTypeChangedByUser = _tmp_13 != 0;
        final Integer _tmpBankCardId;
        if (_cursor.isNull(_cursorIndexOfBankCardId)) {
          _tmpBankCardId = null;
        } else {
          _tmpBankCardId = _cursor.getInt(_cursorIndexOfBankCardId);
        }
        final boolean _tmpRouteOptimized;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfRouteOptimized);
        _tmpRouteOptimized = _tmp_14 != 0;
        final List<Integer> _tmpOptimizedRoute;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfOptimizedRoute)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfOptimizedRoute);
        }
        _tmpOptimizedRoute = __listConverter.toList(_tmp_15);
        final boolean _tmpClientPhoneChangedByUser;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfClientPhoneChangedByUser);
        _tmpClientPhoneChangedByUser = _tmp_16 != 0;
        final String _tmpClientPhone;
        if (_cursor.isNull(_cursorIndexOfClientPhone)) {
          _tmpClientPhone = null;
        } else {
          _tmpClientPhone = _cursor.getString(_cursorIndexOfClientPhone);
        }
        final boolean _tmpSmsNotificationEnabled;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfSmsNotificationEnabled);
        _tmpSmsNotificationEnabled = _tmp_17 != 0;
        final boolean _tmpRecipientsSmsNotificationsEnabled;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfRecipientsSmsNotificationsEnabled);
        _tmpRecipientsSmsNotificationsEnabled = _tmp_18 != 0;
        final Boolean _tmpDoorToDoorEnabled;
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfDoorToDoorEnabled)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfDoorToDoorEnabled);
        }
        // NULL gives null, 0 gives false and any other integer gives true, so an unset
        // door-to-door choice reads back as null.
        final Boolean _tmp_20 = _tmp_19 == null ? null : _tmp_19 != 0;
        _tmpDoorToDoorEnabled = _tmp_20;
        final boolean _tmpMotoboxRequired;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfMotoboxRequired);
        _tmpMotoboxRequired = _tmp_21 != 0;
        final boolean _tmpLoadingRequired;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfLoadingRequired);
        _tmpLoadingRequired = _tmp_22 != 0;
        final boolean _tmpThermoboxRequired;
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfThermoboxRequired);
        _tmpThermoboxRequired = _tmp_23 != 0;
        // Constructor argument order has to match ZenreRixData exactly; same-typed neighbours
        // would not be caught by the compiler.
        _tmpData = new ZenreRixDataRecord(_tmpFillingId,_tmpOrderId,_tmpFormType,_tmpVehicleTypeId,_tmpHyperLocalVehicleTypeId,_tmpCustomWeightChangedByUser,_tmpTotalWeight,_tmpMatterChangedByUser,_tmpMatter,_tmpCargoDimensionsChangedByUser,_tmpCargoDimensions,_tmpPromoCode,_tmpUnverifiedPromoCode,_tmpInsuranceChangedByUser,_tmpInsurance,_tmpInsuranceTemplateCode,_tmpMaxInsurance,_tmpBackPaymentInfo,_tmpPaymentType,_tmpPaymentTypeChangedByUser,_tmpBankCardId,_tmpRouteOptimized,_tmpOptimizedRoute,_tmpClientPhoneChangedByUser,_tmpClientPhone,_tmpSmsNotificationEnabled,_tmpRecipientsSmsNotificationsEnabled,_tmpDoorToDoorEnabled,_tmpMotoboxRequired,_tmpLoadingRequired,_tmpThermoboxRequired);
        // The record-level values and the data object are assembled in the same order as in
        // getDraftRecord.
        _result = new ZenreRixFormRecord(_tmpLocalId,_tmpOrigin,_tmpReferenceOrderId,_tmpLastUpdate_1,_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComposeAddressDataRecord> getAddressesByParentId(final long parentId) {
    // Returns every stop whose parentId matches, in whatever order SQLite yields, since there is
    // no ORDER BY. An unknown parentId gives an empty list, never null.
    final String _sql = "SELECT * FROM ComposeAddressDataRecord WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsAddressChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressChangedByUser");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfInvisibleMileNavigationInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibleMileNavigationInstructions");
      final int _cursorIndexOfIsContactPhoneChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactPhoneChangedByUser");
      final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
      final int _cursorIndexOfIsOrderPaymentHere = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderPaymentHere");
      final int _cursorIndexOfIsApartmentNumberChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isApartmentNumberChangedByUser");
      final int _cursorIndexOfIsApartmentNumberAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isApartmentNumberAvailable");
      final int _cursorIndexOfEntranceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceNumber");
      final int _cursorIndexOfFloorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNumber");
      final int _cursorIndexOfApartmentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "apartmentNumber");
      final int _cursorIndexOfIsDeliveryIntervalChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeliveryIntervalChangedByUser");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
      final int _cursorIndexOfClientOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientOrderId");
      final int _cursorIndexOfMoneyOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyOperation");
      final int _cursorIndexOfBuyout = CursorUtil.getColumnIndexOrThrow(_cursor, "buyout");
      final int _cursorIndexOfTaking = CursorUtil.getColumnIndexOrThrow(_cursor, "taking");
      final int _cursorIndexOfIsCodCashVoucherRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isCodCashVoucherRequired");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfIsContactlessDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactlessDelivery");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfDeliveryIntervalStart = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryInterval_start");
      final int _cursorIndexOfDeliveryIntervalEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryInterval_end");
      final int _cursorIndexOfSameDayDeliveryIntervalStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sameDayDeliveryInterval_start");
      final int _cursorIndexOfSameDayDeliveryIntervalEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sameDayDeliveryInterval_end");
      final int _cursorIndexOfSameDayNarrowDeliveryIntervalStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sameDayNarrowDeliveryInterval_start");
      final int _cursorIndexOfSameDayNarrowDeliveryIntervalEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sameDayNarrowDeliveryInterval_end");
      final int _cursorIndexOfSameDayMiddleDeliveryIntervalStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sameDayMiddleDeliveryInterval_start");
      final int _cursorIndexOfSameDayMiddleDeliveryIntervalEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sameDayMiddleDeliveryInterval_end");
      final int _cursorIndexOfSameDayWideDeliveryIntervalStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sameDayWideDeliveryInterval_start");
      final int _cursorIndexOfSameDayWideDeliveryIntervalEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sameDayWideDeliveryInterval_end");
      // The list is sized to the row count, so it does not have to grow while rows are added.
      final List<ComposeAddressDataRecord> _result = new ArrayList<ComposeAddressDataRecord>(_cursor.getCount());
      // The cursor starts before the first row, so each pass of moveToNext reads exactly one row,
      // the first one included.
      while (_cursor.moveToNext()) {
        final ComposeAddressDataRecord _item;
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        final String _tmpAddressId;
        if (_cursor.isNull(_cursorIndexOfAddressId)) {
          _tmpAddressId = null;
        } else {
          _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
        }
        final int _tmpIndex;
        // index is read as a primitive int with no null check, matching its unconditional bindLong
        // on write.
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final boolean _tmpIsAddressChangedByUser;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAddressChangedByUser);
        _tmpIsAddressChangedByUser = _tmp != 0;
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpInvisibleMileNavigationInstructions;
        if (_cursor.isNull(_cursorIndexOfInvisibleMileNavigationInstructions)) {
          _tmpInvisibleMileNavigationInstructions = null;
        } else {
          _tmpInvisibleMileNavigationInstructions = _cursor.getString(_cursorIndexOfInvisibleMileNavigationInstructions);
        }
        final boolean _tmpIsContactPhoneChangedByUser;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsContactPhoneChangedByUser);
        _tmpIsContactPhoneChangedByUser = _tmp_1 != 0;
        final String _tmpContactPhone;
        if (_cursor.isNull(_cursorIndexOfContactPhone)) {
          _tmpContactPhone = null;
        } else {
          _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
        }
        final boolean _tmpIsOrderPaymentHere;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOrderPaymentHere);
        _tmpIsOrderPaymentHere = _tmp_2 != 0;
        final boolean _tmpIsApartmentNumberChangedByUser;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsApartmentNumberChangedByUser);
        _tmpIsApartmentNumberChangedByUser = _tmp_3 != 0;
        final boolean _tmpIsApartmentNumberAvailable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsApartmentNumberAvailable);
        _tmpIsApartmentNumberAvailable = _tmp_4 != 0;
        final String _tmpEntranceNumber;
        if (_cursor.isNull(_cursorIndexOfEntranceNumber)) {
          _tmpEntranceNumber = null;
        } else {
          _tmpEntranceNumber = _cursor.getString(_cursorIndexOfEntranceNumber);
        }
        final String _tmpFloorNumber;
        if (_cursor.isNull(_cursorIndexOfFloorNumber)) {
          _tmpFloorNumber = null;
        } else {
          _tmpFloorNumber = _cursor.getString(_cursorIndexOfFloorNumber);
        }
        final String _tmpApartmentNumber;
        if (_cursor.isNull(_cursorIndexOfApartmentNumber)) {
          _tmpApartmentNumber = null;
        } else {
          _tmpApartmentNumber = _cursor.getString(_cursorIndexOfApartmentNumber);
        }
        final boolean _tmpIsDeliveryIntervalChangedByUser;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeliveryIntervalChangedByUser);
        _tmpIsDeliveryIntervalChangedByUser = _tmp_5 != 0;
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final String _tmpContactPerson;
        if (_cursor.isNull(_cursorIndexOfContactPerson)) {
          _tmpContactPerson = null;
        } else {
          _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
        }
        final String _tmpClientOrderId;
        if (_cursor.isNull(_cursorIndexOfClientOrderId)) {
          _tmpClientOrderId = null;
        } else {
          _tmpClientOrderId = _cursor.getString(_cursorIndexOfClientOrderId);
        }
        final String _tmpMoneyOperation;
        if (_cursor.isNull(_cursorIndexOfMoneyOperation)) {
          _tmpMoneyOperation = null;
        } else {
          _tmpMoneyOperation = _cursor.getString(_cursorIndexOfMoneyOperation);
        }
        final BigDecimal _tmpBuyout;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBuyout)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfBuyout);
        }
        // The decimal converter receives null for a NULL column, and its result, null included, is
        // kept.
        _tmpBuyout = __bigDecimalConverter.toBigDecimal(_tmp_6);
        final BigDecimal _tmpTaking;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTaking)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTaking);
        }
        _tmpTaking = __bigDecimalConverter.toBigDecimal(_tmp_7);
        final boolean _tmpIsCodCashVoucherRequired;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsCodCashVoucherRequired);
        _tmpIsCodCashVoucherRequired = _tmp_8 != 0;
        final Integer _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }
        final boolean _tmpIsFinished;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp_9 != 0;
        final boolean _tmpIsContactlessDelivery;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsContactlessDelivery);
        _tmpIsContactlessDelivery = _tmp_10 != 0;
        final GeoLocation _tmpLocation;
        // The location is dropped only when both columns are NULL. If either holds a value, both
        // are read and a GeoLocation is built; rows written here always have both values or
        // neither.
        if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLocation = null;
        } else {
          final double _tmp_11;
          _tmp_11 = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmp_12;
          _tmp_12 = _cursor.getDouble(_cursorIndexOfLongitude);
          _tmpLocation = new GeoLocation(_tmp_11, _tmp_12);
        }
        // This interval is always built. Even with both columns NULL, a stop saved without a
        // delivery interval reads back as an interval whose start and end are null.
        final DeliveryInterval _tmpDeliveryInterval;
        final Long _tmp_13;
        if (_cursor.isNull(_cursorIndexOfDeliveryIntervalStart)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfDeliveryIntervalStart);
        }
        final LocalDateTime _tmp_14;
        // Each end is converted only when its column is non-NULL, so a missing start or end stays
        // null on its own.
        if (_tmp_13 == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = __localDateTimeConverter.toLocalDateTime(_tmp_13);
        }
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfDeliveryIntervalEnd)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfDeliveryIntervalEnd);
        }
        final LocalDateTime _tmp_16;
        if (_tmp_15 == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = __localDateTimeConverter.toLocalDateTime(_tmp_15);
        }
        _tmpDeliveryInterval = new DeliveryInterval(_tmp_14,_tmp_16);
        final SameDayDeliveryInterval _tmpSameDayDeliveryInterval;
        // A same-day interval comes back null only when both of its columns are NULL. Otherwise
        // both ends are read, and either one failing to convert to a LocalDateTime ends the read
        // with IllegalStateException.
        if (_cursor.isNull(_cursorIndexOfSameDayDeliveryIntervalStart) && _cursor.isNull(_cursorIndexOfSameDayDeliveryIntervalEnd)) {
          _tmpSameDayDeliveryInterval = null;
        } else {
          final LocalDateTime _tmp_17;
          final long _tmp_18;
          _tmp_18 = _cursor.getLong(_cursorIndexOfSameDayDeliveryIntervalStart);
          final LocalDateTime _tmp_19 = __localDateTimeConverter.toLocalDateTime(_tmp_18);
          if (_tmp_19 == null) {
            throw new IllegalStateException("Expected non-null org.joda.time.LocalDateTime, but it was null.");
          } else {
            _tmp_17 = _tmp_19;
          }
          final LocalDateTime _tmp_20;
          final long _tmp_21;
          _tmp_21 = _cursor.getLong(_cursorIndexOfSameDayDeliveryIntervalEnd);
          final LocalDateTime _tmp_22 = __localDateTimeConverter.toLocalDateTime(_tmp_21);
          if (_tmp_22 == null) {
            throw new IllegalStateException("Expected non-null org.joda.time.LocalDateTime, but it was null.");
          } else {
            _tmp_20 = _tmp_22;
          }
          _tmpSameDayDeliveryInterval = new SameDayDeliveryInterval(_tmp_17,_tmp_20);
        }
        final SameDayDeliveryInterval _tmpSameDayNarrowDeliveryInterval;
        // The narrow interval is decoded under the same both-or-neither rule as the plain same-day
        // interval.
        if (_cursor.isNull(_cursorIndexOfSameDayNarrowDeliveryIntervalStart) && _cursor.isNull(_cursorIndexOfSameDayNarrowDeliveryIntervalEnd)) {
          _tmpSameDayNarrowDeliveryInterval = null;
        } else {
          final LocalDateTime _tmp_23;
          final long _tmp_24;
          _tmp_24 = _cursor.getLong(_cursorIndexOfSameDayNarrowDeliveryIntervalStart);
          final LocalDateTime _tmp_25 = __localDateTimeConverter.toLocalDateTime(_tmp_24);
          if (_tmp_25 == null) {
            throw new IllegalStateException("Expected non-null org.joda.time.LocalDateTime, but it was null.");
          } else {
            _tmp_23 = _tmp_25;
          }
          final LocalDateTime _tmp_26;
          final long _tmp_27;
          _tmp_27 = _cursor.getLong(_cursorIndexOfSameDayNarrowDeliveryIntervalEnd);
          final LocalDateTime _tmp_28 = __localDateTimeConverter.toLocalDateTime(_tmp_27);
          if (_tmp_28 == null) {
            throw new IllegalStateException("Expected non-null org.joda.time.LocalDateTime, but it was null.");
          } else {
            _tmp_26 = _tmp_28;
          }
          _tmpSameDayNarrowDeliveryInterval = new SameDayDeliveryInterval(_tmp_23,_tmp_26);
        }
        final SameDayDeliveryInterval _tmpSameDayMiddleDeliveryInterval;
        // The middle interval is decoded the same way, from its own pair of columns.
        if (_cursor.isNull(_cursorIndexOfSameDayMiddleDeliveryIntervalStart) && _cursor.isNull(_cursorIndexOfSameDayMiddleDeliveryIntervalEnd)) {
          _tmpSameDayMiddleDeliveryInterval = null;
        } else {
          final LocalDateTime _tmp_29;
          final long _tmp_30;
          _tmp_30 = _cursor.getLong(_cursorIndexOfSameDayMiddleDeliveryIntervalStart);
          final LocalDateTime _tmp_31 = __localDateTimeConverter.toLocalDateTime(_tmp_30);
          if (_tmp_31 == null) {
            throw new IllegalStateException("Expected non-null org.joda.time.LocalDateTime, but it was null.");
          } else {
            _tmp_29 = _tmp_31;
          }
          final LocalDateTime _tmp_32;
          final long _tmp_33;
          _tmp_33 = _cursor.getLong(_cursorIndexOfSameDayMiddleDeliveryIntervalEnd);
          final LocalDateTime _tmp_34 = __localDateTimeConverter.toLocalDateTime(_tmp_33);
          if (_tmp_34 == null) {
            throw new IllegalStateException("Expected non-null org.joda.time.LocalDateTime, but it was null.");
          } else {
            _tmp_32 = _tmp_34;
          }
          _tmpSameDayMiddleDeliveryInterval = new SameDayDeliveryInterval(_tmp_29,_tmp_32);
        }
        final SameDayDeliveryInterval _tmpSameDayWideDeliveryInterval;
        // The wide interval is decoded the same way, from the last pair of columns.
        if (_cursor.isNull(_cursorIndexOfSameDayWideDeliveryIntervalStart) && _cursor.isNull(_cursorIndexOfSameDayWideDeliveryIntervalEnd)) {
          _tmpSameDayWideDeliveryInterval = null;
        } else {
          final LocalDateTime _tmp_35;
          final long _tmp_36;
          _tmp_36 = _cursor.getLong(_cursorIndexOfSameDayWideDeliveryIntervalStart);
          final LocalDateTime _tmp_37 = __localDateTimeConverter.toLocalDateTime(_tmp_36);
          if (_tmp_37 == null) {
            throw new IllegalStateException("Expected non-null org.joda.time.LocalDateTime, but it was null.");
          } else {
            _tmp_35 = _tmp_37;
          }
          final LocalDateTime _tmp_38;
          final long _tmp_39;
          _tmp_39 = _cursor.getLong(_cursorIndexOfSameDayWideDeliveryIntervalEnd);
          final LocalDateTime _tmp_40 = __localDateTimeConverter.toLocalDateTime(_tmp_39);
          if (_tmp_40 == null) {
            throw new IllegalStateException("Expected non-null org.joda.time.LocalDateTime, but it was null.");
          } else {
            _tmp_38 = _tmp_40;
          }
          _tmpSameDayWideDeliveryInterval = new SameDayDeliveryInterval(_tmp_35,_tmp_38);
        }
        // Constructor order differs from column order. The location is the seventh argument
        // although it comes from latitude and longitude, and the five intervals sit between
        // isDeliveryIntervalChangedByUser and note.
        _item = new ComposeAddressDataRecord(_tmpLocalId,_tmpParentId,_tmpAddressId,_tmpIndex,_tmpIsAddressChangedByUser,_tmpAddress,_tmpLocation,_tmpInvisibleMileNavigationInstructions,_tmpIsContactPhoneChangedByUser,_tmpContactPhone,_tmpIsOrderPaymentHere,_tmpIsApartmentNumberChangedByUser,_tmpIsApartmentNumberAvailable,_tmpEntranceNumber,_tmpFloorNumber,_tmpApartmentNumber,_tmpIsDeliveryIntervalChangedByUser,_tmpDeliveryInterval,_tmpSameDayDeliveryInterval,_tmpSameDayNarrowDeliveryInterval,_tmpSameDayMiddleDeliveryInterval,_tmpSameDayWideDeliveryInterval,_tmpNote,_tmpContactPerson,_tmpClientOrderId,_tmpMoneyOperation,_tmpBuyout,_tmpTaking,_tmpIsCodCashVoucherRequired,_tmpWeight,_tmpIsFinished,_tmpIsContactlessDelivery);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released even if a conversion throws partway
      // through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the interface's default implementation (the draft when id is null).
  @Override
  public ZenreRixFormRecord getRecordByNullableId(final ZenreRixOrigin origin, final Long id)
      throws JSONException {
    // Unlike the other delegating methods, this one opens no transaction here, so each query the
    // default body makes runs on its own.
    return ZenreRixDao.DefaultImpls.getRecordByNullableId(ZenreRixDaoImpl.this, origin, id);
  }

  // Runs the interface's default implementation inside a transaction.
  @Override
  public void deleteRecord(final ZenreRixFormRecord record) {
    __db.beginTransaction();
    try {
      // Any deletes the default body makes through this DAO share this transaction, so they take
      // effect together or not at all.
      ZenreRixDao.DefaultImpls.deleteRecord(ZenreRixDaoImpl.this, record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list, so no converters are needed from outside. Every converter used here is
   * created as a field of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
