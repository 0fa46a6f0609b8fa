package com.dorlario.pellatix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.a_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.x4_2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.achievement.SaveManager;
import app.handler.ChildHolder;
import app.pellatix.ui.ImmersiveModeListener;
import app.popup.HomeSwipePopup;
import app.ui.AvatarStoreAdapter;
import app.ui.CheckChangeListener;
import app.ui.EditProfileClickListener;
import app.ui.EditProfileEditorListener;
import app.ui.RadioSelectionListener;
import app.ui.RewardTracker;

import picker.PickerLauncher;

import scaling.ScaleUtil;

import utility.GamePreferences;
import utility.MyImageView;

/**
 * Edits the player's name and avatar: the name field is saved by saveName(), and the avatar is
 * picked from the male or female list (free, bought with coins or unlocked with ads) or, from
 * slot 0 of either list, from the gallery. The home screen and the profile show the new name and
 * avatar at once.
 */
public class EditProfile extends Activity implements View.OnClickListener {

    // Request code of the gallery picker started from slot 0.
    public static final int PICK_IMAGE_REQUEST = 101;
    // The avatar key of slot 0: the default picture, or the one picked from the gallery.
    public static final String GALLERY_KEY = "iv_default_user";

    /**
     * Set in onCreate after the stale-process check, and cleared by the close button and
     * onDestroy. notifyUserProfileUpdate touches this screen only while it is set.
     */
    public static EditProfile instance;

    public EditText nameInput;
    public RecyclerView avatarRecycler;
    // The second tab's avatars; the first tab's are handed to the adapter only.
    public final ArrayList femaleAvatars = new ArrayList();
    public PickerLauncher cropLauncher;
    // Time of the last accepted save tap.
    public long timestamp = 0L;

    /**
     * Scales a design size by the screen height, as the profile screen does.
     */
    public static int scaleDp(int size) {
        return ScaleUtil.scaleCapped(GameUtils.instance, 1.5f, size * GamePreferences.getScreenHeight());
    }

    /**
     * Scales a horizontal design size against a 719-unit reference.
     */
    public static int scaleWidth(int size) {
        return ScaleUtil.scaleByBase(size, 719);
    }

    /**
     * Shows the stored name and avatar again wherever they are on screen: here, on an open own
     * profile and on the home screen.
     */
    public static void notifyUserProfileUpdate() {
        // The value from getSoundPreferenceName is what loadBase64Image draws on every screen
        // below.
        String avatar = GamePreferences.getSoundPreferenceName();
        EditProfile editProfile = instance;
        if (editProfile != null) {
            ((MyImageView) editProfile.findViewById(R.id.ivuserProfile)).loadBase64Image(editProfile, avatar);
            editProfile.updateCoinText();
        }
        UserProfile profile = UserProfile.instance;
        // Only a profile with no userStringData is refreshed; another player's profile keeps its
        // own picture and name.
        if (profile != null && profile.userStringData == null) {
            ((MyImageView) profile.findViewById(R.id.ivuserProfile)).loadBase64Image(profile, avatar);
            profile.populateFromPreferences();
        }
        // The home screen is reached through the activity held by its broadcast manager, and only
        // while one exists.
        a_2 homeHandler = HomeScreen.localBroadcastManager;
        if (homeHandler != null) {
            Activity home = homeHandler.activity;
            ((MyImageView) home.findViewById(R.id.ivuserProfile)).loadBase64Image(home, avatar);
            ((TextView) home.findViewById(R.id.tvUsername)).setText(GamePreferences.getSoundPreferenceValue());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The style is applied before super.onCreate and setContentView, so the window and layout
        // are built with it.
        if (Build.VERSION.SDK_INT >= 26) {
            getTheme().applyStyle(R.style.Transparent11, true);
        }
        super.onCreate(savedInstanceState);
        if (redirectIfStaleProcess()) {
            return;
        }
        getWindow().addFlags(128);
        setContentView(R.layout.layout_editprofile);
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 0));
        // Published only after the redirect check, so a screen being sent to the splash is never
        // reached through instance.
        instance = this;

        ((MyImageView) findViewById(R.id.ivuserProfile)).loadBase64Image(this, GamePreferences.getSoundPreferenceName());

        // The name can be typed only while the edit box is checked; the tap that unchecks it
        // saves the name.
        nameInput = findViewById(R.id.et_username);
        nameInput.setText(GamePreferences.getSoundPreferenceValue());
        nameInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleDp(16));
        nameInput.setTypeface(GamePreferences.boldTypeface);
        // Typing is disabled until the edit box is checked.
        nameInput.setEnabled(false);
        nameInput.setOnEditorActionListener(new EditProfileEditorListener(this));
        CheckBox editBox = findViewById(R.id.btn_edit);
        editBox.setOnCheckedChangeListener(new CheckChangeListener(this, 2));
        editBox.setOnClickListener(new EditProfileClickListener(this));

        // Slot 0 of both lists is the gallery entry, which holds the default or a picked picture;
        // the rest are the male and female faces.
        ArrayList maleAvatars = new ArrayList();
        // Both lists start with the same free gallery entry and key, so slot 0 means the same
        // picture in either tab.
        maleAvatars.add(new RewardTracker(R.drawable.iv_default_user, 0L, GALLERY_KEY));
        femaleAvatars.add(new RewardTracker(R.drawable.iv_default_user, 0L, GALLERY_KEY));
        for (int i = 0; i < SaveManager.manFaceIds.length; i++) {
            // Prices follow the index within each list, so a man's and a woman's face at the same
            // place cost the same. The keys are "manFace" or "femaleFace" plus that index.
            maleAvatars.add(new RewardTracker(SaveManager.manFaceIds[i], avatarCost(i), "manFace" + i));
        }
        for (int i = 0; i < SaveManager.femaleFaceIds.length; i++) {
            femaleAvatars.add(new RewardTracker(SaveManager.femaleFaceIds[i], avatarCost(i), "femaleFace" + i));
        }
        avatarRecycler = findViewById(R.id.rv_avatars);
        // The avatars sit in two rows and scroll sideways.
        avatarRecycler.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        avatarRecycler.setAdapter(new AvatarStoreAdapter(this, maleAvatars, femaleAvatars));
        ((RadioGroup) findViewById(R.id.rg_selection)).setOnCheckedChangeListener(new RadioSelectionListener(this, 0));

        // The picked image's Uri goes to ChildHolder's onActivityResult (any kind but 3).
        cropLauncher = new PickerLauncher(this, PICK_IMAGE_REQUEST, new ChildHolder(this, 25));
        findViewById(R.id.up_frm_progress).setVisibility(View.GONE);
        findViewById(R.id.btnClose).setOnClickListener(this);
        updateCoinText();
    }

    /**
     * Every third face, from the first, is unlocked with HomeSwipePopup.AVATAR_ADS ads, as the
     * home screen's avatar offer counts them; the others cost coins rising with their place.
     */
    public static long avatarCost(int index) {
        // The value is an ad count for these faces and a coin price for the rest. Index 0 gives
        // AVATAR_ADS, 1 gives 5000, 2 gives 10000, 3 gives AVATAR_ADS and 4 gives 20000.
        if (index % 3 == 0) {
            return HomeSwipePopup.AVATAR_ADS;
        }
        return 5000L * index;
    }

    public final void updateCoinText() {
        ((TextView) findViewById(R.id.tvUserCoin)).setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
    }

    /**
     * Stores the typed name once editing has ended (the edit box unchecked); an empty name puts
     * the stored one back.
     */
    public final void saveName() {
        // While the box is still checked, editing goes on and nothing is stored.
        if (((CheckBox) findViewById(R.id.btn_edit)).isChecked()) {
            return;
        }
        String name = nameInput.getText().toString().trim();
        // A name of only spaces trims to empty and is refused the same way.
        if (name.isEmpty()) {
            nameInput.setText(GamePreferences.getSoundPreferenceValue());
            return;
        }
        // The trimmed name is stored and shown, so leading and trailing spaces never persist.
        GamePreferences.editor.putString(PrefKeys.SOUND_VALUE, name);
        GamePreferences.editor.apply();
        nameInput.setText(name);
        notifyUserProfileUpdate();
    }

    /**
     * Stores the image picked from the gallery as the avatar: scaled to 200 x 200 and kept as
     * Base64 PNG text, in use through the gallery slot.
     */
    public final void startCrop(Uri uri) throws Exception {
        // Any failure to open, decode or scale throws from here before the avatar is changed.
        InputStream stream = getContentResolver().openInputStream(uri);
        Bitmap picked = BitmapFactory.decodeStream(stream);
        stream.close();
        // The picture is stretched to a square whatever its proportions.
        Bitmap scaled = Bitmap.createScaledBitmap(picked, 200, 200, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value is ignored.
        scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
        // The picture is stored before the slot key, and both are stored before the grid and the
        // other screens redraw.
        GamePreferences.setSoundEnabledAndName(Base64.encodeToString(out.toByteArray(), Base64.DEFAULT), true);
        GamePreferences.setScavengerName(GALLERY_KEY);
        // The grid is redrawn so the gallery slot shows the new picture.
        avatarRecycler.getAdapter().notifyDataSetChanged();
        notifyUserProfileUpdate();
        // Back from the picker: the music and the app-open ad carry on as before.
        GameUtils.isGameOver = false;
        GameUtils.isPaused = false;
        x4_2.p(getApplicationContext(), true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the launcher, which was set up with PICK_IMAGE_REQUEST.
        cropLauncher.onActivityResult(requestCode, resultCode, data);
    }

    // Restarts from the splash screen when the stored process id belongs to another process.
    public final boolean redirectIfStaleProcess() {
        if (GamePreferences.getPid() != 0 && GamePreferences.getPid() != android.os.Process.myPid()) {
            Log.d("MyPID__" + getClass().getSimpleName(), "GamePreferences.getPid() != android.os.Process.myPid(): -------->   " + android.os.Process.myPid());
            finishAffinity();
            startActivity(new Intent(this, Splash.class));
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        x4_2.f(this).r(x4_2.m);
        // Only the close button is handled; any other view routed here does nothing further.
        if (v == findViewById(R.id.btnClose)) {
            finish();
            overridePendingTransition(R.anim.fadeout, R.anim.fadein);
            // Cleared at once, not only in onDestroy, so no profile update reaches the closing
            // screen.
            instance = null;
        }
    }

    /**
     * Back is ignored; only the close button leaves.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (redirectIfStaleProcess()) {
            return;
        }
        // Coins may have changed in the store opened for a purchase.
        updateCoinText();
    }

    @Override
    public final void onDestroy() {
        // Cleared before super.onDestroy, so notifyUserProfileUpdate never reaches a destroyed
        // screen.
        instance = null;
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
