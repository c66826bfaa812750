/*
 * Opens the app's SQLite database, fills it on first creation by running the asset script, and
 * returns the rows of one category. Catitemlist reads the db field that only open sets, so open
 * must be called first; createDatabase forces creation, and with it onCreate, without keeping the
 * handle.
 */
package alravik.gujaratirecipes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

/**
 * The recipes database. It is built the first time from the SQL script in assets, one statement
 * per ";" at a line's end.
 */
public class MessagesAdapter extends SQLiteOpenHelper {
    private final Context context;
    private SQLiteDatabase db;

    public MessagesAdapter(Context context) {
        super(context, "recipes.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The delimiter is a semicolon followed by optional whitespace up to a newline, so a
            // semicolon inside a line stays in its statement; each token is run as one statement.
            Scanner sql = new Scanner(context.getAssets().open("recipes.sql"), "UTF-8").useDelimiter(";\\s*\n");
            while (sql.hasNext()) {
                db.execSQL(sql.next());
            }
            sql.close();
        } catch (IOException e) {
            // onCreate can't declare the checked IOException, so it is wrapped, and the call that
            // triggered creation fails instead.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void createDatabase() {
        getWritableDatabase();
    }

    public void open() {
        db = getReadableDatabase();
    }

    /**
     * The id is bound as a query argument, not spliced into the SQL; the caller owns the returned
     * cursor and must close it.
     */
    public Cursor Catitemlist(String id) {
        return db.rawQuery("SELECT * FROM recipes WHERE cat_id = ?", new String[]{id});
    }
}
