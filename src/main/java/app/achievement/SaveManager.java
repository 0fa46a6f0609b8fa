/*
 * Holds static tables of drawable resource IDs and the JSON save format for finished games. The
 * file loadSaved reads is a JSON object whose gameListKey array holds one entry per game. Each
 * entry stores an r1_2 roll under roundScoreKey and a list of trick records under roundCardsKey,
 * and each record holds a winner seat and per-seat card lists under handKey. The *ToJson methods
 * build this tree bottom-up from GameState, TrickRecord and CardView objects, and writeSave stores
 * a JSON object to disk. loadSaved and the json* methods rebuild the tree, logging JSON errors and
 * keeping whatever parsed.
 */
package app.achievement;

import android.content.Context;

import androidx.recyclerview.widget.r1_2;

import app.cards.CardView;
import app.pellatix.ui.ViewHelpers;

import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SaveManager {
    /**
     * Twenty-nine entries, indexed 0 to 28, where index i names the _(i+1) image; femaleFaceIds
     * has the same shape.
     */
    public static final int[] manFaceIds = {
            R.drawable.a_man_1,
            R.drawable.a_man_2,
            R.drawable.a_man_3,
            R.drawable.a_man_4,
            R.drawable.a_man_5,
            R.drawable.a_man_6,
            R.drawable.a_man_7,
            R.drawable.a_man_8,
            R.drawable.a_man_9,
            R.drawable.a_man_10,
            R.drawable.a_man_11,
            R.drawable.a_man_12,
            R.drawable.a_man_13,
            R.drawable.a_man_14,
            R.drawable.a_man_15,
            R.drawable.a_man_16,
            R.drawable.a_man_17,
            R.drawable.a_man_18,
            R.drawable.a_man_19,
            R.drawable.a_man_20,
            R.drawable.a_man_21,
            R.drawable.a_man_22,
            R.drawable.a_man_23,
            R.drawable.a_man_24,
            R.drawable.a_man_25,
            R.drawable.a_man_26,
            R.drawable.a_man_27,
            R.drawable.a_man_28,
            R.drawable.a_man_29
    };
    public static final int[] femaleFaceIds = {
            R.drawable.a_female_1,
            R.drawable.a_female_2,
            R.drawable.a_female_3,
            R.drawable.a_female_4,
            R.drawable.a_female_5,
            R.drawable.a_female_6,
            R.drawable.a_female_7,
            R.drawable.a_female_8,
            R.drawable.a_female_9,
            R.drawable.a_female_10,
            R.drawable.a_female_11,
            R.drawable.a_female_12,
            R.drawable.a_female_13,
            R.drawable.a_female_14,
            R.drawable.a_female_15,
            R.drawable.a_female_16,
            R.drawable.a_female_17,
            R.drawable.a_female_18,
            R.drawable.a_female_19,
            R.drawable.a_female_20,
            R.drawable.a_female_21,
            R.drawable.a_female_22,
            R.drawable.a_female_23,
            R.drawable.a_female_24,
            R.drawable.a_female_25,
            R.drawable.a_female_26,
            R.drawable.a_female_27,
            R.drawable.a_female_28,
            R.drawable.a_female_29
    };
    /**
     * This table and the face card and table tables each hold twelve entries indexed 0 to 11,
     * entry i naming the _i image.
     */
    public static final int[] bunchIds = {
            R.drawable.iv_bunch_0,
            R.drawable.iv_bunch_1,
            R.drawable.iv_bunch_2,
            R.drawable.iv_bunch_3,
            R.drawable.iv_bunch_4,
            R.drawable.iv_bunch_5,
            R.drawable.iv_bunch_6,
            R.drawable.iv_bunch_7,
            R.drawable.iv_bunch_8,
            R.drawable.iv_bunch_9,
            R.drawable.iv_bunch_10,
            R.drawable.iv_bunch_11
    };
    //花牌
    public static final int[] faceCardIds = {
            R.drawable.th_iv_face_card_0,
            R.drawable.th_iv_face_card_1,
            R.drawable.th_iv_face_card_2,
            R.drawable.th_iv_face_card_3,
            R.drawable.th_iv_face_card_4,
            R.drawable.th_iv_face_card_5,
            R.drawable.th_iv_face_card_6,
            R.drawable.th_iv_face_card_7,
            R.drawable.th_iv_face_card_8,
            R.drawable.th_iv_face_card_9,
            R.drawable.th_iv_face_card_10,
            R.drawable.th_iv_face_card_11
    };

    public static final int[] tableIds = {
            R.drawable.th_iv_table_0,
            R.drawable.th_iv_table_1,
            R.drawable.th_iv_table_2,
            R.drawable.th_iv_table_3,
            R.drawable.th_iv_table_4,
            R.drawable.th_iv_table_5,
            R.drawable.th_iv_table_6,
            R.drawable.th_iv_table_7,
            R.drawable.th_iv_table_8,
            R.drawable.th_iv_table_9,
            R.drawable.th_iv_table_10,
            R.drawable.th_iv_table_11
    };
    /**
     * Twelve rows, row i naming the _i images. Rows 8 and 10 hold four entries alternating black
     * and red, so even columns give the black variant and odd columns the red one. Every other row
     * has a single entry and only accepts column 0.
     */
    public static final int[][] cardBaseIds = {
            {
                    R.drawable.iv_card_base_0
            }, {
            R.drawable.iv_card_base_1
    }, {
            R.drawable.iv_card_base_2
    }, {
            R.drawable.iv_card_base_3
    }, {
            R.drawable.iv_card_base_4
    }, {
            R.drawable.iv_card_base_5
    }, {
            R.drawable.iv_card_base_6
    }, {
            R.drawable.iv_card_base_7
    }, {
            R.drawable.iv_card_base_8_black,
            R.drawable.iv_card_base_8_red,
            R.drawable.iv_card_base_8_black,
            R.drawable.iv_card_base_8_red
    }, {
            R.drawable.iv_card_base_9
    }, {
            R.drawable.iv_card_base_10_black,
            R.drawable.iv_card_base_10_red,
            R.drawable.iv_card_base_10_black,
            R.drawable.iv_card_base_10_red
    }, {
            R.drawable.iv_card_base_11,
    }
    };
    /**
     * Twelve rows of four, row i naming the _i images, with columns ordered spade, heart, club,
     * diamond.
     */
    public static final int[][] smallSuitIds = {
            {
                    R.drawable.iv_small_spade_0,
                    R.drawable.iv_small_heart_0,
                    R.drawable.iv_small_club_0,
                    R.drawable.iv_small_diamond_0,
            },
            {
                    R.drawable.iv_small_spade_1,
                    R.drawable.iv_small_heart_1,
                    R.drawable.iv_small_club_1,
                    R.drawable.iv_small_diamond_1,
            },
            {
                    R.drawable.iv_small_spade_2,
                    R.drawable.iv_small_heart_2,
                    R.drawable.iv_small_club_2,
                    R.drawable.iv_small_diamond_2,
            },
            {
                    R.drawable.iv_small_spade_3,
                    R.drawable.iv_small_heart_3,
                    R.drawable.iv_small_club_3,
                    R.drawable.iv_small_diamond_3,
            },
            {
                    R.drawable.iv_small_spade_4,
                    R.drawable.iv_small_heart_4,
                    R.drawable.iv_small_club_4,
                    R.drawable.iv_small_diamond_4,
            },
            {
                    R.drawable.iv_small_spade_5,
                    R.drawable.iv_small_heart_5,
                    R.drawable.iv_small_club_5,
                    R.drawable.iv_small_diamond_5,
            },
            {
                    R.drawable.iv_small_spade_6,
                    R.drawable.iv_small_heart_6,
                    R.drawable.iv_small_club_6,
                    R.drawable.iv_small_diamond_6,
            },
            {
                    R.drawable.iv_small_spade_7,
                    R.drawable.iv_small_heart_7,
                    R.drawable.iv_small_club_7,
                    R.drawable.iv_small_diamond_7,
            },
            {
                    R.drawable.iv_small_spade_8,
                    R.drawable.iv_small_heart_8,
                    R.drawable.iv_small_club_8,
                    R.drawable.iv_small_diamond_8,
            },
            {
                    R.drawable.iv_small_spade_9,
                    R.drawable.iv_small_heart_9,
                    R.drawable.iv_small_club_9,
                    R.drawable.iv_small_diamond_9,
            },
            {
                    R.drawable.iv_small_spade_10,
                    R.drawable.iv_small_heart_10,
                    R.drawable.iv_small_club_10,
                    R.drawable.iv_small_diamond_10,
            },
            {
                    R.drawable.iv_small_spade_11,
                    R.drawable.iv_small_heart_11,
                    R.drawable.iv_small_club_11,
                    R.drawable.iv_small_diamond_11,
            }
    };

    /**
     * Eleven rows in the same suit order as smallSuitIds, but with no _1 images: row 0 is _0 and
     * row k for k from 1 to 10 is _(k+1), so row index 11 is out of range.
     */
    public static final int[][] bigSuitIds = {
            {
                    R.drawable.iv_big_spade_0,
                    R.drawable.iv_big_heart_0,
                    R.drawable.iv_big_club_0,
                    R.drawable.iv_big_diamond_0,
            },
            {
                    R.drawable.iv_big_spade_2,
                    R.drawable.iv_big_heart_2,
                    R.drawable.iv_big_club_2,
                    R.drawable.iv_big_diamond_2,
            },
            {
                    R.drawable.iv_big_spade_3,
                    R.drawable.iv_big_heart_3,
                    R.drawable.iv_big_club_3,
                    R.drawable.iv_big_diamond_3,
            },
            {
                    R.drawable.iv_big_spade_4,
                    R.drawable.iv_big_heart_4,
                    R.drawable.iv_big_club_4,
                    R.drawable.iv_big_diamond_4,
            },
            {
                    R.drawable.iv_big_spade_5,
                    R.drawable.iv_big_heart_5,
                    R.drawable.iv_big_club_5,
                    R.drawable.iv_big_diamond_5,
            },
            {
                    R.drawable.iv_big_spade_6,
                    R.drawable.iv_big_heart_6,
                    R.drawable.iv_big_club_6,
                    R.drawable.iv_big_diamond_6,
            },
            {
                    R.drawable.iv_big_spade_7,
                    R.drawable.iv_big_heart_7,
                    R.drawable.iv_big_club_7,
                    R.drawable.iv_big_diamond_7,
            },
            {
                    R.drawable.iv_big_spade_8,
                    R.drawable.iv_big_heart_8,
                    R.drawable.iv_big_club_8,
                    R.drawable.iv_big_diamond_8,
            },
            {
                    R.drawable.iv_big_spade_9,
                    R.drawable.iv_big_heart_9,
                    R.drawable.iv_big_club_9,
                    R.drawable.iv_big_diamond_9,
            },
            {
                    R.drawable.iv_big_spade_10,
                    R.drawable.iv_big_heart_10,
                    R.drawable.iv_big_club_10,
                    R.drawable.iv_big_diamond_10,
            },
            {
                    R.drawable.iv_big_spade_11,
                    R.drawable.iv_big_heart_11,
                    R.drawable.iv_big_club_11,
                    R.drawable.iv_big_diamond_11,
            },
    };

    /**
     * Twelve entries, index i naming the _i image; queenIds, kingIds and blindCardIds follow the
     * same shape.
     */
    public static final int[] jackIds = {
            R.drawable.iv_jack_0,
            R.drawable.iv_jack_1,
            R.drawable.iv_jack_2,
            R.drawable.iv_jack_3,
            R.drawable.iv_jack_4,
            R.drawable.iv_jack_5,
            R.drawable.iv_jack_6,
            R.drawable.iv_jack_7,
            R.drawable.iv_jack_8,
            R.drawable.iv_jack_9,
            R.drawable.iv_jack_10,
            R.drawable.iv_jack_11
    };
    public static final int[] queenIds = {
            R.drawable.iv_queen_0,
            R.drawable.iv_queen_1,
            R.drawable.iv_queen_2,
            R.drawable.iv_queen_3,
            R.drawable.iv_queen_4,
            R.drawable.iv_queen_5,
            R.drawable.iv_queen_6,
            R.drawable.iv_queen_7,
            R.drawable.iv_queen_8,
            R.drawable.iv_queen_9,
            R.drawable.iv_queen_10,
            R.drawable.iv_queen_11
    };
    public static final int[] kingIds = {
            R.drawable.iv_king_0,
            R.drawable.iv_king_1,
            R.drawable.iv_king_2,
            R.drawable.iv_king_3,
            R.drawable.iv_king_4,
            R.drawable.iv_king_5,
            R.drawable.iv_king_6,
            R.drawable.iv_king_7,
            R.drawable.iv_king_8,
            R.drawable.iv_king_9,
            R.drawable.iv_king_10,
            R.drawable.iv_king_11
    };
    public static final int[] blindCardIds = {
            R.drawable.iv_blind_card_0,
            R.drawable.iv_blind_card_1,
            R.drawable.iv_blind_card_2,
            R.drawable.iv_blind_card_3,
            R.drawable.iv_blind_card_4,
            R.drawable.iv_blind_card_5,
            R.drawable.iv_blind_card_6,
            R.drawable.iv_blind_card_7,
            R.drawable.iv_blind_card_8,
            R.drawable.iv_blind_card_9,
            R.drawable.iv_blind_card_10,
            R.drawable.iv_blind_card_11
    };
    /**
     * One row of six entries, column i naming the _0_(i+1) image.
     */
    public static final int[][] diceIds = {
            {
                    R.drawable.iv_dice_0_1_ld,
                    R.drawable.iv_dice_0_2_ld,
                    R.drawable.iv_dice_0_3_ld,
                    R.drawable.iv_dice_0_4_ld,
                    R.drawable.iv_dice_0_5_ld,
                    R.drawable.iv_dice_0_6_ld
            }
    };
    /**
     * Set by loadSaved to the Playing activity passed in, and kept in this static field after that
     * call returns.
     */
    public static Context appContext;

    /**
     * Turns a seat-to-cards map into an array of {keyName: seat, cardsKey: [card strings]}
     * objects, one per map entry in HashMap iteration order. Keys must be Integer and values lists
     * of CardView, and each card is stored through its toString, which jsonToMap later feeds to
     * CardView.load. Example: {2: [a, b]} becomes [{keyName: 2, cardsKey: [a.toString(),
     * b.toString()]}]. If a put fails, the partly filled object is still appended.
     */
    public static JSONArray toJsonArray(HashMap map) {
        JSONArray handJsonArray = new JSONArray();
        for(Object keyObj:map.keySet()){
            int playerSeat = (int) keyObj;
            JSONObject handJson = new JSONObject();
            ArrayList cards= (ArrayList) map.get(keyObj);
            try {
                handJson.put(GameUtils.keyName,playerSeat);
                JSONArray cardsJsonList = new JSONArray();
                {
                    for (int i = 0; i < cards.size(); i++) {
                        CardView card = (CardView) cards.get(i);
                        cardsJsonList.put(card.toString());
                    }
                }
                handJson.put(GameUtils.cardsKey, cardsJsonList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handJsonArray.put(handJson);
        }
        return handJsonArray;
    }

    /**
     * Empty hooks that subclasses may override; clear is what AnimatorEndListener calls when a
     * dice animation ends.
     */
    public void setActive(boolean b) {
    }
    public void clear() {
    }

    /**
     * Reads points from keys "0" to "3" and the round number from roundNoKey, the reverse of
     * rollToJson. Each point is read with get and then cast, so it must be stored as an integer.
     * Any missing key yields round 0 with points {0, 0, 0, 0} instead of a partial roll.
     */
    public static r1_2 jsonToRoll(JSONObject input) {
        r1_2 roll;
        try {
            int[] points = new int[4];
            for (int i = 0; i < 4; i++) {
                int point = (int) input.get("" + i);
                points[i] = point;
            }
            // getInt also converts numeric strings, unlike the plain cast used for the points
            // above.
            int roundNo = input.getInt(GameUtils.roundNoKey);
            roll = new r1_2(roundNo, points);
        } catch (JSONException e) {
            e.printStackTrace();
            int[] points = new int[4];
            for (int i = 0; i < 4; i++) {
                points[i] = 0;
            }
            roll = new r1_2(0, points);
        }
        return roll;
    }

    /**
     * Builds one game entry in the shape loadSaved reads back from the gameListKey array; returns
     * null if a put fails.
     */
    public static JSONObject gameToJson(GameState game) {
        JSONObject result = null;
        try {
                result = new JSONObject();
                result.put(GameUtils.roundScoreKey, rollToJson(game.roll));
                result.put(GameUtils.roundCardsKey, listToJson(game.history));
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Every element must be a TrickRecord; an element that fails to serialize is stored as a
     * JSON null.
     */
    public static JSONArray listToJson(ArrayList listData) {
        // Order is kept, so trick i in the saved array comes back as trick i from jsonToList.
        JSONArray list = new JSONArray();
        for (int i = 0; i < listData.size(); i++) {
            TrickRecord dataItemApp = (TrickRecord) listData.get(i);
            list.put(dismissToJson(dataItemApp));
        }
        return list;
    }
    /**
     * Writes roll.b(i) under the string keys "0" to "3" and roll.e under roundNoKey, matching what
     * jsonToRoll reads; returns null if a put fails.
     */
    private static JSONObject rollToJson(r1_2 roll) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            for (int i = 0; i < 4; i++) {
                object.put("" + i, roll.b(i));
            }
            object.put(GameUtils.roundNoKey, roll.e);
        } catch (JSONException e) {
            e.printStackTrace();
            object = null;
        }
        return object;
    }

    /**
     * Stores one trick as {winnerSeatKey: seat, handKey: per-seat card array}; jsonToDismiss
     * reverses it.
     */
    private static JSONObject dismissToJson(TrickRecord dataItemApp) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put(GameUtils.winnerSeatKey, dataItemApp.winnerSeat);
            object.put(GameUtils.handKey, toJsonArray(dataItemApp.cardsBySeat));
        } catch (JSONException e) {
            e.printStackTrace();
            object = null;
        }
        return object;
    }

    /**
     * Rebuilds the list of GameState objects from the score-details file, one per entry in its
     * gameListKey array, in array order.
     */
    public static ArrayList loadSaved(Playing activity) {
        ArrayList history = new ArrayList();
        appContext = activity;
        File file = new File(appContext.getFilesDir(), ViewHelpers.appendTwoStrings(GameUtils.scoreDetailsKey,".json", new StringBuilder()));
        StringBuilder text = new StringBuilder();
        // A missing or unreadable file leaves text empty. Parsing that fails, savedJson becomes an
        // empty object, getJSONArray then throws, and the method returns an empty list.
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            // Lines are rejoined with '\n', which JSON parsing treats as whitespace.
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            br.close();
        } catch (IOException ignored) {
        }
        JSONObject savedJson = null;
        try {
            savedJson = new JSONObject(text.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Replaces the null left by a failed parse, so the lookup below throws a JSONException
        // that the next catch handles rather than a NullPointerException.
        if (savedJson == null) savedJson = new JSONObject();
        try {
            // The first entry that fails to parse ends the loop; games added before it are kept.
            JSONArray dataData = savedJson.getJSONArray(GameUtils.gameListKey);
            for (int i = 0; i < dataData.length(); i++) {
                JSONObject dataItem = dataData.getJSONObject(i);
                r1_2 rollScir = jsonToRoll(dataItem.getJSONObject(GameUtils.roundScoreKey));
                ArrayList roundHistories = jsonToList(dataItem.getJSONArray(GameUtils.roundCardsKey));
                GameState gameState = new GameState(rollScir, roundHistories);
                history.add(gameState);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return history;
    }

    /**
     * Inverse of toJsonArray: each object's keyName becomes the map key, and its cardsKey strings
     * are loaded into new CardView objects built on Playing.instance, so that activity must exist.
     * A card that fails to read is skipped, while a hand object that fails ends the loop and
     * returns the hands parsed so far. A seat repeated in the array keeps its last entry.
     */
    public static HashMap jsonToMap(JSONArray handsJson) {
        HashMap hands = new HashMap();
        try {
            {
                for (int playerId = 0; playerId < handsJson.length(); playerId++) {
                    JSONObject handObj = handsJson.getJSONObject(playerId);
                    int key = handObj.getInt(GameUtils.keyName);
                    JSONArray cardsJson = handObj.getJSONArray(GameUtils.cardsKey);
                    ArrayList cards = new ArrayList();
                    for (int i = 0; i < cardsJson.length(); i++) {
                        CardView card = new CardView(Playing.instance);
                        try {
                            String code = cardsJson.get(i).toString();
                            card.load(GameUtils.scaledFontSize, GameUtils.scaledIconSize, code);
                            cards.add(card);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    hands.put(key, cards);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hands;
    }

    /**
     * Rebuilds trick records in array order; a non-object entry stops the loop and keeps the
     * records already added.
     */
    public static ArrayList jsonToList(JSONArray listJson) {
        ArrayList list = new ArrayList();
        try {
            {
                for (int i = 0; i < listJson.length(); i++) {
                    JSONObject dismissJson = listJson.getJSONObject(i);
                    TrickRecord dismiss = jsonToDismiss(dismissJson);
                    list.add(dismiss);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Always returns a record. If winnerSeatKey is missing, the fresh record keeps whatever
     * TrickRecord's constructor sets; if only handKey is missing, the winner seat is set but the
     * cards are not.
     */
    private static TrickRecord jsonToDismiss(JSONObject dismissJson) {
        TrickRecord dismiss = new TrickRecord();
        try {
            dismiss.winnerSeat = dismissJson.getInt(GameUtils.winnerSeatKey);
            dismiss.setCardsBySeat(jsonToMap(dismissJson.getJSONArray(GameUtils.handKey)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dismiss;
    }

    /**
     * Writes json as one compact line to a .json file in the app's files directory, replacing any
     * previous contents; isScoreDetailPopup picks scoreDetailsKey over dataFileKey as the base
     * name. A null json writes nothing, and any failure is silently ignored, so callers get no
     * signal that the save did not happen.
     */
    public static void writeSave(Context activity, JSONObject json, boolean isScoreDetailPopup) {
        if (json != null) {
            try {
                File file = new File(activity.getFilesDir(), ((isScoreDetailPopup?GameUtils.scoreDetailsKey:GameUtils.dataFileKey) + ".json"));
                BufferedWriter buf = new BufferedWriter(new FileWriter(file));
                buf.write(json.toString());
                buf.close();
            } catch (Exception ignored) {
            }
        }
    }

}
