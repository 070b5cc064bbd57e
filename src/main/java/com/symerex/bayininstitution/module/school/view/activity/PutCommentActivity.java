/*
 * Lets the user review a bought item. The screen shows the seller and goods from the intent
 * extras. The title-bar menu button checks the text, then sends the star count, text and review
 * grade to submitReview. On success it tells listeners to reload comments and closes. Nothing is
 * sent while the text is blank.
 */
package com.symerex.bayininstitution.module.school.view.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.module.school.model.CommentRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Rates a bought goods item with stars and a text; 4-5 stars are a good review ("1"), 3 a middle
 * one ("2"), fewer a bad one ("3").
 */
public class PutCommentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_comment);
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("sellerName"));
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("goodsName"));
        ImageLoader.load(getIntent().getStringExtra("sellerImg"), (ImageView) findViewById(R.id.iv_image));
        RatingBar ratingBar = findViewById(R.id.rating_bar);
        EditText etComment = findViewById(R.id.et_comment);
        // The menu lambda reads the views each time it runs, so it sends what is shown at the
        // moment of the tap.
        setTitleWithMenu("发表评论", "发布", v -> {
            String content = etComment.getText().toString().trim();
            // The text is trimmed first, so input of only whitespace counts as empty and shows the
            // toast.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.show("请输入评论");
                return;
            }
            // The cast drops any half star: a rating of 3.5 sends "3" with the middle grade "2",
            // and 0 sends "0" with the bad grade "3".
            int star = (int) ratingBar.getRating();
            ApiClient.INSTANCE.getApiService().submitReview(getIntent().getStringExtra("product_id"), String.valueOf(star), content,
                    star >= 4 ? "1" : star == 3 ? "2" : "3")
                    .compose(ApiClient.INSTANCE.schedulerTransformer())
                    .subscribe(new ApiObserver<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject data) {
                            // Posted before finish so a comment list still alive behind this
                            // screen can refresh.
                            EventBus.getDefault().post(new CommentRefreshEvent());
                            finish();
                        }

                        @Override
                        public void onError(String code, String msg) {
                            // On failure the screen stays open with the text kept, so the user can
                            // tap again.
                            ToastUtils.show(msg);
                        }
                    });
        });
    }
}
