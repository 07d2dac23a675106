/*
 * Shows a full-screen tutorial as pages in a pager, one per image in a resource array, with dots
 * tracking the current page. Only the last page shows the start button, and that button, the
 * pager's finish callback and the back key all call finishTutorial. When opened from the splash
 * screen, finishing marks the first run as done and opens MainActivity with the update-check
 * extra; otherwise it only closes.
 */
package com.velvadex.velvadex;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.activity.ATBaseActivity;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.ViewUtils;
import com.velvadex.velvadex.widget.ATDotPointView;
import com.velvadex.velvadex.widget.TutorialViewPager;

import java.util.ArrayList;
import java.util.List;

public class VelvaDexTutorialActivity extends ATBaseActivity
{

    private TutorialViewPager viewPager;
    private LayoutInflater inflater;
    @Bind(2131624092)
    ATDotPointView mATDotPointView;
    List<View> pageViews;
    int pageCount;
    private boolean fromSplash;

    public VelvaDexTutorialActivity()
    {
        pageViews = new ArrayList();
        // Defaults to true; onCreate overrides it from the "issplash" extra when present.
        fromSplash = true;
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // A window feature has to be requested before the content view is set, which is why this
        // precedes setContentView.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        getWindow().setFormat(-2);
        setContentView(2130968604);
        // Must run before setupPages, which uses mATDotPointView straight away.
        ButterKnife.bind(this);
        ViewUtils.setupDecorView(getWindow().getDecorView());
        viewPager = (TutorialViewPager)findViewById(2131624091);
        inflater = (LayoutInflater)getSystemService("layout_inflater");
        fromSplash = getIntent().getBooleanExtra("issplash", fromSplash);
        setupPages();
    }

	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Key code 4 is KeyEvent.KEYCODE_BACK; the key is still passed to super afterwards.
        if (keyCode == 4)
        {
            finishTutorial();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setupPages()
    {
        android.content.res.TypedArray guideImg = getResources().obtainTypedArray(2131492902);
        // The page and dot count come from the array length, so adding or removing an image
        // changes both with no other edit.
        pageCount = guideImg.length();
        mATDotPointView.setDotCount(pageCount);
        mATDotPointView.setDotPointSelecedByInDex(0);
        for (int index = 0; index < guideImg.length(); index++)
        {
            FrameLayout layout = (FrameLayout) inflater.inflate(2130968888, null);
            ((ImageView) layout.findViewById(2131625493)).setImageResource(guideImg.getResourceId(index, 0));
            // Only the last page, index pageCount - 1, gets the visible start button and its click
            // listener.
            if (index == pageCount - 1)
            {
                ImageView imgView = (ImageView) layout.findViewById(2131625495);
                imgView.setVisibility(View.VISIBLE);
                layout.findViewById(R.id.tv_tutorial_start).setVisibility(View.VISIBLE);
                imgView.setImageResource(2130837615);
                imgView.setOnClickListener(new TutorialButtonClickListener(this));
            }
            pageViews.add(layout);
        }

        // Recycled only after the loop, because getResourceId reads from the array.
        guideImg.recycle();
        // A limit of pageCount - 1 keeps every page in memory; for example, 4 images give a limit
        // of 3.
        viewPager.setOffscreenPageLimit(pageCount - 1);
        viewPager.setITuroialListener(new TutorialFinishCallback(this));
        viewPager.setAdapter(new TutorialPagerAdapter(this));
        viewPager.addOnPageChangeListener(new TutorialPageChangeListener(this));
    }

    final void finishTutorial()
    {
        // Not from the splash screen, the activity only finishes and returns to whatever opened
        // it, leaving the first-run flag unchanged.
        if (fromSplash)
        {
            AppPreferences.getInstance();
            AppPreferences.setFirstRun(false);
            Intent mainIntent = new Intent(this, com.velvadex.velvadex.MainActivity.class);
            mainIntent.putExtra("is_need_request_update_version", true);
            startActivity(mainIntent);
        }
        finish();
    }

    protected void onResume()
    {
        super.onResume();
    }

    protected void onPause()
    {
        super.onPause();
    }

}
