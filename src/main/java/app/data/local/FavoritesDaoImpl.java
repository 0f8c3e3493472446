/*
 * Room data access for the favorites table. The constructor prepares two write helpers: an
 * insertion adapter that binds a Food's five fields, and a shared DELETE statement keyed by fdcId.
 * insert() and delete() wrap these helpers in transactions through CoroutinesRoom. getFavorites()
 * and getFavoriteIds() return LiveData that reruns its query whenever the favorites table is
 * invalidated. fetchFavoriteIds() runs the same id query once as a suspending call. Each read maps
 * the cursor rows into a new list.
 */
package app.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.food.model.Food;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoritesDaoImpl implements FavoritesDao {
    public final RoomDatabase __db;

    /**
     * Reused by every insert(); it binds positions 1 to 5 in the column order of its
     * createQuery(), so the two must change together.
     */
    public final EntityInsertionAdapter<Food> __insertionAdapterOfFoodData;

    /**
     * Not an entity adapter but one reusable DELETE statement; delete() acquires it, binds it and
     * releases it itself.
     */
    public final SharedSQLiteStatement __deletionAdapterOfFoodData;

    public FavoritesDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFoodData = new EntityInsertionAdapter<Food>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Food entity) {
                if (entity.fdcId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.fdcId);
                }

                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }

                if (entity.brandOwner == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.brandOwner);
                }

                if (entity.type == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.type);
                }

                final int _tmp;
                // The boolean is stored as an integer: true becomes 1 and false becomes 0.
                _tmp = entity.favorite ? 1 : 0;
                statement.bindLong(5, _tmp);
            }

            @Override
            public String createQuery() {
                // OR IGNORE: a row that conflicts with a stored one on a unique or primary key is
                // skipped without error, so re-adding a stored favorite leaves its existing name,
                // brand and type unchanged.
                return "INSERT OR IGNORE INTO `favorites` (`fdcId`,`name`,`brandOwner`,`type`,`isFavorite`) VALUES (?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfFoodData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on fdcId alone, so delete() removes the stored row for that id whatever
                // the other fields of the passed Food hold.
                return "DELETE FROM `favorites` WHERE `fdcId` = ?";
            }
        };
    }

    @Override
    public LiveData<List<Food>> getFavorites() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `favorites`.`fdcId` AS `fdcId`, `favorites`.`name` AS `name`, `favorites`.`brandOwner` AS `brandOwner`, `favorites`.`type` AS `type`, `favorites`.`isFavorite` AS `isFavorite` FROM favorites", 0);
        // The table-name array tells the invalidation tracker which table's changes should rerun
        // call(); false means the query runs without a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"favorites"}, false, new Callable<List<Food>>() {
            @Override
            public List<Food> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfFdcId = CursorUtil.getColumnIndexOrThrow(_cursor, "fdcId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBrandOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "brandOwner");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    // Presized from the cursor's row count; an empty table yields an empty list,
                    // not null.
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
                        // Any nonzero stored value reads as true, so 1 gives true and 0 gives
                        // false.
                        _tmpIsFavorite = _tmp != 0;
                        _item = new Food(_tmpFdcId,_tmpName,_tmpBrandOwner,_tmpType,_tmpIsFavorite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is kept across the repeated reruns of call(), so it goes back to
            // Room's pool only here, when this callable is finalized, not after each query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<String>> getFavoriteIds() {
        // Only one column is selected, so each row's id is read at index 0 rather than by name.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT fdcId FROM favorites", 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"favorites"}, false, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object fetchFavoriteIds(Continuation<? super List<String>> continuation) {
        // Same query as getFavoriteIds(), but run once; here the pooled statement is released in
        // the finally block after the single read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT fdcId FROM favorites", 0);
        return CoroutinesRoom.execute(__db, false, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(Food favorite, Continuation<? super Unit> continuation) {
        // If the insert throws, the success flag is never set, so endTransaction() rolls back and
        // the exception propagates to the caller's coroutine.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful() runs only after the insert succeeded, and
                // endTransaction() runs in every case.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfFoodData.insert(favorite);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(Food favorite, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    final SharedSQLiteStatement _adapter = __deletionAdapterOfFoodData;
                    // acquire() hands out the shared statement, which must be given back on both
                    // paths: in the catch before rethrowing, and again after a successful update.
                    final SupportSQLiteStatement _stmt = _adapter.acquire();
                    try {
                        // A null fdcId binds NULL, which matches no row in SQL, so the delete then
                        // changes nothing.
                        if (favorite.fdcId == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindString(1, favorite.fdcId);
                        }
                        // The affected-row count is discarded, so deleting an id that is not in
                        // the table is not an error.
                        _stmt.executeUpdateDelete();
                    } catch (Throwable throwable) {
                        _adapter.release(_stmt);
                        throw throwable;
                    }
                    // Give the shared statement back to the adapter
                    _adapter.release(_stmt);
                    // Reached only if the delete and the release did not throw; otherwise
                    // endTransaction() rolls the delete back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
