/*
 * Shrinks an AutofitTextView's text size so its text fits the view's inner width within a line
 * limit. resizeText reads the view's text, paint and padding. When the text at maxTextSize is too
 * wide or wraps past maxLines, it runs the recursive binary search findFittingTextSize over the
 * range 0 to maxTextSize, then clamps the result up to minTextSize. setEnabled attaches the text
 * watcher and layout listener, which call resizeText again on each text or layout change.
 * setMinTextSize and setMaxTextSize re-run it when a limit changes, and all sizes are held in
 * pixels.
 */
package app.autofit;

import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public final class AutofitHelper {
    public boolean enabled;
    /**
     * Lower clamp in pixels; resizeText never applies a size below it.
     */
    public float minTextSize;
    /**
     * Line limit; resizeText leaves the size alone when this is 0 or less or Integer.MAX_VALUE.
     */
    public int maxLines;
    /**
     * Width of the size range, in pixels, below which the binary search stops.
     */
    public float precision;
    public LayoutChangeListener layoutListener;
    public AutofitTextWatcher textWatcher;
    /**
     * Scratch paint; resizeText copies the view's paint into it, so measuring at trial sizes
     * leaves the view's own paint untouched.
     */
    public TextPaint paint;
    public AutofitTextView textView;
    /**
     * Upper bound in pixels and the top of the search range.
     */
    public float maxTextSize;
    /**
     * Size in pixels restored when autofit is disabled.
     */
    public float defaultTextSize;
    /**
     * True only while resizeText runs, including during its setTextSize call.
     */
    public boolean resizing;
    /**
     * Visited after a resize only when the applied size changed; each entry is cast to
     * AutofitTextView.
     */
    public ArrayList listeners;

    // Binary search for the text size that fills the width within the line limit.
    public static float findFittingTextSize(CharSequence text, TextPaint textPaint, float width, int maxLines, float low, float high, float precision, DisplayMetrics displayMetrics) {
        // Each call halves [low, high]: with low 0 and high 48 it tries 24; if the text at 24
        // wraps past maxLines or is wider than width, the next call searches 0..24 and tries 12,
        // otherwise 24..48 and tries 36.
        float mid = (low + high) / 2.0f;
        // In pixels, so mid is applied unchanged.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, displayMetrics));
        StaticLayout staticLayout = null;
        int lineCount = 1;
        // A single-line limit skips the layout and counts one line; the width check below then
        // measures the whole text instead.
        if (maxLines != 1) {
            StaticLayout newLayout = new StaticLayout(text, textPaint, (int) width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            lineCount = newLayout.getLineCount();
            staticLayout = newLayout;
        }
        StaticLayout fittedLayout = staticLayout;
        int lines = lineCount;
        if (lines > maxLines) {
            // Once the range is narrower than precision, low is returned, which is 0 or the last
            // mid that fitted, rather than the untested mid.
            if (high - low < precision) {
                return low;
            }
            return findFittingTextSize(text, textPaint, width, maxLines, low, mid, precision, displayMetrics);
        }
        // Fewer lines than allowed means the size can grow, so the upper half is searched.
        if (lines < maxLines) {
            return findFittingTextSize(text, textPaint, width, maxLines, mid, high, precision, displayMetrics);
        }
        float maxLineWidth = 0.0f;
        if (maxLines == 1) {
            maxLineWidth = textPaint.measureText(text, 0, text.length());
        } else {
            // With several lines, the widest line decides whether the text overflows.
            for (int line = 0; line < lines; line++) {
                if (fittedLayout.getLineWidth(line) > maxLineWidth) {
                    maxLineWidth = fittedLayout.getLineWidth(line);
                }
            }
        }
        if (high - low < precision) {
            return low;
        }
        if (maxLineWidth > width) {
            return findFittingTextSize(text, textPaint, width, maxLines, low, mid, precision, displayMetrics);
        }
        if (maxLineWidth < width) {
            return findFittingTextSize(text, textPaint, width, maxLines, mid, high, precision, displayMetrics);
        }
        // A widest line exactly equal to the target ends the search at mid.
        return mid;
    }

    public final void resizeText() {
        AutofitTextView autofitTextView = this.textView;
        // The size on entry is kept so listeners are visited only when the size really changed.
        float textSize = autofitTextView.getTextSize();
        this.resizing = true;
        TextPaint textPaint = this.paint;
        float minSize = this.minTextSize;
        float maxSize = this.maxTextSize;
        int lineLimit = this.maxLines;
        float sizePrecision = this.precision;
        if (lineLimit > 0 && lineLimit != Integer.MAX_VALUE) {
            // Width available to text is the view width minus horizontal padding; nothing is
            // resized until layout gives a positive width.
            int targetWidth = autofitTextView.getWidth() - autofitTextView.getPaddingLeft() - autofitTextView.getPaddingRight();
            if (targetWidth > 0) {
                CharSequence text = autofitTextView.getText();
                // Measuring the transformed text, such as a password mask, matches what is drawn.
                TransformationMethod transformationMethod = autofitTextView.getTransformationMethod();
                if (transformationMethod != null) {
                    text = transformationMethod.getTransformation(text, autofitTextView);
                }
                Context context = autofitTextView.getContext();
                // Display metrics come from the view's context when it has one, otherwise from
                // system resources.
                Resources system = Resources.getSystem();
                if (context != null) {
                    system = context.getResources();
                }
                DisplayMetrics displayMetrics = system.getDisplayMetrics();
                textPaint.set(autofitTextView.getPaint());
                textPaint.setTextSize(maxSize);
                // For one line, a plain width measure decides: 300 px of text in a 250 px area
                // starts the search between 0 and maxTextSize.
                if (lineLimit == 1 && textPaint.measureText(text, 0, text.length()) > targetWidth) {
                    maxSize = findFittingTextSize(text, textPaint, targetWidth, lineLimit, 0.0f, maxSize, sizePrecision, displayMetrics);
                } else {
                    textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, maxSize, displayMetrics));
                    // Otherwise the text is wrapped at targetWidth and searched only when it needs
                    // more lines than lineLimit.
                    if (new StaticLayout(text, textPaint, targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true).getLineCount() > lineLimit) {
                        maxSize = findFittingTextSize(text, textPaint, targetWidth, lineLimit, 0.0f, maxSize, sizePrecision, displayMetrics);
                    }
                }
                // Clamps the result up to minTextSize, so text that would fit only below it is set
                // at minTextSize.
                autofitTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, !(maxSize < minSize) ? maxSize : minSize);
            }
        }
        this.resizing = false;
        if (autofitTextView.getTextSize() != textSize) {
            ArrayList listenerList = this.listeners;
            if (listenerList != null) {
                int size = listenerList.size();
                int index = 0;
                while (index < size) {
                    Object listener = listenerList.get(index);
                    index++;
                    ((AutofitTextView) listener).getClass();
                }
            }
        }
    }

    public final void setEnabled(boolean enable) {
        LayoutChangeListener layoutChangeListener = this.layoutListener;
        AutofitTextWatcher autofitTextWatcher = this.textWatcher;
        AutofitTextView autofitTextView = this.textView;
        // Repeating the current state does nothing, so the watcher and listener are never added
        // twice.
        if (this.enabled != enable) {
            this.enabled = enable;
            if (enable) {
                autofitTextView.addTextChangedListener(autofitTextWatcher);
                autofitTextView.addOnLayoutChangeListener(layoutChangeListener);
                // Resizes at once so the current text fits without waiting for a change.
                resizeText();
                return;
            }
            autofitTextView.removeTextChangedListener(autofitTextWatcher);
            autofitTextView.removeOnLayoutChangeListener(layoutChangeListener);
            // Disabling restores the pre-autofit size, given in pixels.
            autofitTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.defaultTextSize);
        }
    }

    public final void setMaxTextSize(int unit, float size) {
        Context context = this.textView.getContext();
        Resources system = Resources.getSystem();
        if (context != null) {
            system = context.getResources();
        }
        // Converts size in unit, for example sp, to pixels with the view's display metrics;
        // resizeText runs only when the pixel value changed.
        float applyDimension = TypedValue.applyDimension(unit, size, system.getDisplayMetrics());
        if (applyDimension != this.maxTextSize) {
            this.maxTextSize = applyDimension;
            resizeText();
        }
    }

    public final void setMinTextSize(int unit, float size) {
        Context context = this.textView.getContext();
        Resources system = Resources.getSystem();
        if (context != null) {
            system = context.getResources();
        }
        // Same conversion and change check as setMaxTextSize, applied to the lower clamp.
        float applyDimension = TypedValue.applyDimension(unit, size, system.getDisplayMetrics());
        if (applyDimension != this.minTextSize) {
            this.minTextSize = applyDimension;
            resizeText();
        }
    }
}
