/*
 * Stores and reads books by id through a RoomDatabase. A single insert adapter, built in the
 * constructor, does the writing. getBook wraps a one-row query in LiveData that Room runs again
 * whenever the books table changes. Writes commit in their own transaction. Reads build a
 * BookEntity from the id and title columns, or give null when no row matches.
 */
package com.selnera.core.db;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.selnera.core.db.entity.BookEntity;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDao_Impl implements BookDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call: the statement text comes from
  // createQuery, and bind fills it for each entity.
  private final EntityInsertionAdapter<BookEntity> __insertionAdapterOfBookEntity;

  public BookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookEntity = new EntityInsertionAdapter<BookEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE turns an insert with an id that is already stored into a silent no-op, so the
        // stored title stays as it was and no exception is raised.
        return "INSERT OR IGNORE INTO `books`(`id`,`title`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          // A null title must go through bindNull, because bindString does not accept null.
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
      }
    };
  }

  @Override
  public LiveData<BookEntity> getBook(final long id) {
    final String _sql = "SELECT * FROM books WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Naming the books table registers the query with the invalidation tracker, so any write to
    // books runs call() again and sends the new result to active observers. The false flag runs
    // the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"books"}, false, new Callable<BookEntity>() {
      @Override
      public BookEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final BookEntity _result;
          // Only the first row is read. When no book has this id, observers receive null rather
          // than an entity.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result = new BookEntity(_tmpId,_tmpTitle);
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
        // The pooled statement is released only when the callable is finalized, not after the
        // first query, because call() can run again on every invalidation for as long as the
        // LiveData is alive.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final BookEntity book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookEntity.insert(book);
      // Without this call endTransaction would roll the insert back. If insert throws, this line
      // is skipped and the finally block ends the transaction unmarked.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
