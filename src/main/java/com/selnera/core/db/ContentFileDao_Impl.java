/*
 * Writes one content file record with INSERT OR REPLACE, so a record whose key is already stored
 * is swapped entirely for the new values, including the downloaded flag. The adapter built in the
 * constructor turns the type enum, the date and the boolean into column values. The single insert
 * commits in its own transaction.
 */
package com.selnera.core.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.selnera.core.db.converters.DateConverter;
import com.selnera.core.db.entity.ContentFileEntity;
import com.selnera.core.model.ContentFileType;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Date;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentFileDao_Impl implements ContentFileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContentFileEntity> __insertionAdapterOfContentFileEntity;

  // Turns the entity's Date into the string stored in the date column.
  private final DateConverter __dateConverter = new DateConverter();

  public ContentFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentFileEntity = new EntityInsertionAdapter<ContentFileEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE, unlike the content file adapter in ContentListDao_Impl, overwrites an
        // existing record, so passing downloaded true updates the stored flag.
        return "INSERT OR REPLACE INTO `content_files`(`content_list_version`,`type`,`filename`,`date`,`downloaded`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentFileEntity value) {
        stmt.bindLong(1, value.getContentListVersion());
        final int _tmp;
        // The type is stored by ordinal, so the order of ContentFileType's constants must stay
        // fixed or stored rows would read back as a different type.
        _tmp = value.getType().ordinal();
        stmt.bindLong(2, _tmp);
        if (value.getFilename() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilename());
        }
        final String _tmp_1;
        _tmp_1 = __dateConverter.toString(value.getDate());
        // A null converter result is bound as SQL NULL instead of being passed to bindString.
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final int _tmp_2;
        // downloaded is stored as 1 or 0.
        _tmp_2 = value.getDownloaded() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
      }
    };
  }

  @Override
  public void insert(final ContentFileEntity file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentFileEntity.insert(file);
      // The replace commits only once this line is reached. A failure in insert rolls it back in
      // the finally block.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
