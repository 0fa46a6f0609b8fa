package com.google.android.material.datepicker;

import android.view.View;

import Playing29.Playing29Card;

/**
 * Click listener of the 29 Card history's close button; the table's own click handler closes
 * the history panel.
 */
public final class m_2 implements View.OnClickListener {
    public final Playing29Card game;
    public final int kind;

    public m_2(Playing29Card game, int kind) {
        this.game = game;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on so the table's handler can tell by its id which button it
        // was. kind is not read.
        game.onClick(view);
    }
}
