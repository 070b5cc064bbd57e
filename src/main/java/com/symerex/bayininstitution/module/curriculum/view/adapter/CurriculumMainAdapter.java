/*
 * Feeds the curriculum main list: position 0 is a banner carousel built from banners, position 1 a
 * horizontal row of popularCourses, and other positions course cards bound from the base adapter's
 * entity. getItemViewType picks the type by position, and onCreateItemViewHolder maps it to one of
 * three holders. Each holder binds its views with ButterKnife in initView and fills them in
 * bindData. The banner and popular rows ignore their entity and read the adapter's two lists
 * instead. The setters only replace those lists, so new data shows once the rows are bound again.
 */
package com.symerex.bayininstitution.module.curriculum.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.DensityUtils;
import com.symerex.bayininstitution.common.utils.FontUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.flowlayout.FlowLayout;
import com.symerex.bayininstitution.common.views.flowlayout.TagAdapter;
import com.symerex.bayininstitution.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.school.model.SchoolBannerModel;
import com.symerex.bayininstitution.module.school.model.SchoolCourseListModel;

import java.util.ArrayList;
import java.util.List;

public class CurriculumMainAdapter extends BaseRecyclerAdapter<SchoolCourseListModel> {
    /**
     * Starts empty, so a banner row bound before setBanners shows no images; passing null to
     * setBanners would make the banner loop throw.
     */
    List<SchoolBannerModel> banners = new ArrayList<>();
    /**
     * Handed to a new LessonAdapter each time the popular row is bound.
     */
    List<SchoolCourseListModel> popularCourses = new ArrayList<>();

    public CurriculumMainAdapter(Context context) {
        super(context);
    }

    /**
     * The count comes straight from the base adapter, so the banner and popular rows take up
     * positions 0 and 1 of that count instead of being added to it.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    @Override
    public int getItemViewType(int position) {//设置type

        // These two type codes must match the cases in onCreateItemViewHolder; every other
        // position uses the base adapter's type.
        if (position == 0) {
            return 1000;
        } else if (position == 1) {
            return 1001;
        }
        return super.getItemViewType(position);
    }

    /**
     * Any type other than the two codes, including whatever the base adapter returns, gets a
     * course card.
     */
    @Override
    public BaseViewHolder<SchoolCourseListModel> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1000:
                return new BannerViewHolder(parent);
            case 1001:
                return new PopularViewHolder(parent);
            default:
                return new ViewHolder(parent);
        }
    }

    /**
     * Only swaps the reference; nothing is redrawn until the banner row is bound again.
     */
    public void setBanners(List<SchoolBannerModel> banners) {
        this.banners = banners;
    }

    public void setPopularCourses(List<SchoolCourseListModel> popularCourses) {
        this.popularCourses = popularCourses;
    }

    class ViewHolder extends BaseViewHolder<SchoolCourseListModel> {
        @BindView(R.id.ll_more)
        TextView llMore;
        @BindView(R.id.imageView)
        RoundedImageView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tag_flow)
        TagFlowLayout tagFlow;
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_price_type)
        TextView tvPriceType;
        @BindView(R.id.tv_1)
        TextView tvUnit;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.curriculum_base);
        }

        @Override
        public void initView(View itemView) {
            super.initView(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(SchoolCourseListModel entity) {
            super.bindData(entity);
            // Any exception while binding is caught and printed. Views after the failing step keep
            // whatever the recycled holder showed before; a missing image or price clears its view
            // instead of throwing.
            try {
                // Position 2 is the first card after the banner and popular rows, so only that
                // card shows llMore.
                if (getAdapterPosition() == 2) {
                    llMore.setVisibility(View.VISIBLE);
                } else {
                    llMore.setVisibility(View.GONE);
                }
                ImageLoader.load(entity.banner_img_change == null ? null : entity.banner_img_change.image, imageView);
                // lessontags is split into tag strings, and each tag gets its own view from the
                // school_type layout below.
                List mVals = StringUtils.splitPath(entity.lessontags);

                // A fresh TagAdapter is set on each bind, replacing the tags the recycled card
                // showed before.
                tagFlow.setAdapter(new TagAdapter<String>(mVals) {
                    @Override
                    public View getView(FlowLayout parent, int position, String tag) {
                        View view = View.inflate(CurriculumMainAdapter.this.context, R.layout.school_type, null);
                        TextView textView = view.findViewById(R.id.tv_tag);
                        textView.setText(tag);
                        return view;
                    }
                });

                tvTitle.setText(entity.title);
                // With no institution the name is left as it was, so a recycled card can keep
                // another course's school name.
                if (entity.institution_id_change != null) {
                    tvSchoolName.setText(entity.institution_id_change.title);
                }
                FontUtils.applyFont(tvMoney);
                FontUtils.applyFont(tvUnit);
                // Price rule: if both prices are set, the single price is shown as "from".
                // Example: "50.00" and "800.00" show "50.00 元起". If the single price is "0.00",
                // the total is shown, e.g. "800.00 元". The test is an exact string match, so "0"
                // and a missing price count as set.
                if (!"0.00".equals(entity.single_price) && !"0.00".equals(entity.total_price)) {
                    tvMoney.setText(entity.single_price);
                    tvPriceType.setText(" 元起");
                } else if (!"0.00".equals(entity.single_price)) {
                    tvMoney.setText(entity.single_price);
                    tvPriceType.setText(" 元");
                } else {
                    tvMoney.setText(entity.total_price);
                    tvPriceType.setText(" 元");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Opens the detail screen for the tapped card's course id.
         */
        @Override
        public void onItemClick(SchoolCourseListModel entity) {
            super.onItemClick(entity);
            ActivityNavigator.startCurriculumDetails(CurriculumMainAdapter.this.context, entity.id);
        }
    }

    class PopularViewHolder extends BaseViewHolder<SchoolCourseListModel> {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public PopularViewHolder(ViewGroup parent) {
            super(parent, R.layout.popular_curriculum);

        }

        @Override
        public void initView(View itemView) {
            super.initView(itemView);
            ButterKnife.bind(this, itemView);
            // Turning focus off keeps the nested list from taking focus away from the outer list.
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);
            // Popular courses scroll sideways inside this one row.
            LinearLayoutManager manager = new LinearLayoutManager(CurriculumMainAdapter.this.context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
        }

        @Override
        public void bindData(SchoolCourseListModel entity) {
            super.bindData(entity);
            // A new adapter is built on each bind, so it picks up whatever list setPopularCourses
            // last stored.
            LessonAdapter lessonAdapter = new LessonAdapter(CurriculumMainAdapter.this.context, popularCourses);
            recyclerView.setAdapter(lessonAdapter);
        }
    }

    class BannerViewHolder extends BaseViewHolder<SchoolCourseListModel> {
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.banner_dots)
        LinearLayout dots;

        public BannerViewHolder(ViewGroup parent) {
            super(parent, R.layout.recommend_banner);

        }

        @Override
        public void initView(View itemView) {
            super.initView(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(SchoolCourseListModel entity) {
            super.bindData(entity);
            // images keeps the order of banners, so one carousel position indexes both lists;
            // onBannerClick relies on that.
            List<String> images = new ArrayList<>();
            for (SchoolBannerModel b : banners) {
                images.add(b.image);
            }
            banner.setImageLoader(new ImageLoader());
            banner.setImages(images);
            // The carousel's own indicator is turned off; the dots row built by initDots is shown
            // instead.
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);

            banner.setIndicatorGravity(BannerConfig.CENTER);
            // Each page stays for 3000 ms before the carousel moves on.
            banner.setDelayTime(3000);
            banner.setOnBannerListener(position -> onBannerClick(position));

            banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The selected dot is highlighted first, then updateDots resets every other
                    // one. A position with no matching dot makes getChildAt return null, and the
                    // resulting exception is caught and printed.
                    try {
                        ((ImageView) dots.getChildAt(position)).setImageDrawable(CurriculumMainAdapter.this.context.getResources()
                                .getDrawable(R.drawable.dot_selected));
                        updateDots(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //banner设置方法全部调用完毕时最后Start

            banner.start();
            // The dots are rebuilt on every bind, which resets the highlight to the first dot.
            initDots(images.size());
        }

        /**
         * Opens the banner's intro as a web page with an empty title, and does nothing for a
         * banner without an intro. position must be within banners.
         */
        private void onBannerClick(int position) {
            if (StringUtils.isNotEmpty(banners.get(position).intro)) {
                ActivityNavigator.startWebUrlTitle(CurriculumMainAdapter.this.context, "", banners.get(position).intro);
            }
        }

        /**
         * 初始化小圆点
         *
         * @param size
         */
        private void initDots(int size) {

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 5 dp gap to the right of every dot, converted to pixels for this screen.
            params.rightMargin = DensityUtils.dp2px(CurriculumMainAdapter.this.getContext(), 5);
            // Clearing first keeps repeated binds from stacking extra dots; for example, binding
            // three banners twice still leaves three dots, with the first one selected.
            dots.removeAllViews();
            for (int i = 0; i < size; i++) {
                ImageView dot = new ImageView(CurriculumMainAdapter.this.getContext());
                if (i == 0) {
                    dot.setImageResource(R.drawable.dot_selected);
                } else {
                    dot.setImageResource(R.drawable.dot);
                }
                dots.addView(dot, params);
            }
        }

        /**
         * 刷新指定小圆点
         *
         * @param selectIndex
         */
        private void updateDots(int selectIndex) {
            // Only unselected dots are touched; the caller has already set the selected one, so
            // its image is kept.
            int child = dots.getChildCount();
            for (int i = 0; i < child; i++) {
                if (i != selectIndex) {
                    ImageView imageView = (ImageView) dots.getChildAt(i);
                    imageView.setImageResource(R.drawable.dot);
                }
            }
        }
    }
}
