/*
 * A TypefaceSpan that puts a given typeface on the paint both when text is measured and when it is
 * drawn, so layout width and drawn glyphs agree. Any style the paint's previous typeface had but
 * the new one lacks is imitated on the paint. Both FileStatusResult and TempActivity draw their
 * action-bar titles through it.
 */
package com.elvevex.fps;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;
    CustomTypefaceSpan(String family, Typeface type)
    {
        super(family);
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

        // Keeps style bits present in the old typeface but absent from the new one: old
        // BOLD_ITALIC (3) against new NORMAL (0) gives 3, so both fake bold and the skew are
        // applied.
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
