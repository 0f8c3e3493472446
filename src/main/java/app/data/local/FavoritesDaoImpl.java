package app.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.food.model.Food;

import app.context.b;
import app.context.e;
import app.context.j_2;
import app.context.l_2;
import app.context.o;
import g.r.a.f.f_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Favorites table access. The LiveData queries keep their statement for repeated runs, and the
 * one-shot calls release it after each run.
 */
public final class FavoritesDaoImpl implements FavoritesDao {
    public final j_2 __db;

    public final e<Food> __insertionAdapterOfFoodData;

    public final g.p.d<Food> __deletionAdapterOfFoodData;

    public FavoritesDaoImpl(j_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfFoodData = new e<Food>(__db) {
            @Override
            public void e(f_2 statement, Food entity) {
                if (entity.fdcId == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindString(1, entity.fdcId);
                }

                if (entity.name == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, entity.name);
                }

                if (entity.brandOwner == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, entity.brandOwner);
                }

                if (entity.type == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, entity.type);
                }

                final int _tmp;
                // The flag is stored as 1 or 0, and getFavorites reads any nonzero value back as
                // true.
                _tmp = entity.favorite ? 1 : 0;
                statement.e.bindLong(5, _tmp);
            }

            @Override
            public String c() {
                // OR IGNORE keeps an existing conflicting row untouched, so inserting a favorite
                // again neither fails nor updates its other fields.
                return "INSERT OR IGNORE INTO `favorites` (`fdcId`,`name`,`brandOwner`,`type`,`isFavorite`) VALUES (?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfFoodData = new g.p.d<Food>(__db) {
            @Override
            public String c() {
                // Rows are matched on fdcId alone, so the other fields of the passed Food do not
                // affect which row is deleted.
                return "DELETE FROM `favorites` WHERE `fdcId` = ?";
            }
        };
    }

    @Override
    public LiveData<List<Food>> getFavorites() {
        final l_2 _statement = l_2.d("SELECT `favorites`.`fdcId` AS `fdcId`, `favorites`.`name` AS `name`, `favorites`.`brandOwner` AS `brandOwner`, `favorites`.`type` AS `type`, `favorites`.`isFavorite` AS `isFavorite` FROM favorites", 0);
        // The only table named here is "favorites", and the query is tied to it.
        return __db.e.b(new String[]{"favorites"}, false, new Callable<List<Food>>() {
            @Override
            public List<Food> call() throws Exception {
                final Cursor _cursor = g.p.s.b.a(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfFdcId = g.h.b.e.v(_cursor, "fdcId");
                    final int _cursorIndexOfName = g.h.b.e.v(_cursor, "name");
                    final int _cursorIndexOfBrandOwner = g.h.b.e.v(_cursor, "brandOwner");
                    final int _cursorIndexOfType = g.h.b.e.v(_cursor, "type");
                    final int _cursorIndexOfIsFavorite = g.h.b.e.v(_cursor, "isFavorite");
                    // Sized from the cursor's row count. An empty table yields an empty list,
                    // never null.
                    final List<Food> _result = new ArrayList<Food>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Food _item;
                        final String _tmpFdcId;
                        _tmpFdcId = _cursor.getString(_cursorIndexOfFdcId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpBrandOwner;
                        _tmpBrandOwner = _cursor.getString(_cursorIndexOfBrandOwner);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        // Any nonzero stored value counts as a favorite.
                        _tmpIsFavorite = _tmp != 0;
                        _item = new Food(_tmpFdcId,_tmpName,_tmpBrandOwner,_tmpType,_tmpIsFavorite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released only when this callable is finalized, not after each
            // call(), so repeated runs reuse it.
            @Override
            public void finalize() {
                _statement.o();
            }
        });
    }

    @Override
    public LiveData<List<String>> getFavoriteIds() {
        final l_2 _statement = l_2.d("SELECT fdcId FROM favorites", 0);
        return __db.e.b(new String[]{"favorites"}, false, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = g.p.s.b.a(__db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item;
                        // Column 0 is valid because the query selects fdcId alone.
                        _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.o();
            }
        });
    }

    @Override
    public Object fetchFavoriteIds(Continuation<? super List<String>> continuation) {
        // A fresh statement is built on every call because it is released in the finally block
        // below.
        final l_2 _statement = l_2.d("SELECT fdcId FROM favorites", 0);
        return b.a(__db, false, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = g.p.s.b.a(__db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item;
                        _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.o();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(Food favorite, Continuation<? super Unit> continuation) {
        return b.a(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // __db.j() runs only after the delete succeeded, and __db.f() runs in every case.
                __db.c();
                try {
                    __insertionAdapterOfFoodData.f(favorite);
                    __db.j();
                    return Unit.INSTANCE;
                } finally {
                    __db.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(Food favorite, Continuation<? super Unit> continuation) {
        return b.a(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.c();
                try {
                    // The adapter's statement is bound and executed directly here instead of
                    // through a helper on the adapter.
                    final o _adapter = __deletionAdapterOfFoodData;
                    final f_2 _stmt = _adapter.a();
                    try {
                        // A null fdcId binds NULL, which matches no row in SQL, so nothing is
                        // deleted.
                        if (favorite.fdcId == null) {
                            _stmt.e.bindNull(1);
                        } else {
                            _stmt.e.bindString(1, favorite.fdcId);
                        }
                        _stmt.f.executeUpdateDelete();
                    } catch (Throwable throwable) {
                        _adapter.d(_stmt);
                        throw throwable;
                    }
                    // Give the shared statement back to the adapter
                    if (_stmt == _adapter.c) {
                        _adapter.a.set(false);
                    }
                    __db.j();
                    return Unit.INSTANCE;
                } finally {
                    __db.f();
                }
            }
        }, continuation);
    }
}
