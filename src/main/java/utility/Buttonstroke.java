/*
 * A button that draws its text twice on every frame: first as a stroked outline carrying the
 * stored shadow, then as filled text in the stored text color, with no shadow, on top. Layout
 * attributes set the starting outline and shadow values. The setters and setStrokeColor only
 * change fields; applyStrokeStyle reads those fields at the next measure or draw. setTextColor and
 * setShadowLayer are overridden so the fill color and shadow are remembered while onDraw swaps the
 * paint state between passes.
 */
package utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

import app.ui.StyleableIds;

public class Buttonstroke extends Button {

    public int outlineSize;
    public int outlineColor;
    public int textColor;
    public int shadowColor;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;

    public Buttonstroke(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
    }
    private void setAttributes(AttributeSet attrs) {
        this.outlineSize = 0;
        this.outlineColor = 0;
        // Taken after the super constructor has applied the layout's text color, so the fill pass
        // keeps that color until setTextColor changes it.
        this.textColor = this.getCurrentTextColor();
        if (attrs != null) {
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, StyleableIds.thirdAttrIds);
            // The indexes are positions in StyleableIds.thirdAttrIds: 5 is outline size, 4 is
            // outline color, and 0 to 3 are the shadow values.
            if (array.hasValue(5)) {
                this.outlineSize = array.getInteger(5, 0);
            }
            if (array.hasValue(4)) {
                this.outlineColor = array.getColor(4, 0);
			}
            // If any one shadow attribute is present, all four are loaded, and each absent one
            // becomes 0. If none is present, the shadow fields keep their earlier values.
            if (array.hasValue(3) || array.hasValue(1) || array.hasValue(2) || array.hasValue(0)) {
				this.shadowRadius = array.getFloat(3, 0);
				this.shadowDx = array.getFloat(1, 0);
				this.shadowDy = array.getFloat(2, 0);
				this.shadowColor = array.getColor(0, 0);
            }
            // The TypedArray must not be read after it is recycled.
            array.recycle();
        }
    }
    public final void applyStrokeStyle() {
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.outlineSize);
        // Calls super so the override does not overwrite textColor with the outline color.
        super.setTextColor(this.outlineColor);
        super.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
    }
    @Override
    public final void onDraw(Canvas canvas) {
        // First pass draws the outline, second pass draws the filled text on top
        applyStrokeStyle();
        super.onDraw(canvas);
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        // A stroke width of 0 returns the paint to a plain fill for the second pass.
        paint.setStrokeWidth(0);
        super.setTextColor(this.textColor);
        // Clears the shadow so only the outline pass casts it.
        super.setShadowLayer(0, 0, 0, 0);
        super.onDraw(canvas);
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets the outline paint state before measuring, so measuring and the first draw pass use
        // the same paint.
        applyStrokeStyle();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * Only stores the value and does not invalidate; the change shows at the next redraw.
     */
    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }
    public void setOutlineSize(int outlineSize) {
        this.outlineSize = outlineSize;
    }
    @Override
    public final void setShadowLayer(float radius, float dx, float dy, int shadowColor) {
        super.setShadowLayer(radius, dx, dy, shadowColor);
        this.shadowRadius = radius;
        this.shadowDx = dx;
        this.shadowDy = dy;
        this.shadowColor = shadowColor;
    }
    /**
     * Names match case-sensitively; any other name leaves both colors unchanged, and a null name
     * throws NullPointerException. GREEN and GRAY change only the outline color and keep the
     * current shadow color.
     */
    public void setStrokeColor(String color){
        if (color.equals("GREEN")){
            this.outlineColor= Color.parseColor("#1D6E00");
        }else if (color.equals("YELLOW")){
            this.outlineColor= Color.parseColor("#e4402b");
            this.shadowColor= Color.parseColor("#931e0b");
        }else if (color.equals("GRAY")){
            this.outlineColor= Color.parseColor("#585858");
        }else if (color.equals("RED")){
            this.outlineColor= Color.parseColor("#4c0704");
            this.shadowColor= Color.parseColor("#4c0704");
        }else if (color.equals("PINK")){
            this.outlineColor= Color.parseColor("#3D003C");
            this.shadowColor= Color.parseColor("#3D003C");
        }else if (color.equals("BLUE")){
            this.outlineColor= Color.parseColor("#5689de");
            this.shadowColor= Color.parseColor("#052e4c");
        }
    }
    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        this.textColor = color;
    }
}
