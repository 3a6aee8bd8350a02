/*
 * Implements the user DAO on a Room database: each insert binds an entity's fields into an INSERT
 * OR REPLACE statement, and each query reads cursor rows back into entities. Single inserts and
 * the delete each run in their own transaction, while saveUser and loadUser open one outer
 * transaction around the multi-step logic inherited from UserDao. Calls made inside that outer
 * transaction nest in it, so the steps commit or roll back together.
 */
package com.selnera.core.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.selnera.core.db.entity.UserContentEntity;
import com.selnera.core.db.entity.UserEntity;
import com.selnera.core.db.entity.UserProgressEntity;
import com.selnera.core.model.StoreItem;
import com.selnera.core.model.User;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // Shared by every adapter, query and transaction here; beginTransaction and endTransaction on it
  // must stay paired in try/finally so a thrown exception still ends the transaction.
  private final RoomDatabase __db;

  // Holds the compiled users insert and reuses it for each call; the two adapters below do the
  // same for user_progress and user_content.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  private final EntityInsertionAdapter<UserProgressEntity> __insertionAdapterOfUserProgressEntity;

  private final EntityInsertionAdapter<UserContentEntity> __insertionAdapterOfUserContentEntity;

  // A reusable compiled statement; it is handed out by acquire and must be returned by release
  // after use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indices 1 to 6 that bind below uses, so
        // reordering columns means renumbering every bind call.
        return "INSERT OR REPLACE INTO `users`(`uuid`,`fname`,`lname`,`email`,`uname`,`message`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Each nullable string is bound with bindNull when the getter returns null and with
        // bindString otherwise, at its 1-based placeholder position.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getGivenName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGivenName());
        }
        if (value.getFamilyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFamilyName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUsername());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessage());
        }
      }
    };
    this.__insertionAdapterOfUserProgressEntity = new EntityInsertionAdapter<UserProgressEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_progress`(`uuid`,`soft`,`hard`,`high_chap`,`badge_list`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProgressEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // The three counters are ints widened to long by bindLong, so they need no null check and
        // are always bound as numbers.
        stmt.bindLong(2, value.getSoft());
        stmt.bindLong(3, value.getHard());
        stmt.bindLong(4, value.getHighestChapter());
        if (value.getBadgeList() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBadgeList());
        }
      }
    };
    this.__insertionAdapterOfUserContentEntity = new EntityInsertionAdapter<UserContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_content`(`uuid`,`content_id`,`content_name`,`content_type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserContentEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getContentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContentId());
        }
        if (value.getContentName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentName());
        }
        final String _tmp;
        // getContentType() is called without a null check, so each content entity must carry a
        // type; its getValue() string is what is stored, and is mapped back to a type when read in
        // getUserContent.
        _tmp = value.getContentType().getValue();
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row of users at once.
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  @Override
  public UserEntity getUser(final String uuid) {
    // acquire takes a query with one argument slot from a shared pool; the finally block releases
    // it back once the cursor is closed.
    final String _sql = "SELECT * FROM users WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as NULL, and in SQL "uuid = NULL" matches no row, so the result is null
    // rather than an error.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Guards against running this blocking query from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indices are looked up once by name before reading rows; a missing column throws
      // here, before any entity is built.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
      final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "lname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "uname");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final UserEntity _result;
      // Only the first matching row is read; when no row matches, the result is null, which makes
      // loadUser return null.
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpGivenName;
        _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName);
        final String _tmpFamilyName;
        _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _result = new UserEntity(_tmpUuid,_tmpGivenName,_tmpFamilyName,_tmpEmail,_tmpUsername,_tmpMessage);
      } else {
        _result = null;
      }
      // The cursor is closed in finally even on this return path, so no cursor outlives the call.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserProgressEntity getUserProgress(final String uuid) {
    final String _sql = "SELECT * FROM user_progress WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // The same pattern as getUser, for user_progress; a missing progress row also yields null
      // and so a null user from loadUser.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSoft = CursorUtil.getColumnIndexOrThrow(_cursor, "soft");
      final int _cursorIndexOfHard = CursorUtil.getColumnIndexOrThrow(_cursor, "hard");
      final int _cursorIndexOfHighestChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "high_chap");
      final int _cursorIndexOfBadgeList = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_list");
      final UserProgressEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final int _tmpSoft;
        _tmpSoft = _cursor.getInt(_cursorIndexOfSoft);
        final int _tmpHard;
        _tmpHard = _cursor.getInt(_cursorIndexOfHard);
        final int _tmpHighestChapter;
        _tmpHighestChapter = _cursor.getInt(_cursorIndexOfHighestChapter);
        final String _tmpBadgeList;
        _tmpBadgeList = _cursor.getString(_cursorIndexOfBadgeList);
        _result = new UserProgressEntity(_tmpUuid,_tmpSoft,_tmpHard,_tmpHighestChapter,_tmpBadgeList);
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
  public List<UserContentEntity> getUserContent(final String uuid) {
    final String _sql = "SELECT * FROM user_content WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      // The list is sized from the row count, and a uuid with no content rows gives an empty list,
      // not null.
      final List<UserContentEntity> _result = new ArrayList<UserContentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserContentEntity _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpContentId;
        _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        final String _tmpContentName;
        _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
        final StoreItem.StoreItemType _tmpContentType;
        // The stored string is turned back into a StoreItemType by fromValue, which receives
        // PORTRAIT as its second argument.
        _tmpContentType = StoreItem.StoreItemType.Companion.fromValue(_cursor.getString(_cursorIndexOfContentType), StoreItem.StoreItemType.PORTRAIT);
        _item = new UserContentEntity(_tmpUuid,_tmpContentId,_tmpContentName,_tmpContentType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    // When called from saveUser this transaction nests inside the outer one; work inside it is
    // only committed when the outermost transaction ends as successful.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(user);
      // Reached only if the insert did not throw; skipping it makes endTransaction roll back
      // instead of commit.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final UserProgressEntity progress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserProgressEntity.insert(progress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<UserContentEntity> content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the statement once per list element in order, inside this
      // one transaction; an empty list inserts nothing.
      __insertionAdapterOfUserContentEntity.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, so it goes back for reuse whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void saveUser(final User user) {
    // Wraps the three inserts done by super.saveUser in one transaction: if the progress or
    // content insert throws, setTransactionSuccessful is never reached and the user row written
    // just before is rolled back too.
    __db.beginTransaction();
    try {
      super.saveUser(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User loadUser(final String uuid) {
    // Runs the user, progress and content reads in one transaction so they see the same stored
    // state; it is marked successful even when the result is null, since nothing was written.
    __db.beginTransaction();
    try {
      User _result = super.loadUser(uuid);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
