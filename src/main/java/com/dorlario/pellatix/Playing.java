package com.dorlario.pellatix;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.x4_2;
import com.makeramen.roundedimageview.RoundedImageView;
import app.pellatix.ui.GameMessageHandler;
import app.pellatix.ui.CardTouchListener;

import app.cards.CardView;
import app.cards.PlayerData;

import app.popup.LevelUpDialog;
import app.popup.AlertPopup;
import app.popup.MenuDialog;
import app.popup.ThemeDialog;

import app.ui.CardAnimationListener;
import app.ui.PlayingAnimatorListener;
import app.ui.FlyAnimatorListener;
import app.ui.ScoreboardDialog;
import app.ui.PlayingControlsClickListener;
import app.ui.SortClickListener2;
import java.util.ArrayList;

import app.achievement.TitledList;
import app.achievement.GameUtils;

import scheduling.Scheduler;

import utility.GamePreferences;

public class Playing extends Activity implements View.OnClickListener {

	public static Playing instance;
	public static GameMessageHandler cardsHolder;
	public static ArrayList playerList = new ArrayList<>();
	public static boolean autoPlay = false;

	public ThemeDialog menuDialog;
	public FrameLayout frameLayout;
	public ScoreboardDialog playerInfo;
	public boolean isReady;
	public CountDownTimer turnTimer;
	public ImageView ivBg;

	// Ads
	public AdView adView;

	public AlertPopup dialog;
	public LevelUpDialog activeDialog;
	public double scaleFactor;

	// Card layout
	public float cardScale;
	public Animation fadeOutAnimation;
	public float cardScale2;
	public Animation fadeAnimation;
	public int baseWidth;
	public int baseHeight;
	public es bannerAd;
	public int cardWidth;
	public es adSecond;
	public int cardHeight;
	public es interstitialAd;
	public int cardHeight2;
	public es adThird;
	public int cardHeight3;
	public View[] cardViews;
	public int cardMargin;
	public View[] seatContainers;
	public View[] playerViews;
	public View[] infoViews;
	public RoundedImageView[] avatarViews;
	public long startTime;
	public RoundedImageView[] avatarFrames;
	public RoundedImageView[] avatarBorders;
	public RoundedImageView[] avatarOverlays;
	public ImageView imgBanner1;
	public MenuDialog exitDialog;
	public int navigationBarHeight = 0;
	public int orientation_state = 0;
	public int minPlayers = 0;
	public int gameMode = 2;
	public final Scheduler scheduler = new Scheduler(this);
	public final ArrayList bottomSeatCards = new ArrayList<>();
	public final ArrayList bidHistory = new ArrayList<>();
	public final ArrayList availableIndices = new ArrayList<>();
	public final ArrayList cardQueue = new ArrayList<>();
	public final ArrayList discardViews = new ArrayList<>();
	public final ArrayList centerCards = new ArrayList<>();
	public int currentState = -2;
	public int turnCount = 0;
	public int dealCount = 0;
	public int roundCount = 0;
	public int trickCount = 0;
	public int passCount = 0;
	public int skipCount = 0;
	public int leadSeat = 0;
	public int rightSeat = 0;
	public boolean cardsDealt = false;
	public int selectedIndex = -1;
	public int selectedCount = 0;
	public int lastSeat = -2;
	public int maxCardIndex = 12;
	public boolean isFirstTime = false;
	public boolean enable = false;
	public boolean adsEnabled = false;
	public boolean isCardDrawn = false;
	public long lastClickTime = 0L;
	public long lastTouchTime = 0L;
	public int dragIndex = -1;
	public int currentTurn = 0;
	public int startSeat = 0;
	public int requestCode = 111;
	public boolean isDoubleTap = false;
	public final CardTouchListener clickHandler = new CardTouchListener(this, 1);
	public final PlayingControlsClickListener bidListener = new PlayingControlsClickListener(this);
	public final SortClickListener2 layoutHelper = new SortClickListener2(this);
	public int dragFromIndex = -1;
	public int dragCount = 0;
	public final ArrayList groupViews = new ArrayList<>();
	public int lastTouchIndex = -1;
	public int moveCount = 0;
	public int tapCount = 0;
	public int bonusCount = 0;

	// Keys have the form "type-n/n/n"; an empty first key loses, an empty second key wins.
	public static boolean isVersionGreater(String newVersion, String oldVersion) {
		if(newVersion.equals("")){
			return false;
		}else if(oldVersion.equals("")){
			return true;
		}else {

			try {

				String[] strNew = newVersion.split("-");

				int newSpcl = Integer.parseInt(strNew[0]);
				String newNum = strNew[1];

				String[] strOld = oldVersion.split("-");

				int oldSpcl = Integer.parseInt(strOld[0]);
				String oldNum = strOld[1];


				if (newSpcl > oldSpcl) {
					return true;
				} else if (newSpcl < oldSpcl) {
					return false;
				} else if (newSpcl == oldSpcl) {

					String[] strNew1 = newNum.split("/");

					int[] arrayNew = new int[strNew1.length];
					for (int i = 0; i < arrayNew.length; i++) {
						arrayNew[i] = Integer.parseInt(strNew1[i]);
					}
					String[] strOld1 = oldNum.split("/");

					int[] arrayOld = new int[strOld1.length];
					for (int i = 0; i < arrayOld.length; i++) {
						arrayOld[i] = Integer.parseInt(strOld1[i]);
					}
					// Type 5 looks only at the first number. On a tie, the key with the same
					// number of parts or fewer wins, so "5-3/1" beats "5-3/1/2".
					if (newSpcl == 5) {
						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] == arrayOld[0] &&
								(arrayNew.length <= arrayOld.length)) {
							return true;
						} else {
							return false;
						}
					} else if (newSpcl == 4 || newSpcl == 3) {
						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] < arrayOld[0]) {
							return false;
						} else if (arrayNew[0] == arrayOld[0]) {

							// For types 4 and 3 with equal first numbers, a three-part new key
							// always wins. Two four-part keys are decided by their fourth number,
							// with ties counting as greater.
							if (arrayNew.length == 3) {
								return true;
							} else if (arrayNew.length == 4 && arrayOld.length == 4) {

								if (arrayNew[3] >= arrayOld[3]) {
									return true;
								} else {
									return false;
								}
							} else {
								// Lengths that are equal but neither 3 nor 4 fall through to the
								// final return true.
								if (arrayNew.length == arrayOld.length) {

								} else if (arrayNew.length < arrayOld.length) {
									return true;
								} else {
									return false;
								}

							}
						}
					} else if (newSpcl == 2) {
						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] < arrayOld[0]) {
							return false;
						}
						if (arrayNew[0] == arrayOld[0]) {
							if (arrayNew[1] > arrayOld[1]) {
								return true;
							} else if (arrayNew[1] < arrayOld[1]) {
								return false;
							} else if (arrayNew[1] == arrayOld[1]) {
								if (arrayNew[2] > arrayOld[2]) {
									return true;
								} else if (arrayNew[2] < arrayOld[2]) {
									return false;
								} else if (arrayNew[2] == arrayOld[2]) {
									if (arrayNew.length <= arrayOld.length) {
										return true;
									} else {
										return false;
									}
								}
							}
						}
					} else if (newSpcl == 1) {
						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] < arrayOld[0]) {
							return false;
						} else if (arrayNew[0] == arrayOld[0]) {
							if (arrayNew[1] > arrayOld[1]) {
								return true;
							} else if (arrayNew[1] < arrayOld[1]) {
								return false;
							} else if (arrayNew[1] == arrayOld[1]) {
								if (arrayNew.length <= arrayOld.length) {
									return true;
								} else {
									return false;
								}
							}
						}

					} else if (newSpcl == 0) {

						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] < arrayOld[0]) {
							return false;
						}

						else {
							if (arrayNew.length == 4 && arrayOld.length == 4) {
								if (arrayNew[1] > arrayOld[1]) {
									return false;
								} else if (arrayNew[1] < arrayOld[1]) {
									return true;
								} else {
									if (arrayNew[3] > arrayOld[3]) {
										return false;
									} else if (arrayNew[3] < arrayOld[3]) {
										return true;
									} else if (arrayNew[2] < arrayOld[2]) {
										return true;
									} else {
										return false;
									}
								}

							} else {

								if (arrayNew[1] > arrayOld[1]) {
									return true;
								} else if (arrayNew[1] < arrayOld[1]) {
									return false;
								} else {
									// A four-part key against a three-part key is matched by
									// comparing the fourth number of one with the third number of
									// the other.
									if (arrayNew.length == 4 && (arrayNew[3] == arrayOld[2]) && arrayOld.length == 3) {
										return false;
									} else if (arrayOld.length == 4 && (arrayNew[2] == arrayOld[3]) && arrayNew.length == 3) {
										return true;
									} else {
										if (arrayNew[2] < arrayOld[2]) {
											return false;
										}
										if (arrayNew[2] > arrayOld[2]) {
											return true;
										} else {
											if (arrayNew.length <= arrayOld.length) {
												return true;
											} else {
												return false;
											}
										}
									}
								}
							}
						}
					}
				}

				// Every branch that does not return earlier counts as greater.
				return true;

			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
	}

	// Like isVersionGreater, but types 2 and 1 are compared on three values.
	public static boolean isVersionGreaterOrEqual(String newVersion, String oldVersion) {
		if(newVersion.equals("")){
			return false;
		}else if(oldVersion.equals("")){
			return true;
		}else {

			try {

				String[] strNew = newVersion.split("-");

				int newSpcl = Integer.parseInt(strNew[0]);
				String newNum = strNew[1];

				String[] strOld = oldVersion.split("-");

				int oldSpcl = Integer.parseInt(strOld[0]);
				String oldNum = strOld[1];


				if (newSpcl > oldSpcl) {
					return true;
				} else if (newSpcl < oldSpcl) {
					return false;
				} else if (newSpcl == oldSpcl) {

					String[] strNew1 = newNum.split("/");

					int[] arrayNew = new int[strNew1.length];
					for (int i = 0; i < arrayNew.length; i++) {
						arrayNew[i] = Integer.parseInt(strNew1[i]);
					}
					String[] strOld1 = oldNum.split("/");

					int[] arrayOld = new int[strOld1.length];
					for (int i = 0; i < arrayOld.length; i++) {
						arrayOld[i] = Integer.parseInt(strOld1[i]);
					}
					if (newSpcl == 5) {
						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] == arrayOld[0]
								&& (arrayNew.length <= arrayOld.length)) {
							return true;
						} else {
							return false;
						}
					} else if (newSpcl == 4 || newSpcl == 3) {
						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] < arrayOld[0]) {
							return false;
						} else if (arrayNew[0] == arrayOld[0]) {

							if (arrayNew.length == 3) {
								return true;
							} else if (arrayNew.length == 4
									&& arrayOld.length == 4) {

								if (arrayNew[3] >= arrayOld[3]) {
									return true;
								} else {
									return false;
								}
							} else {
								if (arrayNew.length == arrayOld.length) {

								} else if (arrayNew.length < arrayOld.length) {
									return true;
								} else {
									return false;
								}

							}
						}
					} else if (newSpcl == 2 || newSpcl == 1) {
						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] < arrayOld[0]) {
							return false;
						}
						if (arrayNew[0] == arrayOld[0]) {
							if (arrayNew[1] > arrayOld[1]) {
								return true;
							} else if (arrayNew[1] < arrayOld[1]) {
								return false;
							} else if (arrayNew[1] == arrayOld[1]) {
								if (arrayNew[2] > arrayOld[2]) {
									return true;
								} else if (arrayNew[2] < arrayOld[2]) {
									return false;
								} else if (arrayNew[2] == arrayOld[2]) {
									if (arrayNew.length <= arrayOld.length) {
										return true;
									} else {
										return false;
									}
								}
							}
						}

					} else if (newSpcl == 0) {

						if (arrayNew[0] > arrayOld[0]) {
							return true;
						}
						if (arrayNew[0] < arrayOld[0]) {
							return false;
						}

						else {
							if (arrayNew.length == 4 && arrayOld.length == 4) {
								if (arrayNew[1] > arrayOld[1]) {
									return false;
								} else if (arrayNew[1] < arrayOld[1]) {
									return true;
								} else {
									if (arrayNew[3] > arrayOld[3]) {
										return false;
									} else if (arrayNew[3] < arrayOld[3]) {
										return true;
									} else if (arrayNew[2] < arrayOld[2]) {
										return true;
									} else {
										return false;
									}
								}

							} else {

								if (arrayNew[1] > arrayOld[1]) {
									return true;
								} else if (arrayNew[1] < arrayOld[1]) {
									return false;
								} else {
									if (arrayNew.length == 4 && (arrayNew[3] == arrayOld[2]) && arrayOld.length == 3) {
										return false;
									} else if (arrayOld.length == 4 && (arrayNew[2] == arrayOld[3]) && arrayNew.length == 3) {
										return true;
									} else {
										if (arrayNew[2] < arrayOld[2]) {
											return false;
										}
										if (arrayNew[2] > arrayOld[2]) {
											return true;
										} else {
											if (arrayNew.length <= arrayOld.length) {
												return true;
											} else {
												return false;
											}
										}
									}
								}
							}
						}
					}
				}

				return true;

			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
	}

	/**
	 * Answers true when the types differ or when any of the first three numbers differ. Parts
	 * beyond the third are ignored. A key with fewer than three numbers, or that fails to parse,
	 * lands in the catch and gives false.
	 */
	public static boolean isVersionDifferent(String newVersion, String oldVersion) {
		try {

			String[] strNew = newVersion.split("-");

			int newSpcl = Integer.parseInt(strNew[0]);
			String newNum = strNew[1];

			String[] strOld = oldVersion.split("-");

			int oldSpcl = Integer.parseInt(strOld[0]);
			String oldNum = strOld[1];


			if (newSpcl > oldSpcl) {
				return true;
			} else if (newSpcl < oldSpcl) {
				return true;
			} else if (newSpcl == oldSpcl) {

				String[] strNew1 = newNum.split("/");

				int[] arrayNew = new int[strNew1.length];
				for (int i = 0; i < arrayNew.length; i++) {
					arrayNew[i] = Integer.parseInt(strNew1[i]);
				}
				String[] strOld1 = oldNum.split("/");

				int[] arrayOld = new int[strOld1.length];
				for (int i = 0; i < arrayOld.length; i++) {
					arrayOld[i] = Integer.parseInt(strOld1[i]);
				}


				if (arrayNew[0] != arrayOld[0]) {
					return true;
				}
				else if (arrayNew[1] != arrayOld[1]) {
					return true;
				}
				else if (arrayNew[2] != arrayOld[2]) {
					return true;
				}else{
					return false;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Moves the selected cards of one seat to that seat's centre slot and records the play.
	 * Locking on the activity keeps two plays from interleaving their bookkeeping.
	 */
	public static void animatePlayedCards(Playing playing, int seat,
			ArrayList selected, boolean _isSet) {

		synchronized (playing) {


			try {


				// Duration scales with the stored volume, e.g. a volume of 0.5 gives 250 ms and a
				// volume of 0 gives an instant move.
				long animationDuration = (long) (GamePreferences.getVolume() * 500.0F);
				// An empty or null selection returns before any state is touched.
				if (selected == null || selected.size() == 0) {
					return;
				}

				x4_2.f(playing).r(x4_2.h);

				float VL = 0;
				// Seat 0 animates cards already laid out in its hand. The other seats first place
				// their cards on the seat avatar and fly them from there.
				if (seat == 0) {
					playing.centerCards.clear();
					VL = playing.findViewById(R.id.ivCenterCardBaseBottom).getX();
					float VT = playing.findViewById(R.id.ivCenterCardBaseBottom).getY();

					float[] location = getCardOffsets(0, selected.size() == 3);

					// storing the cards for center display
					ArrayList tempp = new ArrayList();

					// The indices in selected refer to the hand before removal, so they are read
					// from a copy.
					ArrayList cardlist = new ArrayList();
					cardlist.addAll(((PlayerData) GameUtils.cacheMap.get(0)).cards);
					for (int i = 0; i < selected.size(); i++) {
						CardView view = (CardView) cardlist.get((Integer) selected.get(i));
						tempp.add(view);

						// Collect card Instance
						playing.centerCards.add(view);

						view.bringToFront();

						ObjectAnimator xx = ObjectAnimator.ofFloat(view, View.X,
								VL + playing.getScaledOffset((int) location[i]));
						ObjectAnimator xk = ObjectAnimator.ofFloat(view, View.Y, VT);
						ObjectAnimator shak2121 = ObjectAnimator.ofFloat(view, View.SCALE_X, playing.cardScale2);
						ObjectAnimator shak2222 = ObjectAnimator.ofFloat(view, View.SCALE_Y, playing.cardScale2);
						ObjectAnimator rotate = ObjectAnimator.ofFloat(view, View.ROTATION, 0);
						if (Build.VERSION.SDK_INT == 33){
							view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
						}
						ObjectAnimator shak = ObjectAnimator.ofFloat(view, View.ROTATION_X, 30);

						AnimatorSet cardSet = new AnimatorSet();
						cardSet.playTogether(xx, xk, rotate, shak, shak2121,
								shak2222);
						cardSet.setDuration(animationDuration);
						cardSet.setStartDelay(10);
						// Bookkeeping runs while the last card is being set up, before its
						// animation starts. State and turn are therefore updated while the cards
						// are still moving.
						if (i == selected.size() - 1) {
							ArrayList newSet = new ArrayList();

							newSet.addAll(tempp);

							// the key is built from the first three cards only
							if (newSet.size() == 4) {
								newSet.remove(newSet.size() - 1);
							}
							String keyNew = CardView.toKey(newSet);
							((PlayerData) GameUtils.cacheMap.get(0)).displayTag = keyNew;

							((PlayerData) GameUtils.cacheMap.get(0)).cards.removeAll(tempp);

							playing.bottomSeatCards.add(new TitledList(seat,
									keyNew, tempp));

							// After the bottom seat plays, the turn passes to PHASE_3. The other
							// branches pass top to PHASE_1, PHASE_1 to 0, and PHASE_3 to top.
							playing.currentTurn = GameUtils.PHASE_3;
							// Four recorded plays mean every seat has played, which moves the game
							// to state 10.
							if (playing.bottomSeatCards.size() == 4) {

								playing.currentState = 10;
							}
							playing.runAndWait();

						}
						cardSet.addListener(new CardAnimationListener(playing, i, selected, view, 0));

						cardSet.start();

					}

				} else if (seat != -1) {
					int topSeat = GameUtils.PHASE_2;
					float VT;
					if (seat == topSeat) {
						VL = playing.findViewById(R.id.ivCenterCardBaseTop).getX();
						VT = playing.findViewById(R.id.ivCenterCardBaseTop)
								.getY();
						// When _isSet is true, the turn is not advanced and no play is recorded.
						// The cards are only animated.
						if (!_isSet) {
							playing.currentTurn = GameUtils.PHASE_1;
						}
					} else if (seat == GameUtils.PHASE_1) {
						VL = playing.findViewById(R.id.ivCenterCardBaseLeft).getX();
						VT = playing.findViewById(R.id.ivCenterCardBaseLeft)
								.getY();
						if (!_isSet) {
							playing.currentTurn = 0;
						}
					} else if (seat == GameUtils.PHASE_3) {
						VL = playing.findViewById(R.id.ivCenterCardBaseRight).getX();
						VT = playing.findViewById(R.id.ivCenterCardBaseRight).getY();
						if (!_isSet) {
							playing.currentTurn = topSeat;
						}
					} else {
						// An unmatched seat animates to the origin on Y and to only the offset on
						// X.
						VT = 0;
					}

					float[] location = getCardOffsets(seat, selected.size() == 3);
					// Temp array to remove cards
					ArrayList tempp = new ArrayList();
					int _top, _left;
					int[] xy3 = new int[2];
					((PlayerData) GameUtils.cacheMap
							.get(seat)).avatar.getLocationInWindow(xy3);
					_left = xy3[0];
					// Window coordinates include the status bar, so that offset is removed to
					// match the layout's coordinates.
					_top = xy3[1] - playing.getStatusBarOffset();
					for (int i = 0; i < selected.size(); i++) {
						int j = (Integer) selected.get(i);
						CardView card = (CardView) ((PlayerData) GameUtils.cacheMap.get(seat)).cards.get(j);

						card.setX(_left);
						card.setY(_top);
						// A NaN or infinite scale would break the view, so a fixed 1.01 is used
						// instead.
						if (Float.isInfinite(playing.cardScale2)
								|| Float.isNaN(playing.cardScale2))
							playing.cardScale2 = 1.01f;
						card.setScaleX(playing.cardScale2);
						card.setScaleY(playing.cardScale2);
						tempp.add(card);

						card.bringToFront();
						card.prepareForDeal();
						card.setVisibility(View.VISIBLE);

						ObjectAnimator xx = ObjectAnimator.ofFloat(card, View.X, VL + playing.getScaledOffset((int) location[i]));
						ObjectAnimator xk = ObjectAnimator.ofFloat(card, View.Y, VT);
						if (Build.VERSION.SDK_INT == 33){
							card.setLayerType(View.LAYER_TYPE_HARDWARE, null);
						}
						ObjectAnimator shak = ObjectAnimator.ofFloat(card, View.ROTATION_X, 30);
						AnimatorSet cardSet = new AnimatorSet();
						cardSet.playTogether(xx, xk, shak);

						cardSet.setDuration(animationDuration);
						cardSet.setStartDelay(10);
						if (i == selected.size() - 1 && !_isSet) {
							ArrayList newSet = new ArrayList();

							newSet.addAll(tempp);

							if (newSet.size() == 4) {
								newSet.remove(newSet.size() - 1);
							}
							String keyNew = CardView.toKey(newSet);
							((PlayerData) GameUtils.cacheMap.get(seat)).displayTag = keyNew;

							playing.bottomSeatCards.add(new TitledList(seat,
									keyNew, tempp));


							((PlayerData) GameUtils.cacheMap.get(seat)).cards.removeAll(tempp);

							if (playing.bottomSeatCards.size() == 4) {
								((PlayerData) GameUtils.cacheMap.get(seat)).displayTag = null;

								playing.currentState = 10;
							}

							playing.runAndWait();

						}
						cardSet.addListener(new PlayingAnimatorListener(playing, i, selected, _isSet));
						cardSet.start();
					}

				}

			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shows a floating "+" or "-" amount over the bottom player's picture. The sign is added here
	 * and only the absolute value is abbreviated, e.g. -1500 becomes "-" followed by the
	 * abbreviation of 1500.
	 */
	public static void showAmountPopup(Playing simpleActivity, long userPointsChange, boolean isMyId) {
		int t = 0, l = 0;
		int[] xy = new int[2];
		simpleActivity.findViewById(R.id.ivUserBottomPic).getLocationInWindow(xy);
		l = xy[0];
		t = xy[1] - simpleActivity.getStatusBarOffset();

		ImageView fromUser;
		fromUser = new ImageView(simpleActivity);

		fromUser.setImageBitmap(simpleActivity.createTextBitmap((userPointsChange < 0 ? "-" : "+")
				+ GameUtils.abbreviateAmount(userPointsChange < 0 ? -userPointsChange : userPointsChange)));
		FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(simpleActivity.getScaledOffset(50), simpleActivity.getScaledOffset(16));

		((FrameLayout) simpleActivity.findViewById(R.id.frmParentLayout)).addView(fromUser, layoutParams1);
		fromUser.setX(l);
		fromUser.setY(t);
		fromUser.bringToFront();
		// Translation is added on top of the X and Y set above, so the popup travels 30 scaled
		// units below its start plus t more.
		ObjectAnimator xx = ObjectAnimator.ofFloat(fromUser, View.TRANSLATION_Y,
				simpleActivity.getScaledOffset(30) + t);

		// Alpha runs from 1 to 1, so the popup stays fully opaque while the listener runs for the
		// full 2 seconds.
		ObjectAnimator xx1 = ObjectAnimator.ofFloat(fromUser, View.ALPHA,
				1, 1);

		AnimatorSet set = new AnimatorSet();
		set.playTogether(xx,xx1);

		set.setDuration(2*1000);
		set.addListener(new FlyAnimatorListener(simpleActivity,isMyId,userPointsChange,fromUser,1));

		set.start();

	}

	/**
	 * Slides the hand card at oldIndex to the position computed for slot index. Both indices must
	 * be within the current size of the bottom hand.
	 */
	public static void animateCardToSlot(Playing playing, int index, int oldIndex) {
		int width = GamePreferences.getDisplayWidth();


		float[] allAnimValues = playing.computeCardPositions(((PlayerData) GameUtils.cacheMap.get(0)).cards.size());
		// The Y target is derived from the display width, e.g. a width of 1080 with a card height
		// of 200 and a margin of 20 gives 860.
		float animationTopValue = width - (playing.cardHeight + playing.cardMargin);


		CardView cardView = (CardView) ((PlayerData) GameUtils.cacheMap.get(0)).cards.get(oldIndex);


		// Fetch the card
		ObjectAnimator xxTopAnimation = ObjectAnimator.ofFloat(cardView, View.X, allAnimValues[index]).setDuration(200);
		ObjectAnimator xkData = ObjectAnimator.ofFloat(cardView, View.Y, animationTopValue).setDuration(200);
		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(xxTopAnimation, xkData);
		animSet.start();

	}
}
