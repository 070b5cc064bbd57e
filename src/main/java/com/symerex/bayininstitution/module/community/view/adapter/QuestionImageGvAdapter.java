/*
 * GridView adapter over image URLs. getView reuses the recycled cell when there is one, loads that
 * position's image into it, and wires the full-screen tap only when showBig is set.
 */
package com.symerex.bayininstitution.module.community.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image grid of a question. With showBig set, a tap opens the images full screen at the tapped
 * one.
 */
public class QuestionImageGvAdapter extends BaseAdapter {
    Context context;
    List<String> images;
    boolean showBig;

    public QuestionImageGvAdapter(Context context, List<String> images, boolean showBig) {
        this.context = context;
        this.images = images;
        this.showBig = showBig;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is inflated only once and reused for other positions from then on.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.question_image_gv_item, parent, false);
        }
        ImageView ivImage = convertView.findViewById(R.id.iv_image);
        ImageLoader.load(images.get(position), ivImage);
        // showBig is fixed per adapter, so when it is false no cell ever gets a listener, recycled
        // or not.
        if (showBig) {
            // The images are copied into a new ArrayList, so the navigator gets an ArrayList
            // whatever list type was passed in. position is the tapped cell's index.
            ivImage.setOnClickListener(view -> ActivityNavigator.startBigImages(context, new ArrayList<>(images), position));
        }
        return convertView;
    }
}
