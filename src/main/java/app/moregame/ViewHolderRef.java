/*
 * Holds a single final reference to one MoreGameViewHolder.
 */
package app.moregame;

public final class ViewHolderRef {
    public final MoreGameViewHolder holder;

    public ViewHolderRef(MoreGameViewHolder moreGameViewHolder) {
        this.holder = moreGameViewHolder;
    }
}
