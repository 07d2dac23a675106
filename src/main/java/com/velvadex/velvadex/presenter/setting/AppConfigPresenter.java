/*
 * Passes cache information from the CacheManager singleton to a MessageView: loadPrimaryConfig
 * clears all cache and reports the string that call returns, while loadFallbackConfig only reports
 * the formatted cache size. setView must come first.
 */
package com.velvadex.velvadex.presenter.setting;

import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.CacheManager;
import com.velvadex.velvadex.view.message.MessageView;

public class AppConfigPresenter {
    private static final String tag = AppConfigPresenter.class.getSimpleName();
    private MessageView view;

    public void setView(MessageView view) {
        this.view = view;
    }

    public void loadPrimaryConfig() {
        try {
            String cacheSize = CacheManager.getInstance().clearAllCache();
            view.onMessage(cacheSize);
        } catch (Exception e) {
            AppLog.errorWithException(tag, e);
        }
    }

    public void loadFallbackConfig() {
        try {
            String cacheSize = CacheManager.getInstance().getFormattedCacheSize();
            view.onMessage(cacheSize);
        } catch (Exception e) {
            AppLog.errorWithException(tag, e);
        }
    }

}
