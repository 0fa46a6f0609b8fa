package me.grantland.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.ArrayList;

import app.autofit.AutofitAttrs;
import app.autofit.AutofitHelper;
import app.autofit.AutofitTextWatcher;
import app.autofit.LayoutChangeListener;

/**
 * A TextView whose text shrinks to fit its width within its line limit, through the app's
 * AutofitHelper a. The size the code or layout sets is the largest size used; the smallest is
 * minTextSize (8sp unless the layout's autofit attributes say otherwise). All sizes passed here
 * are in pixels.
 */
public class AutofitTextView extends TextView {
    public AutofitHelper a;

    public AutofitTextView(Context context) {
        super(context);
        init(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        AutofitHelper helper = new AutofitHelper();
        helper.textView = this;
        helper.paint = new TextPaint();
        helper.defaultTextSize = getTextSize();
        // Both start at the size the layout set, which makes it the largest size used.
        helper.maxTextSize = getTextSize();
        // 8 sp in pixels follows density and font scale; at density 2 and scale 1 it is 16 px.
        helper.minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, context.getResources().getDisplayMetrics());
        helper.maxLines = getMaxLines();
        helper.precision = 0.5f;
        helper.textWatcher = new AutofitTextWatcher(helper);
        helper.layoutListener = new LayoutChangeListener(helper, 0);
        helper.listeners = new ArrayList();
        helper.listeners.add(this);
        boolean sizeToFit = true;
        if (attrs != null) {
            // Attribute order in AUTOFIT_ATTRS: minTextSize, precision, sizeToFit.
            TypedArray values = context.obtainStyledAttributes(attrs, AutofitAttrs.AUTOFIT_ATTRS);
            // The pixel size is rounded, while the fallback is truncated: 16.5 px becomes 16.
            helper.minTextSize = values.getDimensionPixelSize(0, (int) helper.minTextSize);
            helper.precision = values.getFloat(1, helper.precision);
            sizeToFit = values.getBoolean(2, true);
            // Recycled once read, as TypedArray requires.
            values.recycle();
        }
        // Assigned only once fully set up, and enabled last, so the first fit sees every setting.
        a = helper;
        helper.setEnabled(sizeToFit);
    }

    public AutofitHelper getAutofitHelper() {
        return a;
    }

    /** The smallest size the text may shrink to, in pixels. */
    public void a(float size) {
        // Same as setMinTextSize(int), but keeps fractional pixels.
        a.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setMinTextSize(int size) {
        a.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Sizes set from outside become the largest size; the helper's own resizing leaves them.
        if (a != null && !a.resizing) {
            // getTextSize is in pixels, so setTextSize(SP, 20) at density 2 stores 40 px whatever
            // unit was passed.
            a.defaultTextSize = getTextSize();
            a.setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        if (a != null) {
            // A new line limit refits the text at once.
            a.maxLines = maxLines;
            a.resizeText();
        }
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        if (a != null) {
            a.maxLines = lines;
            a.resizeText();
        }
    }
}
