/*
 * Fragment-hosting screens register their page-index listener as the base activity's permission
 * callback and return themselves as the Context.
 */
package com.velvadex.velvadex.activity;

import android.content.Context;

/**
 * Base of the screens that host fragments (MainActivity). The base screen's permission flow
 * applies; the page-index listener receives each granted request code.
 */
public class ATFragmentActivity extends ATBaseActivity {

    public void setPageIndexListener(PageIndexListener listener) {
        setPermissionCallback(listener);
    }

    public Context getContext() {
        return this;
    }
}
