/*
 * Shows a settings popup with four on/off switches and four action tiles, each sized to the screen
 * from design measurements. onCreate first checks whether the app's process has been replaced and,
 * if so, goes back to Splash. Otherwise it sets up immersive fullscreen, sizes and styles every
 * view, makes this activity the click listener for all controls, and paints the switches from
 * stored preferences. A switch click flips its stored preference and repaints the switches. The
 * share, rate, feedback and privacy tiles share one tap debounce, and all but share need a network
 * before they hand off to an external activity, raising GameUtils.isGameOver first and clearing it
 * if the hand-off fails. The same process check runs again on resume, and fullscreen flags are
 * reapplied whenever the window regains focus.
 */
package com.dorlario.pellatix;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.x4_2;
import com.google.protobuf.m4_2;

import app.pellatix.ui.ImmersiveModeListener;

import scaling.ScaleUtil;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;

import utility.GamePreferences;

/**
 * One listener handles every control, so onClick tells them apart by view id.
 */
public class HomeScreenSetting extends Activity implements View.OnClickListener {

		public static final int[] pointValues = { 100, 200 };
		public static final String[] trickOptions = new String[] 
				{ "When Broken", "Any Time", "4th Trick or Broken" };
		

		
		/**
		 * Time of the last accepted tile tap, in SystemClock.elapsedRealtime milliseconds, shared
		 * by the share, rate, feedback and privacy tiles. Starting at 0, it lets the first tap
		 * through unless the device booted less than a second ago.
		 */
		public long lastClickTime = 0L;
		
		/**
		 * Multiplies a design size by the stored screen height, then scales it through ScaleUtil
		 * with a factor of 2.0.
		 */
		public static int scaleDp(int dp) {
			// Example: a design size of 20 with a stored screen height of 1080 gives 21600, which
			// is passed on with GameUtils.instance and the 2.0 factor.
			int sizePx = dp * GamePreferences.getScreenHeight();

			return ScaleUtil.scale(GameUtils.instance, 2.0f, sizePx);
		}

		public static int scaleWidth(int wDp) {
			return ScaleUtil.scale(wDp, 719);
		}
		
		
		@Override
		public final void onCreate(Bundle savedInstanceState) {
			
			// The style is applied before super.onCreate and setContentView, so the window and the
			// inflated layout pick it up; below API 26 the theme is left as declared.
			if (Build.VERSION.SDK_INT >= 26) {
				getTheme().applyStyle(R.style.Transparent11, true);
			}
			super.onCreate(savedInstanceState);
			// If the process changed, restartIfPidChanged has already finished this task and
			// started Splash, so none of the layout work below runs.
			if (this.restartIfPidChanged()) return;
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			setContentView(R.layout.layout_homesetting);
			getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // Hide status bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            // Hide navigation bar
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            View decorView = getWindow().getDecorView();
            // Visibility changes from the system UI are passed to this listener along with the
            // decor view.
            decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 14));

			// The display-cutout mode constant exists only from API 28, so older devices skip this
			// step.
			if (Build.VERSION.SDK_INT >= 28) {
					final WindowManager.LayoutParams layout = getWindow().getAttributes();
					m4_2.c(layout, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER);
			}

			// Frame Controller
			FrameLayout.LayoutParams frm_mainParams = (FrameLayout.LayoutParams) this.findViewById(R.id.frm_main).getLayoutParams();
			// Widths come from scaleWidth, and heights are then derived from those widths by the
			// design ratio, so each frame keeps its shape whatever the scale returns. Example: a
			// width of 1020 gives a height of 1020*331/510 = 662. Integer division truncates.
			frm_mainParams.width = scaleWidth(510);
			frm_mainParams.height = ((frm_mainParams.width*331)/510);

			FrameLayout.LayoutParams frm_mainParams_layout = (FrameLayout.LayoutParams) this.findViewById(R.id.frm_mainlayout).getLayoutParams();
			frm_mainParams_layout.width = scaleWidth(470);
			frm_mainParams_layout.height = ((frm_mainParams_layout.width*301)/470);
			
			//'Close' Button Controller
			FrameLayout.LayoutParams btn_closeParams = (FrameLayout.LayoutParams) this.findViewById(R.id.btn_popupClose).getLayoutParams();
			// The close button is square: width and height both take the same scaled value.
			btn_closeParams.width = btn_closeParams.height = scaleWidth(62);
			btn_closeParams.topMargin = scaleDp(20);
			
			//Settings Title Controller
			FrameLayout.LayoutParams iv_settings_titleParam = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_settings_title).getLayoutParams();
			// Text sizes here are set in raw pixels (COMPLEX_UNIT_PX), so they follow the same
			// scaling as the widths rather than the system font scale.
			iv_settings_titleParam.width = scaleWidth(150);
			iv_settings_titleParam.height = ((iv_settings_titleParam.width*35)/150) ;
			// The top margin is 10/150 of the title width. Example: a width of 300 gives 20.
			iv_settings_titleParam.topMargin = ((iv_settings_titleParam.width*10)/150) ;
			((TextView) this.findViewById(R.id.iv_settings_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(22));
			((TextView) this.findViewById(R.id.iv_settings_title)).setTypeface(GamePreferences.boldTypeface);
			
			// Setting 1st layout Controller
			LinearLayout.LayoutParams ll_Params_1 = (LinearLayout.LayoutParams) this.findViewById(R.id.ll_layout_1).getLayoutParams();
			ll_Params_1.width = scaleWidth(380);
			ll_Params_1.topMargin = scaleWidth(30);
			ll_Params_1.bottomMargin = scaleWidth(10);
			// This one variable is reused for each child below. Every cast must match the child's
			// actual parent layout type, or getLayoutParams throws ClassCastException.
			LinearLayout.LayoutParams layoutParams_1 ;
			
			//1st Image Controller
			layoutParams_1 = (LinearLayout.LayoutParams) this.findViewById(R.id.iv_sepraterimg_1).getLayoutParams();
			layoutParams_1.width = scaleWidth(3);
			// This separator's height comes from scaleDp, while the second separator's height is
			// derived from its width.
			layoutParams_1.height = scaleDp(85);
			
			// ImageViewController
			layoutParams_1 = (LinearLayout.LayoutParams) this
					.findViewById(R.id.iv_vibrate).getLayoutParams();
			layoutParams_1.width = scaleWidth(56);
			// Each switch image is 25/56 as tall as it is wide. Example: a width of 112 gives 50.
			// The same ratio is repeated for the music, notification and sound switches.
			layoutParams_1.height = ((layoutParams_1.width*25)/56);
			layoutParams_1.rightMargin = scaleWidth(10);
			// TextViewController
			layoutParams_1 = (LinearLayout.LayoutParams) this
					.findViewById(R.id.tv_vibrate).getLayoutParams();
			layoutParams_1.leftMargin = scaleWidth(15);
			layoutParams_1.rightMargin = scaleWidth(10);
			((TextView) this.findViewById(R.id.tv_vibrate))
					.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(12));
			((TextView) this.findViewById(R.id.tv_vibrate))
					.setTypeface(GamePreferences.boldTypeface);
			// ImageViewController
			layoutParams_1 = (LinearLayout.LayoutParams) this
					.findViewById(R.id.iv_music).getLayoutParams();
			layoutParams_1.width = scaleWidth(56);
			layoutParams_1.height = ((layoutParams_1.width*25)/56);
			layoutParams_1.rightMargin = scaleWidth(10);
			// TextViewController
			layoutParams_1 = (LinearLayout.LayoutParams) this
					.findViewById(R.id.tv_music).getLayoutParams();
			layoutParams_1.leftMargin = scaleWidth(15);
			layoutParams_1.rightMargin = scaleWidth(10);
			((TextView) this.findViewById(R.id.tv_music))
					.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(12));
			((TextView) this.findViewById(R.id.tv_music))
					.setTypeface(GamePreferences.boldTypeface);
			// ImageViewController
			layoutParams_1 = (LinearLayout.LayoutParams) this
					.findViewById(R.id.iv_notifications).getLayoutParams();
			layoutParams_1.width = scaleWidth(56);
			layoutParams_1.height = ((layoutParams_1.width*25)/56);
			layoutParams_1.rightMargin = scaleWidth(10);
			// TextViewController
			layoutParams_1 = (LinearLayout.LayoutParams) this
					.findViewById(R.id.tv_notifications).getLayoutParams();
			layoutParams_1.leftMargin = scaleWidth(15);
			layoutParams_1.rightMargin = scaleWidth(10);
			((TextView) this.findViewById(R.id.tv_notifications))
					.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(11));
			((TextView) this.findViewById(R.id.tv_notifications))
					.setTypeface(GamePreferences.boldTypeface);
			// ImageViewController
			layoutParams_1 = (LinearLayout.LayoutParams) this
					.findViewById(R.id.iv_soundFX).getLayoutParams();
			layoutParams_1.width = scaleWidth(56);
			layoutParams_1.height = ((layoutParams_1.width*25)/56);
			layoutParams_1.rightMargin = scaleWidth(10);
			// TextViewController
			layoutParams_1 = (LinearLayout.LayoutParams) this
					.findViewById(R.id.tv_soundFX).getLayoutParams();
			layoutParams_1.leftMargin = scaleWidth(15);
			layoutParams_1.rightMargin = scaleWidth(10);
			((TextView) this.findViewById(R.id.tv_soundFX))
					.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(12));
			((TextView) this.findViewById(R.id.tv_soundFX))
					.setTypeface(GamePreferences.boldTypeface);
			
			//====Layout_2 ========
			
			LinearLayout.LayoutParams ll_Params_2 = (LinearLayout.LayoutParams) this.findViewById(R.id.ll_layout_2).getLayoutParams();
			ll_Params_2.width = scaleWidth(380);
			// Example: a width of 760 gives 760*112/380 = 224.
			ll_Params_2.height = ((ll_Params_2.width*112)/380);
			
			// ImageViewController
			layoutParams_1 = (LinearLayout.LayoutParams) this
					.findViewById(R.id.iv_sepraterimg_2).getLayoutParams();
			layoutParams_1.width = scaleWidth(3);
			// Height is 85/3 of the width. Example: a width of 6 gives 170.
			layoutParams_1.height = ((layoutParams_1.width*85)/3);
			
			//===Share Frame Controller
			
			LinearLayout.LayoutParams frm_sharelayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.frm_share).getLayoutParams();
			frm_sharelayoutParams.width = scaleWidth(117);
			frm_sharelayoutParams.height = ((frm_sharelayoutParams.width*46)/117);
			// All four margins get the same scaled value; the other three tiles repeat this.
			frm_sharelayoutParams.setMargins(scaleWidth(5), scaleWidth(5), scaleWidth(5), scaleWidth(5));
			
			//Share Image Controller
			FrameLayout.LayoutParams iv_shareParam = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_share).getLayoutParams();
			iv_shareParam.width = iv_shareParam.height = scaleWidth(15); 
			iv_shareParam.leftMargin = scaleWidth(20);
			
			//Share TextView Controller
			FrameLayout.LayoutParams tv_shareParam = (FrameLayout.LayoutParams) this.findViewById(R.id.tv_share).getLayoutParams();
			tv_shareParam.width = scaleWidth(70);
			tv_shareParam.rightMargin = scaleWidth(15);
			((TextView) this.findViewById(R.id.tv_share)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(10));
			((TextView) this.findViewById(R.id.tv_share)).setTypeface(GamePreferences.boldTypeface);
			
			//=====RateUs Frame Controller
			LinearLayout.LayoutParams frm_rateUslayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.frm_rateUs).getLayoutParams();
			frm_rateUslayoutParams.width = scaleWidth(117);
			frm_rateUslayoutParams.height = ((frm_rateUslayoutParams.width*46)/117);
			frm_rateUslayoutParams.setMargins(scaleWidth(5), scaleWidth(5), scaleWidth(5), scaleWidth(5));
			
			//Image Controller
			FrameLayout.LayoutParams iv_rateUsParam = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_rateUs).getLayoutParams();
			iv_rateUsParam.width = iv_rateUsParam.height = scaleWidth(15); 
			iv_rateUsParam.leftMargin = scaleWidth(20);
			
			//TextView Controller
			FrameLayout.LayoutParams tv_rateUsParam = (FrameLayout.LayoutParams) this.findViewById(R.id.tv_rateUs).getLayoutParams();
			tv_rateUsParam.width = scaleWidth(55);
			tv_rateUsParam.rightMargin = scaleWidth(15);
			((TextView) this.findViewById(R.id.tv_rateUs)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(10));
			((TextView) this.findViewById(R.id.tv_rateUs)).setTypeface(GamePreferences.boldTypeface);
			
			//=====FeedBack Frame Controller
			LinearLayout.LayoutParams frm_feedbacklayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.frm_feedback).getLayoutParams();
			frm_feedbacklayoutParams.width = scaleWidth(117);
			frm_feedbacklayoutParams.height = ((frm_feedbacklayoutParams.width*46)/117);
			frm_feedbacklayoutParams.setMargins(scaleWidth(5), scaleWidth(5), scaleWidth(5), scaleWidth(5));
			
			//Image Controller
			FrameLayout.LayoutParams iv_feedbackParam = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_feedback).getLayoutParams();
			// Unlike the other tile icons, this one is sized through scaleDp, still as a square.
			iv_feedbackParam.width = iv_feedbackParam.height = scaleDp(17); 
			iv_feedbackParam.leftMargin = scaleWidth(20);
			
			//TextView Controller
			FrameLayout.LayoutParams tv_feedbackParam = (FrameLayout.LayoutParams) this.findViewById(R.id.tv_feedback).getLayoutParams();
			tv_feedbackParam.width = scaleWidth(68);
			tv_feedbackParam.rightMargin = scaleWidth(15);
			((TextView) this.findViewById(R.id.tv_feedback)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(10));
			((TextView) this.findViewById(R.id.tv_feedback)).setTypeface(GamePreferences.boldTypeface);
			
			//=====Privacy Policy Frame Controller
			LinearLayout.LayoutParams frm_privacy_policy = (LinearLayout.LayoutParams) this.findViewById(R.id.frm_privacy_policy).getLayoutParams();
			frm_privacy_policy.width = scaleWidth(117);
			frm_privacy_policy.height = ((frm_privacy_policy.width*46)/117);
			frm_privacy_policy.setMargins(scaleWidth(5), scaleWidth(5), scaleWidth(5), scaleWidth(5));
			
			//Image Controller
			FrameLayout.LayoutParams iv_privacyPolicyParam = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_privacy_policy).getLayoutParams();
			iv_privacyPolicyParam.width = scaleWidth(12);
			// The privacy icon is not square: its width comes from scaleWidth and its height from
			// scaleDp.
			iv_privacyPolicyParam.height = scaleDp(16); 
			iv_privacyPolicyParam.leftMargin = scaleWidth(20);
			
			//TextView Controller
			FrameLayout.LayoutParams tv_privacyPolicyParam = (FrameLayout.LayoutParams) this.findViewById(R.id.tv_privacy_policy).getLayoutParams();
			tv_privacyPolicyParam.width = scaleWidth(65);
			tv_privacyPolicyParam.rightMargin = scaleWidth(15);
			((TextView) this.findViewById(R.id.tv_privacy_policy)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(7));
			((TextView) this.findViewById(R.id.tv_privacy_policy)).setTypeface(GamePreferences.boldTypeface);
			
			
			((ImageView) findViewById(R.id.iv_vibrate)).setOnClickListener(this);
			((ImageView) findViewById(R.id.iv_music)).setOnClickListener(this);
			((ImageView) findViewById(R.id.iv_notifications)).setOnClickListener(this);
			((ImageView) findViewById(R.id.iv_soundFX)).setOnClickListener(this);
			((FrameLayout) findViewById(R.id.frm_share)).setOnClickListener(this);
			((FrameLayout) findViewById(R.id.frm_rateUs)).setOnClickListener(this);
			((FrameLayout) findViewById(R.id.frm_feedback)).setOnClickListener(this);
			((FrameLayout) findViewById(R.id.frm_privacy_policy)).setOnClickListener(this);
			
			((Button) findViewById(R.id.btn_popupClose)).setOnClickListener(this);
			// This must run after setContentView, because it looks up the switch views by id.
			updateToggleIcons();
		}
		
		/**
		 * Each icon reflects the current stored value. Music and notifications default to on when
		 * never written. It runs at the end of onCreate and after every switch click, so the icons
		 * never lag the preferences.
		 */
		public final void updateToggleIcons() {
			((ImageView) findViewById(R.id.iv_vibrate)).setBackgroundResource
			(GamePreferences.isVibrationEnabled() ? R.drawable.new_re_switch_on: R.drawable.new_re_switch_off);
			((ImageView) findViewById(R.id.iv_music)).setBackgroundResource
			(GamePreferences.prefs.getBoolean("Music", true) ? R.drawable.new_re_switch_on: R.drawable.new_re_switch_off);
			((ImageView) findViewById(R.id.iv_notifications)).setBackgroundResource
			(GamePreferences.prefs.getBoolean(PrefKeys.notificationsKey,true) ? R.drawable.new_re_switch_on: R.drawable.new_re_switch_off);
			((ImageView) findViewById(R.id.iv_soundFX)).setBackgroundResource
			(GamePreferences.isSoundOn() ? R.drawable.new_re_switch_on: R.drawable.new_re_switch_off);
		}

		@Override
		public void onClick(View src) 
		{
			// This runs on every click, before the branch checks, so it also fires for tile taps
			// that the debounce then drops.
			x4_2.f(this).r(x4_2.m);
			if (src.getId() == R.id.iv_vibrate)
			{
				GamePreferences.setVibrationEnabled(!GamePreferences.isVibrationEnabled());
				updateToggleIcons();
			}
			else if (src.getId() == R.id.iv_music)
			{
				// The switches are not debounced; every tap flips the stored value once.
				boolean musicEnabled = !GamePreferences.prefs.getBoolean("Music", true);
				GamePreferences.editor.putBoolean("Music", musicEnabled);
				GamePreferences.editor.apply();
				// apply() updates the in-memory preferences at once, so this read already sees the
				// value just written and picks the matching call below.
				if (GamePreferences.prefs.getBoolean("Music", true))
				{
				    x4_2.s(getApplicationContext());
				}
				else
                {
				    x4_2.m();
                }
				updateToggleIcons();
			}
			else if (src.getId() == R.id.iv_notifications)
			{
				// The new value is stored and the icon repainted; no other action is taken in this
				// method.
				boolean shown = !GamePreferences.prefs.getBoolean(PrefKeys.notificationsKey,true);
				GamePreferences.editor.putBoolean(PrefKeys.notificationsKey, shown);
				GamePreferences.editor.apply();
		        updateToggleIcons();
			}
			else if (src.getId() == R.id.iv_soundFX)
			{
				GamePreferences.setSoundOn(!GamePreferences.isSoundOn());
				updateToggleIcons();
			}
			else if (src.getId() == R.id.frm_share)
			{
				// Example: an accepted tap at 5000 ms blocks a tap at 5800 (800 < 1000). A
				// rejected tap does not move lastClickTime, so a tap at 6100 passes. The window is
				// shared, so a share tap also blocks a rate tap within the same second.
				if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
				    return;
				}
				lastClickTime = SystemClock.elapsedRealtime();
				try {
					// The flag is raised before the external activity starts and is cleared only
					// if starting it throws.
					GameUtils.isGameOver = true;
					// The link is built from getPackageName, so it always points at the installed
					// app's own listing.
					String appLink = "Download Most Amazing Pellatix Game to Improve Your Judgement Skills :  http://play.google.com/store/apps/details?id=" + getPackageName();
					Intent shareIntent = new Intent();
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PELLATIX - OFFLINE ");
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.putExtra(Intent.EXTRA_TEXT, appLink);
					shareIntent.setType("text/plain");
					// No chooser is used, so when no app accepts the text, startActivity throws
					// ActivityNotFoundException, which the generic catch turns into a popup.
					startActivity(shareIntent);
				} catch (Exception e) {
					GameUtils.isGameOver = false;
					GameUtils.showPopup(this, "No any application found to do action");
					e.printStackTrace();
				}
			}
			else if (src.getId() == R.id.frm_rateUs)
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
				    return;
				}
				lastClickTime = SystemClock.elapsedRealtime();
				// Unlike share, rating needs a network; otherwise the connectivity popup is shown
				// and no activity is launched.
				if(GamePreferences.isNetworkAvailable(this)){
				// Rating is recorded as shown before any launch is tried, so it stays recorded
				// even if both launches below fail.
				GamePreferences.setRatingShown();
				try {
					GameUtils.isGameOver = true;
					// The store's market: scheme is tried first; if no app handles it, the same
					// listing is opened as a web address.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
				} catch (ActivityNotFoundException anfe) {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
					} catch (ActivityNotFoundException e) {
						// When both launches fail, the flag is cleared but no popup is shown,
						// unlike the other tiles.
						GameUtils.isGameOver = false;
					}

				}}
				else
				
					GameUtils.showPopup(this, ""+getString(R.string._TextCrosscheckConnectivity));
			}
			else if (src.getId() == R.id.frm_feedback)
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
				    return;
				}
				lastClickTime = SystemClock.elapsedRealtime();
				if(GamePreferences.isNetworkAvailable(this)){
				    Intent emailintent;
				    // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps; the
				    // recipient and subject travel as extras.
				    emailintent = new Intent(Intent.ACTION_SENDTO);
				    emailintent.setData(Uri.parse("mailto:"));
				    emailintent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@studio.example" });
				    emailintent.putExtra(Intent.EXTRA_SUBJECT, "PELLATIX For Android v - 4.2.4");
				    try {
				    	GameUtils.isGameOver = true;
				        // The intent is wrapped in a chooser, so the user picks the email client.
				        startActivity(Intent.createChooser(emailintent, "Choose an Email client :"));
				    } catch (Exception e) {
				    	GameUtils.isGameOver = false;
				    	GameUtils.showPopup(this, "There are no email clients installed.");
				        e.printStackTrace();
				    }
				}
				else
					GameUtils.showPopup(this, ""+getString(R.string._TextCrosscheckConnectivity));
			}
			
			else if (src.getId() == R.id.frm_privacy_policy)
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
				    return;
				}
				lastClickTime = SystemClock.elapsedRealtime();
				if(GamePreferences.isNetworkAvailable(this)){
					try {
						GameUtils.isGameOver = true;
						// The policy page opens in whatever app handles VIEW for the https URI. If
						// none exists, the catch below resets the flag and tells the user.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.studio.example/privacypolicy")));
					} catch (ActivityNotFoundException anfe) {
						GameUtils.isGameOver = false;
						GameUtils.showPopup(this, "NO ANY BROWSER AVAILABLE");
					}}
					else
						GameUtils.showPopup(this, ""+getString(R.string._TextCrosscheckConnectivity));
			}
			
			else if (src.getId() == R.id.btn_popupClose)
			{
				// overridePendingTransition is called after finish so it applies to this closing
				// transition: no enter animation, and R.anim.fadein on the way out.
				finish();
				overridePendingTransition(0, R.anim.fadein);
			}
		
		}

		/**
		 * Returns true when a process ID has been stored and differs from the current process,
		 * meaning the process was recreated since it was recorded. A stored 0 counts as not
		 * recorded and never triggers a restart.
		 */
		public final boolean restartIfPidChanged() {
            if (GamePreferences.getPid() != 0 && (GamePreferences.getPid()!= android.os.Process.myPid())){
                Log.d("MyPID__"+getClass().getSimpleName(), "GamePreferences.getPid() != android.os.Process.myPid(): -------->   "+android.os.Process.myPid());
                // finishAffinity closes this task's activities before Splash starts, so the user
                // does not return to screens whose state belonged to the old process.
                finishAffinity();
                startActivity(new Intent(this, Splash.class));
                return true;
            }
            return false;
        }
		
		@Override
		public final void onResume() {
			super.onResume();
			// The result is not needed here because nothing follows in onResume; a restart has
			// already been started when it returns true.
			restartIfPidChanged();
		}
		
		@Override
		public final void onPause() {
			super.onPause();
			
		}
		
		@Override
        public final void onWindowFocusChanged(boolean hasFocus) {
                super.onWindowFocusChanged(hasFocus);
                // The system can clear these flags while the window is not focused, so they are
                // set again each time focus returns, matching the flags set in onCreate.
                if(hasFocus) {
                      getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                  | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                  | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                  | View.SYSTEM_UI_FLAG_FULLSCREEN
                                  //Hide navigation bar
                                  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
         }
}
