package androidx.sqlite.db;

/**
 * Stands in for androidx.sqlite's SupportSQLiteDatabase (not on the class path), with the one member
 * the app calls: execSQL runs one SQL statement.
 */
public interface SupportSQLiteDatabase {
    void execSQL(String sql);
}
