/*
 * Room implementation of VisitedPageDao over the visited_page table. Each visit date is stored as
 * epoch milliseconds: it is converted from LocalDateTime when inserting and back when reading,
 * using the system default time zone both ways. Inserts use a prepared INSERT OR REPLACE adapter,
 * and both delete statements are shared prepared statements. Each write runs in a transaction
 * through CoroutinesRoom.execute. Reads come from a RowPagingSource that maps cursor rows by fixed
 * column positions.
 */
package com.evveria.socialdownloader.data.datasource.local.database.dao;

import android.database.Cursor;

import kotlin.Unit;

import com.evveria.socialdownloader.data.datasource.local.database.entities.VisitedPageEntity;

import converters.Converters;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import androidx.paging.PagingSource;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.Instant;
import org.threeten.bp.jdk8.Jdk8Methods;

import androidx.room.CoroutinesRoom;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.paging.RowPagingSource;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitedPageDao_Impl implements VisitedPageDao {
  private final RoomDatabase __db;

  private final Converters __converters = new Converters();

  // Binds title, link and the converted visit date, and returns the new row id.
  private final EntityInsertionAdapter<VisitedPageEntity>__insertionAdapterOfVisitedPageEntity;

  // Single-row delete keyed by id, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVisitedPage;

  // Unfiltered delete that clears the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVisitedPage;

  public VisitedPageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisitedPageEntity = new EntityInsertionAdapter<VisitedPageEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) makes id 0 insert as NULL, so SQLite picks a new id. Any other id replaces
        // the matching row.
        return "INSERT OR REPLACE INTO `visited_page` (`id`,`title`,`link`,`visit_date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final VisitedPageEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getLink() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLink());
        }
        // The visit date is stored as epoch milliseconds in the system time zone
        final ZonedDateTime zonedVisitDate = ZonedDateTime.ofLocal(entity.getVisitDate(), ZoneId.systemDefault(), null);
        // ofLocal with no preferred offset resolves a local time that falls in a daylight-saving
        // overlap to the earlier offset.
        final Instant instant = Instant.ofEpochSecond(zonedVisitDate.toEpochSecond(), zonedVisitDate.getNano());
        final long seconds = instant.getEpochSecond();
        final int nanos = instant.getNano();
        // For example, seconds 1 with nanos 500000000 gives 1*1000 + 500 = 1500. Seconds -2 with
        // nanos 500000000 (that is, -1.5 s) takes the second branch: (-2+1)*1000 - (1000-500) =
        // -1500. The safe helpers throw ArithmeticException on overflow instead of wrapping.
        statement.bindLong(4, seconds >= 0L ? Jdk8Methods.safeAdd(Jdk8Methods.safeMultiply(seconds, 1000), nanos / 1000000)
            : Jdk8Methods.safeSubtract(Jdk8Methods.safeMultiply(seconds + 1L, 1000), 1000L - nanos / 1000000));
      }
    };
    this.__preparedStmtOfDeleteVisitedPage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM visited_page WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllVisitedPage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row.
        final String _query = "Delete From visited_page ";
        return _query;
      }
    };
  }

  @Override
  public PagingSource getAllVisitedPages() {
    // There is no ORDER BY, so page order is whatever SQLite returns and is not guaranteed to
    // follow id or visit date.
    final String _sql = "SELECT `visited_page`.`id` AS `id`, `visited_page`.`title` AS `title`, `visited_page`.`link` AS `link`, `visited_page`.`visit_date` AS `visit_date` FROM visited_page";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new RowPagingSource<VisitedPageEntity>(_statement, __db, "visited_page") {
      @Override
      public List<VisitedPageEntity> convertRows(final Cursor cursor) {
        // Indexes follow the SELECT list order (id, title, link, visit_date).
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfTitle = 1;
        final int _cursorIndexOfLink = 2;
        final int _cursorIndexOfVisitDate = 3;
        final List<VisitedPageEntity> _result = new ArrayList<VisitedPageEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final VisitedPageEntity _item;
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpLink;
          if (cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = cursor.getString(_cursorIndexOfLink);
          }
          final LocalDateTime _tmpVisitDate;
          // The visit_date column is read as a long, the epoch milliseconds written by the insert
          // adapter.
          final long _tmp = cursor.getLong(_cursorIndexOfVisitDate);
          // Epoch milliseconds back to a local date-time in the system time zone
          // Floor division, so negative millisecond values round toward earlier seconds.
          final long seconds = Jdk8Methods.floorDiv(_tmp, 1000L);
          final long millisPerSecond = 1000;
          // The modulo is kept non-negative so it pairs with floorDiv. For example, -1500 gives
          // seconds -2 and (-500+1000)%1000 = 500 ms, that is 500000000 nanos, which is -1.5 s.
          final Instant instant = Instant.ofEpochSecond(seconds, (int) ((_tmp % millisPerSecond + millisPerSecond) % millisPerSecond) * 1000000);
          final ZoneId zone = ZoneId.systemDefault();
          // Uses the current system zone, so if the device zone changed after the insert, the
          // local time read back differs from the one stored.
          _tmpVisitDate = ZonedDateTime.ofInstant(instant, zone).toLocalDateTime();
          _item = new VisitedPageEntity(_tmpId,_tmpTitle,_tmpLink,_tmpVisitDate);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public Object deleteVisitedPage(final long id, final Continuation<? super Unit> continuation) {
    // Runs in a transaction, and the finally block returns the shared statement even if the delete
    // fails.
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVisitedPage.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            __db.beginTransaction();
            try {
              _stmt.executeUpdateDelete();
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
              __preparedStmtOfDeleteVisitedPage.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Object deleteAllVisitedPage(final Continuation<? super Unit> continuation) {
    // Same acquire, transaction and release pattern as the single delete, but with no argument to
    // bind.
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVisitedPage.acquire();
            __db.beginTransaction();
            try {
              _stmt.executeUpdateDelete();
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
              __preparedStmtOfDeleteAllVisitedPage.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Object insertVisitedPage(final VisitedPageEntity visitedPageEntity,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true,
        new Callable<Long>() {
          @Override
          public Long call() throws Exception {
            __db.beginTransaction();
            try {
              // Returns the row id, which is newly assigned when the entity id was 0.
              final Long _result = __insertionAdapterOfVisitedPageEntity.insertAndReturnId(visitedPageEntity);
              __db.setTransactionSuccessful();
              return _result;
            } finally {
              __db.endTransaction();
            }
          }
        }, continuation);
  }

  // Reports that no external type converters are needed, since the date is converted inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
