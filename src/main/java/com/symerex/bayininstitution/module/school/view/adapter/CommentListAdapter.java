/*
 * Adapts a list of comments to rows inflated from comment_list_item. The adapter shares the list
 * it was given, so the owner changes it and calls a notify method to show the change. Each holder
 * finds its four views once, and binding only sets the texts and the avatar.
 */
package com.symerex.bayininstitution.module.school.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.module.school.model.CommentListModel;

import java.util.List;

/**
 * Comment rows (avatar, name, date, text) of a list kept by reference; a null list shows nothing.
 */
public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {
    Context context;
    /**
     * Shared with the caller, not copied; may be null.
     */
    List<CommentListModel.Comment> comments;

    public CommentListAdapter(Context context, List<CommentListModel.Comment> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.comment_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only reached for positions below getItemCount, so a null list is never read here.
        CommentListModel.Comment comment = comments.get(position);
        ImageLoader.loadAvatar(comment.avatar_img, holder.ivAvatar);
        holder.tvName.setText(comment.user_name);
        holder.tvTime.setText(comment.review_date);
        holder.tvContent.setText(comment.review_content);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be set before comments arrive.
        return comments == null ? 0 : comments.size();
    }

    /**
     * Finds the views once per inflated row, so rebinding while scrolling does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvTime;
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
