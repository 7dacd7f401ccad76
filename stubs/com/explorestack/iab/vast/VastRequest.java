// Stand-in for the ExploreStack IAB library's VAST request.
package com.explorestack.iab.vast;

public class VastRequest {
}
