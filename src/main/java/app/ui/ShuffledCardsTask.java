/*
 * Builds a card order with the leading cards kept in place at the front and every other card from
 * the full list shuffled behind them. It schedules that list on the ProxyHandler and sets the
 * player's handNumber to the count of leading cards. onFinish schedules the full list in its given
 * order instead.
 */
package app.ui;

import com.dorlario.pellatix.Playing;

import app.tasks.BaseCardTask;
import app.events.ProxyHandler;

import java.util.ArrayList;
import java.util.Collections;

public final class ShuffledCardsTask extends BaseCardTask {
    public final ArrayList<String> cards;
    public final Playing playing;
    public final ProxyHandler table;
    public final ArrayList<String> leadingCards;

    public ShuffledCardsTask(Playing base, ProxyHandler table, ArrayList<String> cards, ArrayList<String> leftCards) {
        this.playing = base;
        this.table = table;
        this.cards = cards;
        this.leadingCards = leftCards;
    }

    @Override
    public final void runAction() {
        ArrayList<String> leftCards = leadingCards;
        // Matches are removed from a copy, so leadingCards stays intact for the prepend below.
        ArrayList<String> temp = new ArrayList<>(leftCards);
        playing.handNumber = temp.size();

        ArrayList<String> newcards = new ArrayList<>();

        // Collect the cards not already among the leading cards
        for (int i = 0; i < cards.size(); i++) {
            boolean hasRemoved = false;
            if (temp.size() > 0) {
                for (int ii = 0; ii < temp.size(); ii++) {
                    if (temp.get(ii).equals(cards.get(i))) {
                        temp.remove(ii);
                        hasRemoved = true;
                        break;
                    }
                }
            }
            if (!hasRemoved) {
                newcards.add(cards.get(i));
            }
        }

        Collections.shuffle(newcards);
        // Leading cards are prepended even if they do not appear in cards, so the scheduled list
        // can be longer than cards.
        newcards.addAll(0, leftCards);
        table.scheduleListTask(newcards);
    }

    @Override
    public final void onFinish() {
        table.scheduleListTask(cards);
    }
}
