/*
 * Opens one shared read-only database lazily through Helper, whose onCreate fills it from the SQL
 * asset the first time the database is created. query and search both go through read. read binds
 * the word as a parameter and maps each row into a DictionaryModel by column name, so one mapper
 * serves both tables.
 */
package app.com.dictionary.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.com.toolkit.App;
import quanonia.com.bmtxhlsje.entity.DictionaryModel;

/**
 * The dictionary and its antonyms, in SQLite that is built on first use from assets/dictionary.sql.
 */
public final class DictionaryQuery {
    /**
     * Shared by all callers, and only database() assigns it, under the class lock.
     */
    private static SQLiteDatabase database;

    private DictionaryQuery() {
    }

    /**
     * The entries whose word is exactly the given text.
     */
    public static List<DictionaryModel> query(String word) {
        return read("SELECT * FROM words WHERE word = ?", word);
    }

    /**
     * The antonym pairs whose left word is exactly the given text.
     */
    public static List<DictionaryModel> search(String word) {
        return read("SELECT * FROM antonyms WHERE leftword = ?", word);
    }

    private static List<DictionaryModel> read(String sql, String word) {
        List<DictionaryModel> models = new ArrayList<>();
        // Passing the word as a bound argument keeps quotes in it from changing the SQL.
        // try-with-resources closes the cursor even if mapping throws.
        try (Cursor cursor = database().rawQuery(sql, new String[]{word})) {
            while (cursor.moveToNext()) {
                DictionaryModel model = new DictionaryModel();
                model.setWord(column(cursor, "word"));
                model.setOldword(column(cursor, "oldword"));
                model.setStrokes(column(cursor, "strokes"));
                model.setPinyin(column(cursor, "pinyin"));
                model.setRadicals(column(cursor, "radicals"));
                model.setExplanation(column(cursor, "explanation"));
                // Columns the queried table lacks come back null through column, so the same eight
                // setters work for both tables.
                model.setLeftword(column(cursor, "leftword"));
                model.setRightword(column(cursor, "rightword"));
                models.add(model);
            }
        }
        return models;
    }

    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        // getColumnIndex returns -1 for a column the result doesn't have, and mapping that to null
        // avoids an exception from getString.
        return index < 0 ? null : cursor.getString(index);
    }

    private static synchronized SQLiteDatabase database() {
        // Reopens if the database was closed elsewhere, as well as on first use.
        if (database == null || !database.isOpen()) {
            database = new Helper(App.getContext()).getReadableDatabase();
        }
        return database;
    }

    private static final class Helper extends SQLiteOpenHelper {
        private final Context context;

        Helper(Context context) {
            // Version 1 with an empty onUpgrade: the contents are built only in onCreate, which
            // SQLiteOpenHelper runs when the database is first created.
            super(context, "dictionary.db", null, 1);
            this.context = context;
        }

        /**
         * Runs dictionary.sql one statement a line.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("dictionary.sql"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Blank lines are skipped, and every other line must be one complete
                    // statement, since execSQL runs exactly one.
                    if (!line.trim().isEmpty()) {
                        db.execSQL(line);
                    }
                }
            } catch (IOException e) {
                // Throwing from onCreate makes opening the database fail instead of returning a
                // partly filled one.
                throw new IllegalStateException("dictionary.sql can't be read", e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
