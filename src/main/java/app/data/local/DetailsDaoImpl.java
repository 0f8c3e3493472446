/*
 * Room data access for the details table. insert() runs the insertion adapter inside a write
 * transaction through CoroutinesRoom. findById() binds the id, runs a single-row SELECT and
 * rebuilds a FoodDetails. The nutrient list is stored as JSON text: bind() serializes it with the
 * NutrientsConverter's Moshi adapter, and the read path parses it back with the same converter's
 * fromJson(). Both directions therefore share one adapter and one format.
 */
package app.data.local;

import android.database.Cursor;

import app.food.model.FoodDetails;

import fi.branotor.nutritionalvalue.model.Nutrient;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import okio.Buffer;

public final class DetailsDaoImpl implements DetailsDao {
    public final NutrientsConverter __nutrientsConverter = new NutrientsConverter();

    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insert(); Room prepares its statement from
     * createQuery().
     */
    public final EntityInsertionAdapter<FoodDetails> __insertionAdapterOfDetailsData;

    public DetailsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds by position (1 fdcId, 2 description, 3 brandOwner, 4 nutrients), which must match
        // the column order in createQuery(). Change both together.
        this.__insertionAdapterOfDetailsData = new EntityInsertionAdapter<FoodDetails>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, FoodDetails entity) {
                // A null field is bound as SQL NULL rather than skipped, so every placeholder is
                // filled on each insert.
                if (entity.fdcId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.fdcId);
                }

                if (entity.description == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.description);
                }

                if (entity.brandOwner == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.brandOwner);
                }

                // Nutrients are stored as a json string
                final JsonAdapter<List<Nutrient>> _adapter = __nutrientsConverter.adapter;
                final Buffer _buffer = new Buffer();
                try {
                    // The writer targets an in-memory okio Buffer, so an IOException is not
                    // expected here; it is rethrown unchecked as an AssertionError.
                    _adapter.toJson(JsonWriter.of(_buffer), entity.nutrients);
                } catch (IOException exception) {
                    throw new AssertionError(exception);
                }
                final String _tmp;
                // readUtf8() drains the whole buffer into a String; for example, an empty nutrient
                // list becomes "[]".
                _tmp = _buffer.readUtf8();
                statement.bindString(4, _tmp);
            }

            @Override
            public String createQuery() {
                // OR REPLACE: a row that conflicts with a stored one on a unique or primary key
                // overwrites it instead of failing, so saving the same details twice keeps only
                // the latest copy.
                return "INSERT OR REPLACE INTO `details` (`fdcId`,`description`,`brandOwner`,`nutrients`) VALUES (?,?,?,?)";
            }
        };
    }

    @Override
    public Object insert(FoodDetails details, Continuation<? super Unit> continuation) {
        // Passing true makes Room run the callable in its transaction context; the suspend result
        // is Unit.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // setTransactionSuccessful() is reached only if the insert returned normally,
                    // while endTransaction() runs in every case. Keep this order.
                    __insertionAdapterOfDetailsData.insert(details);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findById(String fdcId, Continuation<? super FoodDetails> continuation) {
        // Taken from Room's statement pool with one bind slot, and released again in call()'s
        // finally block once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `details`.`fdcId` AS `fdcId`, `details`.`description` AS `description`, `details`.`brandOwner` AS `brandOwner`, `details`.`nutrients` AS `nutrients` FROM details WHERE fdcId = ?", 1);
        int _argIndex = 1;
        // A null id binds NULL; because fdcId = NULL never matches in SQL, the lookup then finds
        // no row and the result is null.
        if (fdcId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fdcId);
        }
        // Passing false means a plain read with no transaction. The id was already bound on the
        // caller's thread before this runs.
        return CoroutinesRoom.execute(__db, false, new Callable<FoodDetails>() {
            @Override
            public FoodDetails call() throws Exception {
                final RoomDatabase __db = DetailsDaoImpl.this.__db;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are resolved by their aliases, so the order of columns in the SELECT
                    // does not matter; a missing column throws here.
                    final int _cursorIndexOfFdcId = CursorUtil.getColumnIndexOrThrow(_cursor, "fdcId");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfBrandOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "brandOwner");
                    final int _cursorIndexOfNutrients = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrients");
                    final FoodDetails _result;
                    // Only the first row is read; when nothing matches, the result is null instead
                    // of an exception.
                    if(_cursor.moveToFirst()) {
                        final String _tmpFdcId;
                        _tmpFdcId = _cursor.getString(_cursorIndexOfFdcId);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpBrandOwner;
                        _tmpBrandOwner = _cursor.getString(_cursorIndexOfBrandOwner);
                        final List<Nutrient> _tmpNutrients;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfNutrients);
                        // The same converter parses the text back, so any data after the JSON
                        // array makes fromJson() throw JsonDataException.
                        _tmpNutrients = __nutrientsConverter.fromJson(_tmp);
                        _result = new FoodDetails(_tmpFdcId,_tmpDescription,_tmpBrandOwner,_tmpNutrients);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled statement is released, on normal
                    // return and on exception alike.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
