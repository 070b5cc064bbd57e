/*
 * Draws each Cat tag as coloured text and keeps a single selection by setting isFlag on the Cat
 * objects themselves, so the choice lives in the shared list and survives rebinding. A tap clears
 * every flag, sets its own, redraws all rows and reports the tag's id together with the tapped
 * view.
 */
package com.symerex.bayininstitution.module.learnsound.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.module.learnsound.model.LearnSoundModel;

import java.util.List;

/**
 * Major tags in a row. A tap selects that tag alone (its isFlag, drawn highlighted) and hands its
 * id to the listener.
 */
public class MajorTagAdapter extends RecyclerView.Adapter<MajorTagAdapter.ViewHolder> {
    Context context;
    List<LearnSoundModel.Cat> tags;
    MajorTagListener listener;

    public MajorTagAdapter(Context context, List<LearnSoundModel.Cat> tags) {
        this.context = context;
        this.tags = tags;
    }

    public void setOnTagClickListener(MajorTagListener listener) {
        this.listener = listener;
    }

    /**
     * Only clears the flags and does not redraw, so a caller needs notifyDataSetChanged to see the
     * change.
     */
    public void clearSelection() {
        for (LearnSoundModel.Cat tag : tags) {
            tag.isFlag = false;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.learn_major_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LearnSoundModel.Cat tag = tags.get(position);
        holder.tvTag.setText(tag.title);
        // Selected tags draw in c_FF9F00, all others in blackD5.
        holder.tvTag.setTextColor(context.getResources().getColor(tag.isFlag ? R.color.c_FF9F00 : R.color.blackD5));
        holder.itemView.setOnClickListener(v -> {
            clearSelection();
            tag.isFlag = true;
            // The full redraw is needed because the old selection, on another row, must lose its
            // colour too.
            notifyDataSetChanged();
            // Without a listener the tap still changes the selection; only the report is skipped.
            if (listener != null) {
                listener.onTagClick(v, tag.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        ViewHolder(View view) {
            super(view);
            tvTag = view.findViewById(R.id.tv_tag);
        }
    }

    public interface MajorTagListener {
        void onTagClick(View v, String id);
    }
}
