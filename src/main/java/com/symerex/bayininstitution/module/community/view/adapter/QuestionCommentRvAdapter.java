/*
 * Rows are built on BaseRecyclerAdapter: onCreateItemViewHolder hands out ViewHolder, whose
 * bindData fills the row and wires the like tap to like. like calls likeComment with the session
 * token. Only when that call succeeds does it change the model object in place and redraw the
 * rows. On failure the row stays as it was and the server's message is toasted.
 */
package com.symerex.bayininstitution.module.community.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.community.model.QuestionCommentModel;

/**
 * Comments under a question. A tap on the like count toggles the user's like on the server and
 * then in the row: is_like flips and user_like moves by one.
 */
public class QuestionCommentRvAdapter extends BaseRecyclerAdapter<QuestionCommentModel> {

    public QuestionCommentRvAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<QuestionCommentModel> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * comment is the list's own object, so changing its fields here changes what the next bind
     * draws.
     */
    private void like(final QuestionCommentModel comment) {
        ApiClient.INSTANCE.getApiService().likeComment(UserSession.getInstance().getValidToken(), comment.comment_id)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Flip first, then adjust the count from the new value. For example,
                        // is_like 0 with user_like 5 becomes 1 and 6, and a second tap gives 0 and
                        // 5.
                        comment.is_like = comment.is_like == 1 ? 0 : 1;
                        comment.user_like += comment.is_like == 1 ? 1 : -1;
                        // Every row is redrawn because this method is not given the comment's
                        // position.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    public class ViewHolder extends BaseViewHolder<QuestionCommentModel> {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvContent;
        TextView tvTime;
        TextView tvLike;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.question_comment_rv_item);
        }

        @Override
        public void initView(View view) {
            super.initView(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);
            tvLike = view.findViewById(R.id.tv_like);
        }

        @Override
        public void bindData(final QuestionCommentModel comment) {
            super.bindData(comment);
            ImageLoader.loadAvatar(comment.avatar_img, ivAvatar);
            tvName.setText(comment.user_name);
            tvContent.setText(comment.content);
            tvTime.setText(comment.add_time);
            // The int is turned into a String because setText(int) would read it as a resource id.
            tvLike.setText("" + comment.user_like);
            // Only is_like 1 counts as liked; any other value leaves the view unselected.
            tvLike.setSelected(comment.is_like == 1);
            // The listener is set again on every bind, so a recycled row always likes the comment
            // it shows now.
            tvLike.setOnClickListener(view -> like(comment));
        }
    }
}
