package com.evveria.socialdownloader.data.datasource.local.database.dao;

import android.database.Cursor;

import bb.k_2;

import com.evveria.socialdownloader.data.datasource.local.database.entities.SavedVideoEntity;

import ec.h_2;

import fb.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import n1.d3_2;

import p5.a_2;

import r1.b0_2;
import r1.f_2;
import r1.h0_2;
import r1.j0_2;

import t1.e_2;

import x1.i_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedVideoDao_Impl implements SavedVideoDao {
  private final b0_2 __db;

  private final f_2<SavedVideoEntity>__insertionAdapterOfSavedVideoEntity;

  private final j0_2 __preparedStmtOfDeleteSavedVideo;

  public SavedVideoDao_Impl(final b0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedVideoEntity = new f_2<SavedVideoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id; any other id
        // replaces the row with that id.
        return "INSERT OR REPLACE INTO `saved_video` (`id`,`name`,`url`,`local_path`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final i_2 statement,
          final SavedVideoEntity entity) {
        // Id is always bound, even 0, so the nullif above can decide between insert and replace.
        statement.w(1, entity.getId());
        // Null fields are bound as SQL NULL rather than passed to the string binder.
        if (entity.getName() == null) {
          statement.K(2);
        } else {
          statement.j(2, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.K(3);
        } else {
          statement.j(3, entity.getUrl());
        }
        if (entity.getLocalPath() == null) {
          statement.K(4);
        } else {
          statement.j(4, entity.getLocalPath());
        }
      }
    };
    this.__preparedStmtOfDeleteSavedVideo = new j0_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM saved_video WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public d3_2 getAllSavedVideos() {
    TreeMap queryPool = h0_2.r;
    // Newest first: with auto-assigned ids, higher ids are later inserts.
    final String _sql = "SELECT `sort`.`id` AS `id`, `sort`.`name` AS `name`, `sort`.`url` AS `url`, `sort`.`local_path` AS `local_path` FROM saved_video sort ORDER BY id DESC ";
    final h0_2 _statement = h_2.q(0, _sql);
    // Live source tied to the saved_video table, so it is invalidated when that table is written.
    return new e_2<SavedVideoEntity>(_statement, __db, "saved_video") {
      @Override
      public List<SavedVideoEntity> convertRows(final Cursor cursor) {
        // Fixed indexes match the select-list order of the query above; changing that order needs
        // these changed too.
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfName = 1;
        final int _cursorIndexOfUrl = 2;
        final int _cursorIndexOfLocalPath = 3;
        // Empty result gives an empty list, never null.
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
  public Object deleteSavedVideo(final long id, final d_2<? super k_2> continuation) {
    return a_2.m(__db,
        new Callable<k_2>() {
          @Override
          public k_2 call() throws Exception {
            final i_2 _stmt = __preparedStmtOfDeleteSavedVideo.acquire();
            int _argIndex = 1;
            _stmt.w(_argIndex, id);
            // The transaction is ended in finally, so a failed delete rolls back and the shared
            // statement is always released.
            __db.c();
            try {
              _stmt.l();
              // Marks success; without it ending the transaction rolls the delete back.
              __db.p();
              return k_2.a;
            } finally {
              __db.l();
              __preparedStmtOfDeleteSavedVideo.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Object insertSavedVideo(final SavedVideoEntity savedVideoEntity,
      final d_2<? super Long> continuation) {
    return a_2.m(__db,
        new Callable<Long>() {
          @Override
          public Long call() throws Exception {
            __db.c();
            try {
              // Returns the row id of the inserted or replaced row.
              final Long _result = __insertionAdapterOfSavedVideoEntity.insertAndReturnId(savedVideoEntity);
              __db.p();
              return _result;
            } finally {
              __db.l();
            }
          }
        }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
