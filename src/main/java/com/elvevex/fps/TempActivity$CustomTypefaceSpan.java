/*
 * A TypefaceSpan that sets a given typeface on the paint during both measuring and drawing, so the
 * measured and drawn text match. Bold or italic that the paint's earlier typeface had but the new
 * one lacks is imitated with fake bold and a skew. The stored activity is never read.
 */
package com.elvevex.fps;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class TempActivity$CustomTypefaceSpan extends TypefaceSpan {
	final TempActivity activity;
    private final Typeface typeface;
    public TempActivity$CustomTypefaceSpan(final TempActivity activity,String family, Typeface type)
    {
        super(family);
        this.activity = activity;
        this.typeface = type;
    }
    
    // Fakes the bold/italic styles of the current paint that the new typeface lacks
    private void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Old style bits missing from the new typeface: old BOLD (1) against new NORMAL (0) gives
        // 1, so only fake bold is set.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

	
}
