/*
 * Stores and reads chapters, which are rows identified by book_id together with number and which
 * hold text, image, a coin count, badge fields and egg fields. The constructor builds two adapters
 * that share the same twelve-column binding. One is an insert that skips rows whose key is already
 * present. The other is an update that rewrites every column of the row matching that key. Three
 * read methods return LiveData tied to the chapters table, so observers get a fresh result after
 * any chapter write. Each write commits in its own transaction.
 */
package com.selnera.core.db;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.selnera.core.db.entity.ChapterEntity;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChapterDao_Impl extends ChapterDao {
  private final RoomDatabase __db;

  // Prepared once and shared by both insert overloads, the list one and the single one. It binds
  // twelve values in the column order of its query.
  private final EntityInsertionAdapter<ChapterEntity> __insertionAdapterOfChapterEntity;

  // Used only by update. It binds the entity's own book_id and number into the WHERE clause, so an
  // update can only reach the row whose key the entity already carries.
  private final EntityDeletionOrUpdateAdapter<ChapterEntity> __updateAdapterOfChapterEntity;

  public ChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterEntity = new EntityInsertionAdapter<ChapterEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a chapter whose key is already stored, without error, and leaves the
        // stored row untouched. Changing an existing chapter has to go through update.
        return "INSERT OR IGNORE INTO `chapters`(`book_id`,`number`,`title`,`image`,`text`,`coins`,`badge`,`badge-name`,`badge-desc`,`egg`,`egg_frames`,`egg_word`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterEntity value) {
        // Positions 1 to 12 must follow the column list in createQuery exactly. Adding a column
        // means extending the query, this bind method and the read mapping together.
        stmt.bindLong(1, value.getBookId());
        stmt.bindLong(2, value.getNumber());
        // Each nullable string becomes SQL NULL when absent, because bindString does not take
        // null.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        // coins is a primitive int, so it is never null and binds directly as a long.
        stmt.bindLong(6, value.getCoins());
        if (value.getBadge() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBadge());
        }
        if (value.getBadgeName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBadgeName());
        }
        if (value.getBadgeDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBadgeDescription());
        }
        if (value.getEgg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEgg());
        }
        // eggFrames is a float widened to double for binding. The readers bring it back with
        // getFloat, so the value keeps float precision.
        stmt.bindDouble(11, value.getEggFrames());
        if (value.getEggWord() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEggWord());
        }
      }
    };
    this.__updateAdapterOfChapterEntity = new EntityDeletionOrUpdateAdapter<ChapterEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE: if the new values clash with another row's unique constraint, SQLite
        // deletes that other row instead of failing. Positions 1 to 12 carry the new values, and
        // 13 and 14 select the row.
        return "UPDATE OR REPLACE `chapters` SET `book_id` = ?,`number` = ?,`title` = ?,`image` = ?,`text` = ?,`coins` = ?,`badge` = ?,`badge-name` = ?,`badge-desc` = ?,`egg` = ?,`egg_frames` = ?,`egg_word` = ? WHERE `book_id` = ? AND `number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterEntity value) {
        // The SET part binds the same twelve values in the same order as the insert adapter.
        stmt.bindLong(1, value.getBookId());
        stmt.bindLong(2, value.getNumber());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        stmt.bindLong(6, value.getCoins());
        if (value.getBadge() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBadge());
        }
        if (value.getBadgeName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBadgeName());
        }
        if (value.getBadgeDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBadgeDescription());
        }
        if (value.getEgg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEgg());
        }
        stmt.bindDouble(11, value.getEggFrames());
        if (value.getEggWord() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEggWord());
        }
        // The key is bound a second time for the WHERE clause. The same getters feed the SET part,
        // so book_id and number end up unchanged and only the other ten columns change. For
        // chapter 7 of book 3, positions 1, 2, 13 and 14 bind 3, 7, 3 and 7.
        stmt.bindLong(13, value.getBookId());
        stmt.bindLong(14, value.getNumber());
      }
    };
  }

  @Override
  public LiveData<List<ChapterEntity>> getChapters(final long bookId) {
    // Ordering by number returns the chapters by ascending chapter number, whatever order they
    // were inserted in.
    final String _sql = "SELECT * FROM chapters WHERE book_id = ? ORDER BY number";
    // acquire takes a pooled statement sized for one argument. It is released only from finalize
    // below, because the LiveData may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // Registering the chapters table means any insert or update made through this class runs
    // call() again and emits a new list to active observers. The false flag runs the query outside
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chapters"}, false, new Callable<List<ChapterEntity>>() {
      @Override
      public List<ChapterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name once per run instead of once per row.
          // getColumnIndexOrThrow fails at once if the result lacks a column the entity needs.
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "coins");
          final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
          final int _cursorIndexOfBadgeName = CursorUtil.getColumnIndexOrThrow(_cursor, "badge-name");
          final int _cursorIndexOfBadgeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "badge-desc");
          final int _cursorIndexOfEgg = CursorUtil.getColumnIndexOrThrow(_cursor, "egg");
          final int _cursorIndexOfEggFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "egg_frames");
          final int _cursorIndexOfEggWord = CursorUtil.getColumnIndexOrThrow(_cursor, "egg_word");
          // The list is sized from getCount so it does not have to grow. A book with no chapters
          // gives an empty list, never null.
          final List<ChapterEntity> _result = new ArrayList<ChapterEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row, including the
          // first.
          while(_cursor.moveToNext()) {
            final ChapterEntity _item;
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final int _tmpCoins;
            _tmpCoins = _cursor.getInt(_cursorIndexOfCoins);
            final String _tmpBadge;
            _tmpBadge = _cursor.getString(_cursorIndexOfBadge);
            final String _tmpBadgeName;
            _tmpBadgeName = _cursor.getString(_cursorIndexOfBadgeName);
            final String _tmpBadgeDescription;
            _tmpBadgeDescription = _cursor.getString(_cursorIndexOfBadgeDescription);
            final String _tmpEgg;
            _tmpEgg = _cursor.getString(_cursorIndexOfEgg);
            final float _tmpEggFrames;
            _tmpEggFrames = _cursor.getFloat(_cursorIndexOfEggFrames);
            final String _tmpEggWord;
            _tmpEggWord = _cursor.getString(_cursorIndexOfEggWord);
            // The constructor arguments follow ChapterEntity's parameter order, and each one comes
            // from the column that the adapters write at the matching position.
            _item = new ChapterEntity(_tmpBookId,_tmpNumber,_tmpTitle,_tmpImage,_tmpText,_tmpCoins,_tmpBadge,_tmpBadgeName,_tmpBadgeDescription,_tmpEgg,_tmpEggFrames,_tmpEggWord);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even if reading a column throws.
          _cursor.close();
        }
      }

      // The statement goes back to Room's pool only when this callable is garbage collected, which
      // happens after the LiveData that holds it is gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ChapterEntity>> getChapterData(final long bookId) {
    // Runs the same query and row mapping as getChapters, and returns a separate LiveData over the
    // same rows.
    final String _sql = "SELECT * FROM chapters WHERE book_id = ? ORDER BY number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // It is also tied to the chapters table, so it refreshes on the same writes as getChapters.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chapters"}, false, new Callable<List<ChapterEntity>>() {
      @Override
      public List<ChapterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "coins");
          final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
          final int _cursorIndexOfBadgeName = CursorUtil.getColumnIndexOrThrow(_cursor, "badge-name");
          final int _cursorIndexOfBadgeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "badge-desc");
          final int _cursorIndexOfEgg = CursorUtil.getColumnIndexOrThrow(_cursor, "egg");
          final int _cursorIndexOfEggFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "egg_frames");
          final int _cursorIndexOfEggWord = CursorUtil.getColumnIndexOrThrow(_cursor, "egg_word");
          // Empty when the book has no chapters.
          final List<ChapterEntity> _result = new ArrayList<ChapterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChapterEntity _item;
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final int _tmpCoins;
            _tmpCoins = _cursor.getInt(_cursorIndexOfCoins);
            final String _tmpBadge;
            _tmpBadge = _cursor.getString(_cursorIndexOfBadge);
            final String _tmpBadgeName;
            _tmpBadgeName = _cursor.getString(_cursorIndexOfBadgeName);
            final String _tmpBadgeDescription;
            _tmpBadgeDescription = _cursor.getString(_cursorIndexOfBadgeDescription);
            final String _tmpEgg;
            _tmpEgg = _cursor.getString(_cursorIndexOfEgg);
            final float _tmpEggFrames;
            _tmpEggFrames = _cursor.getFloat(_cursorIndexOfEggFrames);
            final String _tmpEggWord;
            _tmpEggWord = _cursor.getString(_cursorIndexOfEggWord);
            _item = new ChapterEntity(_tmpBookId,_tmpNumber,_tmpTitle,_tmpImage,_tmpText,_tmpCoins,_tmpBadge,_tmpBadgeName,_tmpBadgeDescription,_tmpEgg,_tmpEggFrames,_tmpEggWord);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ChapterEntity> getChapter(final long bookId, final int number) {
    // Selects one chapter by both parts of its key. There are two arguments, so the pooled
    // statement is acquired with size 2.
    final String _sql = "SELECT * FROM chapters WHERE book_id = ? AND number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // number is an int widened to long for binding, so chapter 7 binds as 7L.
    _statement.bindLong(_argIndex, number);
    // Any write to chapters, even to another book, runs this single-row query again and emits the
    // result, even if that result is unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chapters"}, false, new Callable<ChapterEntity>() {
      @Override
      public ChapterEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "coins");
          final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
          final int _cursorIndexOfBadgeName = CursorUtil.getColumnIndexOrThrow(_cursor, "badge-name");
          final int _cursorIndexOfBadgeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "badge-desc");
          final int _cursorIndexOfEgg = CursorUtil.getColumnIndexOrThrow(_cursor, "egg");
          final int _cursorIndexOfEggFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "egg_frames");
          final int _cursorIndexOfEggWord = CursorUtil.getColumnIndexOrThrow(_cursor, "egg_word");
          final ChapterEntity _result;
          // Only the first row is read, since book_id and number pick out one chapter. When no
          // such chapter exists, for example a number past the highest stored one, the LiveData
          // emits null.
          if(_cursor.moveToFirst()) {
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final int _tmpCoins;
            _tmpCoins = _cursor.getInt(_cursorIndexOfCoins);
            final String _tmpBadge;
            _tmpBadge = _cursor.getString(_cursorIndexOfBadge);
            final String _tmpBadgeName;
            _tmpBadgeName = _cursor.getString(_cursorIndexOfBadgeName);
            final String _tmpBadgeDescription;
            _tmpBadgeDescription = _cursor.getString(_cursorIndexOfBadgeDescription);
            final String _tmpEgg;
            _tmpEgg = _cursor.getString(_cursorIndexOfEgg);
            final float _tmpEggFrames;
            _tmpEggFrames = _cursor.getFloat(_cursorIndexOfEggFrames);
            final String _tmpEggWord;
            _tmpEggWord = _cursor.getString(_cursorIndexOfEggWord);
            _result = new ChapterEntity(_tmpBookId,_tmpNumber,_tmpTitle,_tmpImage,_tmpText,_tmpCoins,_tmpBadge,_tmpBadgeName,_tmpBadgeDescription,_tmpEgg,_tmpEggFrames,_tmpEggWord);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final List<ChapterEntity> chapters) {
    // assertNotSuspendingTransaction throws if this blocking call is made inside a suspending
    // transaction. The whole batch then runs in one transaction, so the list is written fully or
    // not at all.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted with OR IGNORE. Chapters already stored are skipped one at a time
      // while the new ones are added in the same transaction.
      __insertionAdapterOfChapterEntity.insert(chapters);
      // Reached only when every insert succeeded. If one throws, the finally block ends the
      // transaction unmarked and every row of the batch is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ChapterEntity chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-chapter form uses the same adapter, so an existing key is skipped here as well.
      __insertionAdapterOfChapterEntity.insert(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChapterEntity chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this entity. If no row has its book_id and number, no row
      // changes and no error is raised.
      __updateAdapterOfChapterEntity.handle(chapter);
      // Marks the update for commit. If handle throws, this is skipped and endTransaction rolls it
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
