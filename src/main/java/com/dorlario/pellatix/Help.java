/*
 * Shows the rules help screen: six sections of string-resource paragraphs, one shown at a time in
 * a ListView through HelpAdapter and picked with radio buttons. The constructor captures the
 * portrait screen size. onCreate checks for a changed process, enters full-screen mode, builds the
 * section table and picks the starting section from the Is9Cards extra before
 * HelpSectionChangeListener takes over switching. It then sizes the header, close button, radio
 * buttons and list from the stored screen size. The static instance refers to this screen from
 * onCreate until back is pressed.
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
import app.ui.HelpBackClickListener;
import app.ui.HelpAdapter;

import utility.GamePreferences;

public class Help extends Activity {
    /**
     * Read once at construction; being final, the sizes below stay fixed for this activity even if
     * the stored preference later changes.
     */
    public final int screenHeight;
    public final int screenWidth;
    public Boolean is9Cards = false;

    public Help() {
        screenHeight = GamePreferences.getPortraitHeight();
        screenWidth = GamePreferences.getPortraitWidth();
    }

    /**
     * A stored pid that is non-zero and differs from this process's id was written by another
     * process, so the whole task is finished and Splash is started again; true makes onCreate stop
     * before any view setup.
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
     * Maps a size on a 719-unit design height to pixels, rounding down; with screenHeight 1438,
     * scaleHeight(125) is 250 and scaleHeight(12) is 24.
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
        setContentView((int) R.layout.layout_help);
        // Set only after the layout is in place and cleared in onBackPressed.
        instance = this;
        // hide system bars (immersive sticky fullscreen)
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(5894);
        final View decorView = this.getWindow()
                .getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 11));
        if (Build.VERSION.SDK_INT >= 28) {
            m4_2.c(this.getWindow().getAttributes(), 2);
        }
        getIntent().getBooleanExtra("FromPlaying", false);
        // When true, the screen opens on the sixth section instead of the first.
        is9Cards = getIntent().getBooleanExtra("Is9Cards", false);
        // Row k holds the paragraphs of section k and corresponds to radio button rb_help(k+1);
        // rows differ in length, from 3 to 13 entries.
        String[][] sectionData = new String[][]{
                {getString(R.string.PlayerCards1), getString(R.string.PlayerCards2),
                        getString(R.string.PlayerCards3), getString(R.string.PlayerCards4)},
                {getString(R.string.Bidding1), getString(R.string.Bidding2),
                        getString(R.string.Bidding3), getString(R.string.Bidding4),
                        getString(R.string.Bidding5), getString(R.string.Bidding6),
                        getString(R.string.Bidding7), getString(R.string.Bidding8),
                        getString(R.string.Bidding9), getString(R.string.Bidding10),
                        getString(R.string.Bidding11), getString(R.string.Bidding12),
                        getString(R.string.Bidding13)},
                {getString(R.string.playandhand1), getString(R.string.playandhand2),
                        getString(R.string.playandhand3), getString(R.string.playandhand4),
                        getString(R.string.playandhand5)},
                {getString(R.string.Scoring1), getString(R.string.Scoring2),
                        getString(R.string.Scoring3), getString(R.string.Scoring4),
                        getString(R.string.Scoring5), getString(R.string.Scoring6),
                        getString(R.string.Scoring7), getString(R.string.Scoring8)},
                {getString(R.string.Variation1), getString(R.string.Variation2), getString(R.string.Variation3)},
                {getString(R.string._9Cards1), getString(R.string._9Cards2), getString(R.string._9Cards3),
                        getString(R.string._9Cards4), getString(R.string._9Cards5), getString(R.string._9Cards6),
                        getString(R.string._9Cards7), getString(R.string._9Cards8), getString(R.string._9Cards9)}
        };
        // The adapter starts with section 0 and the list is scrolled to its top.
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new HelpAdapter(this, sectionData[0]));
        listView.setSelection(0);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_help);
        // For the 9-cards case, the sixth button is checked and sectionData[5] is put into the
        // adapter directly.
        if (is9Cards) {
            radioGroup.check(R.id.rb_help6);
            ((HelpAdapter) listView.getAdapter()).setItems(sectionData[5], 5);
        } else {
            radioGroup.check(R.id.rb_help1);
        }
        // The listener is attached only after the initial check, so that programmatic check does
        // not pass through it; this is why the starting section is set on the adapter by hand. The
        // header sizes that follow are multiples of screenWidth/404: with screenWidth 808, the
        // title frame is 120 high and 374 wide with a left margin of 100, the title text 44 px
        // with 10 px bottom padding, and the close button 140 by 258 with a 10 px bottom margin.
        radioGroup.setOnCheckedChangeListener(
                new HelpSectionChangeListener(this, listView, sectionData, 0));
        ((FrameLayout.LayoutParams) findViewById(R.id.frm_haderTitle).getLayoutParams()).height = (screenWidth * 60) / 404;
        ((FrameLayout.LayoutParams) findViewById(R.id.frm_haderTitle).getLayoutParams()).width = (((screenWidth * 60) / 404) * 187) / 60;
        ((FrameLayout.LayoutParams) findViewById(R.id.frm_haderTitle).getLayoutParams()).leftMargin = ((((screenWidth * 60) / 404) * 187) / 60 * 50) / 187;
        ((TextView) findViewById(R.id.tv_title)).setPadding(0, 0, 0, (screenWidth * 5) / 404);
        ((TextView) findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth * 22) / 404);
        ((TextView) findViewById(R.id.tv_title)).setTypeface(GamePreferences.boldTypeface);
        ((FrameLayout.LayoutParams) findViewById(R.id.btn_close).getLayoutParams()).height = (screenWidth * 70) / 404;
        ((FrameLayout.LayoutParams) findViewById(R.id.btn_close).getLayoutParams()).width = (((screenWidth * 70) / 404) * 129) / 70;
        ((FrameLayout.LayoutParams) findViewById(R.id.btn_close).getLayoutParams()).bottomMargin = (((((screenWidth * 70) / 404) * 129) / 70) * 5) / 129;
        // All six radio buttons share this one LayoutParams instance, with width scaleHeight(125),
        // height -1 (MATCH_PARENT) and weight 1, so any later change to lp applies to every
        // button.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                scaleHeight(125), -1, 1.0f);
        // The bottom margin is a tenth of the button width taken through the 125 design width;
        // with screenHeight 1438 the width is 250 and the margin 20.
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
        // The close button gets its own listener; the back key is handled separately in
        // onBackPressed.
        findViewById(R.id.btn_close).setOnClickListener(
                new HelpBackClickListener(this));
        ((FrameLayout.LayoutParams) findViewById(R.id.listView).getLayoutParams()).width = scaleHeight(503);
        ((FrameLayout.LayoutParams) findViewById(R.id.listView).getLayoutParams()).height = (screenWidth * 292) / 404;
        // The list is scaleHeight(503) wide and 292/404 of the screen width high, with equal
        // padding of 3/503 of its width on all sides; with screenHeight 1438 the width is 1006 and
        // the padding 6, and with screenWidth 808 the height is 584.
        findViewById(R.id.listView).setPadding(((scaleHeight(503) * 3) / 503), ((scaleHeight(503) * 3) / 503), ((scaleHeight(503) * 3) / 503), ((scaleHeight(503) * 3) / 503));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The result is not needed here because nothing follows the check in this method.
        restartIfPidChanged();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Full-screen flags are set again each time focus returns, since system bars can reappear
        // while focus is elsewhere.
        if (z) {
            this.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(5894);
        }
    }

    /**
     * Static handle to the live help screen, set in onCreate and reset to null on back press.
     */
    public static Help instance = null;
}
