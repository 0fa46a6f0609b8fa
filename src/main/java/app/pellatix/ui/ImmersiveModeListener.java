/*
 * Listens for system UI visibility changes and, when bit 4 of the reported flags is clear, sets
 * the stored view's flags to 5894. Cases 0 to 21 and the default all run the same test and the
 * same call, so kind has no effect on the result.
 */
package app.pellatix.ui;

import android.view.View;

// Re-applies the immersive system UI flags whenever they are cleared
public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    /**
     * Stored and switched on, but because every branch is identical, any int value, including a
     * negative one or one above 21, gives the same behaviour.
     */
    public final int kind;
    /**
     * The view that receives the restored flags.
     */
    public final View view;

    public ImmersiveModeListener(View view, int kind) {

        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int incomingVisibility) {

        // Worked example: reported flags 0 give 0 & 4 = 0, so 5894 is applied; reported flags 4
        // give 4 & 4 = 4, so nothing happens.
        switch (this.kind) {
            case 0:
                // Only bit 4 is tested and the other bits are ignored: 6 & 4 = 4 leaves the view
                // alone, while 2 & 4 = 0 restores it.
                if ((incomingVisibility & 4) == 0) {
                    // 5894 has bit 4 set (5894 & 4 = 4), so if the platform reports this value
                    // back, the test fails and the listener does not apply it again, which avoids
                    // an endless loop.
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 1:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 2:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 3:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 4:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 5:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 6:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 7:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 8:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 9:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 10:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 11:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 12:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 13:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 14:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 15:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 16:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 17:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 18:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 19:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 20:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            case 21:
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;

            default:
                // Kinds above 21 and negative kinds land here and get the same test.
                if ((incomingVisibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }
        }
    }
}
