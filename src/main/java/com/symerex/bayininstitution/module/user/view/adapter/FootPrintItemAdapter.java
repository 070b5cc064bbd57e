/*
 * Shows a mixed list of browse records in a RecyclerView and picks the row kind from each record's
 * type string. getItemViewType turns that string into a code, and onCreateViewHolder inflates the
 * layout and holder for the code. onBindViewHolder fills the holder from the record and wires two
 * listeners: the delete icon opens a confirm dialog, and the row opens a detail screen keyed by
 * recore_id. A confirmed delete removes the entry from the items list and redraws every row. Types
 * that match none of the cases fall back to a holder that fills nothing.
 */
package com.symerex.bayininstitution.module.user.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.model.AllBrowseRecordModel;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.FontUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;

import java.util.List;

public class FootPrintItemAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list passed to the constructor is stored by reference, so removals made here also change
     * the caller's list object.
     */
    private List<AllBrowseRecordModel> items;

    public FootPrintItemAdapter(Context context, List<AllBrowseRecordModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        AllBrowseRecordModel item = items.get(position);
        String type = item.type;
        switch (type) {
            case "mechanism":
                return 1001;

            case "school":
                return 1002;

            case "lesson":
                return 1003;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Mechanism and school rows share the index_delivery_item layout and differ only in holder
        // class. Passing false attaches no view to the parent, because RecyclerView adds the row
        // itself.
        if (viewType == 1001) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_delivery_item, parent, false);
            return new MechanismHolder(view);
        } else if (viewType == 1002) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_delivery_item, parent, false);
            return new SchoolHolder(view);
        } else if (viewType == 1003) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mechanis_holder_item, parent, false);
            return new LessonHolder(view);
        }
        // Any code other than 1001 to 1003 ends here, with a holder that binds no fields.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_item_base, parent, false);
        return new RecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AllBrowseRecordModel item = items.get(position);
        if (holder instanceof MechanismHolder) {
            MechanismHolder holder1 = (MechanismHolder) holder;
            ImageLoader.load(item.image, holder1.ivCoverBig);
            holder1.tvTitle.setText(item.title);
            holder1.tv_address.setText(item.address);
            // The time text is hidden on every mechanism row, so only the address and tag are
            // shown.
            holder1.tv_time.setVisibility(View.GONE);
            holder1.tv_type.setText(item.tag);

            // The badge is shown only when is_hos is exactly "1". An empty or null value, or
            // something like "0", hides it, so a recycled row never keeps a stale badge.
            if(StringUtils.isNotEmpty(item.is_hos)){
                if (item.is_hos.equals("1")) {
                    holder1.iv_agency.setVisibility(View.VISIBLE);
                } else {
                    holder1.iv_agency.setVisibility(View.GONE);
                }
            }else {
                holder1.iv_agency.setVisibility(View.GONE);
            }

            // The delete dialog later removes whatever index was captured here. Because removal
            // redraws every row, the surviving rows rebind and capture their new positions.
            holder1.ivDelete.setOnClickListener(view -> confirmDeleteMechanism(position, view));
            holder1.rootView.setOnClickListener(view -> openMechanism(item, view));
        }

        if (holder instanceof SchoolHolder) {
            SchoolHolder holder1 = (SchoolHolder) holder;
            ImageLoader.load(item.image, holder1.ivCoverBig);
            holder1.tvTitle.setText(item.title);
            // School rows put the distance into the address field, while mechanism rows put the
            // address there.
            holder1.tv_address.setText(item.distance);
            holder1.tv_time.setVisibility(View.GONE);
            holder1.tv_type.setText(item.tag);

            // "1".equals(...) accepts a null is_hos and returns false. This gives the same result
            // as the explicit empty check in the mechanism branch.
            if ("1".equals(item.is_hos)) {
                holder1.iv_agency.setVisibility(View.VISIBLE);
            } else {
                holder1.iv_agency.setVisibility(View.GONE);
            }

            holder1.ivDelete.setOnClickListener(view -> confirmDeleteSchool(position, view));
            holder1.rootView.setOnClickListener(view -> openSchool(item, view));
        }

        if (holder instanceof LessonHolder) {
            LessonHolder holder1 = (LessonHolder) holder;
            ImageLoader.load(item.image, holder1.ivCoverBig);
            holder1.tvTitle.setText(item.title);
            holder1.tvName.setText(item.schoolName);
            holder1.tvMi.setText(item.distance);
            // The price is bolded and shown with a yuan sign in front, so a price of "99" displays
            // as "¥99".
            FontUtils.applyBold(holder1.tv_price);
            holder1.tv_price.setVisibility(View.VISIBLE);
            holder1.tv_price.setText("¥" + item.price);

            holder1.ivDelete.setOnClickListener(view -> confirmDeleteLesson(position, view));
            holder1.rootView.setOnClickListener(view -> openLesson(item, view));
        }

        if (holder instanceof RecommendHolder) {

        }
    }

    private void confirmDeleteMechanism(int position, View view) {
        // The removal runs only after the dialog's positive button is pressed. Cancelling leaves
        // the list unchanged.
        showDeleteConfirm(() -> removeMechanism(position));
    }

    private void removeMechanism(int position) {
        // remove(int) removes by index. notifyDataSetChanged then rebinds every visible row, which
        // refreshes the positions the click listeners hold.
        items.remove(position);
        notifyDataSetChanged();
    }

    private void openMechanism(AllBrowseRecordModel item, View view) {
        // Mechanism rows open through startSchoolDetail, while school rows use startSchoolDetails.
        // Both are keyed by recore_id.
        ActivityNavigator.startSchoolDetail(context, item.recore_id);

    }


    private void confirmDeleteSchool(int position, View view) {
        showDeleteConfirm(() -> removeSchool(position));
    }

    private void removeSchool(int position) {
        items.remove(position);
        notifyDataSetChanged();

    }

    private void openSchool(AllBrowseRecordModel item, View view) {
        ActivityNavigator.startSchoolDetails(context, item.recore_id);

    }

    private void confirmDeleteLesson(int position, View view) {
        showDeleteConfirm(() -> removeLesson(position));
    }

    private void removeLesson(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    private void openLesson(AllBrowseRecordModel item, View view) {
        // Lesson rows open the curriculum detail screen using the same recore_id field.
        ActivityNavigator.startCurriculumDetails(context, item.recore_id);

    }

    @Override
    public int getItemCount() {
        // The count tracks the shared list, so it shrinks immediately after each removal.
        return items.size();
    }

    class RecommendHolder extends BaseViewHolder {

        public RecommendHolder(View view) {
            super(view);
        }
    }

    class MusicalHolder extends BaseViewHolder {
        @BindView(R.id.iv_cover_big)
        RoundedImageView ivCoverBig;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.iv_shop)
        ImageView ivShop;

        @Override
        public void onItemClick(Object item) {
            super.onItemClick(item);
        }

        protected MusicalHolder() {
            super(null);
        }
    }

    class VideoHolder extends BaseViewHolder {
        @BindView(R.id.iv_cover_big)
        RoundedImageView ivCoverBig;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.iv_shop)
        ImageView ivShop;

        @Override
        public void onItemClick(Object item) {
            super.onItemClick(item);
        }

        protected VideoHolder() {
            super(null);
        }
    }

    class SchoolHolder extends BaseViewHolder {
        /**
         * The whole item view is kept so that onBindViewHolder can attach the row-wide click
         * listener to it.
         */
        View rootView;
        @BindView(R.id.iv_cover_big)
        RoundedImageView ivCoverBig;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_agency)
        ImageView iv_agency;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_name)
        TextView tvName;

        public SchoolHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Binding runs against itemView after the base constructor. The inflated layout must
            // therefore contain every annotated id, tv_name included, or construction throws.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClick(Object item) {
            super.onItemClick(item);
        }
    }

    class LessonHolder extends BaseViewHolder {
        View rootView;
        @BindView(R.id.iv_cover_big)
        RoundedImageView ivCoverBig;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_mi)
        TextView tvMi;
        @BindView(R.id.tv_price)
        TextView tv_price;

        public LessonHolder(View itemView) {
            super(itemView);
            // rootView gets the row's click listener in onBindViewHolder. The annotated fields are
            // filled by the bind call that follows.
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClick(Object item) {
            super.onItemClick(item);
        }
    }

    class MechanismHolder extends BaseViewHolder {
        View rootView;
        @BindView(R.id.iv_cover_big)
        RoundedImageView ivCoverBig;
        @BindView(R.id.iv_agency)
        ImageView  iv_agency;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_type)
        TextView tv_type;

        public MechanismHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // This holder is built on index_delivery_item, so that layout has to supply all seven
            // annotated ids.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClick(Object item) {
            super.onItemClick(item);

        }
    }
    /**
     * Callback that showDeleteConfirm runs when the user confirms. Each delete path passes a
     * lambda that removes its own captured position.
     */
    public interface ConfirmListener{
        void onConfirm();

    }
    /**
     * Building the dialog from the adapter's context requires a context that can host a window,
     * such as an Activity. The negative button has no listener, so pressing it only closes the
     * dialog.
     */
    private void showDeleteConfirm(ConfirmListener listener) {
        new AlertDialog.Builder(context)
                .setMessage("确认删除？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();

                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
