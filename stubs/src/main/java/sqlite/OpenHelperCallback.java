// Stand-in for Room's open helper callback (SupportSQLiteOpenHelper.Callback).
package sqlite;

public abstract class OpenHelperCallback {
}
