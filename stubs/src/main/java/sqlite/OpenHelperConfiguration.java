// Stand-in for Room's open helper configuration (SupportSQLiteOpenHelper.Configuration): database name and callback.
package sqlite;

public final class OpenHelperConfiguration {
    public String name;
    public OpenHelperCallback callback;
}
