/*
 * Replaces B4A's SQL library (anywheresoftware.b4a.sql.SQL), written from its callers in this app:
 * an SQLite database file opened with android.database.sqlite.SQLiteDatabase, statements with and
 * without bound parameters, queries that give a cursor, and the cursor wrapper.
 */
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    /** Opens the database file dir/fileName, creating it when asked to and it is missing. */
    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        int flags = SQLiteDatabase.OPEN_READWRITE;
        if (createIfNecessary)
            flags |= SQLiteDatabase.CREATE_IF_NECESSARY;
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags);
    }

    /** True while a database is open. */
    public boolean IsInitialized() {
        return db != null && db.isOpen();
    }

    private SQLiteDatabase db() {
        if (db == null)
            throw new RuntimeException("Object should first be initialized (SQL).");
        return db;
    }

    public void ExecNonQuery(String statement) {
        db().execSQL(statement);
    }

    /** Runs the statement with the list's items bound to its ? parameters, in order. */
    public void ExecNonQuery2(String statement, List args) {
        db().execSQL(statement, args.getObject().toArray());
    }

    /** The rows of the query; put it in a CursorWrapper to read them. */
    public Cursor ExecQuery(String query) {
        return db().rawQuery(query, null);
    }

    /** The rows of the query, with the strings bound to its ? parameters, in order. */
    public Cursor ExecQuery2(String query, String[] args) {
        return db().rawQuery(query, args);
    }

    /** The first column of the first row as text, or null when there is no row or it is NULL. */
    public String ExecQuerySingleResult(String query) {
        return ExecQuerySingleResult2(query, null);
    }

    /** As ExecQuerySingleResult, with the strings bound to the query's ? parameters, in order. */
    public String ExecQuerySingleResult2(String query, String[] args) {
        Cursor c = db().rawQuery(query, args);
        try {
            if (!c.moveToFirst() || c.getColumnCount() == 0)
                return null;
            return c.getString(0);
        } finally {
            c.close();
        }
    }

    public void Close() {
        if (db != null)
            db.close();
        db = null;
    }

    /** Reads the rows of a query: move to a row with setPosition, then read its columns by name. */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int position) {
            getObject().moveToPosition(position);
        }

        private int column(String name) {
            return getObject().getColumnIndexOrThrow(name);
        }

        public int GetInt(String column) {
            return getObject().getInt(column(column));
        }

        public double GetDouble(String column) {
            return getObject().getDouble(column(column));
        }

        /** The column as text, or null when it is NULL. */
        public String GetString(String column) {
            return getObject().getString(column(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
