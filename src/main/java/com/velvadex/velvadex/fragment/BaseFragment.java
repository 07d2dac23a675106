/*
 * Base for fragments: caches the host activity as context in onCreate, so it is null before that,
 * and in onDestroy hands the fragment to the application's ref watcher.
 */
package com.velvadex.velvadex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvadex.velvadex.ATApplication;

public abstract class BaseFragment extends Fragment {
    protected Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ATApplication.getRefWatcher((Context) getActivity()).watch(this);
    }
}
