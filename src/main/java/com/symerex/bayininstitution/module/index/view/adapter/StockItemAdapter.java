/*
 * Lists courses as cards with an image, title, tags, price and a toggle, built on
 * BaseRecyclerAdapter. getItemViewType returns 1008 when showEmpty is set, 1009 when there is no
 * data, and otherwise the base type. onCreateItemViewHolder maps these to EmptyViewHolder,
 * LoadingViewHolder or a course card. Tapping a card opens the course details. Tapping the toggle
 * reports the position, course id and flipped is_used value to OnUsedChangeListener, which must be
 * set through setListener before such taps happen.
 */
package com.symerex.bayininstitution.module.index.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.FontUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.EmptyViewHolder;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.LoadingViewHolder;
import com.symerex.bayininstitution.common.views.flowlayout.FlowLayout;
import com.symerex.bayininstitution.common.views.flowlayout.TagAdapter;
import com.symerex.bayininstitution.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.school.model.SchoolCourseListModel;

import java.util.List;

public class StockItemAdapter extends BaseRecyclerAdapter<SchoolCourseListModel> {
    /**
     * Receives toggle taps; it is read only when tvIsUsed is clicked.
     */
    OnUsedChangeListener listener;
    private boolean showEmpty;

    /**
     * Takes priority over data: while true, every position reports type 1008, even when data is
     * present.
     */
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    public StockItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with showEmpty false and data empty, each position reports 1009, so a
        // LoadingViewHolder is built.
        if (showEmpty) {
            return 1008;
        } else if (getData() == null || getData().size() == 0) {
            return 1009;
        } else {

            return super.getItemViewType(position);
        }
    }

    @Override
    public BaseViewHolder<SchoolCourseListModel> onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        // These two values must match those from getItemViewType. Any other type, including the
        // base class's, builds a course card.
        if (i == 1008) {
            return new EmptyViewHolder(viewGroup, getContext());
        } else if (i == 1009) {
            return new LoadingViewHolder(viewGroup, getContext());
        } else {
            return new ViewHolder(viewGroup);
        }
    }

    public void setListener(OnUsedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnUsedChangeListener {
        /**
         * status is the target value: 0 when the course's is_used was 1, otherwise 1.
         */
        void onUsedChanged(int position, String lessonId, String status);
    }

    class ViewHolder extends BaseViewHolder {


        @BindView(R.id.imageView)
        RoundedImageView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tag_flow)
        TagFlowLayout tagFlow;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_price_type)
        TextView tvPriceType;
        @BindView(R.id.tv_is_used)
        TextView tvIsUsed;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.stock_list_item);
        }

        @Override
        public void initView(View itemView) {
            super.initView(itemView);
            // Fills the annotated fields from itemView through
            // StockItemAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(Object object) {
            bindModel((SchoolCourseListModel) object);
        }

        @Override
        public void onItemClick(Object object) {
            openCourse((SchoolCourseListModel) object);
        }

        public void openCourse(final SchoolCourseListModel model) {
            // The base handling runs first, then the course details open for model.id.
            super.onItemClick(model);
            ActivityNavigator.startCurriculumDetails(StockItemAdapter.this.context, model.id);
        }

        public void bindModel(final SchoolCourseListModel model) {
            super.bindData(model);
            ImageLoader.load(model.banner_img_change.image, imageView);
            tvTitle.setText(model.title);
            // lessontags is split by StringUtils.splitPath. Each part becomes one tag inflated
            // from school_type.
            final List<String> lessonTag = StringUtils.splitPath(model.lessontags);
            TagAdapter tagAdapter = new TagAdapter<String>(lessonTag) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {

                    View v = View.inflate(StockItemAdapter.this.context, R.layout.school_type, null);
                    TextView tvTag = (TextView) v.findViewById(R.id.tv_tag);
                    tvTag.setText(s);

                    return v;
                }
            };
            tagFlow.setAdapter(tagAdapter);
            // Only the exact string 1 selects the 707692 background. Any other value, such as 0,
            // gets 009f8a.
            if (model.is_used.equals("1")) {
                tvIsUsed.setText("");
                tvIsUsed.setBackground(StockItemAdapter.this.context.getResources().getDrawable(R.drawable.elipse_707692_r150));
            } else {
                tvIsUsed.setText("");
                tvIsUsed.setBackground(StockItemAdapter.this.context.getResources().getDrawable(R.drawable.elipse_009f8a_r150));
            }
            tvIsUsed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it reflects moves made after binding.
                    // status is flipped from the model captured at bind time.
                    listener.onUsedChanged(getAdapterPosition(), model.id, model.is_used.equals("1") ? "0" : "1");
                }
            });
            FontUtils.applyFont(tvMoney);
            FontUtils.applyFont(tv1);
            // Example: single 0.00 and total 120.00 shows 120.00, and single 30.00 with total 0.00
            // shows 30.00. When both prices are non-zero, the single price is shown. Only the
            // exact text 0.00 counts as zero.
            if (model.single_price.equals("0.00") || model.total_price.equals("0.00")) {
                if (!model.single_price.equals("0.00")) {
                    tvMoney.setText(model.single_price);
                } else {
                    tvMoney.setText(model.total_price);
                }
                tvPriceType.setText("");
            } else {
                tvMoney.setText(model.single_price);
                tvPriceType.setText("");
            }
        }
    }
}
