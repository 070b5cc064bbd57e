/*
 * Shows push messages in a RecyclerView, one row per PushMessage, and opens a screen for a message
 * when its row is tapped. onCreateViewHolder inflates the row and ButterKnife binds its views in
 * ViewHolder. onBindViewHolder fills the time, title and quoted content, then uses
 * p_pushtemplatetype_id to pick the tag style and which of the two rounded images shows. The same
 * id, read again at tap time, chooses the ActivityNavigator target. context and items are shared
 * by all the callbacks and are set once in the constructor.
 */
package com.symerex.bayininstitution.module.index.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.common.utils.DateUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.module.newsmsg.model.PushMessage;

import java.util.List;

public class NewsMsgAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, read colour and drawable resources and start activities on tap.
     */
    Context context;
    /**
     * Holds the reference passed in, not a copy, so the count and the rows follow changes the
     * caller makes to this list.
     */
    List<PushMessage> items;

    public NewsMsgAdapter(Context context, List<PushMessage> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the root's layout params from the XML are not applied. The
        // view type argument is ignored and every row uses this one layout.
        View view = LayoutInflater.from(context).inflate(R.layout.index_news_msg_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder returns only this ViewHolder type.
            ViewHolder viewHolder = (ViewHolder) holder;
            PushMessage msgModel = items.get(position);
            // The icon is hidden for every message, and nothing below shows it again.
            viewHolder.ivIcon.setVisibility(View.GONE);
            // create_time is parsed as a long before formatting. A null or non-numeric value
            // throws and is caught below, so the title, content, tag, images and click handler
            // keep what the holder last showed.
            viewHolder.tvTime.setText(DateUtils.formatDateTime(Long.parseLong(msgModel.create_time)));
            viewHolder.tvTitle.setText(msgModel.p_intro);
            // The content is wrapped in double quotes, e.g. s_content hello is shown as "hello".
            viewHolder.tvInfo.setText("\"" + msgModel.s_content + "\"");
            // Ids 1 to 4 and 10 show the small image; ids 5 to 9 show the big one. Ids 1, 2 and 10
            // use the black40 style, 3, 6 and 7 use 27AE60, and 4, 5, 8 and 9 use E74C3C. A null
            // id throws and is caught below. Any other id matches no case, so the tag and images
            // keep what an earlier bind set.
            switch (msgModel.p_pushtemplatetype_id) {
                case "1":
                    viewHolder.tvType.setText("审核通过通知");
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.black40));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_black40));
                    // Every case sets the visibility of both images because holders are recycled.
                    // Without that, a big image from an earlier row could stay visible next to the
                    // small one.
                    viewHolder.rivBig.setVisibility(View.GONE);
                    viewHolder.rivSmall.setVisibility(View.VISIBLE);
                    ImageLoader.load(msgModel.image_img, viewHolder.rivSmall);
                    ///审核通过通知
                    break;
                case "2":
                    viewHolder.tvType.setText("");
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.black40));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_black40));
                    viewHolder.rivBig.setVisibility(View.GONE);
                    viewHolder.rivSmall.setVisibility(View.VISIBLE);
                    ImageLoader.load(msgModel.image_img, viewHolder.rivSmall);
                    break;
                case "3":
                    viewHolder.tvType.setText("邀请通过通知");
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.c_27AE60));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_27ae60));
                    viewHolder.rivBig.setVisibility(View.GONE);
                    viewHolder.rivSmall.setVisibility(View.VISIBLE);
                    ImageLoader.load(msgModel.image_img, viewHolder.rivSmall);
                    break;
                case "4":
                    viewHolder.tvType.setText("");
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.c_E74C3C));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_e74c3c));
                    viewHolder.rivBig.setVisibility(View.GONE);
                    viewHolder.rivSmall.setVisibility(View.VISIBLE);
                    ImageLoader.load(msgModel.image_img, viewHolder.rivSmall);
                    break;
                case "5":
                    viewHolder.tvType.setText("");
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.c_E74C3C));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_e74c3c));
                    viewHolder.rivBig.setVisibility(View.VISIBLE);
                    ImageLoader.load(msgModel.image_img, viewHolder.rivBig);
                    viewHolder.rivSmall.setVisibility(View.GONE);
                    break;
                case "6":
                    viewHolder.tvType.setText("");
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.c_27AE60));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_27ae60));
                    viewHolder.rivBig.setVisibility(View.VISIBLE);
                    ImageLoader.load(msgModel.image_img, viewHolder.rivBig);
                    viewHolder.rivSmall.setVisibility(View.GONE);
                    break;
                case "7":
                    viewHolder.tvType.setText("");
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.c_27AE60));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_27ae60));
                    viewHolder.rivBig.setVisibility(View.VISIBLE);
                    ImageLoader.load(msgModel.image_img, viewHolder.rivBig);
                    viewHolder.rivSmall.setVisibility(View.GONE);
                    break;
                case "8":
                    viewHolder.tvType.setText("");
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.c_E74C3C));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_e74c3c));
                    viewHolder.rivBig.setVisibility(View.VISIBLE);
                    ImageLoader.load(msgModel.image_img, viewHolder.rivBig);
                    viewHolder.rivSmall.setVisibility(View.GONE);
                    break;
                case "9":
                    viewHolder.tvType.setText("");
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.c_E74C3C));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_e74c3c));
                    viewHolder.rivBig.setVisibility(View.VISIBLE);
                    ImageLoader.load(msgModel.image_img, viewHolder.rivBig);
                    viewHolder.rivSmall.setVisibility(View.GONE);
                    break;
                case "10":
                    viewHolder.tvType.setText("");
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.black40));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.elipse_black40));
                    viewHolder.rivBig.setVisibility(View.GONE);
                    viewHolder.rivSmall.setVisibility(View.VISIBLE);
                    ImageLoader.load(msgModel.image_img, viewHolder.rivSmall);
                    break;
            }
            // The lambda captures msgModel, and each bind replaces the listener. A tap on a
            // recycled holder therefore uses the message from its latest bind that got this far.
            viewHolder.itemView.setOnClickListener(view -> {
                // Ids 1 and 10 open the message detail, 3 and 4 the teacher screen, and 7 and 8
                // the order details, each passing its own id as type along with s_id. Ids 5, 6 and
                // 9 open the reservation screen with the same arguments. Id 2 opens a web page and
                // ignores s_id. Any other id does nothing.
                switch (msgModel.p_pushtemplatetype_id) {
                    case "1":
                        ActivityNavigator.startMsgDetail(context, "1", msgModel.s_id);
                        ///审核通过通知
                        break;
                    case "2":
                        ActivityNavigator.startWebUrl(context, ServerUrls.frontHost + "institution/auth.html");
                        break;
                    case "3":
                        ActivityNavigator.startNewsTeacher(context, "3", msgModel.s_id);
                        break;
                    case "4":
                        ActivityNavigator.startNewsTeacher(context, "4", msgModel.s_id);
                        break;
                    case "5":
                        ActivityNavigator.startNewsReservation(context, "", msgModel.s_id);
                        break;
                    case "6":
                        ActivityNavigator.startNewsReservation(context, "", msgModel.s_id);
                        break;
                    case "7":
                        ActivityNavigator.startNewsOrderDetails(context, "7", msgModel.s_id);
                        break;
                    case "8":
                        ActivityNavigator.startNewsOrderDetails(context, "8", msgModel.s_id);
                        break;
                    case "9":
                        ActivityNavigator.startNewsReservation(context, "", msgModel.s_id);
                        break;
                    case "10":
                        ActivityNavigator.startMsgDetail(context, "10", msgModel.s_id);
                        break;
                }
            });
        } catch (Exception e) {
            // A failure while binding is only printed. The row stays on screen with whatever was
            // set before the failing step.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // items is read directly, so it must not be null from construction onward.
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Holds the views of one message row; they are filled through
     * NewsMsgAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.ll_top)
        RelativeLayout llTop;
        @BindView(R.id.riv_big)
        RoundedImageView rivBig;
        @BindView(R.id.riv_small)
        RoundedImageView rivSmall;
        @BindView(R.id.rl_image)
        FrameLayout rlImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        /**
         * Shadows the public itemView of RecyclerView.ViewHolder, but the constructor sets it to
         * the same view.
         */
        private View itemView;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Binding must come after super so the views are looked up inside itemView. A missing
            // required id makes this call fail.
            ButterKnife.bind(this, itemView);
        }
    }
}
