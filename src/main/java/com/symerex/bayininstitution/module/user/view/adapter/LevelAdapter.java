/*
 * Shows a list of level entries, each drawn from a LevelModel as an icon and a title. It uses the
 * same holder-in-tag row reuse as the other list adapters here, and the rows get no click handling
 * of their own.
 */
package com.symerex.bayininstitution.module.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.module.user.model.LevelModel;

import java.util.List;

public class LevelAdapter extends BaseAdapter {

    Context context;
    List<LevelModel> levels;

    public LevelAdapter(Context context, List<LevelModel> levels) {
        this.context = context;
        this.levels = levels;
    }

    @Override
    public int getCount() {
        return levels.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LevelHolder holder;
        if (view == null) {
            // Inflates a row only when there is none to reuse; the holder saved in the tag avoids
            // repeated view lookups.
            view = LayoutInflater.from(context).inflate(R.layout.mine_level_item, null);
            holder = new LevelHolder(view);
            view.setTag(holder);
        } else {
            holder = (LevelHolder) view.getTag();
        }

        LevelModel model = levels.get(i);

        // model.icon is passed as a drawable resource id, not as an image address.
        holder.iconView.setImageResource(model.icon);
        holder.titleView.setText(model.title);

        return view;
    }

    /**
     * Caches the title and icon views of one level row.
     */
    class LevelHolder {

        TextView titleView;
        ImageView iconView;

        public LevelHolder(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        }

    }

}
