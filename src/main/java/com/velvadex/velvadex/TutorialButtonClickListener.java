/*
 * Ends the tutorial through finishTutorial when the view it is attached to, the image on the last
 * tutorial page, is clicked.
 */
package com.velvadex.velvadex;

import android.view.View;

class TutorialButtonClickListener
    implements android.view.View.OnClickListener
{

    final VelvaDexTutorialActivity activity;

    TutorialButtonClickListener(VelvaDexTutorialActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.finishTutorial();
    }

}
