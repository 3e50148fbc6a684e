/*
 * Keeps the SQLite store streambox.db at schema version 1, which holds saved accounts, two server
 * lists and five stream lists. Callers name the table, so the DNS and stream methods work on
 * whichever table string is passed. Each call opens the readable or writable handle itself.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.item.PlaylistCredentials;
import item.DnsItem;

/**
 * The local store: saved accounts, the two DNS lists of the sign-in screen, and the lists that
 * the clear-data screen empties.
 */
public class Database extends SQLiteOpenHelper {

    public static final String TABLE_USERS = "tbl_users";
    /**
     * Tables of saved streams, one per list the clear-data screen names.
     */
    public static final String[] STREAM_TABLES = {"tbl_favourite", "tbl_recent", "tbl_download", "tbl_history", "tbl_my_list"};

    public Database(Context context) {
        // No cursor factory is used, and the version number decides when onCreate builds the
        // tables for a new database.
        super(context, "streambox.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_USERS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, user TEXT, password TEXT, url TEXT, type TEXT)");
        db.execSQL("CREATE TABLE tbl_dns_xui (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT)");
        db.execSQL("CREATE TABLE tbl_dns_stream (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT)");
        // Every stream table gets the same columns, so addStream and getStreams work on any entry
        // of STREAM_TABLES.
        for (String table : STREAM_TABLES) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, stream_id TEXT, name TEXT, cover TEXT, url TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the new row's id.
     */
    public String addUser(PlaylistCredentials user) {
        ContentValues values = new ContentValues();
        values.put("name", user.name);
        values.put("user", user.user);
        values.put("password", user.password);
        values.put("url", user.url);
        values.put("type", user.type);
        // insert returns the new row id, or -1 if the insert fails, and that comes back as the
        // string "-1".
        return String.valueOf(getWritableDatabase().insert(TABLE_USERS, null, values));
    }

    public ArrayList<PlaylistCredentials> getUsers() {
        ArrayList<PlaylistCredentials> users = new ArrayList<>();
        // Ordering by the autoincrement id returns accounts in the order they were added.
        try (Cursor c = getReadableDatabase().query(TABLE_USERS, new String[]{"id", "name", "user", "password", "url", "type"}, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                // The column indexes follow the projection above: id, name, user, password, url,
                // type.
                users.add(new PlaylistCredentials(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
            }
        }
        return users;
    }

    /**
     * table is tbl_dns_xui or tbl_dns_stream.
     */
    public List<DnsItem> getDnsList(String table) {
        List<DnsItem> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(table, new String[]{"name", "url"}, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                list.add(new DnsItem(c.getString(0), c.getString(1)));
            }
        }
        return list;
    }

    /**
     * Replaces the rows of a DNS table with the entries given, each {"name", "url"}.
     */
    public void setDnsList(String table, JSONArray entries) throws JSONException {
        SQLiteDatabase db = getWritableDatabase();
        // All old rows are deleted before any new one is written. If an entry lacks name or url,
        // getString throws partway through, and the entries before it stay inserted.
        db.delete(table, null, null);
        for (int i = 0; i < entries.length(); i++) {
            ContentValues values = new ContentValues();
            values.put("name", entries.getJSONObject(i).getString("name"));
            values.put("url", entries.getJSONObject(i).getString("url"));
            db.insert(table, null, values);
        }
    }

    public void addStream(String table, String streamId, String name, String cover, String url) {
        ContentValues values = new ContentValues();
        values.put("stream_id", streamId);
        values.put("name", name);
        values.put("cover", cover);
        values.put("url", url);
        getWritableDatabase().insert(table, null, values);
    }

    /**
     * Rows as {stream_id, name, cover, url}, oldest first.
     */
    public ArrayList<String[]> getStreams(String table) {
        ArrayList<String[]> rows = new ArrayList<>();
        // Ordering by the autoincrement id gives insertion order, which is why rows come back
        // oldest first.
        try (Cursor c = getReadableDatabase().query(table, new String[]{"stream_id", "name", "cover", "url"}, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3)});
            }
        }
        return rows;
    }

    public void clearTable(String table) {
        // A null where clause deletes every row but keeps the table.
        getWritableDatabase().delete(table, null, null);
    }
}
