/*
 * Lists one shipment's route steps in a ListView and reuses row views through convertView. The
 * first row is drawn in the theme color and shows the signed marker when isSign is set; every
 * other row is gray and hides the marker.
 */
package com.symerex.bayininstitution.module.order.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.module.order.model.LogisticsModel;

import java.util.List;

/**
 * The route of one shipment, newest step first; the first step is marked signed once the parcel
 * is signed for.
 */
public class LogisticsInfoAdapter extends BaseAdapter {
    private Context context;
    private List<LogisticsModel.Route> routes;
    private boolean isSign;

    public LogisticsInfoAdapter(Context context, List<LogisticsModel.Route> routes, boolean isSign) {
        this.context = context;
        this.routes = routes;
        this.isSign = isSign;
    }

    @Override
    public int getCount() {
        // A null route list counts as empty, so the ListView asks for no rows and getItem and
        // getView are not reached.
        return routes == null ? 0 : routes.size();
    }

    @Override
    public Object getItem(int position) {
        return routes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.logistics_info_item, parent, false);
        }
        LogisticsModel.Route route = routes.get(position);
        TextView tvSign = convertView.findViewById(R.id.tv_sign);
        TextView tvContext = convertView.findViewById(R.id.tv_context);
        TextView tvTime = convertView.findViewById(R.id.tv_time);
        // Visibility is set in both cases because a reused convertView may come from row 0 with
        // the marker shown; the text color below is reset for the same reason.
        tvSign.setVisibility(position == 0 && isSign ? View.VISIBLE : View.GONE);
        tvContext.setText(route.context);
        tvTime.setText(route.time);
        tvContext.setTextColor(context.getResources().getColor(position == 0 ? R.color.colorTheme : R.color.textGray));
        return convertView;
    }
}
