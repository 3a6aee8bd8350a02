/*
 * Defines the SQLite schema behind SelneraDb and hands out its data access objects.
 * createOpenHelper wraps a RoomOpenHelper delegate, which creates every table on a fresh file and
 * enables foreign keys on each open. After a migration, the delegate checks each table's live
 * shape against an expected description. createInvalidationTracker names the same tables so
 * observers hear about writes. clearAllTables empties them inside one transaction. The five DAO
 * getters each build their object once, under the database lock, and cache it in a volatile field
 * shared by all callers.
 */
package com.selnera.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database for SelneraDb: supplies the open helper, the invalidation tracker, table
 * clearing and lazily built DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SelneraDb_Impl extends SelneraDb {
  // Cached BookDao; stays null until bookDao() first runs. It is volatile so a thread that reads
  // it without the lock sees a fully constructed object.
  private volatile BookDao _bookDao;

  // Cached ChapterDao, filled lazily by chapterDao() under the same double-checked pattern as
  // _bookDao.
  private volatile ChapterDao _chapterDao;

  // Cached ContentFileDao, filled lazily by contentFileDao().
  private volatile ContentFileDao _contentFileDao;

  // Cached ContentListDao, filled lazily by contentListDao().
  private volatile ContentListDao _contentListDao;

  // Cached UserDao, filled lazily by userDao().
  private volatile UserDao _userDao;

  // Builds the platform open helper whose callback is a RoomOpenHelper; that callback decides on
  // each open whether to create, migrate or validate the schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1, and the two hash strings passed after its body. On
    // later opens, RoomOpenHelper compares the hash stored in room_master_table with these to
    // detect a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only on a brand-new database file. Tables can reference parents created later in this
      // list, such as card_data naming content_lists, because SQLite checks foreign keys when rows
      // change, not when a table is created.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id has no AUTOINCREMENT, so callers supply book ids themselves; chapters refers to them
        // through book_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `books` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Each card_data row belongs to one content_lists version. Deleting that version cascades
        // through card_data to cards and then card_images, clearing the whole chain.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `card_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_list_version` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`content_list_version`) REFERENCES `content_lists`(`version`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique across the whole table, not per content list version: a second card_data row with
        // an existing name is rejected, even under a different version.
        _db.execSQL("CREATE UNIQUE INDEX `idx_card_data_name` ON `card_data` (`name`)");
        // cards hang off card_data by card_data_id, and card names are also unique table-wide via
        // the next index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `card_data_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `bio` TEXT NOT NULL, `video` TEXT NOT NULL, FOREIGN KEY(`card_data_id`) REFERENCES `card_data`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX `idx_cards_name` ON `cards` (`name`)");
        // The composite key (card_id, image) stops the same image being listed twice for one card,
        // while other cards may still use that image.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `card_images` (`card_id` INTEGER NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`card_id`, `image`), FOREIGN KEY(`card_id`) REFERENCES `cards`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by (book_id, number), so chapter numbers restart per book. The hyphenated columns
        // badge-name and badge-desc must always be back-quoted in SQL. egg_frames is the only
        // non-key column besides coins that cannot be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chapters` (`book_id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `title` TEXT, `image` TEXT, `text` TEXT, `coins` INTEGER NOT NULL, `badge` TEXT, `badge-name` TEXT, `badge-desc` TEXT, `egg` TEXT, `egg_frames` REAL NOT NULL, `egg_word` TEXT, PRIMARY KEY(`book_id`, `number`), FOREIGN KEY(`book_id`) REFERENCES `books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // version is the key that card_data, content_files and store_groups point at. Removing a
        // version removes their rows by cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_lists` (`version` INTEGER NOT NULL, `live` INTEGER NOT NULL, `newest_version` INTEGER NOT NULL, PRIMARY KEY(`version`))");
        // A file is identified by all three of version, type and filename, so the same filename
        // may appear under another type or version.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_files` (`content_list_version` INTEGER NOT NULL, `type` INTEGER NOT NULL, `filename` TEXT NOT NULL, `date` TEXT NOT NULL, `downloaded` INTEGER NOT NULL, PRIMARY KEY(`content_list_version`, `type`, `filename`), FOREIGN KEY(`content_list_version`) REFERENCES `content_lists`(`version`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Rows are keyed by (uuid, content_id), giving each user at most one entry per content id.
        // They vanish when their users row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_content` (`uuid` TEXT NOT NULL, `content_id` TEXT NOT NULL, `content_name` TEXT NOT NULL, `content_type` TEXT NOT NULL, PRIMARY KEY(`uuid`, `content_id`), FOREIGN KEY(`uuid`) REFERENCES `users`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Store groups belong to a content list version like card_data, and group names are unique
        // across every version.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_list_version` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`content_list_version`) REFERENCES `content_lists`(`version`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX `idx_store_groups_name` ON `store_groups` (`name`)");
        // store_items has no foreign key, so deleting a content list version leaves its items in
        // place. Only their links in store_group_store_items disappear, via the store_groups
        // cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` TEXT NOT NULL, `content_link` TEXT NOT NULL, `store_icon` TEXT NOT NULL, `is_soft` INTEGER NOT NULL, `price` REAL NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `row_order` INTEGER NOT NULL, `store_desc` TEXT NOT NULL)");
        // content_id is unique, so each piece of content can have only one store item row.
        _db.execSQL("CREATE UNIQUE INDEX `idx_store_items_content_id` ON `store_items` (`content_id`)");
        // Many-to-many link between groups and items. Deleting either side removes just the link
        // rows that mention it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_group_store_items` (`store_group_id` INTEGER NOT NULL, `store_item_id` INTEGER NOT NULL, PRIMARY KEY(`store_group_id`, `store_item_id`), FOREIGN KEY(`store_group_id`) REFERENCES `store_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`store_item_id`) REFERENCES `store_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // uuid is the text primary key referenced by user_content and user_progress.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`uuid` TEXT NOT NULL, `fname` TEXT NOT NULL, `lname` TEXT NOT NULL, `email` TEXT NOT NULL, `uname` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Because uuid is both the primary key and the foreign key, each user has at most one
        // progress row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_progress` (`uuid` TEXT NOT NULL, `soft` INTEGER NOT NULL, `hard` INTEGER NOT NULL, `high_chap` INTEGER NOT NULL, `badge_list` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`uuid`) REFERENCES `users`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Bookkeeping table RoomOpenHelper reads on later opens to compare the stored schema hash
        // with the expected one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, overwriting any hash already
        // present.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"276cc0ff326f5cd56db22eca5920058a\")");
      }

      // Removes every app table so the schema can be rebuilt by createAllTables. room_master_table
      // is left alone because the following INSERT OR REPLACE overwrites its single row anyway.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `books`");
        _db.execSQL("DROP TABLE IF EXISTS `card_data`");
        _db.execSQL("DROP TABLE IF EXISTS `cards`");
        _db.execSQL("DROP TABLE IF EXISTS `card_images`");
        _db.execSQL("DROP TABLE IF EXISTS `chapters`");
        _db.execSQL("DROP TABLE IF EXISTS `content_lists`");
        _db.execSQL("DROP TABLE IF EXISTS `content_files`");
        _db.execSQL("DROP TABLE IF EXISTS `user_content`");
        _db.execSQL("DROP TABLE IF EXISTS `store_groups`");
        _db.execSQL("DROP TABLE IF EXISTS `store_items`");
        _db.execSQL("DROP TABLE IF EXISTS `store_group_store_items`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `user_progress`");
      }

      // Called after createAllTables on a new file. It forwards to each callback registered with
      // the database builder, in registration order; with no callbacks registered nothing happens.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migrate step, before callers get the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so the base class and the invalidation tracker work on this connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection so the tracker built in
        // createInvalidationTracker can report table writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After migrations run, describes each table as the entity code expects it and compares that
      // with TableInfo.read from the live file. The first difference throws with both
      // descriptions, so a migration that misses a column, key, index or nullability change fails
      // on open. It does not leave a mismatched schema in use.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The last Column argument is the position in the primary key, with 0 meaning not part of
        // it. books has a single-column key, so id gets 1 and title gets 0.
        final HashMap<String, TableInfo.Column> _columnsBooks = new HashMap<String, TableInfo.Column>(2);
        _columnsBooks.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBooks.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBooks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooks = new TableInfo("books", _columnsBooks, _foreignKeysBooks, _indicesBooks);
        final TableInfo _existingBooks = TableInfo.read(_db, "books");
        if (! _infoBooks.equals(_existingBooks)) {
          throw new IllegalStateException("Migration didn't properly handle books(com.selnera.core.db.entity.BookEntity).\n"
                  + " Expected:\n" + _infoBooks + "\n"
                  + " Found:\n" + _existingBooks);
        }
        final HashMap<String, TableInfo.Column> _columnsCardData = new HashMap<String, TableInfo.Column>(3);
        _columnsCardData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCardData.put("content_list_version", new TableInfo.Column("content_list_version", "INTEGER", true, 0));
        _columnsCardData.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardData = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, the on-delete action, the on-update action,
        // the child columns and the parent columns. They must match ON DELETE CASCADE ON UPDATE NO
        // ACTION in the CREATE statement.
        _foreignKeysCardData.add(new TableInfo.ForeignKey("content_lists", "CASCADE", "NO ACTION",Arrays.asList("content_list_version"),Arrays.asList("version")));
        final HashSet<TableInfo.Index> _indicesCardData = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag and columns; the name must equal the one used by
        // CREATE UNIQUE INDEX or comparison fails.
        _indicesCardData.add(new TableInfo.Index("idx_card_data_name", true, Arrays.asList("name")));
        final TableInfo _infoCardData = new TableInfo("card_data", _columnsCardData, _foreignKeysCardData, _indicesCardData);
        final TableInfo _existingCardData = TableInfo.read(_db, "card_data");
        if (! _infoCardData.equals(_existingCardData)) {
          throw new IllegalStateException("Migration didn't properly handle card_data(com.selnera.core.db.entity.CardDataEntity).\n"
                  + " Expected:\n" + _infoCardData + "\n"
                  + " Found:\n" + _existingCardData);
        }
        // Expected shape of cards: five non-null columns, one cascade to card_data and the unique
        // name index.
        final HashMap<String, TableInfo.Column> _columnsCards = new HashMap<String, TableInfo.Column>(5);
        _columnsCards.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCards.put("card_data_id", new TableInfo.Column("card_data_id", "INTEGER", true, 0));
        _columnsCards.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsCards.put("bio", new TableInfo.Column("bio", "TEXT", true, 0));
        _columnsCards.put("video", new TableInfo.Column("video", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCards = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCards.add(new TableInfo.ForeignKey("card_data", "CASCADE", "NO ACTION",Arrays.asList("card_data_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCards = new HashSet<TableInfo.Index>(1);
        _indicesCards.add(new TableInfo.Index("idx_cards_name", true, Arrays.asList("name")));
        final TableInfo _infoCards = new TableInfo("cards", _columnsCards, _foreignKeysCards, _indicesCards);
        final TableInfo _existingCards = TableInfo.read(_db, "cards");
        if (! _infoCards.equals(_existingCards)) {
          throw new IllegalStateException("Migration didn't properly handle cards(com.selnera.core.db.entity.CardEntity).\n"
                  + " Expected:\n" + _infoCards + "\n"
                  + " Found:\n" + _existingCards);
        }
        // Composite key positions follow the PRIMARY KEY clause order: card_id is 1, image is 2.
        final HashMap<String, TableInfo.Column> _columnsCardImages = new HashMap<String, TableInfo.Column>(2);
        _columnsCardImages.put("card_id", new TableInfo.Column("card_id", "INTEGER", true, 1));
        _columnsCardImages.put("image", new TableInfo.Column("image", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardImages = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCardImages.add(new TableInfo.ForeignKey("cards", "CASCADE", "NO ACTION",Arrays.asList("card_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCardImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardImages = new TableInfo("card_images", _columnsCardImages, _foreignKeysCardImages, _indicesCardImages);
        final TableInfo _existingCardImages = TableInfo.read(_db, "card_images");
        if (! _infoCardImages.equals(_existingCardImages)) {
          throw new IllegalStateException("Migration didn't properly handle card_images(com.selnera.core.db.entity.CardImageEntity).\n"
                  + " Expected:\n" + _infoCardImages + "\n"
                  + " Found:\n" + _existingCardImages);
        }
        // The third Column argument is the not-null flag. Here title, image, text, badge fields,
        // egg and egg_word are false because their CREATE columns allow null, while coins and
        // egg_frames are true.
        final HashMap<String, TableInfo.Column> _columnsChapters = new HashMap<String, TableInfo.Column>(12);
        _columnsChapters.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 1));
        _columnsChapters.put("number", new TableInfo.Column("number", "INTEGER", true, 2));
        _columnsChapters.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsChapters.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsChapters.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsChapters.put("coins", new TableInfo.Column("coins", "INTEGER", true, 0));
        _columnsChapters.put("badge", new TableInfo.Column("badge", "TEXT", false, 0));
        _columnsChapters.put("badge-name", new TableInfo.Column("badge-name", "TEXT", false, 0));
        _columnsChapters.put("badge-desc", new TableInfo.Column("badge-desc", "TEXT", false, 0));
        _columnsChapters.put("egg", new TableInfo.Column("egg", "TEXT", false, 0));
        _columnsChapters.put("egg_frames", new TableInfo.Column("egg_frames", "REAL", true, 0));
        _columnsChapters.put("egg_word", new TableInfo.Column("egg_word", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapters = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysChapters.add(new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION",Arrays.asList("book_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChapters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapters = new TableInfo("chapters", _columnsChapters, _foreignKeysChapters, _indicesChapters);
        final TableInfo _existingChapters = TableInfo.read(_db, "chapters");
        if (! _infoChapters.equals(_existingChapters)) {
          throw new IllegalStateException("Migration didn't properly handle chapters(com.selnera.core.db.entity.ChapterEntity).\n"
                  + " Expected:\n" + _infoChapters + "\n"
                  + " Found:\n" + _existingChapters);
        }
        // content_lists has no parents and no indexes, so only its three columns are compared.
        final HashMap<String, TableInfo.Column> _columnsContentLists = new HashMap<String, TableInfo.Column>(3);
        _columnsContentLists.put("version", new TableInfo.Column("version", "INTEGER", true, 1));
        _columnsContentLists.put("live", new TableInfo.Column("live", "INTEGER", true, 0));
        _columnsContentLists.put("newest_version", new TableInfo.Column("newest_version", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentLists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentLists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentLists = new TableInfo("content_lists", _columnsContentLists, _foreignKeysContentLists, _indicesContentLists);
        final TableInfo _existingContentLists = TableInfo.read(_db, "content_lists");
        if (! _infoContentLists.equals(_existingContentLists)) {
          throw new IllegalStateException("Migration didn't properly handle content_lists(com.selnera.core.db.entity.ContentListEntity).\n"
                  + " Expected:\n" + _infoContentLists + "\n"
                  + " Found:\n" + _existingContentLists);
        }
        // Three-part key positions: content_list_version 1, type 2, filename 3. A migration that
        // builds the key in another order would fail this check.
        final HashMap<String, TableInfo.Column> _columnsContentFiles = new HashMap<String, TableInfo.Column>(5);
        _columnsContentFiles.put("content_list_version", new TableInfo.Column("content_list_version", "INTEGER", true, 1));
        _columnsContentFiles.put("type", new TableInfo.Column("type", "INTEGER", true, 2));
        _columnsContentFiles.put("filename", new TableInfo.Column("filename", "TEXT", true, 3));
        _columnsContentFiles.put("date", new TableInfo.Column("date", "TEXT", true, 0));
        _columnsContentFiles.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentFiles = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContentFiles.add(new TableInfo.ForeignKey("content_lists", "CASCADE", "NO ACTION",Arrays.asList("content_list_version"),Arrays.asList("version")));
        final HashSet<TableInfo.Index> _indicesContentFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentFiles = new TableInfo("content_files", _columnsContentFiles, _foreignKeysContentFiles, _indicesContentFiles);
        final TableInfo _existingContentFiles = TableInfo.read(_db, "content_files");
        if (! _infoContentFiles.equals(_existingContentFiles)) {
          throw new IllegalStateException("Migration didn't properly handle content_files(com.selnera.core.db.entity.ContentFileEntity).\n"
                  + " Expected:\n" + _infoContentFiles + "\n"
                  + " Found:\n" + _existingContentFiles);
        }
        // Key positions mirror PRIMARY KEY(uuid, content_id); the foreign key maps uuid to
        // users.uuid.
        final HashMap<String, TableInfo.Column> _columnsUserContent = new HashMap<String, TableInfo.Column>(4);
        _columnsUserContent.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsUserContent.put("content_id", new TableInfo.Column("content_id", "TEXT", true, 2));
        _columnsUserContent.put("content_name", new TableInfo.Column("content_name", "TEXT", true, 0));
        _columnsUserContent.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserContent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserContent.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",Arrays.asList("uuid"),Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesUserContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserContent = new TableInfo("user_content", _columnsUserContent, _foreignKeysUserContent, _indicesUserContent);
        final TableInfo _existingUserContent = TableInfo.read(_db, "user_content");
        if (! _infoUserContent.equals(_existingUserContent)) {
          throw new IllegalStateException("Migration didn't properly handle user_content(com.selnera.core.db.entity.UserContentEntity).\n"
                  + " Expected:\n" + _infoUserContent + "\n"
                  + " Found:\n" + _existingUserContent);
        }
        // Same shape as card_data: one cascade to content_lists and a unique name index.
        final HashMap<String, TableInfo.Column> _columnsStoreGroups = new HashMap<String, TableInfo.Column>(3);
        _columnsStoreGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStoreGroups.put("content_list_version", new TableInfo.Column("content_list_version", "INTEGER", true, 0));
        _columnsStoreGroups.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreGroups = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStoreGroups.add(new TableInfo.ForeignKey("content_lists", "CASCADE", "NO ACTION",Arrays.asList("content_list_version"),Arrays.asList("version")));
        final HashSet<TableInfo.Index> _indicesStoreGroups = new HashSet<TableInfo.Index>(1);
        _indicesStoreGroups.add(new TableInfo.Index("idx_store_groups_name", true, Arrays.asList("name")));
        final TableInfo _infoStoreGroups = new TableInfo("store_groups", _columnsStoreGroups, _foreignKeysStoreGroups, _indicesStoreGroups);
        final TableInfo _existingStoreGroups = TableInfo.read(_db, "store_groups");
        if (! _infoStoreGroups.equals(_existingStoreGroups)) {
          throw new IllegalStateException("Migration didn't properly handle store_groups(com.selnera.core.db.entity.StoreGroupEntity).\n"
                  + " Expected:\n" + _infoStoreGroups + "\n"
                  + " Found:\n" + _existingStoreGroups);
        }
        // Ten columns, no foreign keys, and the unique content_id index.
        final HashMap<String, TableInfo.Column> _columnsStoreItems = new HashMap<String, TableInfo.Column>(10);
        _columnsStoreItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStoreItems.put("content_id", new TableInfo.Column("content_id", "TEXT", true, 0));
        _columnsStoreItems.put("content_link", new TableInfo.Column("content_link", "TEXT", true, 0));
        _columnsStoreItems.put("store_icon", new TableInfo.Column("store_icon", "TEXT", true, 0));
        _columnsStoreItems.put("is_soft", new TableInfo.Column("is_soft", "INTEGER", true, 0));
        _columnsStoreItems.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsStoreItems.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsStoreItems.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsStoreItems.put("row_order", new TableInfo.Column("row_order", "INTEGER", true, 0));
        _columnsStoreItems.put("store_desc", new TableInfo.Column("store_desc", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreItems = new HashSet<TableInfo.Index>(1);
        _indicesStoreItems.add(new TableInfo.Index("idx_store_items_content_id", true, Arrays.asList("content_id")));
        final TableInfo _infoStoreItems = new TableInfo("store_items", _columnsStoreItems, _foreignKeysStoreItems, _indicesStoreItems);
        final TableInfo _existingStoreItems = TableInfo.read(_db, "store_items");
        if (! _infoStoreItems.equals(_existingStoreItems)) {
          throw new IllegalStateException("Migration didn't properly handle store_items(com.selnera.core.db.entity.StoreItemEntity).\n"
                  + " Expected:\n" + _infoStoreItems + "\n"
                  + " Found:\n" + _existingStoreItems);
        }
        // Both link columns form the key, and the two foreign keys appear as separate set entries,
        // one per parent table.
        final HashMap<String, TableInfo.Column> _columnsStoreGroupStoreItems = new HashMap<String, TableInfo.Column>(2);
        _columnsStoreGroupStoreItems.put("store_group_id", new TableInfo.Column("store_group_id", "INTEGER", true, 1));
        _columnsStoreGroupStoreItems.put("store_item_id", new TableInfo.Column("store_item_id", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreGroupStoreItems = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysStoreGroupStoreItems.add(new TableInfo.ForeignKey("store_groups", "CASCADE", "NO ACTION",Arrays.asList("store_group_id"),Arrays.asList("id")));
        _foreignKeysStoreGroupStoreItems.add(new TableInfo.ForeignKey("store_items", "CASCADE", "NO ACTION",Arrays.asList("store_item_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStoreGroupStoreItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreGroupStoreItems = new TableInfo("store_group_store_items", _columnsStoreGroupStoreItems, _foreignKeysStoreGroupStoreItems, _indicesStoreGroupStoreItems);
        final TableInfo _existingStoreGroupStoreItems = TableInfo.read(_db, "store_group_store_items");
        if (! _infoStoreGroupStoreItems.equals(_existingStoreGroupStoreItems)) {
          throw new IllegalStateException("Migration didn't properly handle store_group_store_items(com.selnera.core.db.entity.StoreGroupStoreItemEntity).\n"
                  + " Expected:\n" + _infoStoreGroupStoreItems + "\n"
                  + " Found:\n" + _existingStoreGroupStoreItems);
        }
        // users has no parents and no indexes; all six text columns are non-null.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(6);
        _columnsUsers.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsUsers.put("fname", new TableInfo.Column("fname", "TEXT", true, 0));
        _columnsUsers.put("lname", new TableInfo.Column("lname", "TEXT", true, 0));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", true, 0));
        _columnsUsers.put("uname", new TableInfo.Column("uname", "TEXT", true, 0));
        _columnsUsers.put("message", new TableInfo.Column("message", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          throw new IllegalStateException("Migration didn't properly handle users(com.selnera.core.db.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // The key column uuid also carries the cascade to users, matching the one-row-per-user
        // rule of the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUserProgress = new HashMap<String, TableInfo.Column>(5);
        _columnsUserProgress.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsUserProgress.put("soft", new TableInfo.Column("soft", "INTEGER", true, 0));
        _columnsUserProgress.put("hard", new TableInfo.Column("hard", "INTEGER", true, 0));
        _columnsUserProgress.put("high_chap", new TableInfo.Column("high_chap", "INTEGER", true, 0));
        _columnsUserProgress.put("badge_list", new TableInfo.Column("badge_list", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProgress = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserProgress.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",Arrays.asList("uuid"),Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesUserProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserProgress = new TableInfo("user_progress", _columnsUserProgress, _foreignKeysUserProgress, _indicesUserProgress);
        final TableInfo _existingUserProgress = TableInfo.read(_db, "user_progress");
        if (! _infoUserProgress.equals(_existingUserProgress)) {
          throw new IllegalStateException("Migration didn't properly handle user_progress(com.selnera.core.db.entity.UserProgressEntity).\n"
                  + " Expected:\n" + _infoUserProgress + "\n"
                  + " Found:\n" + _existingUserProgress);
        }
      }
    }, "276cc0ff326f5cd56db22eca5920058a", "090f44909f5fbd730401741a1b87b8dd");
    // The file name comes from the Room configuration; a null name gives an in-memory database
    // under the platform open helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration builds the concrete helper; from then on the
    // RoomOpenHelper callback drives create, migrate and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observed query results are refreshed when any of these tables change. Each name must match a
  // table created above exactly, or writes to it go unnoticed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "books","card_data","cards","card_images","chapters","content_lists","content_files","user_content","store_groups","store_items","store_group_store_items","users","user_progress");
  }

  // Deletes every row from every table but keeps the schema, and may not be called from the main
  // thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From API 21 foreign key checks can be deferred to commit. On older versions enforcement is
    // switched off for the whole clear instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // Must run before beginTransaction, because SQLite ignores a change to foreign_keys inside
      // an open transaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All the deletes below commit together or not at all.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Set after the transaction starts, because defer_foreign_keys resets when each
        // transaction ends. It lets the fixed delete order, parents such as books before chapters,
        // run without a mid-way constraint failure.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `books`");
      _db.execSQL("DELETE FROM `card_data`");
      _db.execSQL("DELETE FROM `cards`");
      _db.execSQL("DELETE FROM `card_images`");
      _db.execSQL("DELETE FROM `chapters`");
      _db.execSQL("DELETE FROM `content_lists`");
      _db.execSQL("DELETE FROM `content_files`");
      _db.execSQL("DELETE FROM `user_content`");
      _db.execSQL("DELETE FROM `store_groups`");
      _db.execSQL("DELETE FROM `store_items`");
      _db.execSQL("DELETE FROM `store_group_store_items`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `user_progress`");
      // Only reached if every DELETE succeeded; an exception skips it, so endTransaction rolls
      // everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so enforcement is restored on old APIs even after a
      // failed clear.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces the write-ahead log into the main file; the returned cursor is closed at once since
      // only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller still holds an outer transaction,
      // space is not reclaimed here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the unlocked read serves the common case, and the second null check
  // inside the lock stops two racing threads from each building a BookDao_Impl. Every caller gets
  // the same instance.
  @Override
  public BookDao bookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  // Same lazy, locked, build-once pattern as bookDao(), caching a ChapterDao_Impl tied to this
  // database.
  @Override
  public ChapterDao chapterDao() {
    if (_chapterDao != null) {
      return _chapterDao;
    } else {
      synchronized(this) {
        if(_chapterDao == null) {
          _chapterDao = new ChapterDao_Impl(this);
        }
        return _chapterDao;
      }
    }
  }

  // Same build-once pattern, caching a ContentFileDao_Impl.
  @Override
  public ContentFileDao contentFileDao() {
    if (_contentFileDao != null) {
      return _contentFileDao;
    } else {
      synchronized(this) {
        if(_contentFileDao == null) {
          _contentFileDao = new ContentFileDao_Impl(this);
        }
        return _contentFileDao;
      }
    }
  }

  // Same build-once pattern, caching a ContentListDao_Impl.
  @Override
  public ContentListDao contentListDao() {
    if (_contentListDao != null) {
      return _contentListDao;
    } else {
      synchronized(this) {
        if(_contentListDao == null) {
          _contentListDao = new ContentListDao_Impl(this);
        }
        return _contentListDao;
      }
    }
  }

  // Same build-once pattern, caching a UserDao_Impl; the lock is this database object, shared with
  // the other getters.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
