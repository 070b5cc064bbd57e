/*
 * Feeds push messages into a recycler list and picks what each position shows: an empty
 * placeholder, a loading placeholder, or a message row. The row holder shows a read marker, the
 * time, the title and the quoted content, then styles a label and chooses a small or large image
 * by the message's template type id. A tap on a row opens a screen chosen by that same id, and
 * markAllRead changes the shared message objects and redraws the whole list.
 */
package com.symerex.bayininstitution.module.index.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.common.utils.DateUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.EmptyViewHolder;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.LoadingViewHolder;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.module.newsmsg.model.PushMessage;

public class NewMsgListAdapter extends BaseRecyclerAdapter<PushMessage> {

    /**
     * Type ids for the two placeholder rows; if the base adapter returned 1008 or 1009 for a
     * message row, that row would get a placeholder holder instead.
     */
    private static final int EMPTY_TYPE = 1008;
    private static final int LOADING_TYPE = 1009;

    /**
     * While true, every position reports EMPTY_TYPE whatever the data holds, so callers must set
     * it back to false once messages arrive.
     */
    private boolean empty;

    public NewMsgListAdapter(Context context) {
        super(context);
    }

    /**
     * Does not notify the adapter; the caller has to refresh the list for the change to show.
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    @Override
    public int getItemViewType(int position) {
        // The empty flag is checked first and wins over the data: with empty true and 5 messages
        // loaded, every position still reports 1008.
        if (empty) {
            return EMPTY_TYPE;
        }
        // With the flag off, a null or size-0 list is treated as still loading.
        if (getData() == null || getData().size() == 0) {
            return LOADING_TYPE;
        }
        return super.getItemViewType(position);
    }


    @Override
    public BaseViewHolder<PushMessage> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the two placeholder ids becomes a message row inflated from
        // index_news_msg_item.
        if (viewType == EMPTY_TYPE) {
            return new EmptyViewHolder(parent, getContext());
        } else if (viewType == LOADING_TYPE) {
            return new LoadingViewHolder(parent, getContext());
        }
        return new ViewHolder(parent);
    }


    /**
     * Sets each loaded message's read state to "1", the value bindData treats as read, then
     * redraws every row so the unread icons go away. The loop reads getData() directly, so a null
     * list throws here.
     */
    public void markAllRead() {
        for (PushMessage msg : getData()) {
            msg.is_read = "1";
        }
        notifyDataSetChanged();
    }

    /**
     * Its view fields stay null until ButterKnife.bind runs in initView.
     */
    class ViewHolder extends BaseViewHolder<PushMessage> {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.riv_big)
        RoundedImageView rivBig;
        @BindView(R.id.riv_small)
        RoundedImageView rivSmall;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.index_news_msg_item);
        }


        @Override
        public void initView(View view) {
            super.initView(view);
            // bindData reads every annotated field, so they are filled here from the inflated row
            // view.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(PushMessage data) {
            super.bindData(data);
            // A null or empty read state counts as unread, like any value other than "1", so the
            // icon stays visible.
            if (StringUtils.isNotEmpty(data.is_read)) {
                //消息状态 1.已读
                if (data.is_read.equals("1")) {
                    ivIcon.setVisibility(View.GONE);
                } else {
                    ivIcon.setVisibility(View.VISIBLE);
                }
            } else {
                ivIcon.setVisibility(View.VISIBLE);
            }
            // create_time must be a numeric string; a null or non-numeric value makes parseLong
            // throw.
            tvTime.setText(DateUtils.formatDateTime(Long.parseLong(data.create_time)));
            tvTitle.setText(data.p_intro);
            // Wraps the content in double quotes, so a content of hi is shown as "hi".
            tvInfo.setText("\"" + data.s_content + "\"");
            //按消息模版类型ID设置标签样式和图片
            switch (data.p_pushtemplatetype_id) {
                case "1":
                    tvType.setText("审核通过通知");
                    tvType.setTextColor(context.getResources().getColor(R.color.black40));
                    tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_black40));
                    rivBig.setVisibility(View.GONE);
                    rivSmall.setVisibility(View.VISIBLE);
                    ImageLoader.load(data.image_img, rivSmall);
                    break;
                case "2":
                    tvType.setText("");
                    tvType.setTextColor(context.getResources().getColor(R.color.black40));
                    tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_black40));
                    rivBig.setVisibility(View.GONE);
                    rivSmall.setVisibility(View.VISIBLE);
                    ImageLoader.load(data.image_img, rivSmall);
                    break;
                case "3":
                    tvType.setText("邀请通过通知");
                    tvType.setTextColor(context.getResources().getColor(R.color.c_27AE60));
                    tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_27ae60));
                    rivBig.setVisibility(View.GONE);
                    rivSmall.setVisibility(View.VISIBLE);
                    ImageLoader.load(data.image_img, rivSmall);
                    break;
                case "4":
                    tvType.setText("");
                    tvType.setTextColor(context.getResources().getColor(R.color.c_E74C3C));
                    tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_e74c3c));
                    rivBig.setVisibility(View.GONE);
                    rivSmall.setVisibility(View.VISIBLE);
                    ImageLoader.load(data.image_img, rivSmall);
                    break;
                case "5":
                    tvType.setText("");
                    tvType.setTextColor(context.getResources().getColor(R.color.c_E74C3C));
                    tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_e74c3c));
                    // Each large-image case shows rivBig and hides rivSmall, and each small-image
                    // case does the reverse, so a reused row never shows both.
                    rivBig.setVisibility(View.VISIBLE);
                    ImageLoader.load(data.image_img, rivBig);
                    rivSmall.setVisibility(View.GONE);
                    break;
                case "6":
                    tvType.setText("");
                    tvType.setTextColor(context.getResources().getColor(R.color.c_27AE60));
                    tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_27ae60));
                    rivBig.setVisibility(View.VISIBLE);
                    ImageLoader.load(data.image_img, rivBig);
                    rivSmall.setVisibility(View.GONE);
                    break;
                case "7":
                    tvType.setText("");
                    tvType.setTextColor(context.getResources().getColor(R.color.c_27AE60));
                    tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_27ae60));
                    rivBig.setVisibility(View.VISIBLE);
                    ImageLoader.load(data.image_img, rivBig);
                    rivSmall.setVisibility(View.GONE);
                    break;
                case "8":
                    tvType.setText("");
                    tvType.setTextColor(context.getResources().getColor(R.color.c_E74C3C));
                    tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_e74c3c));
                    rivBig.setVisibility(View.VISIBLE);
                    ImageLoader.load(data.image_img, rivBig);
                    rivSmall.setVisibility(View.GONE);
                    break;

                case "9":
                    tvType.setText("");
                    tvType.setTextColor(context.getResources().getColor(R.color.c_E74C3C));
                    tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_e74c3c));
                    rivBig.setVisibility(View.VISIBLE);
                    ImageLoader.load(data.image_img, rivBig);
                    rivSmall.setVisibility(View.GONE);
                    break;
                case "10":
                    tvType.setText("");
                    tvType.setTextColor(context.getResources().getColor(R.color.black40));
                    tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_black40));
                    rivBig.setVisibility(View.GONE);
                    rivSmall.setVisibility(View.VISIBLE);
                    ImageLoader.load(data.image_img, rivSmall);
                    break;
                default:

            }

        }

        @Override
        public void onItemClick(PushMessage pushMessage) {
            super.onItemClick(pushMessage);
            //按消息模版类型ID跳转到对应页面
            switch (pushMessage.p_pushtemplatetype_id) {
                case "1":
                    ActivityNavigator.startMsgDetail(context, "1", pushMessage.s_id);
                    break;
                case "2":
                    // The address is frontHost followed directly by the path, so frontHost's own
                    // trailing separator decides the final URL.
                    ActivityNavigator.startWebUrl(context, ServerUrls.frontHost + "institution/auth.html");
                    break;
                case "3":
                    ActivityNavigator.startNewsTeacher(context, "3", pushMessage.s_id);
                    break;
                case "4":
                    ActivityNavigator.startNewsTeacher(context, "4", pushMessage.s_id);
                    break;
                case "5":
                    // Unlike the teacher and order cases, the reservation cases pass an empty type
                    // rather than their template id.
                    ActivityNavigator.startNewsReservation(context, "", pushMessage.s_id);
                    break;
                case "6":
                    ActivityNavigator.startNewsReservation(context, "", pushMessage.s_id);
                    break;
                case "7":
                    ActivityNavigator.startNewsOrderDetails(context, "7", pushMessage.s_id);
                    break;
                case "8":
                    ActivityNavigator.startNewsOrderDetails(context, "8", pushMessage.s_id);
                    break;
                case "9":
                    ActivityNavigator.startNewsReservation(context, "", pushMessage.s_id);
                    break;
                case "10":
                    ActivityNavigator.startMsgDetail(context, "10", pushMessage.s_id);
                    break;
                default:
            }
        }
    }


}
