/*
 * Shows a list of money amounts as boxes, each drawn as selected or not from its model's isClick
 * flag. A tap clears every flag, sets the tapped one so exactly one is marked, redraws the list
 * and reports the choice to the listener as a 1-based index and the amount text.
 */
package com.symerex.bayininstitution.module.curriculum.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.module.user.model.MonryListModel;

import java.util.List;

public class MoneyOptionAdapter extends BaseAdapter {
    /**
     * Held by reference; selection is written into these models, so the caller's list sees the
     * same flags.
     */
    private List<MonryListModel> items;
    protected LayoutInflater inflater;
    private Context context;
    private MoneySelectListener listener;

    public MoneyOptionAdapter(Context context, List<MonryListModel> items) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Only resets the flags; the list redraws only when notifyDataSetChanged is called afterwards.
     */
    public void clearSelection() {
        for (MonryListModel model : items) {
            model.isClick = false;
        }
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }


    class ViewHolder {
        TextView priceText;
    }

    public interface MoneySelectListener {
        public void onMoneySelected(int id, String money);
    }

    public void setOnMoneySelectListener(MoneySelectListener listener) {
        this.listener = listener;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled: a new row inflates the layout and stores its holder as the tag, while
        // a reused row reads the holder back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_apply_retreat,
                    null);
            holder.priceText = convertView.findViewById(R.id.tv_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MonryListModel item = items.get(position);
        if (item.isClick) {
            holder.priceText.setBackground(context.getResources().getDrawable(R.drawable.stroke_screen_sel));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.c_E17055));
        } else {
            holder.priceText.setBackground(context.getResources().getDrawable(R.drawable.stroke_screen_nor));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.black60));
        }
        holder.priceText.setText(item.money);
        // A new listener is set on each getView call, so it captures this row's position and item,
        // not those of the row the view showed before.
        holder.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
                item.isClick = true;
                notifyDataSetChanged();
                // There is no null check, so setOnMoneySelectListener must be called before any
                // tap. The id is position + 1, so the third row reports 3.
                listener.onMoneySelected(position + 1, items.get(position).money);
            }
        });

        return convertView;
    }
}
