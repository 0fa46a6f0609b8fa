package app.cards;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.achievement.SaveManager;
import utility.GamePreferences;

/**
 * The image view of one playing card on every table.
 * <p>
 * A card is named "suit-rank". Suits: "k" spade, "l" heart, "f" club, "c" diamond. The 52-card
 * deck (Pellatix, 9 Card, the Wi-Fi table, the mini games) has ranks 2 to 14, the ace being 14.
 * The 29 table deals its own 32 cards with ranks 1 to 8 in strength order: J, 9, A, 10, K, Q, 8,
 * 7; a card made for that table draws those faces.
 * <p>
 * The statics carry the rules of the three-card hands the Pellatix tables play: Troy (three of a
 * rank) over Colour Run (three in sequence in one suit) over Run over Colour (three of one suit)
 * over Pair over Indi. A hand's key is "type-a/b/c" with type 5 for Troy down to 0 for Indi and
 * the ranks after it, the repeated rank first, else from high to low; the A-2-3 run counts the ace
 * as 1. Playing.isVersionGreater compares two keys.
 */
public final class CardView extends ImageView implements Comparable<CardView> {
    /** The 52 cards, suit by suit, ranks 2 to 14. */
    public static final String[] ALL_CARDS = {
            "k-2", "k-3", "k-4", "k-5", "k-6", "k-7", "k-8", "k-9", "k-10", "k-11", "k-12", "k-13", "k-14",
            "l-2", "l-3", "l-4", "l-5", "l-6", "l-7", "l-8", "l-9", "l-10", "l-11", "l-12", "l-13", "l-14",
            "f-2", "f-3", "f-4", "f-5", "f-6", "f-7", "f-8", "f-9", "f-10", "f-11", "f-12", "f-13", "f-14",
            "c-2", "c-3", "c-4", "c-5", "c-6", "c-7", "c-8", "c-9", "c-10", "c-11", "c-12", "c-13", "c-14"};
    /**
     * CARD_NAMES and CODES are the very same array as ALL_CARDS, so writing an element through one
     * name changes all three.
     */
    public static final String[] CARD_NAMES = ALL_CARDS;
    public static final String[] CODES = ALL_CARDS;

    /** Hand names by key type, Indi (0) to Troy (5). */
    public static final String[] LABELS = {"Indi", "Pair", "Colour", "Run", "Colour Run", "Troy"};

    /** Single card backs and whole-deck images, indexed by the card back theme. */
    public static final int[] cardBackImages = SaveManager.blindCardIds;
    /**
     * Each of these is one of the two SaveManager arrays itself, not a copy.
     */
    public static final int[] deckImages = SaveManager.bunchIds;
    public static final int[] BLIND_IMAGE_IDS = SaveManager.blindCardIds;
    public static final int[] BUNCH_IMAGE_IDS = SaveManager.bunchIds;
    public static final int[] normalBacks = SaveManager.blindCardIds;
    public static final int[] highlightedBacks = SaveManager.bunchIds;

    /** Faces of the 29 deck by rank 1 to 8. */
    private static final String[] LABELS_29 = {"", "J", "9", "A", "10", "K", "Q", "8", "7"};

    /**
     * One generator is shared by all views, and the bots' random group choice draws from it.
     */
    public static final Random random = new Random();

    public String suit = "";
    public int rank;
    public int cardHeight;
    public int cardWidth;
    /** False while the back is shown. */
    public boolean faceUp = true;
    /** Made for the 29 table, whose ranks are 1 to 8. */
    public final boolean is29;

    public CardView(Context context) {
        super(context);
        // This is decided once, from the Context's class name. Only a context whose own class is
        // named Playing29Card gets the 29 faces and back. Any other context class, including one
        // that wraps it, gets the 52-card faces.
        this.is29 = "Playing29Card".equals(context.getClass().getSimpleName());
        setScaleType(ScaleType.FIT_XY);
    }

    // ---- the card and its image ----

    /**
     * Takes the card "suit-rank" at the given size and shows its face.
     */
    public final void setCard(int height, int width, String card) {
        // A name without "-" or with a non-numeric rank throws at the rank line, and by then the
        // suit has already been replaced.
        String[] parts = card.split("-");
        this.suit = parts[0];
        this.rank = Integer.parseInt(parts[1]);
        // The size must be set before showFace, which draws at these dimensions.
        this.cardHeight = height;
        this.cardWidth = width;
        showFace();
    }

    public final void setup(int height, int width, String card) {
        setCard(height, width, card);
    }

    public final void setCardData(int height, int width, String card) {
        setCard(height, width, card);
    }

    public final void init(int height, int width, String card) {
        setCard(height, width, card);
    }

    public final void load(int height, int width, String card) {
        setCard(height, width, card);
    }

    public final void setSuit(String suit) {
        this.suit = suit;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final String getSuit() {
        return suit;
    }

    public final int getRank() {
        return rank;
    }

    /** Suit as a number: diamond 0, club 1, heart 2, spade 3. */
    public final int getSuitInt() {
        // A suit outside the four gives -1 and sorts before diamonds. A null suit makes the switch
        // throw.
        switch (suit) {
            case "c":
                return 0;
            case "f":
                return 1;
            case "l":
                return 2;
            case "k":
                return 3;
            default:
                return -1;
        }
    }

    /** The card's name "suit-rank"; it is also what a saved game stores. */
    @Override
    public final String toString() {
        return suit + "-" + rank;
    }

    public final String getCode() {
        return toString();
    }

    public final String getCardTag() {
        return toString();
    }

    public final String getCardId() {
        return toString();
    }

    public final String getCardKey() {
        return toString();
    }

    public final String getCardName() {
        return toString();
    }

    public final String getCardsParam() {
        return toString();
    }

    /** Draws the face, with the face theme chosen now. */
    public final void showFace() {
        faceUp = true;
        setImageBitmap(buildFace());
    }

    public final void showFront() {
        showFace();
    }

    public final void revealFace() {
        showFace();
    }

    public final void updateImage() {
        showFace();
    }

    public final void refresh() {
        showFace();
    }

    public final void refreshCard() {
        showFace();
    }

    public final void refreshState() {
        showFace();
    }

    public final void prepare() {
        showFace();
    }

    public final void onDealAnimationEnd() {
        showFace();
    }

    /** Shows the card back of the chosen back theme; the 29 table has its own first back. */
    public final void showBack() {
        faceUp = false;
        int back = GamePreferences.getCardBackIndex();
        // Only back theme 0 differs on the 29 table. The index must lie within blindCardIds.
        if (is29 && back == 0) {
            setImageResource(com.dorlario.pellatix.R.drawable.iv_blind_card_29);
        } else {
            setImageResource(SaveManager.blindCardIds[back]);
        }
    }

    public final boolean getIsCardImageBlind() {
        return !faceUp;
    }

    /** The midpoint of a flip: the other side is shown while the card is edge-on. */
    public final void continueAnimation() {
        // This flips whichever side is shown, so each call must pair with one half-turn of the
        // flip.
        if (faceUp) {
            showBack();
        } else {
            showFace();
        }
    }

    /** The end of a flip: the card lies flat again. */
    public final void completeAnimation() {
        // Only the rotation is reset; the side shown stays as continueAnimation left it.
        setRotationY(0.0f);
    }

    /** Untinted, flat and face up, as a card is when it comes into play. */
    public final void prepareForDeal() {
        clearColor();
        setRotation(0.0f);
        setRotationY(0.0f);
        showFace();
    }

    /** A hand card ready for its next use: no tint. */
    public final void clearState() {
        clearColor();
    }

    public final void resetState() {
        clearState();
    }

    public final void enableTouch() {
        setEnabled(true);
        setClickable(true);
    }

    /**
     * Multiplies the card's colours by the given colour; Blank takes the tint off.
     */
    public final void tint(CardColor color) {
        // A null colour makes the switch throw; any value not listed clears the tint.
        switch (color) {
            case Green:
                // Multiply keeps a channel at 255 and scales the rest. Here 140 leaves red and
                // blue at about 55%, and Black's 128 halves every channel.
                setColorFilter(Color.rgb(140, 255, 140), PorterDuff.Mode.MULTIPLY);
                return;
            case Black:
                setColorFilter(Color.rgb(128, 128, 128), PorterDuff.Mode.MULTIPLY);
                return;
            case Yellow:
                setColorFilter(Color.rgb(255, 255, 128), PorterDuff.Mode.MULTIPLY);
                return;
            case YellowDark:
                setColorFilter(Color.rgb(217, 217, 76), PorterDuff.Mode.MULTIPLY);
                return;
            default:
                clearColor();
        }
    }

    public final void setBitmapColor(CardColor color) {
        tint(color);
    }

    public final void setHighlightColor(CardColor color) {
        tint(color);
    }

    public final void setCardColor(CardColor color) {
        tint(color);
    }

    public final void clearColor() {
        clearColorFilter();
    }

    /**
     * The face on a card base of the face theme: the rank and a small suit in the top corner, and
     * a court figure or a big suit in the middle. Red for hearts and diamonds.
     */
    private final Bitmap buildFace() {
        // An unset or zero size falls back to 100 by 140, since createBitmap rejects a zero width
        // or height.
        int width = cardWidth > 0 ? cardWidth : 100;
        int height = cardHeight > 0 ? cardHeight : 140;
        // The theme is read on each draw, so a theme change shows only when the face is drawn
        // again.
        int style = GamePreferences.prefs.getInt(PrefKeys.faceTheme, 0);
        // The art tables list spade, heart, club, diamond.
        int art = suit.equals("k") ? 0 : suit.equals("l") ? 1 : suit.equals("f") ? 2 : 3;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] bases = SaveManager.cardBaseIds[style];
        // A theme's base list holds either one base per suit, in the art order, or one shared
        // base.
        drawArt(canvas, bases.length == 4 ? bases[art] : bases[0], 0, 0, width, height);
        String label = getLabel();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Hearts and diamonds draw red. An unknown suit falls into art 3 and is drawn as a
        // diamond.
        paint.setColor(art == 1 || art == 3 ? Color.rgb(200, 0, 0) : Color.BLACK);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Text size and baseline are both a fifth of the card height: a 140-high card gets 28 px
        // text on the 28 px line.
        paint.setTextSize(height * 0.2f);
        canvas.drawText(label, width * 0.06f, height * 0.2f, paint);
        int small = (int) (width * 0.22f);
        // For a 100 by 140 card the small suit is 22 px square at (6, 33).
        drawArt(canvas, SaveManager.smallSuitIds[style][art], (int) (width * 0.06f), (int) (height * 0.24f), small, small);
        if (label.equals("J") || label.equals("Q") || label.equals("K")) {
            int[] court = label.equals("J") ? SaveManager.jackIds : label.equals("Q") ? SaveManager.queenIds : SaveManager.kingIds;
            // The figure takes 60% of each side from (25%, 30%): 60 by 84 px at (25, 42) on a 100
            // by 140 card.
            drawArt(canvas, court[style], (int) (width * 0.25f), (int) (height * 0.3f), (int) (width * 0.6f), (int) (height * 0.6f));
        } else {
            // bigSuitIds has no row for theme 1: theme 0 and 1 use row 0, theme n above 1 row n-1.
            int row = style <= 1 ? 0 : style - 1;
            int big = (int) (width * 0.5f);
            // The big suit is half the card width, centred and then moved 10% right and down. On a
            // 100 by 140 card it is 50 px at (35, 59).
            drawArt(canvas, SaveManager.bigSuitIds[row][art], (width - big) / 2 + (int) (width * 0.1f), (height - big) / 2 + (int) (height * 0.1f), big, big);
        }
        return bitmap;
    }

    private final void drawArt(Canvas canvas, int resId, int left, int top, int width, int height) {
        Drawable drawable = getContext().getResources().getDrawable(resId, null);
        drawable.setBounds(left, top, left + width, top + height);
        drawable.draw(canvas);
    }

    /** What the corner of the face shows, e.g. "A", "10" or "J". */
    private final String getLabel() {
        if (is29) {
            // A 29 rank outside 1 to 8 shows as its number.
            return rank >= 1 && rank <= 8 ? LABELS_29[rank] : String.valueOf(rank);
        }
        switch (rank) {
            case 11:
                return "J";
            case 12:
                return "Q";
            case 13:
                return "K";
            case 14:
            // Rank 1 also reads A.
            case 1:
                return "A";
            default:
                return String.valueOf(rank);
        }
    }

    // ---- order and sameness ----

    /** By suit number, then rank; 0 only for the same card. */
    @Override
    public final int compareTo(CardView other) {
        // The suit order diamond, club, heart, spade comes from getSuitInt.
        if (getSuitInt() != other.getSuitInt()) {
            return getSuitInt() < other.getSuitInt() ? -1 : 1;
        }
        return Integer.compare(rank, other.rank);
    }

    public final int compareCard(CardView other) {
        return compareTo(other);
    }

    /** By rank, then suit number; 0 only for the same card. */
    public final int compareRank(CardView other) {
        if (rank != other.rank) {
            return rank < other.rank ? -1 : 1;
        }
        return Integer.compare(getSuitInt(), other.getSuitInt());
    }

    // ---- three-card hands ----

    private static int rankOf(Object card) {
        if (card instanceof CardView) {
            return ((CardView) card).rank;
        }
        // Anything that is not a CardView is taken as a "suit-rank" String; another type throws at
        // the cast.
        return Integer.parseInt(((String) card).split("-")[1]);
    }

    private static String suitOf(Object card) {
        if (card instanceof CardView) {
            return ((CardView) card).suit;
        }
        return ((String) card).split("-")[0];
    }

    /**
     * Type and ranks of up to three cards (CardViews or names): {type, a, b, c}, the ranks in key
     * order. Fewer than three cards are an Indi.
     */
    private static int[] evaluate(List cards) {
        // Cards after the third are ignored, and an empty list gives {0}.
        int n = Math.min(3, cards.size());
        Integer[] ranks = new Integer[n];
        for (int i = 0; i < n; i++) {
            ranks[i] = rankOf(cards.get(i));
        }
        // Ranks run high to low, so a, b and c are in falling order and the pair checks need only
        // compare neighbours.
        java.util.Arrays.sort(ranks, Collections.reverseOrder());
        if (n < 3) {
            int[] result = new int[n + 1];
            for (int i = 0; i < n; i++) {
                result[i + 1] = ranks[i];
            }
            return result;
        }
        int a = ranks[0], b = ranks[1], c = ranks[2];
        boolean colour = suitOf(cards.get(0)).equals(suitOf(cards.get(1))) && suitOf(cards.get(1)).equals(suitOf(cards.get(2)));
        // Troy is tested first, so three of a rank never counts as a run or a pair.
        if (a == b && b == c) {
            return new int[]{5, a, b, c};
        }
        boolean run = a == b + 1 && b == c + 1;
        // A, 3, 2 sorts as 14, 3, 2 and is rewritten to 3, 2, 1, so this run ranks lowest. A, K, Q
        // passes the plain test as 14, 13, 12.
        if (a == 14 && b == 3 && c == 2) {
            run = true;
            a = 3;
            b = 2;
            c = 1;
        }
        // The run test comes before colour, so a suited run is a Colour Run (4) rather than a
        // Colour.
        if (run) {
            return new int[]{colour ? 4 : 3, a, b, c};
        }
        if (colour) {
            return new int[]{2, a, b, c};
        }
        if (a == b) {
            return new int[]{1, a, b, c};
        }
        // With the pair low, the key still puts it first: K, 7, 7 gives {1, 7, 7, 13}.
        if (b == c) {
            return new int[]{1, b, c, a};
        }
        return new int[]{0, a, b, c};
    }

    /** One number per hand that orders hands as their keys do. */
    private static int score(List cards) {
        int[] value = evaluate(cards);
        int score = value[0];
        for (int i = 1; i < 4; i++) {
            // Base 16 works because no rank passes 14, so each rank fits one digit. Three queens
            // give ((5*16+12)*16+12)*16+12 = 23756. Short hands fill missing ranks with 0.
            score = score * 16 + (i < value.length ? value[i] : 0);
        }
        return score;
    }

    /** The key of the first three cards, e.g. "5-12/12/12" for three queens. */
    public static String toKey(ArrayList cards) {
        // A king and a 9 give "0-13/9", and an empty list gives "0-".
        int[] value = evaluate(cards);
        StringBuilder key = new StringBuilder().append(value[0]).append("-");
        for (int i = 1; i < value.length; i++) {
            key.append(i > 1 ? "/" : "").append(value[i]);
        }
        return key.toString();
    }

    public static String getHandName(ArrayList<CardView> cards) {
        // This returns the key, e.g. "4-8/7/6", not a LABELS name.
        return toKey(cards);
    }

    /** The key of the first three cards, with the fourth card's rank after it when there is one. */
    public static String getComboKey(ArrayList cards) {
        String key = toKey(cards);
        if (cards.size() == 4) {
            // Only exactly four cards add a rank, e.g. "3-5/4/3/9" for a 5-4-3 run with a 9. Five
            // or more cards give the bare key.
            key = key + "/" + rankOf(cards.get(3));
        }
        return key;
    }

    public static String joinCards(ArrayList cards) {
        return getComboKey(cards);
    }

    /** The name of a group's hand, taken from its best three cards, e.g. "Colour Run". */
    public static String buildGroupTag(ArrayList<CardView> cards) {
        if (cards.size() <= 3) {
            return LABELS[evaluate(cards)[0]];
        }
        // Four or more cards are named by their best three.
        return LABELS[evaluate(bestThree(cards))[0]];
    }

    public static String buildTag(ArrayList<CardView> cards) {
        return buildGroupTag(cards);
    }

    /** The strongest three of the cards, in key order of the hand they make. */
    private static ArrayList bestThree(List cards) {
        // With fewer than three cards no triple exists, and a copy of all of them comes back.
        ArrayList best = new ArrayList(cards);
        int bestScore = -1;
        for (int i = 0; i < cards.size(); i++) {
            for (int j = i + 1; j < cards.size(); j++) {
                for (int k = j + 1; k < cards.size(); k++) {
                    ArrayList three = new ArrayList();
                    three.add(cards.get(i));
                    three.add(cards.get(j));
                    three.add(cards.get(k));
                    int score = score(three);
                    // Strict ">" keeps the first triple found among equal scores. The three keep
                    // their order in the list, not key order.
                    if (score > bestScore) {
                        bestScore = score;
                        best = three;
                    }
                }
            }
        }
        return best;
    }

    /**
     * The hand in groups, strongest first: threes while more than four cards are left, then the
     * last four with their best three first (13 cards give 3, 3, 3, 4; 9 cards 3, 3, 3).
     */
    public static ArrayList<CardView> arrangeHand(ArrayList hand, int seat) {
        ArrayList remaining = new ArrayList(hand);
        ArrayList<CardView> arranged = new ArrayList<>();
        // The loop runs while more than three cards are left, so 13 cards come out as 3, 3, 3, 3
        // and a single card, and 9 as 3, 3, 3.
        while (remaining.size() > 3) {
            ArrayList three = bestThree(remaining);
            arranged.addAll(three);
            // removeAll drops every equal element, so in a list of names a repeated name leaves
            // with the first.
            remaining.removeAll(three);
        }
        arranged.addAll(remaining);
        return arranged;
    }

    public static ArrayList<CardView> arrangeForSeat(ArrayList hand, int seat) {
        return arrangeHand(hand, seat);
    }

    public static ArrayList<CardView> sortCards(ArrayList<CardView> hand, int seat) {
        return arrangeHand(hand, seat);
    }

    /** Positions in the hand of the given cards, in their order. */
    private static ArrayList indexesOf(ArrayList hand, List cards) {
        ArrayList indexes = new ArrayList();
        for (int i = 0; i < cards.size(); i++) {
            // indexOf matches by equals and gives the first match, or -1 for a card not in the
            // hand.
            indexes.add(Integer.valueOf(hand.indexOf(cards.get(i))));
        }
        return indexes;
    }

    /**
     * Hand positions of the next play: all cards when four or fewer are left (best three first),
     * else the first group of the arranged hand.
     */
    private static ArrayList bestPlay(ArrayList hand, int seat) {
        ArrayList arranged = arrangeHand(hand, seat);
        // An empty hand gives an empty play.
        int count = hand.size() <= 4 ? hand.size() : 3;
        return indexesOf(hand, arranged.subList(0, count));
    }

    /**
     * Hand positions of the next play in hand order: the first three cards, or all when four or
     * fewer are left; used when the player keeps the hand in the groups it chose.
     */
    private static ArrayList firstGroup(ArrayList hand) {
        ArrayList indexes = new ArrayList();
        int count = hand.size() <= 4 ? hand.size() : 3;
        for (int i = 0; i < count; i++) {
            indexes.add(Integer.valueOf(i));
        }
        return indexes;
    }

    /**
     * The user's play: with grouping on, the first group as the hand lies; otherwise the strongest
     * group.
     */
    public static ArrayList sortHand(int seat, ArrayList hand, boolean grouping) {
        return grouping ? firstGroup(hand) : bestPlay(hand, seat);
    }

    public static ArrayList groupCards(int seat, ArrayList hand, boolean grouping) {
        return sortHand(seat, hand, grouping);
    }

    /** With grouping on, the first group as the hand lies; otherwise the strongest group. */
    public static ArrayList<Integer> getWinCardIndexes(int seat, ArrayList<CardView> hand, boolean grouping) {
        return grouping ? firstGroup(hand) : bestPlay(hand, seat);
    }

    /** The cards of the strongest play for a seat played for its owner. */
    public static ArrayList<CardView> getWinningCards(int seat, ArrayList<CardView> hand, boolean testMode) {
        ArrayList<CardView> arranged = arrangeHand(hand, seat);
        // The cards are copied out so the result is not tied to the arranged list.
        return new ArrayList<>(arranged.subList(0, hand.size() <= 4 ? hand.size() : 3));
    }

    /** A bot's play: the strongest group in hard mode, otherwise one of its groups at random. */
    public static ArrayList buildSortedCandidates(int seat, ArrayList<CardView> hand, boolean hardMode) {
        if (hardMode || hand.size() <= 4) {
            return bestPlay(hand, seat);
        }
        ArrayList arranged = arrangeHand(hand, seat);
        int groups = arranged.size() / 3;
        // The last group may hold four cards; a pick among the full threes keeps three.
        int group = random.nextInt(hand.size() % 3 == 1 ? groups - 1 : groups);
        return indexesOf(hand, arranged.subList(group * 3, group * 3 + 3));
    }

    /** The three highest cards by rank (all when three or fewer are left). */
    public static ArrayList sortHandByRank(ArrayList hand, int seat) {
        ArrayList byRank = new ArrayList(hand);
        // Highest rank comes first. Collections.sort is stable, so equal ranks keep hand order.
        Collections.sort(byRank, (first, second) -> Integer.compare(rankOf(second), rankOf(first)));
        return indexesOf(hand, byRank.subList(0, Math.min(3, byRank.size())));
    }

    /** A 9 Card bot's play. */
    public static ArrayList buildCandidates(ArrayList<CardView> hand, int seat) {
        return sortHandByRank(hand, seat);
    }

    /** Takes the given views off the table and empties the list. */
    public static void resetGroup(ArrayList views, int seat) {
        for (int i = 0; i < views.size(); i++) {
            View view = (View) views.get(i);
            // Each view is hidden before removal, every view leaves its parent, and the caller's
            // list is emptied.
            view.setVisibility(View.GONE);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        views.clear();
    }

    public static void resetHandViews(ArrayList<CardView> views, int seat) {
        resetGroup(views, seat);
    }

    /**
     * For the last play of four: the seat's set-aside card goes last, so the three cards before
     * it name the hand.
     */
    public static void setLastFourCard(int seat) {
        PlayerData player = GameUtils.cacheMap.get(seat);
        // Only a selected card still in the hand moves to the end; otherwise the order stays.
        if (player.selectedCard != null && player.cards.remove(player.selectedCard)) {
            player.cards.add(player.selectedCard);
        }
    }

    // ---- card sets drawn from a list of names ----

    /**
     * True when the card can join the cards toward a plain run: its rank is not there yet and its
     * suit differs from theirs.
     */
    public static boolean canAdd(ArrayList<String> cards, String card) {
        for (int i = 0; i < cards.size(); i++) {
            // One card of the same rank or the same suit blocks the card. With an empty list any
            // card may join.
            if (rankOf(cards.get(i)) == rankOf(card) || suitOf(cards.get(i)).equals(suitOf(card))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The first three cards in list order (ranks 10 and up only when highOnly) that make a hand
     * of at least minType, or null.
     */
    private static ArrayList<String> findSet(ArrayList cards, int minType, int maxType, boolean highOnly) {
        // The first match in list order wins, not the strongest. Fewer than three cards return
        // null. Entries are cast to String, so a list holding CardViews throws.
        for (int i = 0; i < cards.size(); i++) {
            for (int j = i + 1; j < cards.size(); j++) {
                for (int k = j + 1; k < cards.size(); k++) {
                    ArrayList<String> three = new ArrayList<>();
                    three.add((String) cards.get(i));
                    three.add((String) cards.get(j));
                    three.add((String) cards.get(k));
                    // highOnly drops any triple holding a rank below 10.
                    if (highOnly && (rankOf(three.get(0)) < 10 || rankOf(three.get(1)) < 10 || rankOf(three.get(2)) < 10)) {
                        continue;
                    }
                    int type = evaluate(three)[0];
                    if (type >= minType && type <= maxType) {
                        return three;
                    }
                }
            }
        }
        return null;
    }

    /** Three of a rank. */
    public static ArrayList<String> drawMeld(ArrayList<String> deck, boolean highOnly) {
        // With highOnly only ranks 10 and up count.
        return findSet(deck, 5, 5, highOnly);
    }

    /** Three in sequence in one suit. */
    public static ArrayList<String> drawSet(ArrayList<String> deck, boolean highOnly) {
        return findSet(deck, 4, 4, highOnly);
    }

    /**
     * The first Colour or better in list order; with strong only a Run or better.
     */
    public static ArrayList pickCardSet(ArrayList cards, boolean strong) {
        // Any type from the minimum up to Troy is accepted, so the result can be weaker than
        // another set in the list.
        return findSet(cards, strong ? 3 : 2, 5, false);
    }

    /**
     * The strongest kind the list holds: Troy, then Colour Run, Run and, unless strong, Colour.
     */
    public static ArrayList pickPreferredCardSet(ArrayList cards, boolean strong) {
        // All triples are scanned once per type, at most four times, strongest type first.
        for (int type = 5; type >= (strong ? 3 : 2); type--) {
            ArrayList<String> set = findSet(cards, type, type, false);
            if (set != null) {
                return set;
            }
        }
        return null;
    }
}
