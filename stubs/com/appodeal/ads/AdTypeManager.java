// Stand-in for the Appodeal SDK's ad type manager: makes the params and the view controller of one type.
package com.appodeal.ads;

public abstract class AdTypeManager<AdObjectType extends AdObject, AdRequestType extends AdRequest<AdObjectType>> {
    public interface ParamsFactory {
        AdRequestParams create();
    }

    private final ParamsFactory factory;

    public AdTypeManager(ParamsFactory factory) {
        this.factory = factory;
    }

    public abstract ViewAdController<AdRequestType, AdObjectType> createController();
}
