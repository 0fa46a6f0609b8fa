package callback;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.moregame.MoreGamesDialog;

/**
 * Answer listener of the more-games catalog request (kind 3): the catalog is listed in the dialog held in target.
 */
public final class NoClickListener implements Response.Listener<JSONObject> {
    /**
     * Stored, but onResponse does not read it; every answer goes to the dialog.
     */
    public final int kind;
    public final Object target;

    public NoClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A catalog missing one of its keys lists nothing, and the dialog keeps its progress bar.
        try {
            // target must be a MoreGamesDialog; any other object throws ClassCastException, which
            // this catch does not handle.
            MoreGamesDialog.loadGames((MoreGamesDialog) target, response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
