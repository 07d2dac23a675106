package com.velvadex.velvadex.activity.pay.wechat;

class WechatPlaceholder {
}
