package com.velvadex.velvadex;

import com.velvadex.velvadex.widget.ActionListener;

/**
 * Handed to the tutorial pager as its action listener; when the pager fires onAction, it ends the
 * tutorial.
 */
class TutorialFinishCallback
    implements ActionListener
{

    final VelvaDexTutorialActivity activity;

    TutorialFinishCallback(VelvaDexTutorialActivity activity)
    {
        this.activity = activity;
    }

    public void onAction()
    {
        activity.finishTutorial();
    }

}
