// Stand-in for the Appodeal SDK's request controller.
package com.appodeal.ads;

public abstract class Controller<A, B, C> {
}
