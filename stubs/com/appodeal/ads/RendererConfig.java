// Stand-in for the Appodeal SDK's renderer settings of a show.
package com.appodeal.ads;

import com.appodeal.ads.segments.Segment;

public class RendererConfig {
    public Segment segment;
}
