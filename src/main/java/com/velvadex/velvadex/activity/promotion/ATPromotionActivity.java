/*
 * Web page screen that intercepts promotion links. Its own PromotionLinkClient parses each clicked
 * URL and calls back here. Tour ("T") and hotel-tour ("HT") links open the matching detail screen,
 * seeded with the link's package ID and price.
 */
package com.velvadex.velvadex.activity.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.velvadex.velvadex.activity.ATWebViewActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourDetailActivity;
import com.velvadex.velvadex.activity.tour.ATTourDetailActivity;
import com.velvadex.velvadex.model.tour.ATTourList;

public class ATPromotionActivity extends ATWebViewActivity implements PromotionLinkListener
{

    @Override
    protected WebViewClient createWebViewClient()
    {
        // The activity acts as both the client's owner and its listener, so every parsed link
        // returns to onLinkClicked.
        PromotionLinkClient promotionLinkClient = new PromotionLinkClient(this);
        promotionLinkClient.setListener(this);
        return promotionLinkClient;
    }

    @Override
    public void onLinkClicked(PromotionLink link)
    {
        // The parser only returns links with a non-empty product type, so this switch never sees
        // null. Other types are ignored, and the WebView still does not load them because the
        // client already reported the URL as handled.
        switch (link.productType)
        {
            case "T"://Tour商品

                Bundle tourBundle = new Bundle();
                // Builds a minimal ATTourList holding only the package ID and lead-in price, then
                // passes it as a serializable extra.
                ATTourList tourList = new ATTourList();
                tourList.setPackageID(link.packageId);
                tourList.setLeadinPrice(link.productPrice);
                Intent intent = new Intent(this, ATTourDetailActivity.class);
                tourBundle.putSerializable("tourListSelect", tourList);
                intent.putExtras(tourBundle);
                startActivity(intent);

                break;
            case "HT"://HotelTour

                Bundle hotelBundle = new Bundle();
                ATTourList hotelTourList = new ATTourList();
                hotelTourList.setPackageID(link.packageId);
                hotelTourList.setLeadinPrice(link.productPrice);
                Intent hotelIntent = new Intent(this, ATHotelTourDetailActivity.class);
                // The hotel-tour screen gets its extra under a different key from the tour screen.
                hotelBundle.putSerializable("hotelTourSelect", hotelTourList);
                hotelIntent.putExtras(hotelBundle);
                startActivity(hotelIntent);

                break;
            default:
                break;
        }
    }

}
