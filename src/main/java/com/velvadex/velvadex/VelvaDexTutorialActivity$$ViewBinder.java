/*
 * Binds the tutorial activity's dot indicator field by id when ButterKnife binds it, and nulls the
 * field on unbind; a missing view fails the bind.
 */
package com.velvadex.velvadex;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.widget.ATDotPointView;

public class VelvaDexTutorialActivity$$ViewBinder<T extends VelvaDexTutorialActivity>
    implements ViewBinder<T>
{

    public void bind(Finder finder, final T target, Object source)
    {
        target.mATDotPointView = (ATDotPointView)finder.castView((View)finder.findRequiredView(source, 2131624092, "field 'mATDotPointView'"), 2131624092, "field 'mATDotPointView'");
    }

    public void unbind(T target)
    {
        target.mATDotPointView = null;
    }

  
}
