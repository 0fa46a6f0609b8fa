package worker;

import com.dorlario.pellatix.Playing;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.achievement.GameState;
import app.achievement.GameUtils;
import app.achievement.SaveManager;
import app.achievement.TitledList;
import app.achievement.TrickRecord;
import app.cards.CardView;
import app.cards.PlayerData;

/**
 * Saves the running Playing game: the table to GameUtils.dataFileKey + ".json", which
 * Playing.restoreGameState reads back, and the finished rounds to GameUtils.scoreDetailsKey +
 * ".json", which SaveManager.loadSaved reads back. PlayingStartThread runs it at every step of the
 * game, so the files always hold the last step.
 */
public final class HintThread extends Thread {
    public final Playing playing;

    public HintThread(Playing playing) {
        this.playing = playing;
    }

    @Override
    public final void run() {
        Playing playing = this.playing;
        JSONObject game = new JSONObject();
        try {
            game.put("CurrentTurn", playing.currentTurn);
            // The key names are the ones restoreGameState looks up. Keep them as they are, even
            // where they differ from the field stored under them.
            game.put("bootValue", playing.lastActionTime);
            game.put("NoOfRounds", playing.minPlayers);
            game.put("MaxPoints", playing.handCount2);
            game.put("Dealer", playing.dealerSeat2);
            game.put("GamePhase", playing.currentState);
            // This stores the constant GameUtils.INITIAL_AMOUNT, not a value from this game.
            game.put("TWinCoins", GameUtils.INITIAL_AMOUNT);
            game.put("scDataAdded", playing.gameOver);
            game.put("fixDiffSeat", playing.fixedDiffSeat);
            game.put("norRound", playing.normalRoundIndex);

            // Seats in order 0 to 3; restoreGameState gives each entry the seat of its position.
            JSONArray users = new JSONArray();
            JSONArray hands = new JSONArray();
            // cacheMap must hold every seat from 0 to size - 1. A missing seat gives a null
            // player, and the NullPointerException is not caught below.
            for (int seat = 0; seat < GameUtils.cacheMap.size(); seat++) {
                PlayerData player = GameUtils.cacheMap.get(seat);
                JSONObject user = new JSONObject();
                user.put("U_Coins", player.coin);
                user.put("U_NAME", player.getName());
                user.put("U_Image", player.wins);
                user.put("U_DIFF", player.score);
                user.put("U_getImageIndexInArray", player.getAvatarIndex());
                users.put(user);
                hands.put(Playing.handToJson(playing, seat));
            }
            game.put("UserDetails", users);
            game.put(GameUtils.userCardsKey, hands);

            // The same fields in the same places as restoreGameState reads them.
            game.put(GameUtils.userPointsKey, new JSONArray(new int[]{playing.animDelay, playing.animIndex, playing.leftSeat, playing.rightSeat}));
            game.put(GameUtils.userPointsTempKey, new JSONArray(new int[]{playing.dealerSeat, playing.scoreEast, playing.leadSeat, playing.roundScoreEast}));

            // The sets on the table in this trick.
            JSONArray center = new JSONArray();
            for (int i = 0; i < playing.bottomSeatCards.size(); i++) {
                TitledList set = (TitledList) playing.bottomSeatCards.get(i);
                JSONObject entry = new JSONObject();
                entry.put("si", set.level);
                entry.put("value", set.title);
                JSONArray cards = new JSONArray();
                for (int j = 0; j < set.items.size(); j++) {
                    // Cards are stored as their toString text. The reader has to parse that same
                    // form back.
                    cards.put(set.items.get(j).toString());
                }
                entry.put("centercardsmain", cards);
                center.put(entry);
            }
            game.put("CenterCards", center);

            // The tricks of this round, each with the winner and every seat's set.
            JSONArray trickList = new JSONArray();
            for (int i = 0; i < playing.bidHistory.size(); i++) {
                TrickRecord trick = (TrickRecord) playing.bidHistory.get(i);
                JSONObject entry = new JSONObject();
                entry.put("winnerSeat", trick.winnerSeat);
                JSONArray sets = new JSONArray();
                // Each seat's set is written with its map key, so the order of iteration does not
                // matter to the reader.
                Iterator iterator = trick.cardsBySeat.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry seatCards = (Map.Entry) iterator.next();
                    JSONObject set = new JSONObject();
                    set.put("key", seatCards.getKey());
                    JSONArray cards = new JSONArray();
                    List list = (List) seatCards.getValue();
                    for (int j = 0; j < list.size(); j++) {
                        cards.put(list.get(j).toString());
                    }
                    set.put("Cards", cards);
                    sets.put(set);
                }
                entry.put("tricks", sets);
                trickList.put(entry);
            }
            game.put("Tricks", new JSONObject().put("TrickList", trickList));

            // Seat 0 is the user. Without it these keys are left out of the save altogether.
            PlayerData user = GameUtils.cacheMap.get(0);
            if (user != null) {
                game.put("_CS_1", user.trickCount);
                game.put("_CS_2", user.tricks);
                game.put("_NOTM", new JSONArray(user.discards));
                // An empty string stands for no card, so the key is always present when the user
                // is.
                game.put("_UCC", user.lastCard == null ? "" : user.lastCard.toString());
                game.put("_UHSC", user.selectedCard == null ? "" : user.selectedCard.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // false writes the table file; the true call below writes the rounds file.
        SaveManager.writeSave(playing, game, false);

        // The finished rounds, as SaveManager.loadSaved reads them.
        JSONArray rounds = new JSONArray();
        // Each entry of playerList is a finished round's GameState.
        for (int i = 0; i < Playing.playerList.size(); i++) {
            rounds.put(SaveManager.gameToJson((GameState) Playing.playerList.get(i)));
        }
        try {
            SaveManager.writeSave(playing, new JSONObject().put(GameUtils.gameListKey, rounds), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
