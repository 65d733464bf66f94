/*
 * Displays an image and attaches an ImageCycleListener given this activity to its view. tempImages
 * lists three drawables, and currentIndex starts at 0 and is never changed within this class. The
 * action-bar title uses the same full-length custom-typeface span as the file status screen, so
 * the typeface is loaded before the title is set.
 */
package com.elvevex.fps;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.widget.ImageView;

import com.elvevex.fts.R;

public class TempActivity extends Activity
{
	private String tag=TempActivity.class.getSimpleName();
	Typeface typeface;
	ImageView imageView;
	int[] tempImages=new int[]{R.drawable.temp0,R.drawable.temp1,R.drawable.temp2};
	int currentIndex=0;
	private void setTitleFromResource(int resrcId) {
        CharSequence title = getResources().getString(resrcId);
        SpannableStringBuilder sb = new SpannableStringBuilder(title);
        // The span covers the whole title, so every character draws in the typeface.
        sb.setSpan(new CustomTypefaceSpan("", typeface), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getActionBar().setTitle(sb);
    }
	@Override
    public void onBackPressed() {
        finish();
    }
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		typeface=Typeface.createFromAsset(getAssets(), "shruti.ttf");
        setTitleFromResource(R.string.filetable_guj_str);
		
		setContentView(R.layout.activity_temp);
		
		imageView=(ImageView)findViewById(R.id.temp_image);
		// The image view exists only after setContentView, so the listener is attached after the
		// layout is set.
		imageView.setOnClickListener(new ImageCycleListener(this));
	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
        {
        case android.R.id.home:
        	finish();
            break;
        }
		return true;
	}

	
}
