package com.evveria.socialdownloader.data.datasource.local.database.dao;

import android.database.Cursor;

import bb.k_2;

import com.evveria.socialdownloader.data.datasource.local.database.entities.VisitedPageEntity;

import converters.Converters;

import fb.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import n1.d3_2;

import oc.h_2;
import oc.m_2;
import oc.p_2;

import p5.a_2;

import r1.b0_2;
import r1.f_2;
import r1.h0_2;
import r1.j0_2;

import t1.e_2;

import x1.i_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitedPageDao_Impl implements VisitedPageDao {
  private final b0_2 __db;

  private final Converters __converters = new Converters();

  private final f_2<VisitedPageEntity>__insertionAdapterOfVisitedPageEntity;

  private final j0_2 __preparedStmtOfDeleteVisitedPage;

  private final j0_2 __preparedStmtOfDeleteAllVisitedPage;

  public VisitedPageDao_Impl(final b0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisitedPageEntity = new f_2<VisitedPageEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, letting SQLite assign the key; otherwise the existing row with
        // that id is replaced.
        return "INSERT OR REPLACE INTO `visited_page` (`id`,`title`,`link`,`visit_date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final i_2 statement,
          final VisitedPageEntity entity) {
        statement.w(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.K(2);
        } else {
          statement.j(2, entity.getTitle());
        }
        if (entity.getLink() == null) {
          statement.K(3);
        } else {
          statement.j(3, entity.getLink());
        }
        // The visit date is stored as epoch milliseconds in the system time zone
        final p_2 zonedVisitDate = p_2.A(entity.getVisitDate(), m_2.B(), null);
        final oc.f_2 instant = oc.f_2.x(zonedVisitDate.t(), zonedVisitDate.a.b.d);
        final long seconds = instant.a;
        final int nanos = instant.b;
        // Floor-style conversion to milliseconds: for negative seconds one second is carried so
        // the sub-second part stays positive, e.g. -1.5 s gives -1500 ms.
        statement.w(4, seconds >= 0L ? k8.f_2.U(k8.f_2.W(seconds), nanos / 1000000)
            : k8.f_2.X(k8.f_2.W(seconds + 1L), 1000L - nanos / 1000000));
      }
    };
    this.__preparedStmtOfDeleteVisitedPage = new j0_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM visited_page WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllVisitedPage = new j0_2(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: removes every visited page.
        final String _query = "Delete From visited_page ";
        return _query;
      }
    };
  }

  @Override
  public d3_2 getAllVisitedPages() {
    TreeMap queryPool = h0_2.r;
    // No ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT `visited_page`.`id` AS `id`, `visited_page`.`title` AS `title`, `visited_page`.`link` AS `link`, `visited_page`.`visit_date` AS `visit_date` FROM visited_page";
    final h0_2 _statement = ec.h_2.q(0, _sql);
    return new e_2<VisitedPageEntity>(_statement, __db, "visited_page") {
      @Override
      public List<VisitedPageEntity> convertRows(final Cursor cursor) {
        // Indexes follow the select-list order of the query above.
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
          final h_2 _tmpVisitDate;
          final long _tmp = cursor.getLong(_cursorIndexOfVisitDate);
          // Epoch milliseconds back to a local date-time in the system time zone
          oc.f_2 epoch = oc.f_2.c;
          // Floor division, so negative millisecond values round toward earlier seconds.
          final long seconds = k8.f_2.x(_tmp, 1000L);
          final long millisPerSecond = 1000;
          // Keeps the millisecond remainder in 0..999 for negative input: -1500 ms gives second -2
          // plus 500 ms.
          final oc.f_2 instant = oc.f_2.t((int) ((_tmp % millisPerSecond + millisPerSecond) % millisPerSecond) * 1000000, seconds);
          final m_2 zone = m_2.B();
          // The zone is read at load time, so dates written under another system zone read back
          // shifted.
          _tmpVisitDate = p_2.x(instant, zone).a;
          _item = new VisitedPageEntity(_tmpId,_tmpTitle,_tmpLink,_tmpVisitDate);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public Object deleteVisitedPage(final long id, final d_2<? super k_2> continuation) {
    return a_2.m(__db,
        new Callable<k_2>() {
          @Override
          public k_2 call() throws Exception {
            final i_2 _stmt = __preparedStmtOfDeleteVisitedPage.acquire();
            int _argIndex = 1;
            _stmt.w(_argIndex, id);
            // Rollback on failure and statement release both happen in finally.
            __db.c();
            try {
              _stmt.l();
              __db.p();
              return k_2.a;
            } finally {
              __db.l();
              __preparedStmtOfDeleteVisitedPage.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Object deleteAllVisitedPage(final d_2<? super k_2> continuation) {
    return a_2.m(__db,
        new Callable<k_2>() {
          @Override
          public k_2 call() throws Exception {
            final i_2 _stmt = __preparedStmtOfDeleteAllVisitedPage.acquire();
            // Single transaction so a failure leaves the table unchanged.
            __db.c();
            try {
              _stmt.l();
              __db.p();
              return k_2.a;
            } finally {
              __db.l();
              __preparedStmtOfDeleteAllVisitedPage.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Object insertVisitedPage(final VisitedPageEntity visitedPageEntity,
      final d_2<? super Long> continuation) {
    return a_2.m(__db,
        new Callable<Long>() {
          @Override
          public Long call() throws Exception {
            __db.c();
            try {
              // Returns the row id of the inserted or replaced page.
              final Long _result = __insertionAdapterOfVisitedPageEntity.insertAndReturnId(visitedPageEntity);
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
