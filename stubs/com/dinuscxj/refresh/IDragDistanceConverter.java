// Stand-in for dinuscxj RecyclerRefreshLayout's drag converter (not served): turns the finger's
// pull distance into the distance the content moves.
package com.dinuscxj.refresh;

public interface IDragDistanceConverter {
    float convert(float dragDistance, float refreshDistance);
}
