/*
 * Watches each URL the WebView is about to load and tries to read a promotion link from its query
 * string. A link needs productType, packageID and productPrice, all non-empty. When a link parses
 * and a listener is set, the link goes to the listener and the load is reported as handled.
 * Otherwise false is returned and the WebView loads the URL normally. The listener must be set
 * through setListener before links can be delivered.
 */
package com.velvadex.velvadex.activity.promotion;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvadex.velvadex.util.StringUtils;

class PromotionLinkClient extends WebViewClient
{
    final ATPromotionActivity activity;

    private PromotionLinkListener listener;

    PromotionLinkClient(ATPromotionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        PromotionLink link = parsePromotionLink(url);
        // Returning true stops the WebView from loading the URL. That happens only when a link was
        // both parsed and handed to a listener.
        boolean loadDone = false;
        if (link != null)
        {
            if (listener != null)
            {
                listener.onLinkClicked(link);
                loadDone = true;
            }
        }
        return loadDone;
    }

    private PromotionLink parsePromotionLink(String url)
    {
        PromotionLink link = null;
        // Parsing rules: keys match case-insensitively; pairs with empty values are skipped; a
        // repeated key overwrites the earlier value; unknown keys are ignored. For example,
        // "?productType=T&packageID=12&productPrice=99" yields a full link, while
        // "?productType=T&packageID=12" has only two pairs and yields null.
        if (!StringUtils.isEmpty(url))
        {
            boolean productType = false;
            boolean productPrice = false;
            boolean packageId = false;

            if (url.contains("?"))
            {
                // Takes everything after the first "?", so a second "?" stays inside the parameter
                // text.
                String params = url.substring(url.indexOf("?") + 1);
                if (!StringUtils.isEmpty(params))
                {
                    String[] paramArray = params.split("&");
                    if (paramArray != null && paramArray.length >= 3)
                    {
                        link = new PromotionLink(activity);
                        for (String param : paramArray)
                        {
                            // Splitting on every "=" means a value such as "b=c" in "a=b=c" is cut
                            // to "b".
                            String[] keyAndValue = param.split("=");
                            if (keyAndValue != null && keyAndValue.length >= 2)
                            {
                                String key = keyAndValue[0];
                                String value = keyAndValue[1];
                                if (!StringUtils.isEmpty(value))
                                {
                                    if (key.equalsIgnoreCase("productType"))
                                    {
                                        link.productType = value;
                                        productType = true;
                                    } else if (key.equalsIgnoreCase("packageID"))
                                    {
                                        link.packageId = value;
                                        packageId = true;
                                    } else if (key.equalsIgnoreCase("productPrice"))
                                    {
                                        link.productPrice = value;
                                        productPrice = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // All three flags are required. A URL with no "?", or one that misses any key, returns
            // null even if a partial link was built.
            if (!(productType && productPrice && packageId))
            {
                link = null;
            }
        }
        return link;
    }

    public void setListener(PromotionLinkListener listener)
    {
        this.listener = listener;
    }
}
