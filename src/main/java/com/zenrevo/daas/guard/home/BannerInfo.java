/*
 * Wraps one image URL as an XBanner item: the URL is served as the banner image, and no title is
 * given.
 */
package com.zenrevo.daas.guard.home;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

public class BannerInfo implements BaseBannerInfo {

    private String url;

    public BannerInfo(String url) {
        this.url = url;
    }

    @Override
    public String getXBannerUrl() {
        return url;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
