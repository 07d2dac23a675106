/*
 * Callback interface that receives the Date a user picks.
 */
package com.velvadex.velvadex.util;

import java.util.Date;

public interface DateCallback
{
    void onDateSelected(Date date);
}
