/*
 * Captures List<ATBanner> as a full generic type for fastjson, which reads it from this subclass's
 * declared superclass.
 */
package com.velvadex.velvadex.fragment;

import com.alibaba.fastjson.TypeReference;
import com.velvadex.velvadex.model.ATBanner;

import java.util.List;

class BannerTypeReference extends TypeReference<List<ATBanner>> {
    final ATHomeFragment homeFragment;

    BannerTypeReference(ATHomeFragment fragment) {
        homeFragment = fragment;
    }
}
