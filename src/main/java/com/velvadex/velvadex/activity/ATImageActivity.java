/*
 * Full-screen image pager. It reads a list of image URLs from the intent extra "image", hides the
 * title bar, turns off swipe-back, and feeds the URLs to PhotoPagerAdapter with a scaling page
 * transformer.
 */
package com.velvadex.velvadex.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.base.PhotoPagerAdapter;
import com.velvadex.velvadex.transformer.ScalePageTransformer;

import java.util.ArrayList;

public class ATImageActivity extends ATTitleActivity {

    @Bind(R.id.view_pager)
    ViewPager imgViewPager;
    @Bind(R.id.tv_image_tip)
    TextView imgTextView;
    @Bind(R.id.indicator_img)
    LinearLayout viewPagerLinearLayout;

    private PhotoPagerAdapter imageAdapter;
    ArrayList<String> imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // Binding follows setContentView so that the views exist, and setGestureEnabled likewise
        // needs the swipe-back layout that setContentView created.
        ButterKnife.bind(this);
        hideTitleBar();
        imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("image");
        setGestureEnabled(false);
        imgViewPager.setPageTransformer(true, new ScalePageTransformer());
        imageAdapter = new PhotoPagerAdapter(this, imageUrls, new ImageCloseListener(this));
        imgViewPager.setAdapter(imageAdapter);
        imgViewPager.addOnPageChangeListener(new ImagePageChangeListener(this));
    }

    @Override
    public void initContent() {

    }
}
