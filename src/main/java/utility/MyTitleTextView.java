/*
 * Draws title text as layered passes: a shadow pass, a stroke pass with a two-colour vertical
 * gradient, and a fill pass with a three-colour vertical gradient. The constructor sets defaults
 * and then overrides them from the XML attributes at StyleableIds.firstAttrIds. onDraw works
 * through the Paint that all passes share, changing its style, stroke width and shader between
 * each call to super.onDraw.
 */
package utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.StyleableIds;

/**
 * Stroke colours and width stay 0 unless their attributes are given.
 */
public class MyTitleTextView extends TextView {
    public int middleColor;
    public int shadowColor;
    public int startColor;
    public int strokeEndColor;
    public int strokeStartColor;
    public int strokeWidth;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int endColor;

    public MyTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLetterSpacing(0.015F);

        int defaultColor = Color.parseColor("#43C2F5");
        int defaultHighlightColor = Color.parseColor("#2878E3");
        this.startColor = defaultColor;
        this.endColor = defaultHighlightColor;
        this.middleColor = defaultColor;
        this.shadowColor = Color.parseColor("#2C0302");
        this.shadowRadius = 1F;
        this.shadowDx = 0F;
        this.shadowDy = 4F;

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.firstAttrIds);
            if (typedArray.hasValue(6)) {
                this.startColor = typedArray.getColor(6, defaultColor);
            }
            if (typedArray.hasValue(4)) {
                this.endColor = typedArray.getColor(4, defaultHighlightColor);
            }
            if (typedArray.hasValue(5)) {
                this.middleColor = typedArray.getColor(5, defaultColor);
            }
            if (typedArray.hasValue(8)) {
                this.strokeStartColor = typedArray.getColor(8, defaultColor);
            }
            if (typedArray.hasValue(7)) {
                this.strokeEndColor = typedArray.getColor(7, defaultColor);
            }
            if (typedArray.hasValue(9)) {
                this.strokeWidth = typedArray.getInteger(9, 5);
            }
            // If any of the four shadow attributes is present, all four are read, and the missing
            // ones become radius 1, dx 0, dy 5 and colour 0, not the constructor defaults.
            if (typedArray.hasValue(3) || typedArray.hasValue(1) || typedArray.hasValue(2) || typedArray.hasValue(0)) {
                this.shadowRadius = typedArray.getFloat(3, 1F);
                this.shadowDx = typedArray.getFloat(1, 0F);
                this.shadowDy = typedArray.getFloat(2, 5F);
                this.shadowColor = typedArray.getColor(0, 0);
            }
            typedArray.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // This first pass draws with whatever paint state the previous frame left, which is the
        // fill style and fill gradient.
        super.onDraw(canvas);
        getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        // Removing the shader makes the shadow pass use the plain text colour.
        getPaint().setShader(null);
        super.onDraw(canvas);
        getPaint().clearShadowLayer();

        Paint paint = getPaint();
        // The stroke style and width set here stay on the shared paint until the fill pass
        // switches the style back.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        Paint paint2 = getPaint();
        float textHeight = getTextSize();
        Shader.TileMode clampMode = Shader.TileMode.CLAMP;
        int strokeStartColor = this.strokeStartColor;
        int strokeEndColor = this.strokeEndColor;
        // The gradient runs from y 0 to the text size, and CLAMP keeps the end colour below that.
        paint2.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, textHeight, strokeStartColor, strokeEndColor, clampMode));

        super.onDraw(canvas);

        Paint paint3 = getPaint();
        paint3.setStyle(Paint.Style.FILL);

        Paint paint4 = getPaint();
        float textHeight2 = getTextSize();
        int[] gradientColors = {startColor, middleColor, endColor};
        // With a text size of 40, the fill stops fall at y 8, 32 and 40.
        float[] gradientStops = {0.2F, 0.8F, 1.0F};
        Shader.TileMode clampMode2 = Shader.TileMode.CLAMP;
        paint4.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, textHeight2, gradientColors, gradientStops, clampMode2));

        super.onDraw(canvas);
    }

    @Override
    public final void setShadowLayer(float radius, float dx, float dy, int color) {
        super.setShadowLayer(radius, dx, dy, color);
        this.shadowRadius = radius;
        this.shadowDx = dx;
        this.shadowDy = dy;
        this.shadowColor = color;
    }
}
