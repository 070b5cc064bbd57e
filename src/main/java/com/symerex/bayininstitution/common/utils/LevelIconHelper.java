/*
 * Shows ic_level in an ImageView with the given level.
 */
package com.symerex.bayininstitution.common.utils;

import android.widget.ImageView;

import com.symerex.bayininstitution.R;

public class LevelIconHelper {

    /**
     * Shows the level icon (placeholder art); the image level is the level, for a level-list to pick by.
     */
    public static void setLevelIcon(int level, ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_level);
        // Set after the resource, so the level applies to the new drawable.
        imageView.setImageLevel(level);
    }
}
