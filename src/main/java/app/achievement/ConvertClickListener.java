package app.achievement;

import utility.ScratchImageView;

/**
 * Hands a measured scratched share to its card on the main thread. The card reveals itself the
 * first time half of it has been scratched clear.
 */
public final class ConvertClickListener implements Runnable {
    public static final float REVEAL_SHARE = 0.5f;

    public final ScratchImageView view;
    public final float ratio;

    public ConvertClickListener(ScratchImageView view, float ratio) {
        this.view = view;
        this.ratio = ratio;
    }

    @Override
    public final void run() {
        // Runs on the main thread, so the percent and the reveal never race the drawing.
        float previous = view.scratchedPercent;
        view.scratchedPercent = ratio;
        // Only the crossing from below half to half or more reveals. Example: 0.48 to 0.52
        // reveals; 0.52 to 0.60 does not.
        if (previous < REVEAL_SHARE && ratio >= REVEAL_SHARE) {
            view.reveal();
        }
    }
}
