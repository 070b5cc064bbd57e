package com.symerex.bayininstitution.common.views.recyclerview;

import com.dinuscxj.refresh.IDragDistanceConverter;

public class DragDistanceConverter implements IDragDistanceConverter {

    int maxDrag = 600;

    // Damped drag: the result approaches maxDrag as the pull grows
    @Override
    public float convert(float dragDistance, float refreshDistance) {
        return maxDrag - maxDrag * maxDrag * 2 / (dragDistance + maxDrag * 2);
    }
}
