/*
 * Builds a full-screen reward dialog and shows it right away, sizing each view from the screen so
 * the artwork keeps its proportions. There are two constructors that fill the same view ids from
 * two layouts. The portrait one sizes by GameUtils.computeItemWidth and always shows the level
 * star with a coin amount. The other sizes by scale against a 404-unit screen height and picks
 * buttons and artwork from bnusGet and amountFrom. Each constructor starts a spinning background,
 * shows the dialog only while the activity is alive, and stores which constructor ran in variant;
 * collect actions are attached afterwards through the two setter methods.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.m_2;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;
import com.google.protobuf.m4_2;

import me.grantland.widget.AutofitTextView;

import app.achievement.GameUtils;
import app.pellatix.callback.TaskRunnable;
import app.pellatix.ui.ImmersiveModeListener;
import utility.GamePreferences;

/**
 * Construction does all setup and may already show the dialog, so listeners set after new bind to
 * views that already exist and may already be on screen.
 */
public final class LevelUpDialog extends Dialog {
    /**
     * 1 for the portrait constructor and 0 for the other; onWindowFocusChanged switches on it,
     * though both cases run the same steps.
     */
    public final int variant;
    /**
     * Activity the dialog sits over: its finishing state gates show, and its decor view's system
     * UI flags are copied onto the dialog after showing.
     */
    public final Activity activity;


    /**
     * Portrait layout: sizes come from GameUtils.computeItemWidth, the level star and coin amount
     * are shown, the chest and diamond amount are hidden, and the diamond value always reads 0.
     */
    public LevelUpDialog(Activity activity, long coinsValue) {
        super(activity, R.style.Theme_Transparent);
        variant = 1;
        // requestWindowFeature must come before setContentView; requesting a feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_levelup_portrait);
        // Back presses and outside taps leave the dialog open, so closing it needs an explicit
        // dismiss.
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
        this.activity=activity;


        FrameLayout frameCollect = findViewById(R.id.btn_Collect);
        FrameLayout frameCollect2x = findViewById(R.id.btn_Collect2x);

        ImageView levelUpBack = findViewById(R.id.iv_levelUpBack);
        // These casts assume each view's parent type in the layout; if the layout changes a
        // parent, a ClassCastException is thrown here.
        LinearLayout.LayoutParams levelUpFrameLP = (LinearLayout.LayoutParams)findViewById(R.id.frm_levelUp).getLayoutParams();
        FrameLayout.LayoutParams levelUpStarLP = (FrameLayout.LayoutParams)findViewById(R.id.iv_levelUpStar).getLayoutParams();
        FrameLayout.LayoutParams MagicChestLP = (FrameLayout.LayoutParams)findViewById(R.id.iv_MagicChest).getLayoutParams();
        TextView tv_discription = findViewById(R.id.tv_discription);

        LinearLayout.LayoutParams tv_amountLP = (LinearLayout.LayoutParams)findViewById(R.id.tv_amount).getLayoutParams();
        LinearLayout.LayoutParams iv_coinIconLP = (LinearLayout.LayoutParams)findViewById(R.id.iv_coin_icon).getLayoutParams();
        LinearLayout.LayoutParams tv_amountDiamondLP = (LinearLayout.LayoutParams)findViewById(R.id.tv_amountDiamond).getLayoutParams();
        LinearLayout.LayoutParams iv_diamondIconLP = (LinearLayout.LayoutParams)findViewById(R.id.iv_diamond_icon).getLayoutParams();

        LinearLayout.LayoutParams btn_Collect2xLP = (LinearLayout.LayoutParams)findViewById(R.id.btn_Collect2x).getLayoutParams();
        LinearLayout.LayoutParams btn_fullcollectlp = (LinearLayout.LayoutParams)findViewById(R.id.btn_Collect).getLayoutParams();

        LinearLayout.LayoutParams lButtonsLP = (LinearLayout.LayoutParams)findViewById(R.id.llBottomButtons).getLayoutParams();
        FrameLayout.LayoutParams tv_levellp=(FrameLayout.LayoutParams)findViewById(R.id.tv_levelUpLevelText).getLayoutParams();

        // LayoutParams are edited in place without setLayoutParams; this works because the edits
        // happen before show triggers the first layout pass.
        lButtonsLP.leftMargin=GameUtils.computeItemWidth(2);
        // The base is scaled first and then cut by integer division: if computeItemWidth(50) is
        // 100, the top margin is 100*30/50 = 60.
        tv_levellp.topMargin=GameUtils.computeItemWidth( 50 )*30/50;


        FrameLayout.LayoutParams levelUpBackLP = (FrameLayout.LayoutParams) levelUpBack.getLayoutParams();
        int backSize = GameUtils.computeItemWidth( 300 );
        levelUpBackLP.height=backSize;
        levelUpBackLP.width=backSize;
        // A negative margin pulls the rotating back image upward. Integer division truncates
        // toward zero, so backSize 301 gives -9030/300 = -30.1, stored as -30.
        levelUpBackLP.topMargin=backSize*-30/300;

        // The inner assignment sets width first, then height = width*240/298 keeps the 298 by 240
        // artwork ratio; a width of 596 gives a height of 480.
        levelUpFrameLP.height=(levelUpFrameLP.width=GameUtils.computeItemWidth( 298 ))*240/298;

        levelUpStarLP.height=(levelUpStarLP.width=GameUtils.computeItemWidth( 298 ))*240/298;

        // The chest is sized from a 348-unit width: height 235/348 of it, with margins of 10/348
        // and -5/348 of it.
        int chestWidth = GameUtils.computeItemWidth( 348 );
        MagicChestLP.width=chestWidth;
        MagicChestLP.height=chestWidth*235/348;
        MagicChestLP.leftMargin=chestWidth*10/348;
        MagicChestLP.topMargin=chestWidth*-5/348;

        // COMPLEX_UNIT_PX uses the computed int as raw pixels, with no further density scaling.
        tv_discription.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.computeItemWidth( 14));
        tv_discription.setTypeface(GamePreferences.boldTypeface);

        int amountWidth = GameUtils.computeItemWidth( 105 );
        tv_amountLP.width=amountWidth;
        tv_amountLP.height=amountWidth*36/105;
        tv_amountLP.bottomMargin=amountWidth*5/105;

        int coinIconSize = GameUtils.computeItemWidth( 16 );
        iv_coinIconLP.height=coinIconSize;
        iv_coinIconLP.width=coinIconSize;
        iv_coinIconLP.rightMargin=coinIconSize*5/16;
        ((ImageView) findViewById(R.id.iv_coin_icon)).setImageResource(R.drawable.new_coin_icon);

        int amountDiamondWidth = GameUtils.computeItemWidth( 105 );
        tv_amountDiamondLP.width=amountDiamondWidth;
        tv_amountDiamondLP.height=amountDiamondWidth*36/105;
        // The chained assignment gives the diamond amount equal left and bottom margins of 5/105
        // of its width.
        tv_amountDiamondLP.leftMargin=tv_amountDiamondLP.bottomMargin=amountDiamondWidth*5/105;

        int diamondIconWidth = GameUtils.computeItemWidth( 22 );
        iv_diamondIconLP.width=diamondIconWidth;
        iv_diamondIconLP.height=diamondIconWidth*14/22;

        iv_diamondIconLP.rightMargin=diamondIconWidth*5/22;
        ((ImageView) findViewById(R.id.iv_diamond_icon)).setImageResource(R.drawable.new_diamond_icon);

        // The width is set first, then the height is 45/121 of it.
        btn_Collect2xLP.height=(btn_Collect2xLP.width=GameUtils.computeItemWidth( 121 ))*45/121;

        FrameLayout.LayoutParams playVideoFLP=(FrameLayout.LayoutParams)findViewById(R.id.iv_playVideo).getLayoutParams();
        int playVideoWidth = GameUtils.computeItemWidth( 26 );
        playVideoFLP.width=playVideoWidth;
        playVideoFLP.height=playVideoWidth*30/26;
        // The negative left margin makes the play icon overlap its neighbour by 5/26 of the icon
        // width.
        playVideoFLP.leftMargin=playVideoWidth*-5/26;

        TextView tv_Collect2x = findViewById(R.id.tv_Collect2xText);
        tv_Collect2x.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.computeItemWidth( 14));
        tv_Collect2x.setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.tv_Collect2xText)).setText(activity.getResources().getString( R.string._TextDoubleUp ));

        // In portrait, Collect is always a small secondary control beside the 2x button.
        btn_fullcollectlp.height = GameUtils.computeItemWidth( 25 );

        btn_fullcollectlp.topMargin = GameUtils.computeItemWidth( 10 );

        frameCollect.setPadding(GameUtils.computeItemWidth( 10 ), 0, GameUtils.computeItemWidth( 10 ), 0);
        // Resource 0 removes the button background; together with the visible underline, Collect
        // appears as plain underlined text.
        frameCollect.setBackgroundResource(0);
        TextView tv_Collect = findViewById(R.id.tv_CollectText);
        tv_Collect.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.computeItemWidth( 13 ));
        tv_Collect.setTypeface(GamePreferences.boldTypeface);
        findViewById(R.id.cc_iv_underline).setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams lpulineline = (FrameLayout.LayoutParams) findViewById(R.id.cc_iv_underline).getLayoutParams();
        lpulineline.height = GameUtils.computeItemWidth( 1 );
        lpulineline.bottomMargin = GameUtils.computeItemWidth( 4 );
        // The collect button starts invisible and is revealed after a delay
        frameCollect.setAlpha(0);
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one, such as the main thread; it throws otherwise.
        new Handler().postDelayed(new TaskRunnable(14, LevelUpDialog.this,frameCollect, false), 2000);


        AutofitTextView tv_levelUpLevelText=findViewById(R.id.tv_levelUpLevelText);
        int levelTextWidth = GameUtils.computeItemWidth(50);
        tv_levellp.width=levelTextWidth;
        tv_levellp.height=levelTextWidth*40/50;
        tv_levellp.leftMargin=levelTextWidth*2/50;

        tv_levelUpLevelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.computeItemWidth(25));
        // The autofit text starts at 25 units and may shrink to 15 units when the level number is
        // too wide for its box.
        tv_levelUpLevelText.setMinTextSize(GameUtils.computeItemWidth(15));
        tv_levelUpLevelText.setTypeface(GamePreferences.boldTypeface);
        // The int cast drops any fraction, so a fractional multiplier such as 3.9 would show as 3.
        tv_levelUpLevelText.setText(""+(int) GamePreferences.getMultiplier() );
        // The gradient is built after setTextSize because its height is read from getTextSize. It
        // runs vertically from the top of the glyphs to the text size and is clamped beyond that.
        Shader textShader = new LinearGradient(0, 0, 0, tv_levelUpLevelText.getTextSize(),
                Color.parseColor("#B52717"), Color.parseColor("#671920"),
                Shader.TileMode.CLAMP);
        tv_levelUpLevelText.getPaint().setShader(textShader);

        TextView tv_coinsValues = findViewById(R.id.tv_coinsValues);
        tv_coinsValues.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.computeItemWidth( 14 ));
        tv_coinsValues.setTypeface(GamePreferences.boldTypeface);
        // The coin value is shown in abbreviated form through GameUtils.abbreviateAmount.
        tv_coinsValues.setText( GameUtils.abbreviateAmount( coinsValue ));

        TextView tv_diamondValues = findViewById(R.id.tv_diamondValues);
        tv_diamondValues.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.computeItemWidth( 14 ));
        tv_diamondValues.setTypeface(GamePreferences.boldTypeface);
        // The portrait constructor takes no diamond amount, so the diamond text is fixed at 0 even
        // though that row is hidden below.
        tv_diamondValues.setText( String.valueOf( 0L ));


        // These flags hide the status and navigation bars and lay content out behind them; the
        // sticky variant lets a swipe show the bars only briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 2));

        // The guard is needed because layoutInDisplayCutoutMode exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = 2;
        }

        findViewById(R.id.iv_levelUpStar).setVisibility( View.VISIBLE );
        findViewById(R.id.tv_levelUpLevelText).setVisibility( View.VISIBLE );
        // The chest is hidden but still gets its coin image, so only a visibility change is needed
        // to show it.
        findViewById(R.id.iv_MagicChest).setVisibility( View.GONE );
        ((ImageView)findViewById(R.id.iv_MagicChest)).setImageResource( R.drawable.new_magicchest_coins  );
        findViewById(R.id.tv_amountDiamond).setVisibility( View.GONE );
        findViewById(R.id.tv_amount).setVisibility( View.VISIBLE );



        ImageView levelUpBackImageView = findViewById(R.id.iv_levelUpBack);


        // The pivot at 0.5, 0.5 of the view spins the image about its centre. One full turn takes
        // 2300 ms, the linear interpolator keeps the speed constant, and INFINITE with RESTART
        // loops it for the dialog's lifetime.
        RotateAnimation mAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setDuration(2300);
        mAnimation.setInterpolator(new LinearInterpolator());
        levelUpBackImageView.setVisibility(View.VISIBLE);
        levelUpBackImageView.startAnimation(mAnimation);
        x4_2.f( activity ).r(x4_2.p);




        // Showing over a finishing activity can fail with a window token error. If this check
        // skips show, the dialog is fully built but stays hidden.
        if (!activity.isFinishing() && !isShowing()) {
            // Set the dialog to not focusable
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // The order matters: the window is shown while not focusable so it does not take focus
            // with default system UI flags. It then gets the activity's flags copied and only
            // afterwards becomes focusable, so the bars stay hidden.
            show();
            // Set the dialog to immersive
            getWindow().getDecorView().setSystemUiVisibility(
                    activity.getWindow().getDecorView().getSystemUiVisibility());
            // Clear the not focusable flag from the window
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // This sets the activity's pending transition; the dialog's own fade comes from the
            // windowAnimations style set earlier.
            activity.overridePendingTransition(R.anim.fadeout, 0);
        }
        // The dismiss listener is set even when show was skipped, so it is in place if the dialog
        // is shown later.
        setOnDismissListener(new m_2(this, 2));
    }


    /**
     * Non-portrait layout sized by scale. bnusGet or amountFrom 4 adds the 2x button with a
     * text-style Collect, and amountFrom 1 to 4 picks the artwork. Any other amountFrom leaves the
     * layout's default visibilities.
     */
    public LevelUpDialog(Activity activity, boolean bnusGet,  long coinsValue , long diamondValues , int amountFrom) {
        super(activity, R.style.Theme_Transparent);
        variant = 0;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_levelup);
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
        this.activity=activity;

        FrameLayout frameCollect = findViewById(R.id.btn_Collect);
        FrameLayout frameCollect2x = findViewById(R.id.btn_Collect2x);

        ImageView levelUpBack = findViewById(R.id.iv_levelUpBack);
        LinearLayout.LayoutParams levelUpFrameLP = (LinearLayout.LayoutParams)findViewById(R.id.frm_levelUp).getLayoutParams();
        FrameLayout.LayoutParams levelUpStarLP = (FrameLayout.LayoutParams)findViewById(R.id.iv_levelUpStar).getLayoutParams();
        FrameLayout.LayoutParams MagicChestLP = (FrameLayout.LayoutParams)findViewById(R.id.iv_MagicChest).getLayoutParams();
        TextView tv_discription = findViewById(R.id.tv_discription);

        LinearLayout.LayoutParams tv_amountLP = (LinearLayout.LayoutParams)findViewById(R.id.tv_amount).getLayoutParams();
        LinearLayout.LayoutParams iv_coinIconLP = (LinearLayout.LayoutParams)findViewById(R.id.iv_coin_icon).getLayoutParams();
        LinearLayout.LayoutParams tv_amountDiamondLP = (LinearLayout.LayoutParams)findViewById(R.id.tv_amountDiamond).getLayoutParams();
        LinearLayout.LayoutParams iv_diamondIconLP = (LinearLayout.LayoutParams)findViewById(R.id.iv_diamond_icon).getLayoutParams();

        LinearLayout.LayoutParams btn_Collect2xLP = (LinearLayout.LayoutParams)findViewById(R.id.btn_Collect2x).getLayoutParams();
        LinearLayout.LayoutParams btn_fullcollectlp = (LinearLayout.LayoutParams)findViewById(R.id.btn_Collect).getLayoutParams();

        LinearLayout.LayoutParams lButtonsLP = (LinearLayout.LayoutParams)findViewById(R.id.llBottomButtons).getLayoutParams();
        FrameLayout.LayoutParams tv_levellp=(FrameLayout.LayoutParams)findViewById(R.id.tv_levelUpLevelText).getLayoutParams();

        // This is scale(2) written inline: screen height times 2, divided by 404.
        lButtonsLP.leftMargin=GamePreferences.getScreenHeight()*2/404;
        // Two truncations happen here: with a screen height of 808, scale(40) is 80, and 80*30/40
        // gives a top margin of 60.
        tv_levellp.topMargin=scale(40)*30/40;


        FrameLayout.LayoutParams levelUpBackLP = (FrameLayout.LayoutParams) levelUpBack.getLayoutParams();
        int backSize = scale(300);
        levelUpBackLP.height=backSize;
        levelUpBackLP.width=backSize;
        // Unlike the portrait constructor's negative margin, here the back image is pushed down by
        // 15/300 of its size.
        levelUpBackLP.topMargin=backSize*15/300;

        // This layout is height-driven: height first, then width = height*298/240, so a height of
        // 480 gives a width of 596.
        levelUpFrameLP.width=(levelUpFrameLP.height=scale(240))*298/240;

        levelUpStarLP.width=(levelUpStarLP.height=scale(240))*298/240;

        // The chest is based on its 235-unit height, with width and margins derived as ratios of
        // that height.
        int chestHeight = scale(235);
        MagicChestLP.height=chestHeight;
        MagicChestLP.width=chestHeight*348/235;
        MagicChestLP.leftMargin=chestHeight*10/235;
        MagicChestLP.topMargin=chestHeight*-5/235;

        // Text scales with screen height: a height of 808 gives 808*14/404 = 28 pixels.
        tv_discription.setTextSize(TypedValue.COMPLEX_UNIT_PX, GamePreferences.getScreenHeight()*14/404);
        tv_discription.setTypeface(GamePreferences.boldTypeface);

        int amountHeight = scale(36);
        tv_amountLP.height=amountHeight;
        tv_amountLP.width=amountHeight*105/36;
        tv_amountLP.bottomMargin=amountHeight*5/36;

        int coinIconSize = scale(16);
        iv_coinIconLP.height=coinIconSize;
        iv_coinIconLP.width=coinIconSize;
        iv_coinIconLP.rightMargin=coinIconSize*5/16;
        ((ImageView) findViewById(R.id.iv_coin_icon)).setImageResource(R.drawable.new_coin_icon);

        int amountDiamondHeight = scale(36);
        tv_amountDiamondLP.height=amountDiamondHeight;
        tv_amountDiamondLP.width=amountDiamondHeight*105/36;
        // Equal left and bottom margins of 5/36 of the diamond amount's height.
        tv_amountDiamondLP.leftMargin=tv_amountDiamondLP.bottomMargin=amountDiamondHeight*5/36;

        int diamondIconHeight = scale(14);
        iv_diamondIconLP.height=diamondIconHeight;
        iv_diamondIconLP.width=diamondIconHeight*22/14;

        iv_diamondIconLP.rightMargin=diamondIconHeight*5/14;
        ((ImageView) findViewById(R.id.iv_diamond_icon)).setImageResource(R.drawable.new_diamond_icon);

        // The height is set first, then the width is 121/45 of it.
        btn_Collect2xLP.width=(btn_Collect2xLP.height=scale(45))*121/45;

        FrameLayout.LayoutParams playVideoFLP=(FrameLayout.LayoutParams)findViewById(R.id.iv_playVideo).getLayoutParams();
        int playVideoHeight = scale(30);
        playVideoFLP.height=playVideoHeight;
        playVideoFLP.width=playVideoHeight*26/30;
        playVideoFLP.leftMargin=playVideoHeight*-5/30;

        TextView tv_Collect2x = findViewById(R.id.tv_Collect2xText);
        tv_Collect2x.setTextSize(TypedValue.COMPLEX_UNIT_PX, GamePreferences.getScreenHeight()*14/404);
        tv_Collect2x.setTypeface(GamePreferences.boldTypeface);
        ((TextView) findViewById(R.id.tv_Collect2xText)).setText(activity.getResources().getString( R.string._TextDoubleUp ));

        // The 2x button appears when a bonus is offered or when amountFrom is 4; both paths share
        // this smaller, underlined Collect.
        if ( bnusGet || amountFrom == 4 ){
            // The height is scale(25) and the top margin is 10/25 of it; a height of 50 gives a
            // margin of 20.
            btn_fullcollectlp.topMargin = (btn_fullcollectlp.height = scale(25))*10/25;

            frameCollect2x.setVisibility(View.VISIBLE);
            frameCollect.setPadding(GamePreferences.getScreenHeight()*10/404, 0, GamePreferences.getScreenHeight()*10/404, 0);
            frameCollect.setBackgroundResource(0);
            TextView tv_Collect = findViewById(R.id.tv_CollectText);
            tv_Collect.setTextSize(TypedValue.COMPLEX_UNIT_PX, GamePreferences.getScreenHeight()*13/404);
            tv_Collect.setTypeface(GamePreferences.boldTypeface);
            findViewById(R.id.cc_iv_underline).setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams lpulineline = (FrameLayout.LayoutParams) findViewById(R.id.cc_iv_underline).getLayoutParams();
            // The bottom margin is four times the rounded 1-unit height, so it can differ from
            // scale(4). At a screen height of 1000, scale(1) is 2, which gives 8, while scale(4)
            // is 9.
            lpulineline.bottomMargin = (lpulineline.height = scale(1))*4;
            // The collect button starts invisible and is revealed after a delay
            frameCollect.setAlpha(0);
            // The delayed reveal happens only on this path; in the else branch Collect is fully
            // opaque from the start.
            new Handler().postDelayed(new TaskRunnable(13, LevelUpDialog.this,frameCollect, false), 2000);

        }else{
            // Without a bonus, Collect becomes the single full-size button: it has its own
            // background, is 121/45 as wide as it is tall, and has no underline or reveal delay.
            frameCollect2x.setVisibility(View.GONE);
            int collectHeight = scale(45);
            btn_fullcollectlp.height = collectHeight;
            btn_fullcollectlp.width=collectHeight*121/45;
            btn_fullcollectlp.topMargin = collectHeight*5/45;
            frameCollect.setBackgroundResource(R.drawable.new_re_btn_collect);
            TextView tv_Collect = findViewById(R.id.tv_CollectText);
            tv_Collect.setTextSize(TypedValue.COMPLEX_UNIT_PX, GamePreferences.getScreenHeight()*12/404);
            tv_Collect.setTypeface(GamePreferences.boldTypeface);
            findViewById(R.id.cc_iv_underline).setVisibility(View.GONE);

        }


        AutofitTextView tv_levelUpLevelText=findViewById(R.id.tv_levelUpLevelText);
        int levelTextHeight = scale(40);
        tv_levellp.height=levelTextHeight;
        tv_levellp.width=levelTextHeight*50/40;
        tv_levellp.leftMargin=levelTextHeight*2/40;

        // The level text starts at 25/404 of screen height and may shrink down to 15/404.
        tv_levelUpLevelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GamePreferences.getScreenHeight()*25/404);
        tv_levelUpLevelText.setMinTextSize(GamePreferences.getScreenHeight()*15/404);
        tv_levelUpLevelText.setTypeface(GamePreferences.boldTypeface);
        tv_levelUpLevelText.setText(""+(int) GamePreferences.getMultiplier() );
        Shader textShader = new LinearGradient(0, 0, 0, tv_levelUpLevelText.getTextSize(),
                Color.parseColor("#B52717"), Color.parseColor("#671920"),
                Shader.TileMode.CLAMP);
        tv_levelUpLevelText.getPaint().setShader(textShader);

        TextView tv_coinsValues = findViewById(R.id.tv_coinsValues);
        tv_coinsValues.setTextSize(TypedValue.COMPLEX_UNIT_PX, GamePreferences.getScreenHeight()*14/404);
        tv_coinsValues.setTypeface(GamePreferences.boldTypeface);
        tv_coinsValues.setText( GameUtils.abbreviateAmount( coinsValue ));

        TextView tv_diamondValues = findViewById(R.id.tv_diamondValues);
        tv_diamondValues.setTextSize(TypedValue.COMPLEX_UNIT_PX, GamePreferences.getScreenHeight()*14/404);
        tv_diamondValues.setTypeface(GamePreferences.boldTypeface);
        // Unlike coins, diamonds are not abbreviated, so 1500 shows as "1500".
        tv_diamondValues.setText( String.valueOf( diamondValues ));


        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView, 1));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Same API 28 guard as the portrait constructor, applied here through m4_2.c on the
            // window attributes.
            m4_2.c(getWindow().getAttributes(), 2);
        }

        // amountFrom chooses the artwork: 2 shows the diamond chest and diamond amount, 1 the coin
        // chest and coin amount, 3 the combined chest with both amounts, and 4 the level star with
        // coins.
        if ( amountFrom == 2  ){
            findViewById(R.id.iv_levelUpStar).setVisibility( View.GONE );
            findViewById(R.id.tv_levelUpLevelText).setVisibility( View.GONE );
            findViewById(R.id.iv_MagicChest).setVisibility( View.VISIBLE );
            ((ImageView)findViewById(R.id.iv_MagicChest)).setImageResource( R.drawable.new_magicchest_diamond  );
            findViewById(R.id.tv_amountDiamond).setVisibility( View.VISIBLE );
            findViewById(R.id.tv_amount).setVisibility( View.GONE );
        }else if ( amountFrom == 1  ) {
            findViewById(R.id.iv_levelUpStar).setVisibility( View.GONE );
            findViewById(R.id.tv_levelUpLevelText).setVisibility( View.GONE );
            findViewById(R.id.iv_MagicChest).setVisibility( View.VISIBLE );
            ((ImageView)findViewById(R.id.iv_MagicChest)).setImageResource( R.drawable.new_magicchest_coins  );
            findViewById(R.id.tv_amountDiamond).setVisibility( View.GONE );
            findViewById(R.id.tv_amount).setVisibility( View.VISIBLE );
        }else if ( amountFrom == 3 ) {
            findViewById(R.id.iv_levelUpStar).setVisibility( View.GONE );
            findViewById(R.id.tv_levelUpLevelText).setVisibility( View.GONE );
            findViewById(R.id.iv_MagicChest).setVisibility( View.VISIBLE );
            ((ImageView)findViewById(R.id.iv_MagicChest)).setImageResource( R.drawable.new_magicchest_both  );
            findViewById(R.id.tv_amountDiamond).setVisibility( View.VISIBLE );
            findViewById(R.id.tv_amount).setVisibility( View.VISIBLE );
        }else if ( amountFrom == 4 ) {
            // Case 4 matches the portrait constructor's arrangement, including setting the coin
            // chest image on the hidden chest.
            findViewById(R.id.iv_levelUpStar).setVisibility( View.VISIBLE );
            findViewById(R.id.tv_levelUpLevelText).setVisibility( View.VISIBLE );
            findViewById(R.id.iv_MagicChest).setVisibility( View.GONE );
            ((ImageView)findViewById(R.id.iv_MagicChest)).setImageResource( R.drawable.new_magicchest_coins  );
            findViewById(R.id.tv_amountDiamond).setVisibility( View.GONE );
            findViewById(R.id.tv_amount).setVisibility( View.VISIBLE );
        }



        ImageView levelUpBackImageView = findViewById(R.id.iv_levelUpBack);


        RotateAnimation mAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setDuration(2300);
        mAnimation.setInterpolator(new LinearInterpolator());
        levelUpBackImageView.setVisibility(View.VISIBLE);
        levelUpBackImageView.startAnimation(mAnimation);

        // Only amountFrom 4 uses x4_2.p, the same value the portrait constructor uses; every other
        // value uses x4_2.j.
        if ( amountFrom == 4 ) {
            x4_2.f( activity ).r(x4_2.p);
        }else{
            x4_2.f( activity ).r(x4_2.j);
        }


        // Same guarded show sequence as the portrait constructor: not focusable during show, the
        // activity's system UI flags copied, then focus restored.
        if (!activity.isFinishing() && !isShowing()) {
            // Set the dialog to not focusable
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            // Set the dialog to immersive
            getWindow().getDecorView().setSystemUiVisibility(
                    activity.getWindow().getDecorView().getSystemUiVisibility());
            // Clear the not focusable flag from the window
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            activity.overridePendingTransition(R.anim.fadeout, 0);
        }
        setOnDismissListener(new m_2(this, 1));
    }

    /**
     * Regaining focus, for example after a system dialog, can bring the system bars back, so each
     * focus gain reapplies the immersive flags. Losing focus changes nothing beyond the superclass
     * call.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        switch (variant) {
            case 0:
                super.onWindowFocusChanged(hasFocus);
                if (hasFocus) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                return;
            default:
                super.onWindowFocusChanged(hasFocus);
                if (hasFocus) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                return;
        }
    }

    /**
     * Replaces any earlier click listener on btn_Collect. Call it after construction, which may
     * already have shown the dialog.
     */
    public void setCollectListener(CollectCallback listener){
        findViewById(R.id.btn_Collect).setOnClickListener(new CollectClickListener(LevelUpDialog.this, listener));
    }

    /**
     * The listener is attached even where btn_Collect2x is GONE, as in the non-bonus path, but a
     * GONE view receives no clicks.
     */
    public void setCollect2xListener(CollectCallback listener){
        findViewById(R.id.btn_Collect2x).setOnClickListener(new Collect2xClickListener(LevelUpDialog.this, listener));
    }

    // Scales a size designed for a 404-unit reference screen to the current screen.
    public static int scale( final int dip) {
        // Multiplying before dividing keeps precision but truncates: a height of 1080 and a dip of
        // 45 give 48600/404, stored as 120.
        return GamePreferences.getScreenHeight()*dip/404;
    }
}
