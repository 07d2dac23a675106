/*
 * Connects MainActivity's two tab fields to their views by id when ButterKnife binds the activity,
 * and clears them again on unbind. The ids match the @Bind annotations on btnHome and btnMe;
 * findRequiredView fails the bind if a view is absent.
 */
package com.velvadex.velvadex;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity>
    implements ViewBinder<T>
{

    /**
     * Bind order matters to callers only in that both fields are set before initTabs reads them.
     */
    public void bind(Finder finder, final T target, Object source)
    {
        target.btnHome = (TextView)finder.castView((View)finder.findRequiredView(source, 2131624651, "field 'btnHome'"), 2131624651, "field 'btnHome'");
        target.btnMe = (TextView)finder.castView((View)finder.findRequiredView(source, 2131624652, "field 'btnMe'"), 2131624652, "field 'btnMe'");
    }

    public void unbind(T target)
    {
        target.btnHome = null;
        target.btnMe = null;
    }

  
}
