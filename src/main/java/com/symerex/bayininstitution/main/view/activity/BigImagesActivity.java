/*
 * Shows full-screen images from the URL list in the starting intent, one PhotoFragment per page,
 * with a text indicator of the current page number and the total, starting at the given index.
 */
package com.symerex.bayininstitution.main.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.views.viewpager.HackyViewPager;
import com.symerex.bayininstitution.main.view.photo.PhotoFragment;

import java.util.ArrayList;

/**
 * @describe:显示大图
 */
public class BigImagesActivity extends BaseActivity {

    private int currentIndex;
    @BindView(R.id.view_pager)
    HackyViewPager mPager;
    @BindView(R.id.indicator)
    TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_big_images);
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.c_1B1B1B));

        currentIndex = getIntent().getIntExtra("image_index", 0);
        // May be null; the adapter then reports zero pages.
        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("image_urls");

        ImagePagerAdapter mAdapter = new BigImagesActivity.ImagePagerAdapter(getSupportFragmentManager(), imageUrls);
        mPager.setAdapter(mAdapter);

        // The indicator starts at 1 whatever the start index is; setCurrentItem below fires
        // onPageSelected, which rebuilds it, only when the index differs from the current item 0.
        // For index 2 and five URLs it is rebuilt with 3 and 5.
        CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
        indicator.setText(text);
        // 更新下标
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                CharSequence text = getString(R.string.viewpager_indicator, position + 1, mPager.getAdapter().getCount());
                indicator.setText(text);
            }

        });
        if (savedInstanceState != null) {
            // A saved position overrides the intent index; if the key is missing getInt returns 0.
            currentIndex = savedInstanceState.getInt("STATE_POSITION");
        }
        mPager.setCurrentItem(currentIndex);
    }


    class ImagePagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<String> imageUrls;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> imageUrls) {
            super(fm);
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            // A null list counts as empty instead of throwing.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built per position; the state adapter destroys pages that leave
            // the offscreen range and rebuilds them here.
            return PhotoFragment.newInstance(imageUrls.get(position));

        }

    }

}
