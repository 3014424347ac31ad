/*
 * Lets the framework database build cursors in one of two ways, fixed per factory by kind. Kind 0
 * binds the stored query's arguments into the framework's compiled query and makes a plain
 * SQLiteCursor over it; any other kind passes all four arguments to the stored function and
 * returns the cursor it makes.
 */
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function4;

/**
 * Forwards cursor creation to FrameworkSQLiteDatabase; kind decides whether target is treated as a
 * query or as a Function4.
 */
public final class ForwardingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final Object target;
    public final int kind;

    /**
     * Kind and target are not checked against each other here, so a mismatched pair fails with
     * ClassCastException only when a cursor is created.
     */
    public ForwardingCursorFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Cursor newCursor(
            SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // kind 0 holds a SupportSQLiteQuery, any other kind holds a Function4 cursor factory
        return switch (kind) {
            case 0 -> {
                ((SupportSQLiteQuery) target).bindTo(new FrameworkSQLiteProgram(query));
                yield new SQLiteCursor(masterQuery, editTable, query);
            }
            default -> (Cursor) ((Function4) target).invoke(db, masterQuery, editTable, query);
        };
    }
}
