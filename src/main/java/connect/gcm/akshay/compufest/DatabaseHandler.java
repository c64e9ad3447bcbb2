/*
 * Opens compufest.db at schema version 1 through SQLiteOpenHelper. Both hooks are empty, so the
 * file is created or upgraded without any tables of the app's own.
 */
package connect.gcm.akshay.compufest;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database, opened by the push-message service. Nothing reads or writes a table yet.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    public DatabaseHandler(Context context) {
        super(context, "compufest.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
