// Stand-in for Play Games' app-shortcuts activity: a the intent it launches.
package com.google.android.gms.games.internal.v2.appshortcuts;

import android.app.Activity;
import android.content.Intent;

public class PlayGamesAppShortcutsActivity extends Activity {
    public Intent a;
}
