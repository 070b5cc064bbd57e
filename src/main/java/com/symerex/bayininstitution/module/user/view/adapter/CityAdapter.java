/*
 * Renders city names in a list, reusing rows through a holder kept in the view tag. Each name is
 * styled by its model's isSelect flag: bold black when selected, normal weight in a lighter color
 * otherwise. Selection state lives in the models, so a change shows only after the caller flips
 * isSelect and refreshes the adapter.
 */
package com.symerex.bayininstitution.module.user.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.module.user.model.CityModel;

import java.util.List;

public class CityAdapter extends BaseAdapter {

    Context context;
    List<CityModel> cities;

    public CityAdapter(Context context, List<CityModel> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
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

        CityHolder holder;
        if (view == null) {
            // Inflates a row only when none is offered for reuse; the holder saved in the tag
            // avoids repeated lookups.
            view = LayoutInflater.from(context).inflate(R.layout.city_item, null);
            holder = new CityHolder(view);
            view.setTag(holder);
        } else {
            holder = (CityHolder) view.getTag();
        }

        CityModel model = cities.get(i);
        holder.nameView.setText(model.name);
        // Both branches set the color and the typeface, so a reused row never keeps the bold style
        // of a city that was selected before.
        if (model.isSelect){
            holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
            holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.black65));
            holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        return view;
    }

    /**
     * Holds the single name view of a city row.
     */
    class CityHolder {

        TextView nameView;

        public CityHolder(View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }

}
