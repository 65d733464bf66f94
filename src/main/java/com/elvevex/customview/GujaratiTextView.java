/*
 * Text view drawn with the typeface loaded from the shruti.ttf asset; the two shorter constructors
 * chain to the three-argument one, which loads the typeface into a static field on the first
 * construction and reuses it for every later view.
 */
package com.elvevex.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class GujaratiTextView extends TextView

{
    private static Typeface typeface;
    public GujaratiTextView(Context context) 
    {
        this(context, null);
    }

    public GujaratiTextView(Context context, AttributeSet attrs) 
    {
        this(context, attrs, 0);
    }

    public GujaratiTextView(Context context, AttributeSet attrs, int defStyle) 
    {
        super(context, attrs, defStyle);
        if(typeface == null)
        {
            typeface = Typeface.createFromAsset(context.getAssets(),"shruti.ttf");
        }
        setTypeface(typeface);
    }

}
