package settings;

import android.content.Context;

import it.groupintown.android.R;

/**
 * The app's fixed settings, read from its resources.
 */
public class Settings {

    private final String serverUrl;

    public Settings(Context context) {
        // Read once from resources when constructed.
        serverUrl = context.getString(R.string.server_url);
    }

    /**
     * The web backend's address, ending with a slash.
     */
    public String getServerUrl() {
        // Callers append page names directly, as in serverUrl + "registrazione.php".
        return serverUrl;
    }
}
