package q1;

/**
 * Stands in for androidx.sqlite's SupportSQLiteDatabase (not on the class path): y runs one SQL
 * statement (execSQL).
 */
public interface b_2 {
    void y(String sql);
}
