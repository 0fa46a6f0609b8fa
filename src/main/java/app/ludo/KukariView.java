/*
 * Holds one ludo piece's state on a FrameLayout: its owner seat, its index within the seat, its
 * board position, three Boolean flags, and references to its image views and activity. Beyond
 * getters, setters and toString it has no behaviour, and the constructor sets none of these
 * fields, so callers must fill them in. KukariClickListener reads the position, seat and index,
 * and casts the activity to PlayingLudo.
 */
package app.ludo;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class KukariView extends FrameLayout {
    public AnimatorSet animatorSet;
    /**
     * KukariClickListener casts this to PlayingLudo, so it must hold that activity.
     */
    public Activity activity;
    /**
     * The three flags are boxed Booleans and stay null until set, so unboxing one before its
     * setter runs throws NullPointerException.
     */
    public Boolean inCenterHome;
    public Boolean inUserHome;
    /**
     * The size fields have no setters here and appear only in toString.
     */
    public int kukariHeight;
    public int kukariIndex;
    /**
     * Defaults to 0, not -1. KukariClickListener treats -1 as a piece still at home, so a fresh
     * view reads as not at home until this is set.
     */
    public int kukariPos;
    public int kukariWidth;
    public Boolean safePlace;
    public int userIndex;
    public FrameLayout frmMainKukari = null;
    public ImageView iv_kukari = null;
    public ImageView ivKukariBase = null;

    public KukariView(Context context) {
        super(context);
    }

    public FrameLayout getFrmMainKukari() {
        return this.frmMainKukari;
    }

    public Boolean getInCenterHome() {
        return this.inCenterHome;
    }

    public Boolean getInUserHome() {
        return this.inUserHome;
    }

    public ImageView getIvKukariBase() {
        return this.ivKukariBase;
    }

    public ImageView getIv_kukari() {
        return this.iv_kukari;
    }

    public int getKukariIndex() {
        return this.kukariIndex;
    }

    public int getKukariPos() {
        return this.kukariPos;
    }

    public Boolean getSafePlace() {
        return this.safePlace;
    }

    public int getUserIndex() {
        return this.userIndex;
    }

    public void setFrmMainKukari(FrameLayout frameLayout) {
        this.frmMainKukari = frameLayout;
    }

    public void setInCenterHome(Boolean bool) {
        this.inCenterHome = bool;
    }

    public void setInUserHome(Boolean bool) {
        this.inUserHome = bool;
    }

    public void setIvKukariBase(ImageView imageView) {
        this.ivKukariBase = imageView;
    }

    public void setIv_kukari(ImageView imageView) {
        this.iv_kukari = imageView;
    }

    public void setKukariIndex(int i) {
        this.kukariIndex = i;
    }

    public void setKukariPos(int i) {
        this.kukariPos = i;
    }

    public void setSafePlace(Boolean bool) {
        this.safePlace = bool;
    }

    public void setUserIndex(int i) {
        this.userIndex = i;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Includes the activity and the child views through their own toString, so the output can
        // be long.
        return "Kukari{KukariPos=" + this.kukariPos + ", KukariIndex=" + this.kukariIndex + ", IsSafePlace=" + this.safePlace + ", IsInUserHome=" + this.inUserHome + ", IsInCenterHome=" + this.inCenterHome + ", UserIndex=" + this.userIndex + ", KukariHeight=" + this.kukariHeight + ", KukariWidth=" + this.kukariWidth + ", mActivity=" + this.activity + ", frmMainKukari=" + this.frmMainKukari + ", iv_kukari=" + this.iv_kukari + ", ivKukariBase=" + this.ivKukariBase + '}';
    }
}
