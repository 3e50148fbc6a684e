// Stand-in for Room's SQLite open helper (SupportSQLiteOpenHelper).
package sqlite;

public interface OpenHelper {
}
