/*
 * Shows a second help screen with seven sections of string-resource paragraphs, one shown at a
 * time in a ListView through HelpAdapter2 and picked with radio buttons. The constructor captures
 * the portrait screen size, which scaleWidth and scaleHeight turn into pixel sizes on 404-wide and
 * 719-high design grids. onCreate checks for a changed process, enters full-screen mode, builds
 * the section table and chooses the starting section from the Is9Cards extra before
 * HelpSectionChangeListener handles switching. It then sizes the header, close button, seven radio
 * buttons and list. The static instance refers to the live screen until back is pressed.
 */
package com.dorlario.pellatix;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.protobuf.m4_2;

import app.pellatix.ui.ImmersiveModeListener;

import app.ui.HelpSectionChangeListener;
import app.ui.HelpCloseListener;
import app.ui.HelpAdapter2;

import utility.GamePreferences;

public class Help29Card extends Activity {
    /**
     * Read once at construction; both scale methods rely on these final values, so sizes do not
     * follow later preference changes.
     */
    public final int screenHeight;
    public final int screenWidth;
    public Boolean is9Cards = false;

    public Help29Card() {
        screenHeight = GamePreferences.getPortraitHeight();
        screenWidth = GamePreferences.getPortraitWidth();
    }

    /**
     * A non-zero stored pid that differs from this process's id was written by another process, so
     * the task is finished and Splash is relaunched; true makes onCreate stop before any view
     * setup.
     */
    public final boolean restartIfPidChanged() {
        if (GamePreferences.getPid() != 0 && GamePreferences.getPid() != android.os.Process.myPid()) {
            Log.d("MyPID__" + getClass().getSimpleName(), "GamePreferences.getPid() != android.os.Process.myPid(): -------->   " + android.os.Process.myPid());
            finishAffinity();
            startActivity(new Intent(this, Splash.class));
            return true;
        }
        return false;
    }

    /**
     * Maps a size on a 404-unit design width to pixels, rounding down; with screenWidth 808,
     * scaleWidth(60) is 120 and scaleWidth(22) is 44.
     */
    public final int scaleWidth(int size) {
        return (screenWidth * size) / 404;
    }

    /**
     * Maps a size on a 719-unit design height to pixels; with screenHeight 1438, scaleHeight(125)
     * is 250.
     */
    public final int scaleHeight(int size) {
        return (screenHeight * size) / 719;
    }

    @Override
    public final void onBackPressed() {
        // After the default back handling, the static reference is cleared and an exit animation
        // of 0 and R.anim.fadein is applied.
        super.onBackPressed();
        instance = null;
        finish();
        overridePendingTransition(0, R.anim.fadein);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Applied before super.onCreate and setContentView so the window and inflated views are
        // built with this style.
        if (Build.VERSION.SDK_INT >= 26) {
            getTheme().applyStyle(R.style.Transparent11, true);
        }
        super.onCreate(bundle);
        // Returning here skips setContentView and the rest of setup on an activity that is already
        // being finished.
        if (restartIfPidChanged()) {
            return;
        }
        // keep the screen on
        getWindow().addFlags(128);
        setContentView((int) R.layout.activity_help29_card);
        // Set only after the layout is in place and cleared in onBackPressed.
        instance = this;
        // hide system bars (immersive sticky fullscreen)
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(5894);
        final View decorView = this.getWindow()
                .getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 12));
        if (Build.VERSION.SDK_INT >= 28) {
            m4_2.c(this.getWindow().getAttributes(), 2);
        }
        getIntent().getBooleanExtra("FromPlaying", false);
        // When true, the screen opens on the sixth button and sectionData[5] instead of the first
        // section.
        is9Cards = getIntent().getBooleanExtra("Is9Cards", false);
        // Row k holds the paragraphs of section k and corresponds to radio button rb_help(k+1);
        // there are seven rows of 2 to 5 entries.
        String[][] sectionData = new String[][]{
                {getString(R.string.AboutGame1), getString(R.string.AboutGame2),
                        getString(R.string.AboutGame3)},
                {getString(R.string.CardInGame1), getString(R.string.CardInGame2),
                        getString(R.string.CardInGame3)},
                {getString(R.string.BID1), getString(R.string.BID2),
                        getString(R.string.BID3)},
                {getString(R.string.Trump1), getString(R.string.Trump2)},
                {getString(R.string.Play1), getString(R.string.Play2),
                        getString(R.string.Play3), getString(R.string.Play4),
                        getString(R.string.Play5)},
                {getString(R.string.Score1), getString(R.string.Score2),
                        getString(R.string.Score3)},
                {getString(R.string.Extra1), getString(R.string.Extra2),
                        getString(R.string.Extra3), getString(R.string.Extra4),
                        getString(R.string.Extra5)}
        };
        // The adapter starts with section 0 and the list is scrolled to its top.
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new HelpAdapter2(this, sectionData[0]));
        listView.setSelection(0);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_help);
        // For the 9-cards case, sectionData[5] is put into the adapter through setData with its
        // index, and the sixth button is checked.
        if (is9Cards) {
            radioGroup.check(R.id.rb_help6);
            ((HelpAdapter2) listView.getAdapter()).setData(sectionData[5], 5);
        } else {
            radioGroup.check(R.id.rb_help1);
        }
        // The listener is attached after the initial check, so the programmatic check does not
        // reach it, which is why the starting section is set on the adapter by hand. Below it,
        // with screenWidth 808 the title frame is 120 high and 374 wide with a left margin of 100,
        // the title text is 44 px, and the close button is 140 by 258 with a bottom margin of 10.
        radioGroup.setOnCheckedChangeListener(
                new HelpSectionChangeListener(this, listView, sectionData, 1));
        ((FrameLayout.LayoutParams) findViewById(R.id.frm_haderTitle).getLayoutParams()).height = scaleWidth(60);
        ((FrameLayout.LayoutParams) findViewById(R.id.frm_haderTitle).getLayoutParams()).width = (scaleWidth(60) * 187) / 60;
        ((FrameLayout.LayoutParams) findViewById(R.id.frm_haderTitle).getLayoutParams()).leftMargin = ((scaleWidth(60) * 187) / 60 * 50) / 187;
        ((TextView) findViewById(R.id.tv_title)).setPadding(0, 0, 0, scaleWidth(5));
        ((TextView) findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleWidth(22));
        ((TextView) findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);
        ((FrameLayout.LayoutParams) findViewById(R.id.btn_close).getLayoutParams()).height = scaleWidth(70);
        ((FrameLayout.LayoutParams) findViewById(R.id.btn_close).getLayoutParams()).width = (scaleWidth(70) * 129) / 70;
        ((FrameLayout.LayoutParams) findViewById(R.id.btn_close).getLayoutParams()).bottomMargin = ((scaleWidth(70) * 129) / 70 * 5) / 129;
        // One LayoutParams instance, with width scaleHeight(125), height -1 (MATCH_PARENT) and
        // weight 1, is shared by all seven radio buttons, so changing lp later affects every one
        // of them.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                scaleHeight(125), -1, 1.0f);
        // The bottom margin is a tenth of the button width; with screenHeight 1438 the width is
        // 250 and the margin 20.
        lp.bottomMargin = (scaleHeight(125) * 10) / 125;
        ((RadioButton) findViewById(R.id.rb_help1)).setLayoutParams(lp);
        ((RadioButton) findViewById(R.id.rb_help1)).setPadding(scaleHeight(20), 0, 0, 0);
        ((RadioButton) findViewById(R.id.rb_help1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleHeight(12));
        ((RadioButton) findViewById(R.id.rb_help1)).setTypeface(GamePreferences.boldTypeface);
        ((RadioButton) findViewById(R.id.rb_help2)).setLayoutParams(lp);
        ((RadioButton) findViewById(R.id.rb_help2)).setPadding(scaleHeight(20), 0, 0, 0);
        ((RadioButton) findViewById(R.id.rb_help2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleHeight(12));
        ((RadioButton) findViewById(R.id.rb_help2)).setTypeface(GamePreferences.boldTypeface);
        ((RadioButton) findViewById(R.id.rb_help3)).setLayoutParams(lp);
        ((RadioButton) findViewById(R.id.rb_help3)).setPadding(scaleHeight(20), 0, 0, 0);
        ((RadioButton) findViewById(R.id.rb_help3)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleHeight(12));
        ((RadioButton) findViewById(R.id.rb_help3)).setTypeface(GamePreferences.boldTypeface);
        ((RadioButton) findViewById(R.id.rb_help4)).setLayoutParams(lp);
        ((RadioButton) findViewById(R.id.rb_help4)).setPadding(scaleHeight(20), 0, 0, 0);
        ((RadioButton) findViewById(R.id.rb_help4)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleHeight(12));
        ((RadioButton) findViewById(R.id.rb_help4)).setTypeface(GamePreferences.boldTypeface);
        ((RadioButton) findViewById(R.id.rb_help5)).setLayoutParams(lp);
        ((RadioButton) findViewById(R.id.rb_help5)).setPadding(scaleHeight(20), 0, 0, 0);
        ((RadioButton) findViewById(R.id.rb_help5)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleHeight(12));
        ((RadioButton) findViewById(R.id.rb_help5)).setTypeface(GamePreferences.boldTypeface);
        ((RadioButton) findViewById(R.id.rb_help6)).setLayoutParams(lp);
        ((RadioButton) findViewById(R.id.rb_help6)).setPadding(scaleHeight(20), 0, 0, 0);
        ((RadioButton) findViewById(R.id.rb_help6)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleHeight(12));
        ((RadioButton) findViewById(R.id.rb_help6)).setTypeface(GamePreferences.boldTypeface);
        ((RadioButton) findViewById(R.id.rb_help7)).setLayoutParams(lp);
        ((RadioButton) findViewById(R.id.rb_help7)).setPadding(scaleHeight(20), 0, 0, 0);
        ((RadioButton) findViewById(R.id.rb_help7)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) scaleHeight(12));
        ((RadioButton) findViewById(R.id.rb_help7)).setTypeface(GamePreferences.boldTypeface);
        // The close button gets its own listener, separate from the back-key handling in
        // onBackPressed.
        findViewById(R.id.btn_close).setOnClickListener(
                new HelpCloseListener(this));
        ((FrameLayout.LayoutParams) findViewById(R.id.listView).getLayoutParams()).width = scaleHeight(503);
        ((FrameLayout.LayoutParams) findViewById(R.id.listView).getLayoutParams()).height = scaleWidth(292);
        ((FrameLayout.LayoutParams) findViewById(R.id.listView).getLayoutParams()).topMargin = scaleWidth(2);
        // The padding is read back from the list width assigned above, so that width must be set
        // first; with a width of 1006, every side gets 1006 * 3 / 503 = 6 px.
        findViewById(R.id.listView).setPadding(((((FrameLayout.LayoutParams) findViewById(R.id.listView).getLayoutParams()).width * 3) / 503), (((((FrameLayout.LayoutParams) findViewById(R.id.listView).getLayoutParams()).width * 3) / 503)), (((((FrameLayout.LayoutParams) findViewById(R.id.listView).getLayoutParams()).width * 3) / 503)), (((((FrameLayout.LayoutParams) findViewById(R.id.listView).getLayoutParams()).width * 3) / 503)));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The result is not used because nothing follows the check in this method.
        restartIfPidChanged();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Full-screen flags are set again each time focus returns; losing focus changes nothing.
        if (z) {
            this.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(5894);
        }
    }

    /**
     * Static handle to the live screen, set in onCreate and reset to null on back press.
     */
    public static Help29Card instance = null;
}
