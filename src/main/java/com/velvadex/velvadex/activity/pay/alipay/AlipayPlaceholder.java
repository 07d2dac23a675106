/*
 * Package-private class with no members.
 */
package com.velvadex.velvadex.activity.pay.alipay;

class AlipayPlaceholder {
}
