/*
 * Adapter for a question's conversation. For each message, the view type picks one of two layouts,
 * and binding then fills the avatar, name and text. Both layouts must therefore hold iv_avatar,
 * tv_name and tv_content.
 */
package com.symerex.bayininstitution.module.community.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.module.community.model.QuestionMsgModel;

import java.util.List;

/**
 * Messages of a question conversation: left_right 1 is drawn on the right, any other value on
 * the left.
 */
public class QuestionCommunityRvAdapter extends RecyclerView.Adapter<QuestionCommunityRvAdapter.ViewHolder> {
    private Context context;
    /**
     * This is the caller's list itself, not a copy; whoever changes it must notify the adapter.
     */
    private List<QuestionMsgModel> messages;

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvContent;

        /**
         * The views are looked up once per holder, not on every bind.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    public QuestionCommunityRvAdapter(Context context, List<QuestionMsgModel> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemViewType(int position) {
        // The value is folded to 1 or 0. For example, left_right 2 gives 0, so that message is
        // drawn on the left.
        return messages.get(position).left_right == 1 ? 1 : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView reuses holders only within the same view type, so a right-side row never
        // gets a left layout.
        int layout = viewType == 1 ? R.layout.question_community_right_item : R.layout.question_community_left_item;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuestionMsgModel message = messages.get(position);
        ImageLoader.loadAvatar(message.avatar_img, holder.ivAvatar);
        holder.tvName.setText(message.user_name);
        holder.tvContent.setText(message.content);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
