/*
 * Shows the splash image and, one second after each resume, posts message 1 to SplashHandler,
 * which chooses the next screen and finishes this activity. Pausing removes the pending message,
 * so leaving and returning restarts the full one-second wait instead of navigating while in the
 * background.
 */
package com.velvadex.velvadex;

import android.os.Bundle;
import android.widget.ImageView;

import com.velvadex.velvadex.activity.ATBaseActivity;

public class VelvaDexSplashActivity extends ATBaseActivity
{

    private SplashHandler handler;

    public VelvaDexSplashActivity()
    {
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2130968603);
        createHandler();
        setSplashImage();
    }

    private void setSplashImage()
    {
    	ImageView img = (ImageView)findViewById(2131624088);
        img.setImageResource(2130837871);
       
    }

    private void createHandler()
    {
        handler = new SplashHandler(this);
    }

    public void onResume()
    {
        super.onResume();
        handler.sendEmptyMessageDelayed(1, 1000L);
    }

    public void onPause()
    {
        super.onPause();
        handler.removeMessages(1);
    }

    // Back is ignored while the splash screen is shown
    public void onBackPressed()
    {
    }
}
