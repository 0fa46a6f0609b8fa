/*
 * Supplies rows for a help list in Help29Card. Each row inflates item_help and styles three text
 * views with pixel sizes from the host's scaleHeight. It then hides all three and shows only the
 * body text for the current mode. setData swaps the strings and the mode together and triggers a
 * redraw. The mode also adds layout for single positions: in mode 1 the second row reveals and
 * sizes a suit container, and in mode 3 the first row reveals a trump image. Rows are disabled and
 * never reused.
 */
package app.ui;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.pellatix.Help29Card;
import com.dorlario.pellatix.R;

import java.util.ArrayList;
import java.util.Arrays;

import utility.GamePreferences;

public final class HelpAdapter2 extends BaseAdapter {
    public final Help29Card card;
    /**
     * Selects how getView decorates rows. Values 0 to 6 are handled; for any other value all three
     * text views stay hidden and the row is empty.
     */
    public int mode = 0;
    public ArrayList<String> items;

    /**
     * The array is copied into a new ArrayList, so later writes to the caller's array do not show
     * in the list.
     */
    public HelpAdapter2(Help29Card card, String[] items) {
        this.card = card;
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Mode and items are both set before notifyDataSetChanged, so the redraw sees the new strings
     * with their matching mode.
     */
    public final void setData(String[] items, int mode) {
        this.mode = mode;
        this.items = new ArrayList<>(Arrays.asList(items));
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Returning false for every position makes the rows non-clickable and non-selectable, so
        // the list acts as display-only text.
        return false;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Help29Card host = card;
        // A fresh view is inflated on every call and convertView is ignored. Per-position changes
        // made below, such as the mode 1 container or the mode 3 image, therefore cannot carry
        // over into a recycled row. The cost is one inflation per row shown.
        View rootView = LayoutInflater.from(host).inflate(R.layout.item_help, null, false);

        TextView titleText = (TextView) rootView.findViewById(com.dorlario.pellatix.R.id.textViewTitle);
        // Sizes are raw pixels (COMPLEX_UNIT_PX) from scaleHeight, so text follows the host's
        // screen scaling rather than the system font-size setting.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, host.scaleHeight(22));
        titleText.setTypeface(GamePreferences.boldTypeface);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(host.getResources().getColor(R.color.Yellow_dark));

        TextView contentTitle = (TextView) rootView.findViewById(R.id.textViewContentTitle);
        contentTitle.setPadding(
                host.scaleHeight(7),
                host.scaleHeight(10),
                host.scaleHeight(2),
                0
        );
        contentTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, host.scaleHeight(18));
        contentTitle.setTypeface(GamePreferences.boldTypeface);
        contentTitle.setGravity(Gravity.CENTER);
        contentTitle.setTextColor(host.getResources().getColor(R.color.Yellow_dark));

        TextView contentText = (TextView) rootView.findViewById(R.id.textViewContent);
        // The body text gets 7 units of side padding and a 10-unit bottom gap in scaleHeight
        // units, which spaces consecutive rows apart.
        contentText.setPadding(
                host.scaleHeight(7),
                0,
                host.scaleHeight(7),
                host.scaleHeight(10)
        );
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, host.scaleHeight(14));
        contentText.setTypeface(GamePreferences.boldTypeface);
        // Adds a fixed scaleHeight(1) pixels between lines with a multiplier of 1, so line height
        // grows by that constant only.
        contentText.setLineSpacing(host.scaleHeight(1), 1);
        contentText.setGravity(Gravity.START);
        contentText.setTextColor(host.getResources().getColor(R.color.white));

        // All three start hidden. Every mode branch below re-shows contentText alone, so titleText
        // and contentTitle stay gone in all modes.
        titleText.setVisibility(View.GONE);
        contentTitle.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
        // Modes 0, 2, 4, 5 and 6 just show the item's string; within this adapter they differ only
        // in the strings setData supplies.
        if (mode == 0) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(items.get(position));
        } else if (mode == 1) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(items.get(position));

            // Only the second row in mode 1 gets the suit container, 450 scaled units wide with a
            // 10-unit bottom margin. The four suit lines take their height from scaleWidth(25),
            // not scaleHeight. Layout params are edited in place without setLayoutParams, which
            // works because the row is freshly inflated and not yet measured. The casts require
            // these views' parents in item_help to be LinearLayouts.
            if (position == 1) {
                rootView.findViewById(R.id.CardInGame_Card_container).setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams) rootView.findViewById(R.id.CardInGame_Card_container).getLayoutParams()).width = host.scaleHeight(450);
                ((LinearLayout.LayoutParams) rootView.findViewById(R.id.CardInGame_Card_container).getLayoutParams()).bottomMargin = host.scaleHeight(10);

                ((LinearLayout.LayoutParams) rootView.findViewById(R.id.CardInGame_ll_spade_line1).getLayoutParams()).height = host.scaleWidth(25);
                ((LinearLayout.LayoutParams) rootView.findViewById(R.id.CardInGame_ll_heart_line1).getLayoutParams()).height = host.scaleWidth(25);
                ((LinearLayout.LayoutParams) rootView.findViewById(R.id.CardInGame_ll_club_line1).getLayoutParams()).height = host.scaleWidth(25);
                ((LinearLayout.LayoutParams) rootView.findViewById(R.id.CardInGame_ll_diamond_line1).getLayoutParams()).height = host.scaleWidth(25);

                // The eight suit labels, a name and a card list for each of spade, club, diamond
                // and heart, all get 16-unit bold text through this one reused variable.
                TextView spadeText = (TextView) rootView.findViewById(R.id.CardInGame_TXT_spade);
                spadeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, host.scaleHeight(16));
                spadeText.setTypeface(GamePreferences.boldTypeface);

                spadeText = (TextView) rootView.findViewById(R.id.CardInGame_TXT_spade_cards);
                spadeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, host.scaleHeight(16));
                spadeText.setTypeface(GamePreferences.boldTypeface);

                spadeText = (TextView) rootView.findViewById(R.id.CardInGame_TXT_club);
                spadeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, host.scaleHeight(16));
                spadeText.setTypeface(GamePreferences.boldTypeface);

                spadeText = (TextView) rootView.findViewById(R.id.CardInGame_TXT_club_cards);
                spadeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, host.scaleHeight(16));
                spadeText.setTypeface(GamePreferences.boldTypeface);

                spadeText = (TextView) rootView.findViewById(R.id.CardInGame_TXT_diamond);
                spadeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, host.scaleHeight(16));
                spadeText.setTypeface(GamePreferences.boldTypeface);

                spadeText = (TextView) rootView.findViewById(R.id.CardInGame_TXT_diamond_cards);
                spadeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, host.scaleHeight(16));
                spadeText.setTypeface(GamePreferences.boldTypeface);

                spadeText = (TextView) rootView.findViewById(R.id.CardInGame_TXT_heart);
                spadeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, host.scaleHeight(16));
                spadeText.setTypeface(GamePreferences.boldTypeface);

                spadeText = (TextView) rootView.findViewById(R.id.CardInGame_TXT_heart_cards);
                spadeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, host.scaleHeight(16));
                spadeText.setTypeface(GamePreferences.boldTypeface);

                ((LinearLayout.LayoutParams) rootView.findViewById(R.id.imgs).getLayoutParams()).width = host.scaleHeight(164);
                ((LinearLayout.LayoutParams) rootView.findViewById(R.id.imgs).getLayoutParams()).height = host.scaleHeight(47);
                ((LinearLayout.LayoutParams) rootView.findViewById(R.id.imgd).getLayoutParams()).width = host.scaleHeight(164);
                ((LinearLayout.LayoutParams) rootView.findViewById(R.id.imgd).getLayoutParams()).height = host.scaleHeight(47);
                ((LinearLayout.LayoutParams) rootView.findViewById(R.id.imgc).getLayoutParams()).width = host.scaleHeight(164);
                ((LinearLayout.LayoutParams) rootView.findViewById(R.id.imgc).getLayoutParams()).height = host.scaleHeight(47);
                ((LinearLayout.LayoutParams) rootView.findViewById(R.id.imgh).getLayoutParams()).width = host.scaleHeight(164);
                ((LinearLayout.LayoutParams) rootView.findViewById(R.id.imgh).getLayoutParams()).height = host.scaleHeight(47);
            }
        } else if (mode == 2) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(items.get(position));
        } else if (mode == 3) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(items.get(position));

            // Mode 3 row 0 reveals the trump image. Its height is scaleWidth(125), its width keeps
            // a 329:125 ratio, and its top margin is 5/125 of the height. For a scaled value of
            // 250 this gives height 250, width 658 and margin 10.
            if (position == 0) {
                rootView.findViewById(R.id.imgTrump).setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams param2 = ((LinearLayout.LayoutParams) rootView.findViewById(R.id.imgTrump).getLayoutParams());
                int widthScaled = host.scaleWidth(125);

                param2.height = widthScaled;
                // Multiplying before dividing keeps precision; dividing first would truncate
                // 329/125 to 2 and shrink the width.
                param2.width = (widthScaled * 329) / 125;
                param2.topMargin = (widthScaled * 5) / 125;
            }
        } else if (mode == 4) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(items.get(position));
        } else if (mode == 5) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(items.get(position));
        } else if (mode == 6) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(items.get(position));
        }

        return rootView;
    }
}
