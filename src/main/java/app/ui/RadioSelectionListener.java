/*
 * Reacts to radio group changes on four screens, chosen by kind: 0 is EditProfile avatar tabs, 1
 * is MultiPlayerActivity game type, 2 is SuperMarket store tabs, and any other value is
 * UserProfile panels. The activity given must match kind, since each branch casts it, and a
 * checked id outside the expected buttons is ignored. The multiplayer branch relabels four target
 * buttons for points or rounds and checks the one matching the stored target. The profile branch
 * builds the collection list once, from local preferences or from userStringData, and sets the
 * empty-collection hint and buy button.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlario.pellatix.EditProfile;
import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;
import com.dorlario.pellatix.UserProfile;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.popup.MixedItemAdapter;

import utility.GamePreferences;

public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final Activity activity;
    public final int kind;

    public RadioSelectionListener(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                EditProfile editProfile = (EditProfile) activity;
                x4_2.f(editProfile).r(x4_2.m);
                // Tab 1 or 2 is written to the adapter's tabIndex, then the list is redrawn and
                // scrolled to the top. With no RecyclerView or adapter yet, the change is ignored.
                if (i == R.id.rb_1) {
                    RecyclerView recyclerView = editProfile.avatarRecycler;
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        ((AvatarStoreAdapter) editProfile.avatarRecycler.getAdapter()).tabIndex = 1;
                        RecyclerView recyclerView2 = editProfile.avatarRecycler;
                        if (recyclerView2 != null && recyclerView2.getAdapter() != null) {
                            editProfile.avatarRecycler.getAdapter().notifyDataSetChanged();
                            editProfile.avatarRecycler.smoothScrollToPosition(0);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (i == R.id.rb_2) {
                    RecyclerView recyclerView3 = editProfile.avatarRecycler;
                    if (recyclerView3 != null && recyclerView3.getAdapter() != null) {
                        ((AvatarStoreAdapter) editProfile.avatarRecycler.getAdapter()).tabIndex = 2;
                        RecyclerView recyclerView4 = editProfile.avatarRecycler;
                        if (recyclerView4 != null && recyclerView4.getAdapter() != null) {
                            editProfile.avatarRecycler.getAdapter().notifyDataSetChanged();
                            editProfile.avatarRecycler.smoothScrollToPosition(0);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                MultiPlayerActivity multiPlayerActivity = (MultiPlayerActivity) activity;
                // Choosing points sets the global game type and relabels the four buttons as
                // targets of 750, 1000, 1250 and 1500.
                if (i == R.id.rb_Points) {
                    GameUtils.gameType = GameUtils.GAME_TYPE_1;
                    ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_1)).setText("750");
                    ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_2)).setText("1000");
                    ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_3)).setText("1250");
                    ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_4)).setText("1500");
                    // The button matching GameUtils.targetPoint is checked, and any value other
                    // than 1000, 1250 or 1500 falls back to rb_1. For example, a targetPoint of
                    // 1250 checks rb_3.
                    if (GameUtils.targetPoint == 1000) {
                        ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_2)).setChecked(true);
                        return;
                    } else if (GameUtils.targetPoint == 1250) {
                        ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_3)).setChecked(true);
                        return;
                    } else if (GameUtils.targetPoint == 1500) {
                        ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_4)).setChecked(true);
                        return;
                    } else {
                        ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_1)).setChecked(true);
                        return;
                    }
                } else if (i == R.id.rb_Rounds) {
                    // Rounds mode stores game type 0 and relabels the buttons as 5, 8, 10 and 15.
                    GameUtils.gameType = 0;
                    ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_1)).setText("5");
                    ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_2)).setText("8");
                    ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_3)).setText("10");
                    ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_4)).setText("15");
                    // A targetRound of 8, 10 or 15 picks rb_2, rb_3 or rb_4, and any other value
                    // picks rb_1. For example, 12 checks rb_1, labelled 5.
                    if (GameUtils.targetRound == 8) {
                        ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_2)).setChecked(true);
                        return;
                    } else if (GameUtils.targetRound == 10) {
                        ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_3)).setChecked(true);
                        return;
                    } else if (GameUtils.targetRound == 15) {
                        ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_4)).setChecked(true);
                        return;
                    } else {
                        ((RadioButton) multiPlayerActivity.findViewById(R.id.rb_1)).setChecked(true);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                SuperMarket superMarket = (SuperMarket) activity;
                x4_2.f(superMarket).r(x4_2.m);
                // The store is changed only when its list has an adapter; isCoinsStore has to be
                // set before refreshItems reads it.
                if (i == R.id.rb_1) {
                    RecyclerView recyclerView5 = superMarket.recyclerView;
                    if (recyclerView5 != null && recyclerView5.getAdapter() != null) {
                        // rb_1 sets isCoinsStore to true and rb_2 sets it to false. SetCoinsUser
                        // then receives the same flag after the refresh.
                        superMarket.isCoinsStore = true;
                        SuperMarket.refreshItems(superMarket);
                        superMarket.SetCoinsUser(true);
                        return;
                    }
                    return;
                } else if (i == R.id.rb_2) {
                    RecyclerView recyclerView6 = superMarket.recyclerView;
                    if (recyclerView6 != null && recyclerView6.getAdapter() != null) {
                        superMarket.isCoinsStore = false;
                        SuperMarket.refreshItems(superMarket);
                        superMarket.SetCoinsUser(false);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                UserProfile userProfile = (UserProfile) activity;
                x4_2.f(userProfile).r(x4_2.m);
                // rb_1 shows the details panel and hides the collections panel, and rb_2 does the
                // reverse.
                if (i == R.id.rb_1) {
                    userProfile.findViewById(R.id.ll_details).setVisibility(View.VISIBLE);
                    userProfile.findViewById(R.id.lin_luxuryCollections).setVisibility(View.GONE);
                    return;
                } else if (i == R.id.rb_2) {
                    userProfile.findViewById(R.id.ll_details).setVisibility(View.GONE);
                    userProfile.findViewById(R.id.lin_luxuryCollections).setVisibility(View.VISIBLE);
                    // The list is built only while no adapter is set. Later selections of rb_2
                    // just switch panels and leave the existing list as it is.
                    if (userProfile.recyclerView.getAdapter() == null) {
                        RecyclerView recyclerView7 = userProfile.recyclerView;
                        ArrayList arrayList = new ArrayList();
                        // With no userStringData, the local player's items are listed: each index
                        // of itemNamesNew whose stored count is above zero adds a LabeledValue
                        // with that index's title and icon.
                        if (userProfile.userStringData == null) {
                            for (int i2 = 0; i2 < GameUtils.itemNamesNew.length; i2++) {
                                if (GamePreferences.getCollectionCount(GameUtils.itemNamesNew[i2]) > 0) {
                                    String str = GameUtils.itemTitles[i2];
                                    String str2 = GameUtils.itemPrices[i2];
                                    int i3 = GameUtils.itemIconIds[i2];
                                    GamePreferences.getCollectionCount(GameUtils.itemNamesNew[i2]);
                                    arrayList.add(new LabeledValue(str, i3));
                                }
                            }
                        } else {
                            try {
                                // Otherwise each entry of the ucoll array supplies a gindex that
                                // picks the title and icon, and an index at or beyond
                                // itemNamesNew's length is skipped. A JSON error stops the loop,
                                // keeps the items added so far and is only printed.
                                JSONArray jSONArray = new JSONObject(userProfile.userStringData).getJSONArray("ucoll");
                                for (int i4 = 0; i4 < jSONArray.length(); i4++) {
                                    JSONObject jSONObject = jSONArray.getJSONObject(i4);
                                    int i5 = jSONObject.getInt("gindex");
                                    if (i5 < GameUtils.itemNamesNew.length) {
                                        String str3 = GameUtils.itemTitles[i5];
                                        String str4 = GameUtils.itemPrices[i5];
                                        int i6 = GameUtils.itemIconIds[i5];
                                        jSONObject.getInt("gcount");
                                        arrayList.add(new LabeledValue(str3, i6));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The list view is shown before the item count is checked, and it is
                        // hidden again below only when the list is empty.
                        recyclerView7.setAdapter(new MixedItemAdapter(userProfile, arrayList, 1));
                        userProfile.findViewById(R.id.mRecyclerView).setVisibility(View.VISIBLE);
                        // With fewer than three items, the hint is shown, and the buy button
                        // appears only when fromPlaying is false.
                        if (userProfile.recyclerView.getAdapter().getItemCount() < 3) {
                            userProfile.findViewById(R.id.tv_NoCollection).setVisibility(View.VISIBLE);
                            if (userProfile.fromPlaying) {
                                userProfile.findViewById(R.id.btn_BuyNow).setVisibility(View.GONE);
                            } else {
                                userProfile.findViewById(R.id.btn_BuyNow).setVisibility(View.VISIBLE);
                            }
                            // With no items, the list is hidden and the hint shows ep_noItem. With
                            // one or two items, outside a game the hint shows ep_buymore, and from
                            // a game the hint is hidden. For example, two items with fromPlaying
                            // true leave only the list visible.
                            if (userProfile.recyclerView.getAdapter().getItemCount() == 0) {
                                userProfile.findViewById(R.id.mRecyclerView).setVisibility(View.GONE);
                                ((TextView) userProfile.findViewById(R.id.tv_NoCollection)).setText(userProfile.getResources().getString(R.string.ep_noItem));
                                return;
                            } else if (!userProfile.fromPlaying) {
                                ((TextView) userProfile.findViewById(R.id.tv_NoCollection)).setText(userProfile.getResources().getString(R.string.ep_buymore));
                                return;
                            } else {
                                userProfile.findViewById(R.id.tv_NoCollection).setVisibility(View.GONE);
                                return;
                            }
                        } else {
                            // Three or more items hide both the hint and the buy button.
                            userProfile.findViewById(R.id.tv_NoCollection).setVisibility(View.GONE);
                            userProfile.findViewById(R.id.btn_BuyNow).setVisibility(View.GONE);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
