/*
 * Adapter that shows one class's members, one row each, bound straight from
 * RankClassModel.ClassAct fields. The list is held as given and never changed here; it must be
 * non-null, because getItemCount reads its size.
 */
package com.symerex.bayininstitution.module.community.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.module.community.model.RankClassModel;

import java.util.List;

/**
 * Members of one class in RankClassDialog: place, head image, name and experience.
 */
public class RankClassDialogRvAdapter extends RecyclerView.Adapter<RankClassDialogRvAdapter.ViewHolder> {
    /**
     * The caller's list itself, not a copy; changes made to it later show only after a notify
     * call.
     */
    private List<RankClassModel.ClassAct> members;

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNo;
        ImageView ivAvatar;
        TextView tvName;
        TextView tvExperience;

        /**
         * The four views are looked up once per holder, so binding only sets their values.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNo = itemView.findViewById(R.id.tv_no);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvExperience = itemView.findViewById(R.id.tv_experience);
        }
    }

    public RankClassDialogRvAdapter(List<RankClassModel.ClassAct> members) {
        this.members = members;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context and not attached, as RecyclerView adds it
        // itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_class_dialog_rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RankClassModel.ClassAct member = members.get(position);
        // Place, head image, name and experience are shown exactly as the server sent them, with
        // no formatting.
        holder.tvNo.setText(member.user_paiming);
        ImageLoader.loadAvatar(member.touxiang, holder.ivAvatar);
        holder.tvName.setText(member.name);
        holder.tvExperience.setText(member.experience);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }
}
