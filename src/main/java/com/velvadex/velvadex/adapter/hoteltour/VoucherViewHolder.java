/*
 * Caches the description view of one voucher row as its tag.
 */
package com.velvadex.velvadex.adapter.hoteltour;

import android.widget.TextView;

class VoucherViewHolder {
    TextView description;
}
