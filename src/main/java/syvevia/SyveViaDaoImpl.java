/*
 * Reads and writes a tree of order-form details, their entries, headers and icons in SQLite
 * through Room. Writes go through per-table insert adapters and whole-table delete statements
 * built once in the constructor, each wrapped in its own transaction. Reading starts at
 * loadDetailsWithEntries, which collects every details id from one cursor pass and then fills two
 * maps keyed by those ids: loadEntries (which calls loadIconsByEntry) and loadHeaders (which calls
 * loadIcons). A second pass over the same cursor assembles the results from the filled maps. Every
 * loader splits key sets larger than 999 into batches and recurses on each batch.
 */
package syvevia;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.mibetec.base.model.order.OrderFormType;

import orderform.OrderFormTypeConverter;

/**
 * Store implementation that binds entity fields to SQL positions by hand, so column order in each
 * query string and bind index must stay in step with each other.
 */
public final class SyveViaDaoImpl extends RoomSyveViaStore {
   /**
    * Maps OrderFormType to and from its stored string. It is used both when binding details rows
    * and when reading them back.
    */
   private final OrderFormTypeConverter converter;
   private final RoomDatabase database;
   /**
    * One insertion adapter per table. Each compiles its INSERT once and rebinds it for every call.
    */
   private final EntityInsertionAdapter<RoomSyveViaIcon> liconInsertAdapter;
   private final EntityInsertionAdapter<RoomSyveViaEntry> lentryInsertAdapter;
   private final EntityInsertionAdapter<RoomSyveViaHeader> lheaderInsertAdapter;
   private final EntityInsertionAdapter<RoomSyveVia> ldetailsInsertAdapter;
   private final EntityInsertionAdapter<EntryIconCrossRef> lcrossRefInsertAdapter;
   /**
    * Reusable whole-table DELETE statements. Each is borrowed with acquire and must be handed back
    * with release after use.
    */
   private final SharedSQLiteStatement deleteIconStatement;
   private final SharedSQLiteStatement deleteEntryStatement;
   private final SharedSQLiteStatement deleteHeaderStatement;
   private final SharedSQLiteStatement deleteDetailsStatement;
   private final SharedSQLiteStatement deleteCrossRefStatement;

   /**
    * Builds every adapter and statement against the given database. Only SQL text and bind logic
    * are set up here, and statements are compiled lazily by Room when first used.
    */
   public SyveViaDaoImpl(RoomDatabase __db) {
      super();
      this.converter = new OrderFormTypeConverter();
      this.database = __db;
      this.liconInsertAdapter = new EntityInsertionAdapter<RoomSyveViaIcon>(__db) {
         @Override
         public String createQuery() {
            // nullif stores an id of 0 as NULL, so an entity not yet given an id lets the table's
            // key column supply one. Any other id under OR REPLACE overwrites the row holding that
            // id.
            return "INSERT OR REPLACE INTO `RoomSyveViaIcon` (`iconName`,`badgeIndicated`,`iconId`) VALUES (?,?,nullif(?, 0))";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, RoomSyveViaIcon value) {
            if (value.getIconName() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getIconName());
            }

            // SQLite has no boolean type, so the flag is written as 1 or 0; the readers treat any
            // nonzero value as true.
            statement.bindLong(2, (long)(value.getBadgeIndicated() ? 1 : 0));
            statement.bindLong(3, value.getId());
         }
      };
      this.lentryInsertAdapter = new EntityInsertionAdapter<RoomSyveViaEntry>(__db) {
         @Override
         public String createQuery() {
            // Same id convention as icons: an entry whose id is 0 is inserted as a new row, and
            // any other id replaces that row.
            return "INSERT OR REPLACE INTO `RoomSyveViaEntry` (`title`,`detailsId`,`entryId`) VALUES (?,?,nullif(?, 0))";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, RoomSyveViaEntry value) {
            if (value.getTitle() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getTitle());
            }

            statement.bindLong(2, value.getDetailsId());
            statement.bindLong(3, value.getId());
         }
      };
      this.lheaderInsertAdapter = new EntityInsertionAdapter<RoomSyveViaHeader>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `RoomSyveViaHeader` (`primaryBadgeText`,`secondaryBadgeText`,`title`,`subtitle`,`primaryAmountText`,`secondaryAmountText`,`headerIconId`,`detailsId`,`headerId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, RoomSyveViaHeader value) {
            if (value.getPrimaryBadgeText() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getPrimaryBadgeText());
            }

            if (value.getSecondaryBadgeText() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getSecondaryBadgeText());
            }

            if (value.getTitle() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getTitle());
            }

            if (value.getSubtitle() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getSubtitle());
            }

            if (value.getPrimaryAmountText() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getPrimaryAmountText());
            }

            if (value.getSecondaryAmountText() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getSecondaryAmountText());
            }

            // The header icon is optional, so a null id is stored as NULL rather than 0;
            // loadHeaders relies on that NULL to skip the icon lookup.
            if (value.getHeaderIconId() == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, value.getHeaderIconId());
            }

            statement.bindLong(8, value.getDetailsId());
            statement.bindLong(9, value.getId());
         }
      };
      this.ldetailsInsertAdapter = new EntityInsertionAdapter<RoomSyveVia>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `RoomSyveVia` (`formType`,`availability`,`id`) VALUES (?,?,nullif(?, 0))";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, RoomSyveVia value) {
            // The form type is converted to its string form first. A null result from the
            // converter is stored as NULL, which loadDetailsWithEntries later rejects when it
            // reads the row.
            String _tmpFormType = SyveViaDaoImpl.getConverter(SyveViaDaoImpl.this).fromOrderFormType(value.getFormType());
            if (_tmpFormType == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, _tmpFormType);
            }

            if (value.getAvailability() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getAvailability());
            }

            // The details id fills the third placeholder, which passes through nullif, so a
            // details object with id 0 gets a fresh key.
            statement.bindLong(3, value.getDetailsId());
         }
      };
      this.lcrossRefInsertAdapter = new EntityInsertionAdapter<EntryIconCrossRef>(__db) {
         @Override
         public String createQuery() {
            // Unlike the other adapters this uses OR ABORT. A constraint conflict throws instead
            // of replacing, and the surrounding transaction in insertEntryIcon is then rolled
            // back.
            return "INSERT OR ABORT INTO `RoomEntryIconCrossRef` (`entryId`,`iconId`) VALUES (?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, EntryIconCrossRef value) {
            statement.bindLong(1, value.getEntryId());
            statement.bindLong(2, value.getIconId());
         }
      };
      // Each of these deletes clears its whole table with no WHERE clause.
      this.deleteIconStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM RoomSyveViaIcon";
         }
      };
      this.deleteEntryStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM RoomSyveViaEntry";
         }
      };
      this.deleteHeaderStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM RoomSyveViaHeader";
         }
      };
      this.deleteDetailsStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM RoomSyveVia";
         }
      };
      this.deleteCrossRefStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM RoomEntryIconCrossRef";
         }
      };
   }

   // Gives the insertion adapters access to the type converter.
   static OrderFormTypeConverter getConverter(SyveViaDaoImpl dao) {
      // Lets the details adapter, an anonymous inner class, reach the converter through the
      // enclosing instance.
      return dao.converter;
   }

   /**
    * Fills each list in the map, which is keyed by details id, with that details row's entries,
    * each paired with its icons. The lists are filled in place and no new list objects are stored
    * back.
    */
   private final void loadEntries(final LongSparseArray<ArrayList<EntryWithIcons>> _map) {
      if (!_map.isEmpty()) {
         // For example, 2500 keys run as batches of 999, 999 and 502, so no single IN clause gets
         // more than 999 placeholders.
         if (_map.size() > 999) {
            // Large key sets are loaded in batches of 999.
            LongSparseArray<ArrayList<EntryWithIcons>> _tmpCollectionMap = new LongSparseArray<>(999);
            int _collectionKeySize = _map.size();
            int _collectionIndex = 0;
            int _mapIndex = 0;

            while(_mapIndex < _collectionKeySize) {
               // The batch map holds the same list objects as the caller's map, so entries added
               // during the recursive call already show up in the caller's lists without any
               // copying back.
               _tmpCollectionMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
               ++_collectionIndex;
               ++_mapIndex;
               if (_collectionIndex == 999) {
                  this.loadEntries(_tmpCollectionMap);
                  _tmpCollectionMap = new LongSparseArray<>(999);
                  _collectionIndex = 0;
               }
            }

            if (_collectionIndex > 0) {
               this.loadEntries(_tmpCollectionMap);
            }

         } else {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Selected column positions are fixed: 0 title, 1 detailsId, 2 entryId. Every later
            // getLong or getString call with a literal index depends on this order.
            _stringBuilder.append("SELECT `title`,`detailsId`,`entryId` FROM `RoomSyveViaEntry` WHERE `detailsId` IN (");
            int _inputSize = _map.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
            int _argIndex = 1;
            int _mapIndex = 0;

            for(int _size = _map.size(); _mapIndex < _size; ++_mapIndex) {
               _stmt.bindLong(_argIndex, _map.keyAt(_mapIndex));
               ++_argIndex;
            }

            // The cursor is read twice, once to gather entry ids and once to build results, so it
            // must support moving back to the start.
            Cursor _cursor = DBUtil.query(this.database, _stmt, true, null);

            try {
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "detailsId");
               // If the detailsId column cannot be found, the method returns and the caller's
               // lists stay empty.
               if (_itemKeyIndex == -1) {
                  return;
               }

               // Keyed by entry id, not details id. It is seeded with an empty list per entry so
               // that loadIconsByEntry has something to append to.
               LongSparseArray<ArrayList<RoomSyveViaIcon>> _tmpRelationMap = new LongSparseArray<>();

               while(_cursor.moveToNext()) {
                  // Column 2 is entryId; the icon lookup is per entry, not per details row.
                  long _tmpKey = _cursor.getLong(2);
                  ArrayList<RoomSyveViaIcon> _tmpCollection = _tmpRelationMap.get(_tmpKey);
                  if (_tmpCollection == null) {
                     _tmpRelationMap.put(_tmpKey, new ArrayList<>());
                  }
               }

               // Rewind to before the first row so the second loop sees every row again.
               _cursor.moveToPosition(-1);
               this.loadIconsByEntry(_tmpRelationMap);

               while(_cursor.moveToNext()) {
                  long _tmpKey = _cursor.getLong(_itemKeyIndex);
                  // Rows whose details id is not a requested key are skipped. Given the IN filter
                  // this only guards against lookups that miss.
                  ArrayList<EntryWithIcons> _tmpEntries = _map.get(_tmpKey);
                  if (_tmpEntries != null) {
                     String _tmpTitle = null;
                     if (!_cursor.isNull(0)) {
                        _tmpTitle = _cursor.getString(0);
                     }

                     long _tmpDetailsId = _cursor.getLong(1);
                     RoomSyveViaEntry _tmpEntry = new RoomSyveViaEntry(_tmpTitle, _tmpDetailsId);
                     _tmpEntry.setId(_cursor.getLong(2));
                     // Example: details 7 has entries 10 and 11, and only 10 is linked to icons 3
                     // and 4. The relation map then holds {10:[3,4], 11:[]}, and list 7 receives
                     // two EntryWithIcons, with two icons and with none.
                     ArrayList<RoomSyveViaIcon> _tmpIcons = _tmpRelationMap.get(_cursor.getLong(2));
                     if (_tmpIcons == null) {
                        _tmpIcons = new ArrayList<>();
                     }
                     EntryWithIcons _tmpEntryWithIcons = new EntryWithIcons(_tmpEntry, _tmpIcons);
                     _tmpEntries.add(_tmpEntryWithIcons);
                  }
               }

            } finally {
               _cursor.close();
            }
         }
      }
   }

   /**
    * Replaces each null placeholder in the map, keyed by details id, with the header for that
    * details row and its optional icon. Keys with no header row stay null.
    */
   private final void loadHeaders(final LongSparseArray<HeaderWithIcon> _map) {
      if (!_map.isEmpty()) {
         if (_map.size() > 999) {
            // Large key sets are loaded in batches of 999.
            LongSparseArray<HeaderWithIcon> _tmpCollectionMap = new LongSparseArray<>(999);
            int _collectionKeySize = _map.size();
            int _collectionIndex = 0;
            int _mapIndex = 0;

            while(_mapIndex < _collectionKeySize) {
               // Only keys are copied into the batch, with null values, because results are
               // written as new values rather than appended to shared lists.
               _tmpCollectionMap.put(_map.keyAt(_mapIndex), null);
               ++_collectionIndex;
               ++_mapIndex;
               if (_collectionIndex == 999) {
                  this.loadHeaders(_tmpCollectionMap);
                  // Copies the batch's filled values back into the caller's map. Without this the
                  // batch results would be lost, since the caller only reads _map.
                  _map.putAll(_tmpCollectionMap);
                  _tmpCollectionMap = new LongSparseArray<>(999);
                  _collectionIndex = 0;
               }
            }

            if (_collectionIndex > 0) {
               this.loadHeaders(_tmpCollectionMap);
               _map.putAll(_tmpCollectionMap);
            }

         } else {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("SELECT `primaryBadgeText`,`secondaryBadgeText`,`title`,`subtitle`,`primaryAmountText`,`secondaryAmountText`,`headerIconId`,`detailsId`,`headerId` FROM `RoomSyveViaHeader` WHERE `detailsId` IN (");
            int _inputSize = _map.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
            int _argIndex = 1;
            int _mapIndex = 0;

            for(int _size = _map.size(); _mapIndex < _size; ++_mapIndex) {
               _stmt.bindLong(_argIndex, _map.keyAt(_mapIndex));
               ++_argIndex;
            }

            Cursor _cursor = DBUtil.query(this.database, _stmt, true, null);

            try {
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "detailsId");
               // A missing detailsId column leaves every value in the map null.
               if (_itemKeyIndex == -1) {
                  return;
               }

               // Keyed by header icon id. Filled by loadIcons, with ids that match no icon row
               // staying null.
               LongSparseArray<RoomSyveViaIcon> _tmpRelationMap = new LongSparseArray<>();

               while(_cursor.moveToNext()) {
                  // Column 6 is headerIconId. Headers without an icon add no key and are never
                  // looked up.
                  if (!_cursor.isNull(6)) {
                     long _tmpKey = _cursor.getLong(6);
                     _tmpRelationMap.put(_tmpKey, null);
                  }
               }

               _cursor.moveToPosition(-1);
               this.loadIcons(_tmpRelationMap);

               while(_cursor.moveToNext()) {
                  long _tmpKey = _cursor.getLong(_itemKeyIndex);
                  // Only requested details ids are filled. If several header rows share a details
                  // id, each one overwrites the last, so the last row read wins.
                  if (_map.containsKey(_tmpKey)) {
                     String _tmpPrimaryBadgeText;
                     if (_cursor.isNull(0)) {
                        _tmpPrimaryBadgeText = null;
                     } else {
                        _tmpPrimaryBadgeText = _cursor.getString(0);
                     }

                     String _tmpSecondaryBadgeText;
                     if (_cursor.isNull(1)) {
                        _tmpSecondaryBadgeText = null;
                     } else {
                        _tmpSecondaryBadgeText = _cursor.getString(1);
                     }

                     String _tmpTitle;
                     if (_cursor.isNull(2)) {
                        _tmpTitle = null;
                     } else {
                        _tmpTitle = _cursor.getString(2);
                     }

                     String _tmpSubtitle;
                     if (_cursor.isNull(3)) {
                        _tmpSubtitle = null;
                     } else {
                        _tmpSubtitle = _cursor.getString(3);
                     }

                     String _tmpPrimaryAmountText;
                     if (_cursor.isNull(4)) {
                        _tmpPrimaryAmountText = null;
                     } else {
                        _tmpPrimaryAmountText = _cursor.getString(4);
                     }

                     String _tmpSecondaryAmountText;
                     if (_cursor.isNull(5)) {
                        _tmpSecondaryAmountText = null;
                     } else {
                        _tmpSecondaryAmountText = _cursor.getString(5);
                     }

                     Long _tmpHeaderIconId;
                     if (_cursor.isNull(6)) {
                        _tmpHeaderIconId = null;
                     } else {
                        _tmpHeaderIconId = _cursor.getLong(6);
                     }

                     long _tmpDetailsId = _cursor.getLong(7);
                     RoomSyveViaHeader _tmpHeader = new RoomSyveViaHeader(_tmpPrimaryBadgeText, _tmpSecondaryBadgeText, _tmpTitle, _tmpSubtitle, _tmpPrimaryAmountText, _tmpSecondaryAmountText, _tmpHeaderIconId, _tmpDetailsId);
                     _tmpHeader.setId(_cursor.getLong(8));
                     RoomSyveViaIcon _tmpIcon;
                     // A null icon id gives a null icon instead of a lookup, matching the NULL
                     // that the header adapter binds for a missing id.
                     if (!_cursor.isNull(6)) {
                        _tmpIcon = _tmpRelationMap.get(_cursor.getLong(6));
                     } else {
                        _tmpIcon = null;
                     }

                     HeaderWithIcon _tmpHeaderWithIcon = new HeaderWithIcon(_tmpHeader, _tmpIcon);
                     _map.put(_tmpKey, _tmpHeaderWithIcon);
                  }
               }

            } finally {
               _cursor.close();
            }
         }
      }
   }

   /**
    * Appends to each list in the map, keyed by entry id, the icons linked to that entry through
    * the cross-reference table. Lists must already exist in the map, and rows for keys not in it
    * are dropped.
    */
   private final void loadIconsByEntry(final LongSparseArray<ArrayList<RoomSyveViaIcon>> _map) {
      if (!_map.isEmpty()) {
         if (_map.size() > 999) {
            // Large key sets are loaded in batches of 999.
            LongSparseArray<ArrayList<RoomSyveViaIcon>> _tmpCollectionMap = new LongSparseArray<>(999);
            int _collectionKeySize = _map.size();
            int _collectionIndex = 0;
            int _mapIndex = 0;

            while(_mapIndex < _collectionKeySize) {
               _tmpCollectionMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
               ++_collectionIndex;
               ++_mapIndex;
               if (_collectionIndex == 999) {
                  this.loadIconsByEntry(_tmpCollectionMap);
                  _tmpCollectionMap = new LongSparseArray<>(999);
                  _collectionIndex = 0;
               }
            }

            if (_collectionIndex > 0) {
               this.loadIconsByEntry(_tmpCollectionMap);
            }

         } else {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Joins the cross-reference table to icons so that one query returns each linked icon
            // together with the entry id it belongs to, in column 3.
            _stringBuilder.append("SELECT `RoomSyveViaIcon`.`iconName` AS `iconName`,`RoomSyveViaIcon`.`badgeIndicated` AS `badgeIndicated`,`RoomSyveViaIcon`.`iconId` AS `iconId`,_junction.`entryId` FROM `RoomEntryIconCrossRef` AS _junction INNER JOIN `RoomSyveViaIcon` ON (_junction.`iconId` = `RoomSyveViaIcon`.`iconId`) WHERE _junction.`entryId` IN (");
            int _inputSize = _map.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            int _mapIndex = 0;

            for(int _size = _map.size(); _mapIndex < _size; ++_mapIndex) {
               _stmt.bindLong(_argIndex, _map.keyAt(_mapIndex));
               ++_argIndex;
            }

            // Unlike the entry and header loaders, each row here is read only once, in a single
            // pass.
            Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);

            try {
               while(_cursor.moveToNext()) {
                  long _tmpKey = _cursor.getLong(3);
                  ArrayList<RoomSyveViaIcon> _tmpCollection = _map.get(_tmpKey);
                  // The map has only the seeded entries, so a list is always present for requested
                  // ids. The null check only skips keys outside the map.
                  if (_tmpCollection != null) {
                     String _tmpIconName = null;
                     if (!_cursor.isNull(0)) {
                        _tmpIconName = _cursor.getString(0);
                     }

                     boolean _tmpBadgeIndicated;
                     if (_cursor.getInt(1) != 0) {
                        _tmpBadgeIndicated = true;
                     } else {
                        _tmpBadgeIndicated = false;
                     }

                     // An icon linked to several entries appears in several rows and is built as a
                     // separate object for each entry.
                     RoomSyveViaIcon _tmpIcon = new RoomSyveViaIcon(_tmpIconName, _tmpBadgeIndicated);
                     _tmpIcon.setId(_cursor.getLong(2));
                     _tmpCollection.add(_tmpIcon);
                  }
               }

            } finally {
               _cursor.close();
            }
         }
      }
   }

   /**
    * Replaces each null value in the map, keyed by icon id, with the icon row of that id. Ids with
    * no matching row stay null.
    */
   private final void loadIcons(final LongSparseArray<RoomSyveViaIcon> _map) {
      if (!_map.isEmpty()) {
         if (_map.size() > 999) {
            // Large key sets are loaded in batches of 999.
            LongSparseArray<RoomSyveViaIcon> _tmpCollectionMap = new LongSparseArray<>(999);
            int _collectionKeySize = _map.size();
            int _collectionIndex = 0;
            int _mapIndex = 0;

            while(_mapIndex < _collectionKeySize) {
               _tmpCollectionMap.put(_map.keyAt(_mapIndex), null);
               ++_collectionIndex;
               ++_mapIndex;
               if (_collectionIndex == 999) {
                  this.loadIcons(_tmpCollectionMap);
                  _map.putAll(_tmpCollectionMap);
                  _tmpCollectionMap = new LongSparseArray<>(999);
                  _collectionIndex = 0;
               }
            }

            if (_collectionIndex > 0) {
               this.loadIcons(_tmpCollectionMap);
               _map.putAll(_tmpCollectionMap);
            }

         } else {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("SELECT `iconName`,`badgeIndicated`,`iconId` FROM `RoomSyveViaIcon` WHERE `iconId` IN (");
            int _inputSize = _map.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            int _mapIndex = 0;

            for(int _size = _map.size(); _mapIndex < _size; ++_mapIndex) {
               _stmt.bindLong(_argIndex, _map.keyAt(_mapIndex));
               ++_argIndex;
            }

            Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);

            try {
               // Finds the key column by name, while the other fields use the fixed positions 0 to
               // 2 of the SELECT list.
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "iconId");
               if (_itemKeyIndex == -1) {
                  return;
               }

               while(_cursor.moveToNext()) {
                  if (!_cursor.isNull(_itemKeyIndex)) {
                     long _tmpKey = _cursor.getLong(_itemKeyIndex);
                     // Rows for ids not in the map are ignored. A matching row replaces the null
                     // placeholder.
                     if (_map.containsKey(_tmpKey)) {
                        String _tmpIconName;
                        if (_cursor.isNull(0)) {
                           _tmpIconName = null;
                        } else {
                           _tmpIconName = _cursor.getString(0);
                        }

                        boolean _tmpBadgeIndicated;
                        if (_cursor.getInt(1) != 0) {
                           _tmpBadgeIndicated = true;
                        } else {
                           _tmpBadgeIndicated = false;
                        }

                        RoomSyveViaIcon _tmpIcon = new RoomSyveViaIcon(_tmpIconName, _tmpBadgeIndicated);
                        _tmpIcon.setId(_cursor.getLong(2));
                        _map.put(_tmpKey, _tmpIcon);
                     }
                  }
               }

            } finally {
               _cursor.close();
            }
         }
      }
   }

   /**
    * No type converters need to be supplied from outside this class; the form-type converter is
    * created internally.
    */
   public static List getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Deletes every entry-to-icon link. Each clear method runs as its own transaction, so clearing
    * several tables is not atomic unless the caller wraps the calls in one transaction.
    */
   @Override
   protected void clearEntryIcons() {
      // Room check on the calling context, made before a blocking transaction is opened.
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.deleteCrossRefStatement.acquire();
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         // Marks the transaction as successful only once the delete has returned. If the delete
         // throws, endTransaction rolls it back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // Returns the borrowed statement in the finally block so it can be reused even if the
         // delete fails.
         this.deleteCrossRefStatement.release(_stmt);
      }

   }

   @Override
   protected void clearHeaders() {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.deleteHeaderStatement.acquire();
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteHeaderStatement.release(_stmt);
      }

   }

   @Override
   protected void clearEntries() {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.deleteEntryStatement.acquire();
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteEntryStatement.release(_stmt);
      }

   }

   @Override
   protected void clearDetails() {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.deleteDetailsStatement.acquire();
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteDetailsStatement.release(_stmt);
      }

   }

   @Override
   protected void clearIcons() {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.deleteIconStatement.acquire();
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteIconStatement.release(_stmt);
      }

   }

   @Override
   protected long insertDetails(RoomSyveVia details) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      long _result;
      try {
         // The returned id is the row id SQLite reports for the insert. With an id of 0 it is the
         // key the table just assigned.
         _result = this.ldetailsInsertAdapter.insertAndReturnId(details);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return _result;
   }

   @Override
   protected long insertEntry(RoomSyveViaEntry entry) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      long _result;
      try {
         _result = this.lentryInsertAdapter.insertAndReturnId(entry);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return _result;
   }

   @Override
   public void insertEntryIcon(EntryIconCrossRef entryIcons) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.lcrossRefInsertAdapter.insert(entryIcons);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   protected long insertHeader(RoomSyveViaHeader header) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      long _result;
      try {
         _result = this.lheaderInsertAdapter.insertAndReturnId(header);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return _result;
   }

   @Override
   protected long insertIcon(RoomSyveViaIcon icon) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      long _result;
      try {
         _result = this.liconInsertAdapter.insertAndReturnId(icon);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return _result;
   }

   @Override
   public List loadDetailsWithEntries() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RoomSyveVia", 0);
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         List _result;
         Cursor _cursor = DBUtil.query(this.database, _statement, true, null);

         try {
            int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
            int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            LongSparseArray<ArrayList<EntryWithIcons>> _collectionDetailsId = new LongSparseArray<>();
            LongSparseArray<HeaderWithIcon> _collectionHeaderId = new LongSparseArray<>();

            // First pass collects keys only. It seeds an empty entry list and a null header slot
            // for each details id.
            while(_cursor.moveToNext()) {
               long _itemKey = _cursor.getLong(_cursorIndexOfId);
               // Keeps an existing list when an id comes up more than once, so entries already
               // collected for it are not lost.
               if (_collectionDetailsId.get(_itemKey) == null) {
                  _collectionDetailsId.put(_itemKey, new ArrayList<>());
               }

               long _headerKey = _cursor.getLong(_cursorIndexOfId);
               _collectionHeaderId.put(_headerKey, null);
            }

            // Rewinds after the related loads so the second pass can build one result per details
            // row.
            _cursor.moveToPosition(-1);
            this.loadEntries(_collectionDetailsId);
            this.loadHeaders(_collectionHeaderId);
            ArrayList<DetailsWithEntriesAndHeader> _result2 = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
               RoomSyveVia _item;
               String _tmpFormType;
               if (_cursor.isNull(_cursorIndexOfFormType)) {
                  _tmpFormType = null;
               } else {
                  _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
               }

               OrderFormType _tmpOrderFormType = this.converter.toOrderFormType(_tmpFormType);
               // A form type that the converter cannot map, including a NULL column, aborts the
               // whole load with an exception. The transaction is then never marked successful.
               if (_tmpOrderFormType == null) {
                  throw new IllegalStateException("Expected non-null ru.mibetec.base.model.order.OrderFormType, but it was null.");
               }

               String _tmpAvailability;
               if (_cursor.isNull(_cursorIndexOfAvailability)) {
                  _tmpAvailability = null;
               } else {
                  _tmpAvailability = _cursor.getString(_cursorIndexOfAvailability);
               }

               _item = new RoomSyveVia(_tmpOrderFormType, _tmpAvailability);
               long _tmpDetailsId = _cursor.getLong(_cursorIndexOfId);
               _item.setDetailsId(_tmpDetailsId);
               // Falls back to an empty list, so each result always has a non-null entries list.
               ArrayList<EntryWithIcons> _tmpEntries = _collectionDetailsId.get(_cursor.getLong(_cursorIndexOfId));
               if (_tmpEntries == null) {
                  _tmpEntries = new ArrayList<>();
               }

               // The header can be null when a details row has no header row.
               HeaderWithIcon _tmpHeader = _collectionHeaderId.get(_cursor.getLong(_cursorIndexOfId));
               DetailsWithEntriesAndHeader _tmpDetails = new DetailsWithEntriesAndHeader(_item, _tmpEntries, _tmpHeader);
               _result2.add(_tmpDetails);
            }

            _result = _result2;
            // Marked successful only after every row has been built, so a failure partway through
            // rolls the read transaction back.
            this.database.setTransactionSuccessful();
         } finally {
            _cursor.close();
            _statement.release();
         }

         return _result;
      } finally {
         // Ends the transaction in every case. Closing the cursor and releasing the statement
         // happen earlier, in the inner finally block.
         this.database.endTransaction();
      }
   }
}
