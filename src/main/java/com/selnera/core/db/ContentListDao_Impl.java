/*
 * Implements content list storage with one prepared adapter per table for writes and single-run
 * queries for reads. It also wraps ContentListDao's saveContentList and loadContentList in one
 * outer transaction each. Saving writes a parent row first and passes the id it returns to its
 * children: card data to cards to card images, and store group and store item to their link row.
 * So parents must be written before their children. Loading follows the same path in reverse,
 * querying each level by its parent's id. The reads return plain values, not LiveData, and release
 * their statement as soon as the cursor is closed.
 */
package com.selnera.core.db;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.selnera.core.db.converters.DateConverter;
import com.selnera.core.db.entity.CardDataEntity;
import com.selnera.core.db.entity.CardEntity;
import com.selnera.core.db.entity.CardImageEntity;
import com.selnera.core.db.entity.ContentFileEntity;
import com.selnera.core.db.entity.ContentListEntity;
import com.selnera.core.db.entity.StoreGroupEntity;
import com.selnera.core.db.entity.StoreGroupStoreItemEntity;
import com.selnera.core.db.entity.StoreItemEntity;
import com.selnera.core.model.ContentFileType;
import com.selnera.core.model.ContentList;
import com.selnera.core.model.StoreItem;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentListDao_Impl extends ContentListDao {
  private final RoomDatabase __db;

  // Used by insert(ContentListEntity). Its OR IGNORE pairs with the update adapter below, which
  // writes the new values onto a version that is already stored.
  private final EntityInsertionAdapter<ContentListEntity> __insertionAdapterOfContentListEntity;

  // Unlike the adapter in ContentFileDao_Impl, this one skips files that are already recorded
  // instead of replacing them.
  private final EntityInsertionAdapter<ContentFileEntity> __insertionAdapterOfContentFileEntity;

  private final EntityInsertionAdapter<CardDataEntity> __insertionAdapterOfCardDataEntity;

  private final EntityInsertionAdapter<CardEntity> __insertionAdapterOfCardEntity;

  private final EntityInsertionAdapter<CardImageEntity> __insertionAdapterOfCardImageEntity;

  private final EntityInsertionAdapter<StoreGroupEntity> __insertionAdapterOfStoreGroupEntity;

  private final EntityInsertionAdapter<StoreItemEntity> __insertionAdapterOfStoreItemEntity;

  private final EntityInsertionAdapter<StoreGroupStoreItemEntity> __insertionAdapterOfStoreGroupStoreItemEntity;

  // This initializer runs before the constructor body, so the converter exists when the adapters
  // that use it are created. getContentFiles uses the same converter to read dates back.
  private final DateConverter __dateConverter = new DateConverter();

  // Used by update to write live and newest_version onto an existing version row.
  private final EntityDeletionOrUpdateAdapter<ContentListEntity> __updateAdapterOfContentListEntity;

  public ContentListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentListEntity = new EntityInsertionAdapter<ContentListEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps a stored version row and everything linked to it. saveContentList calls
        // update right after, so live and newest_version still take the new values.
        return "INSERT OR IGNORE INTO `content_lists`(`version`,`live`,`newest_version`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentListEntity value) {
        stmt.bindLong(1, value.getVersion());
        final int _tmp;
        // Booleans are stored as 1 or 0, and getContentList reads any nonzero value as true.
        _tmp = value.getLive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getNewestVersion());
      }
    };
    this.__insertionAdapterOfContentFileEntity = new EntityInsertionAdapter<ContentFileEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: a file already recorded keeps its stored row, including a downloaded flag of
        // 1, even though saveContentList passes false for every file.
        return "INSERT OR IGNORE INTO `content_files`(`content_list_version`,`type`,`filename`,`date`,`downloaded`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentFileEntity value) {
        stmt.bindLong(1, value.getContentListVersion());
        final int _tmp;
        // Stored by ordinal. getContentFiles maps the number back through values(), so reordering
        // ContentFileType would change what stored rows mean.
        _tmp = value.getType().ordinal();
        stmt.bindLong(2, _tmp);
        if (value.getFilename() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilename());
        }
        final String _tmp_1;
        _tmp_1 = __dateConverter.toString(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getDownloaded() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
      }
    };
    this.__insertionAdapterOfCardDataEntity = new EntityInsertionAdapter<CardDataEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the database assigns the key, and insertAndReturnId
        // returns that key. OR REPLACE first deletes any row that clashes on a unique column. So a
        // new CardDataEntity with id 0 saved for version 5 comes back with a fresh id, which then
        // becomes card_data_id for its card.
        return "INSERT OR REPLACE INTO `card_data`(`id`,`content_list_version`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardDataEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getContentListVersion());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__insertionAdapterOfCardEntity = new EntityInsertionAdapter<CardEntity>(__db) {
      @Override
      public String createQuery() {
        // Same id scheme as card_data. card_data_id must be an id just returned by the card data
        // insert, because the card hangs on that row.
        return "INSERT OR REPLACE INTO `cards`(`id`,`card_data_id`,`name`,`bio`,`video`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCardDataId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getBio() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBio());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideo());
        }
      }
    };
    this.__insertionAdapterOfCardImageEntity = new EntityInsertionAdapter<CardImageEntity>(__db) {
      @Override
      public String createQuery() {
        // There is no id column, so a card image is only the pair of card_id and image, and this
        // insert returns nothing.
        return "INSERT OR REPLACE INTO `card_images`(`card_id`,`image`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardImageEntity value) {
        stmt.bindLong(1, value.getCardId());
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
      }
    };
    this.__insertionAdapterOfStoreGroupEntity = new EntityInsertionAdapter<StoreGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // Same id scheme. saveContentList inserts one group per name and uses the returned id for
        // that group's link rows.
        return "INSERT OR REPLACE INTO `store_groups`(`id`,`content_list_version`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreGroupEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getContentListVersion());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__insertionAdapterOfStoreItemEntity = new EntityInsertionAdapter<StoreItemEntity>(__db) {
      @Override
      public String createQuery() {
        // No content list version is stored on an item. An item belongs to a version only through
        // the link table and the group it is linked to.
        return "INSERT OR REPLACE INTO `store_items`(`id`,`content_id`,`content_link`,`store_icon`,`is_soft`,`price`,`title`,`type`,`row_order`,`store_desc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreItemEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getContentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContentId());
        }
        if (value.getContentLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentLink());
        }
        if (value.getStoreIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStoreIcon());
        }
        final int _tmp;
        // isSoft is stored as 1 or 0.
        _tmp = value.isSoft() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // price is a float widened to double for binding, and getStoreItems reads it back with
        // getFloat.
        stmt.bindDouble(6, value.getPrice());
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        final String _tmp_1;
        // The item type is stored as the string from getValue, not by ordinal, so reordering the
        // enum does not change stored rows. getStoreItems turns the string back through fromValue.
        _tmp_1 = value.getType().getValue();
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // row_order decides the order in which getStoreItems returns a group's items.
        stmt.bindLong(9, value.getRowOrder());
        if (value.getStoreDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStoreDescription());
        }
      }
    };
    this.__insertionAdapterOfStoreGroupStoreItemEntity = new EntityInsertionAdapter<StoreGroupStoreItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Links a group id to an item id. In saveContentList both ids come from the inserts made
        // just before this one.
        return "INSERT OR REPLACE INTO `store_group_store_items`(`store_group_id`,`store_item_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreGroupStoreItemEntity value) {
        stmt.bindLong(1, value.getStoreGroupId());
        stmt.bindLong(2, value.getStoreItemId());
      }
    };
    this.__updateAdapterOfContentListEntity = new EntityDeletionOrUpdateAdapter<ContentListEntity>(__db) {
      @Override
      public String createQuery() {
        // The version is bound as both the new value and the WHERE key, at positions 1 and 4, so
        // only live and newest_version actually change. For version 5 this sets version to 5 where
        // version is 5. If no such row exists, nothing happens.
        return "UPDATE OR ABORT `content_lists` SET `version` = ?,`live` = ?,`newest_version` = ? WHERE `version` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentListEntity value) {
        stmt.bindLong(1, value.getVersion());
        final int _tmp;
        _tmp = value.getLive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getNewestVersion());
        stmt.bindLong(4, value.getVersion());
      }
    };
  }

  @Override
  public ContentListEntity getContentList(final int version) {
    final String _sql = "SELECT * FROM content_lists WHERE version = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, version);
    // Throws if called inside a suspending transaction, because this method blocks while it
    // queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
      final int _cursorIndexOfNewestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "newest_version");
      final ContentListEntity _result;
      // Only the first row is read. When the version is not stored this returns null, and
      // loadContentList then returns null straight away.
      if(_cursor.moveToFirst()) {
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final boolean _tmpLive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLive);
        _tmpLive = _tmp != 0;
        final int _tmpNewestVersion;
        _tmpNewestVersion = _cursor.getInt(_cursorIndexOfNewestVersion);
        _result = new ContentListEntity(_tmpVersion,_tmpLive,_tmpNewestVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here rather than in finalize, because this query runs only once.
      _statement.release();
    }
  }

  @Override
  public List<ContentFileEntity> getContentFiles(final int contentListVersion) {
    final String _sql = "SELECT * FROM content_files WHERE content_list_version = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentListVersion);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContentListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "content_list_version");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      // Sized from getCount. A version with no files gives an empty list.
      final List<ContentFileEntity> _result = new ArrayList<ContentFileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContentFileEntity _item;
        final int _tmpContentListVersion;
        _tmpContentListVersion = _cursor.getInt(_cursorIndexOfContentListVersion);
        final ContentFileType _tmpType;
        // Indexes values() with the stored ordinal. A stored number outside the enum's range would
        // throw ArrayIndexOutOfBoundsException.
        _tmpType = ContentFileType.values()[_cursor.getInt(_cursorIndexOfType)];
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        final Date _tmpDate;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDate);
        // Parsed back by the same DateConverter that produced the string when the row was written.
        _tmpDate = __dateConverter.toDate(_tmp);
        final boolean _tmpDownloaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
        _tmpDownloaded = _tmp_1 != 0;
        _item = new ContentFileEntity(_tmpContentListVersion,_tmpType,_tmpFilename,_tmpDate,_tmpDownloaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CardDataEntity> getCardData(final int contentListVersion) {
    final String _sql = "SELECT * FROM card_data WHERE content_list_version = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentListVersion);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "content_list_version");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<CardDataEntity> _result = new ArrayList<CardDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CardDataEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpContentListVersion;
        _tmpContentListVersion = _cursor.getInt(_cursorIndexOfContentListVersion);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new CardDataEntity(_tmpContentListVersion,_tmpName);
        // The id is not a constructor parameter, so it is set after construction. loadContentList
        // needs it to fetch this entry's cards.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CardEntity> getCards(final long cardDataId) {
    final String _sql = "SELECT * FROM cards WHERE card_data_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cardDataId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCardDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_data_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final List<CardEntity> _result = new ArrayList<CardEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CardEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCardDataId;
        _tmpCardDataId = _cursor.getLong(_cursorIndexOfCardDataId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpBio;
        _tmpBio = _cursor.getString(_cursorIndexOfBio);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        _item = new CardEntity(_tmpCardDataId,_tmpName,_tmpBio,_tmpVideo);
        // Set the same way. loadContentList uses it to select the card's images.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CardImageEntity> getCardImages(final long cardId) {
    final String _sql = "SELECT * FROM card_images WHERE card_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cardId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final List<CardImageEntity> _result = new ArrayList<CardImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CardImageEntity _item;
        final long _tmpCardId;
        _tmpCardId = _cursor.getLong(_cursorIndexOfCardId);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        // The result has no id, only the owning card_id and the image value.
        _item = new CardImageEntity(_tmpCardId,_tmpImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StoreGroupEntity> getStoreGroups(final int contentListVersion) {
    // ORDER BY id fixes the order of the groups, which loadContentList keeps as the order of its
    // characters list.
    final String _sql = "SELECT * FROM store_groups WHERE content_list_version = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentListVersion);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "content_list_version");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<StoreGroupEntity> _result = new ArrayList<StoreGroupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoreGroupEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpContentListVersion;
        _tmpContentListVersion = _cursor.getInt(_cursorIndexOfContentListVersion);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new StoreGroupEntity(_tmpContentListVersion,_tmpName);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StoreItemEntity> getStoreItems(final long storeGroupId) {
    // Joins through the link table so only items linked to this group come back, sorted by
    // row_order. An item linked to two groups appears in both results.
    final String _sql = "SELECT store_items.* FROM store_items INNER JOIN store_group_store_items ON store_items.id = store_group_store_items.store_item_id WHERE store_group_store_items.store_group_id = ? ORDER BY store_items.row_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storeGroupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContentLink = CursorUtil.getColumnIndexOrThrow(_cursor, "content_link");
      final int _cursorIndexOfStoreIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "store_icon");
      final int _cursorIndexOfIsSoft = CursorUtil.getColumnIndexOrThrow(_cursor, "is_soft");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRowOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "row_order");
      final int _cursorIndexOfStoreDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "store_desc");
      final List<StoreItemEntity> _result = new ArrayList<StoreItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoreItemEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpContentId;
        _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        final String _tmpContentLink;
        _tmpContentLink = _cursor.getString(_cursorIndexOfContentLink);
        final String _tmpStoreIcon;
        _tmpStoreIcon = _cursor.getString(_cursorIndexOfStoreIcon);
        final boolean _tmpIsSoft;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSoft);
        _tmpIsSoft = _tmp != 0;
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final StoreItem.StoreItemType _tmpType;
        // The stored string goes through fromValue, with PORTRAIT passed as the second argument.
        _tmpType = StoreItem.StoreItemType.Companion.fromValue(_cursor.getString(_cursorIndexOfType), StoreItem.StoreItemType.PORTRAIT);
        final int _tmpRowOrder;
        _tmpRowOrder = _cursor.getInt(_cursorIndexOfRowOrder);
        final String _tmpStoreDescription;
        _tmpStoreDescription = _cursor.getString(_cursorIndexOfStoreDescription);
        _item = new StoreItemEntity(_tmpContentId,_tmpContentLink,_tmpStoreIcon,_tmpIsSoft,_tmpPrice,_tmpTitle,_tmpType,_tmpRowOrder,_tmpStoreDescription);
        // The id is set after construction, as for the other entities with a generated key.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final ContentListEntity contentList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This runs in its own transaction, which nests inside the outer one when saveContentList
      // calls it.
      __insertionAdapterOfContentListEntity.insert(contentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ContentListEntity contentList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows updated, which is dropped here. A version that is not
      // stored is left alone.
      __updateAdapterOfContentListEntity.handle(contentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFiles(final List<ContentFileEntity> files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All files go into one transaction, and each is skipped individually if it is already
      // recorded.
      __insertionAdapterOfContentFileEntity.insert(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CardDataEntity cardData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the key the database assigned. saveContentList passes it into the card entity as
      // its parent id.
      long _result = __insertionAdapterOfCardDataEntity.insertAndReturnId(cardData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CardEntity card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned card id becomes card_id for each image inserted after it.
      long _result = __insertionAdapterOfCardEntity.insertAndReturnId(card);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CardImageEntity cardImage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The images are inserted one call at a time, each in its own nested transaction.
      __insertionAdapterOfCardImageEntity.insert(cardImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final StoreGroupEntity storeGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned group id becomes store_group_id for every link row of this group.
      long _result = __insertionAdapterOfStoreGroupEntity.insertAndReturnId(storeGroup);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final StoreItemEntity storeItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned item id becomes store_item_id in the link row written next.
      long _result = __insertionAdapterOfStoreItemEntity.insertAndReturnId(storeItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StoreGroupStoreItemEntity storeGroupStoreItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The link row can only be written after both its group and its item exist, since it stores
      // their ids.
      __insertionAdapterOfStoreGroupStoreItemEntity.insert(storeGroupStoreItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveContentList(final ContentList contentList) {
    // One outer transaction wraps the whole save, and each inner write's own beginTransaction
    // nests inside it. Nothing is committed until this transaction ends successfully. An exception
    // anywhere skips setTransactionSuccessful and rolls back every row the save wrote.
    __db.beginTransaction();
    try {
      // super walks the model in ContentListDao. This override only adds the transaction around
      // that walk.
      super.saveContentList(contentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ContentList loadContentList(final int version) {
    // The many queries of one load run in a single transaction, so they all see the same state of
    // the tables.
    __db.beginTransaction();
    try {
      ContentList _result = super.loadContentList(version);
      // Marked successful even when the result is null. The load writes nothing, so committing
      // changes no data.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
