// Stand-in for the Appodeal SDK's ad request holder: what one server request is built from.
package com.appodeal.ads;

import com.appodeal.ads.networking.binders.RequestBinder;

public final class RequestHolder {
    public AdRequest<?> adRequest;
    public Controller<?, ?, ?> controller;
    public AdRequestParams<?> adRequestParams;
    private RequestBinder[] binders;

    public RequestHolder(int type) {
    }

    public void setBinders(RequestBinder[] binders) {
        this.binders = binders;
    }

    public RequestBinder[] getBinders() {
        return binders;
    }
}
