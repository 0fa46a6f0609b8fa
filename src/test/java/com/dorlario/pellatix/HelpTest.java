package com.dorlario.pellatix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import utility.GamePreferences;

/**
 * The rules screens: Help from the home screen's help button and Help29Card from the 29 table
 * page through their sections with the radio buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp-land")
public class HelpTest {

    @Test
    public void rulesArePaged() {
        // Marks a returning player, as HomeScreenTest.returningPlayer does, before the home screen
        // starts.
        GamePreferences.editor.putInt("bcvc", 46).apply();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, HomeScreenTest.splash()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        home.findViewById(R.id.btnHelp).performClick();
        Intent fromHome = shadowOf(home).getNextStartedActivity();
        assertEquals(Help.class.getName(), fromHome.getComponent().getClassName());
        // Built from the intent the home screen sent, so the page opens with the extras a real tap
        // gives.
        Help help = Robolectric.buildActivity(Help.class, fromHome).setup().get();
        ListView list = help.findViewById(R.id.listView);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(help.getString(R.string.PlayerCards1), shownText(list, 0));
        // The page of rules and its first rule show on the screen, clear of the title and BACK.
        HomeScreenTest.assertOnScreen(list);
        HomeScreenTest.assertOnScreen(list.getChildAt(0));
        HomeScreenTest.assertOnScreen(help.findViewById(R.id.rb_help2));

        help.findViewById(R.id.rb_help2).performClick();
        assertEquals(13, list.getAdapter().getCount());
        assertEquals(help.getString(R.string.Bidding1), shownText(list, 0));

        // As the 29 table's help button opens it.
        Intent from29 = new Intent(RuntimeEnvironment.getApplication(), Help29Card.class).putExtra("FromPlaying", true);
        // The FromPlaying extra is the one the table's help button sets, and the page is built
        // with it.
        Help29Card help29 = Robolectric.buildActivity(Help29Card.class, from29).setup().get();
        ListView list29 = help29.findViewById(R.id.listView);
        assertEquals(help29.getString(R.string.AboutGame1), shownText(list29, 0));
        HomeScreenTest.assertOnScreen(list29);
        HomeScreenTest.assertOnScreen(help29.findViewById(R.id.rb_help7));

        // Cards in the game: each of its rules once, in order.
        help29.findViewById(R.id.rb_help2).performClick();
        // Row 1 holds the second rule, which shows the section neither repeats nor skips its first
        // rule.
        assertEquals(help29.getString(R.string.CardInGame2), shownText(list29, 1));

        help29.findViewById(R.id.rb_help7).performClick();
        assertEquals(5, list29.getAdapter().getCount());
        assertEquals(help29.getString(R.string.Extra1), shownText(list29, 0));
    }

    // The rule text the list's row shows.
    private static String shownText(ListView list, int position) {
        // Asking the adapter for a fresh row, with no view to reuse, reads any position, whether
        // or not it is laid out on screen.
        ListAdapter adapter = list.getAdapter();
        TextView text = adapter.getView(position, null, list).findViewById(R.id.textViewContent);
        return text.getText().toString();
    }
}
