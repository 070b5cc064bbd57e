/*
 * Binds a list of choice items to item_pop_list rows, showing each label with the check icon
 * hidden. The listener is optional and may be set after construction. A row tap sends the clicked
 * view and that row's label to it.
 */
package com.symerex.bayininstitution.module.musical.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.module.musical.model.MusicalSelectResponse;

import java.util.List;

/**
 * The choices of MusicalSelectDialog; a tap hands the row's label to the listener.
 */
public class MusicalSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held as given, not copied, so the caller's list and this adapter stay the same object.
     */
    private List<MusicalSelectResponse.MusicalSelectItem> items;
    private SelectItemListener selectItemListener;

    public interface SelectItemListener {
        void onItemClick(View view, String label);
    }

    public MusicalSelectAdapter(Context context, List<MusicalSelectResponse.MusicalSelectItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The rows keep no holder state, so an anonymous ViewHolder just wraps the inflated view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pop_list, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Captured on each bind, so a recycled row reports the item it was last bound to.
        final String label = items.get(position).label;
        ((TextView) holder.itemView.findViewById(R.id.item)).setText(label);
        // The check icon is hidden on every bind, so no row ever shows a chosen state.
        holder.itemView.findViewById(R.id.iv_choose).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Checked at tap time, so a listener set after the rows were bound still receives
            // clicks.
            if (selectItemListener != null) {
                selectItemListener.onItemClick(v, label);
            }
        });
    }
}
