/*
 * One process-wide store over a private preferences file. init must run with a context before any
 * read or write, since the preferences field stays null until then.
 */
package datasource;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, kept in its shared preferences.
 */
public class DataSource {

    private static final DataSource INSTANCE = new DataSource();

    private SharedPreferences preferences;

    public static DataSource getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("datasource", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A key that was never written reads as null.
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
