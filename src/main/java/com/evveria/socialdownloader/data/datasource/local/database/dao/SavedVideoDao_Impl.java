/*
 * Room implementation of SavedVideoDao over the saved_video table. Inserts go through a prepared
 * INSERT OR REPLACE adapter, and deletes go through a shared prepared statement. Both run inside a
 * write transaction via CoroutinesRoom.execute. Reads come from a RowPagingSource whose
 * convertRows turns each cursor row into a SavedVideoEntity in the SELECT's column order.
 */
package com.evveria.socialdownloader.data.datasource.local.database.dao;

import android.database.Cursor;

import kotlin.Unit;

import com.evveria.socialdownloader.data.datasource.local.database.entities.SavedVideoEntity;

import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import androidx.paging.PagingSource;

import androidx.room.CoroutinesRoom;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.paging.RowPagingSource;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedVideoDao_Impl implements SavedVideoDao {
  private final RoomDatabase __db;

  // Binds an entity's four fields into the INSERT OR REPLACE statement and yields the new row id.
  private final EntityInsertionAdapter<SavedVideoEntity>__insertionAdapterOfSavedVideoEntity;

  // One compiled DELETE that is reused across calls; each user acquires it and must release it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSavedVideo;

  public SavedVideoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedVideoEntity = new EntityInsertionAdapter<SavedVideoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL, so SQLite assigns a fresh row id. A nonzero id, such
        // as 5, replaces any existing row 5 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `saved_video` (`id`,`name`,`url`,`local_path`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SavedVideoEntity entity) {
        // The id is always bound. Each text column binds SQL NULL when the entity field is null,
        // since bindString cannot take null.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocalPath());
        }
      }
    };
    this.__preparedStmtOfDeleteSavedVideo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM saved_video WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public PagingSource getAllSavedVideos() {
    // Sorting by id descending puts the most recently assigned ids first. The aliases fix the
    // column order that convertRows reads by position.
    final String _sql = "SELECT `sort`.`id` AS `id`, `sort`.`name` AS `name`, `sort`.`url` AS `url`, `sort`.`local_path` AS `local_path` FROM saved_video sort ORDER BY id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new RowPagingSource<SavedVideoEntity>(_statement, __db, "saved_video") {
      @Override
      public List<SavedVideoEntity> convertRows(final Cursor cursor) {
        // Column positions are hard-coded to match the SELECT list (id, name, url, local_path), so
        // changing that list means changing these indexes too.
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfName = 1;
        final int _cursorIndexOfUrl = 2;
        final int _cursorIndexOfLocalPath = 3;
        // Sized to the cursor's row count, and the loop adds one entity per row.
        final List<SavedVideoEntity> _result = new ArrayList<SavedVideoEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final SavedVideoEntity _item;
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpUrl;
          if (cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpLocalPath;
          if (cursor.isNull(_cursorIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = cursor.getString(_cursorIndexOfLocalPath);
          }
          _item = new SavedVideoEntity(_tmpId,_tmpName,_tmpUrl,_tmpLocalPath);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public Object deleteSavedVideo(final long id, final Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the callable in a transaction, and the result goes
    // back through the continuation.
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // The statement is released in the finally block, so it goes back for reuse even when
            // the delete throws.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSavedVideo.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            // setTransactionSuccessful is reached only if the delete returns normally; otherwise
            // endTransaction rolls the change back.
            __db.beginTransaction();
            try {
              _stmt.executeUpdateDelete();
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
              __preparedStmtOfDeleteSavedVideo.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Object insertSavedVideo(final SavedVideoEntity savedVideoEntity,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true,
        new Callable<Long>() {
          @Override
          public Long call() throws Exception {
            __db.beginTransaction();
            try {
              // Returns the row id SQLite assigned or replaced, which for id 0 is the new
              // auto-assigned value.
              final Long _result = __insertionAdapterOfSavedVideoEntity.insertAndReturnId(savedVideoEntity);
              __db.setTransactionSuccessful();
              return _result;
            } finally {
              __db.endTransaction();
            }
          }
        }, continuation);
  }

  // No type converters are needed because every column maps directly to a long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
