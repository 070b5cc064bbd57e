/*
 * Feeds the home screen's RecyclerView with IndexCmsModel items, and the first two rows become
 * fixed sections. getItemViewType maps position 0 to a banner carousel and position 1 to a message
 * list, and onCreateItemViewHolder turns each type into its holder. Every other position gets a
 * plain row that opens the item's detail page when clicked. Banner and message data are not in the
 * adapter's item list: they come in through setBannerList and setNewsMsgList and are read only
 * when a holder binds. Banner shortcuts check the session token and the stored institution state
 * before they navigate.
 */
package com.symerex.bayininstitution.module.index.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.DensityUtils;
import com.symerex.bayininstitution.common.utils.PreferenceHelper;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.BannerImageLoader;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.index.model.IndexCmsModel;
import com.symerex.bayininstitution.module.newsmsg.model.PushMessage;
import com.symerex.bayininstitution.module.school.model.SchoolBannerModel;

import java.util.ArrayList;
import java.util.List;

public class IndexAdapter extends BaseRecyclerAdapter<IndexCmsModel> {

    List<SchoolBannerModel> bannerList = new ArrayList<>();
    private List<PushMessage> newsMsgList = new ArrayList<>();    //消息列表

    public IndexAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 get the fixed types whatever model sits there. Those models still
        // reach bindData, but the two holders show their own lists, and other positions take the
        // base adapter's type.
        if (position == 0) {
            return 1000;
        }else if (position == 1) {
            return 1001;
        }else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public BaseViewHolder<IndexCmsModel> onCreateItemViewHolder(ViewGroup parent, int viewType) {

        // Any other type, including whatever the base adapter returns, falls through to
        // DefaultViewHolder.
        switch (viewType) {
            case 1000:
                return new BannerViewHolder(parent);
            case 1001:
                return new SchoolViewHolder(parent);
            default:
                return new DefaultViewHolder(parent);
        }
    }

    /**
     * Stores the reference as given, and the banner row reads it on its next bind. A null list
     * gives an empty carousel, because bindData checks for it.
     */
    public void setBannerList(List<SchoolBannerModel> bannerList) {
        this.bannerList = bannerList;
    }

    public void setNewsMsgList(List<PushMessage> newsMsgList) {
        this.newsMsgList = newsMsgList;
    }

    /**
     * Message section at position 1: a header image, a "more" link that opens the message screen,
     * and a nested list of newsMsgList.
     */
    class SchoolViewHolder extends BaseViewHolder<IndexCmsModel> {
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.tv_title)
        ImageView tvTitle;
        @BindView(R.id.ll_more)
        RelativeLayout llMore;
        @BindView(R.id.gridview)
        RecyclerView gridview;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.tv_more)
        TextView tvMore;

        public SchoolViewHolder(ViewGroup parent) {
            super(parent, R.layout.index_school);
        }

        @Override
        public void initView(View view) {
            super.initView(view);
            ButterKnife.bind(this, view);
            // The top spacer is shown and the bottom one hidden once, when the views are created,
            // not on each bind.
            viewTop.setVisibility(View.VISIBLE);
            viewBottom.setVisibility(View.GONE);
        }

        @Override
        public void bindData(IndexCmsModel data) {   //数据绑定到ViewHolder中
            super.bindData(data);
            // A new layout manager and adapter are created on every bind, so the message list
            // shown is the one held at bind time, empty until setNewsMsgList is called.
            gridview.setLayoutManager(new LinearLayoutManager(context));
            NewsMsgAdapter adapter = new NewsMsgAdapter(context, newsMsgList);
            gridview.setAdapter(adapter);
        }

        @OnClick(R.id.tv_more)
        public void onClicks() {
            ActivityNavigator.startNewMsg(context);
        }
    }

    /**
     * Plain row for every position from 2 on. Its bindData adds nothing beyond the base class.
     */
    class DefaultViewHolder extends BaseViewHolder<IndexCmsModel> {   //继承自BaseViewHolder

        public DefaultViewHolder(ViewGroup parent) {
            super(parent, R.layout.index_item);
        }

        @Override
        public void initView(View view) {   //重写onViewCreated方法
            super.initView(view);
            ButterKnife.bind(this, view);  //butterKnife绑定控件
        }

        @Override
        public void bindData(IndexCmsModel indexCmsModel) {   //数据绑定到ViewHolder中
            super.bindData(indexCmsModel);

        }

        @Override
        public void onItemClick(IndexCmsModel indexCmsModel) {
            super.onItemClick(indexCmsModel);
            // Hands the clicked model itself to the detail screen.
            ActivityNavigator.startCmsDetail(context, indexCmsModel);
        }
    }

    /**
     * Banner row at position 0: a carousel built from bannerList with its own row of dot
     * indicators, plus three shortcut entries handled by onViewClicked.
     */
    class BannerViewHolder extends BaseViewHolder<IndexCmsModel> {
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.banner_dots)
        LinearLayout bannerDots;

        public BannerViewHolder(ViewGroup parent) {
            super(parent, R.layout.index_teacher_banner);
        }

        @Override
        public void initView(View view) {
            super.initView(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(IndexCmsModel data) {   //数据绑定到ViewHolder中
            super.bindData(data);
            List<String> bannerPics = new ArrayList<>();
            // Builds one image string per banner in list order, so carousel page i matches
            // bannerList index i, which onBannerClick relies on.
            if (bannerList != null && bannerList.size() > 0) {
                for (SchoolBannerModel banner : bannerList) {
                    bannerPics.add(banner.image);
                }
            }
            //设置图片加载器
            banner.setImageLoader(new BannerImageLoader());
            //设置banner样式
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            //设置图片集合
            banner.setImages(bannerPics);
            //设置点击监听
            banner.setOnBannerListener(position -> onBannerClick(position));

            // The library's indicator is turned off, so this listener keeps bannerDots in step. It
            // gives the selected page's dot the selected drawable, and selectDot resets the
            // others. Any exception from the lookup or the cast is printed and otherwise ignored.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        ((ImageView) bannerDots.getChildAt(position)).setImageResource(R.drawable.dot_selected);
                        selectDot(position);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // The dots are rebuilt from the same picture count on each bind, so their number
            // matches the carousel pages.
            initDots(bannerPics.size());
            //设置轮播时间
            banner.setDelayTime(4000);


            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }

        /**
         * Picks a destination from the banner's type string. Type "1" opens intro as a full URL,
         * "2" puts ServerUrls.frontHost in front of intro, and "3" to "6" pass url to four detail
         * screens. Types 1 and 2 do nothing when intro is empty, and any other type does nothing
         * at all.
         */
        private void onBannerClick(int position) {
            SchoolBannerModel bannerModel = bannerList.get(position);
            switch(bannerModel.type) {
                case "1":   // 内容详情
                    if (StringUtils.isNotEmpty(bannerModel.intro)) {
                        ActivityNavigator.startWebUrlWithJson(context, bannerList.get(position).intro, "");
                    }
                    break;
                case "2":
                    if (StringUtils.isNotEmpty(bannerModel.intro)) {
                        ActivityNavigator.startWebUrlWithJson(context, ServerUrls.frontHost + bannerList.get(position).intro, "");
                    }
                    break;
                case "3":   //课程详情
                    ActivityNavigator.startCurriculumDetails(context,bannerModel.url);
                    break;
                case "4":   //机构详情
                    ActivityNavigator.startSchoolDetail(context, bannerModel.url);
                    break;
                case "5":   //公办机构详情
                    ActivityNavigator.startSchoolDetails(context, bannerModel.url);
                    break;
                case "6":   //老师详情
                    ActivityNavigator.startTeacherDetails(context,bannerModel.url);
                    break;
            }

        }

        //初始化点数
        private void initDots(int size) {
            // One LayoutParams with a 5 dp right margin is shared by every dot, and removeAllViews
            // stops dots piling up on rebind. Dot 0 starts selected to match the first page, so
            // size 3 gives selected, plain, plain.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DensityUtils.dp2px(IndexAdapter.this.getContext(), 5.0f);
            bannerDots.removeAllViews();
            for (int i = 0; i < size; i++) {
                ImageView dotView = new ImageView(IndexAdapter.this.getContext());
                if (i == 0) {
                    dotView.setImageResource(R.drawable.dot_selected);
                } else {
                    dotView.setImageResource(R.drawable.dot);
                }
                bannerDots.addView(dotView, params);
            }
        }

        /**
         * Resets every dot except select to the plain drawable. It leaves select untouched, so the
         * caller must set that dot first, as onPageSelected does.
         */
        private void selectDot(int select) {
            int count = bannerDots.getChildCount();
            for (int i = 0; i < count; i++) {
                if (i != select) {
                    ((ImageView) bannerDots.getChildAt(i)).setImageResource(R.drawable.dot);
                }
            }

        }

        @OnClick({R.id.ll_authentication, R.id.ll_lookagency, R.id.ll_resume})
        public void onViewClicked(View view) {
            // Without a valid token, all three shortcuts open login instead of their target.
            if (StringUtils.isEmpty(UserSession.getInstance().getValidToken())) {
                ActivityNavigator.startLoginNewTask(context);
            }else{
                switch (view.getId()) {
                    case R.id.ll_authentication:    //机构认证
                        ActivityNavigator.startWebUrl(context, ServerUrls.frontHost + "institution/auth.html");

                        break;
                    case R.id.ll_lookagency:    //查询机构
                        //判断用户是否有机构id
                        if (StringUtils.isNotEmpty(PreferenceHelper.getInstance().getString(Constants.insIdKey, ""))) {
                          //  判断机构是否审核
                            if(PreferenceHelper.getInstance().getString(Constants.insVerifyKey, "").equals("1")){
                                // Reached only when an institution id is stored and its verify
                                // value equals "1". Otherwise a toast explains which of the two
                                // checks failed.
                                ActivityNavigator.startLookagency(context);
                            }else{
                                ToastUtils.show("机构正在认证审核,请稍后");
                            }
                        }else {
                            ToastUtils.show("请先完成机构入住");
                        }

                        break;
                    case R.id.ll_resume:        //在线简历
                        // Same id and verify checks as the lookagency case, but this one leads to
                        // the institution manager.
                        if (StringUtils.isNotEmpty(PreferenceHelper.getInstance().getString(Constants.insIdKey, ""))) {
                            if(PreferenceHelper.getInstance().getString(Constants.insVerifyKey, "").equals("1")){
                                ActivityNavigator.startInstitutionManager(context);
                            }else{
                                ToastUtils.show("机构正在认证审核,请稍后");
                            }
                        }else {
                            ToastUtils.show("请先完成机构入住");
                        }

                        break;
                }
            }


        }
    }
}
