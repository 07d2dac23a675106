/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.velvadex.common.tracking.trackmoudel;

public class ATCampaign {
}
