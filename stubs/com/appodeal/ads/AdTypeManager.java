// Stand-in for the Appodeal SDK's ad type manager: makes the view controller of one type.
package com.appodeal.ads;

public abstract class AdTypeManager<AdObjectType extends AdObject, AdRequestType extends AdRequest<AdObjectType>> {
    public interface ParamsFactory {
    }

    public AdTypeManager(ParamsFactory factory) {
    }

    public abstract ViewAdController<AdRequestType, AdObjectType> createController();
}
