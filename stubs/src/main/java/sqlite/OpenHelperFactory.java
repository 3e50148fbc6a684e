// Stand-in for Room's SQLite open helper factory (SupportSQLiteOpenHelper.Factory).
package sqlite;

public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfiguration configuration);
}
