/*
 * Shows one store article. onCreate binds the views, reads the article id from the intent and
 * fetches the detail, then fills in the title, time, like count and body. The body HTML is parsed
 * with Jsoup, and its body element is handed to a DivView that is appended to the content layout.
 * Tapping the like label posts a like and replaces the count with the one the server returns.
 */
package com.symerex.bayininstitution.module.musical.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.mediumtextview.DivView;
import com.symerex.bayininstitution.module.musical.model.ArticleDetailModel;

import org.jsoup.Jsoup;

/**
 * 文章详情: an article of the store, its body laid out element by element, and its like.
 */
public class DiaryDetailActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvTime;
    LinearLayout llContent;
    TextView tvLike;

    /**
     * Read once in onCreate and reused by onLikeClicked, so a like always targets the article on
     * screen.
     */
    String articleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diary_detail_act);
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        llContent = findViewById(R.id.ll_content);
        tvLike = findViewById(R.id.tv_like);
        findViewById(R.id.tv_like).setOnClickListener(v -> onLikeClicked());
        setTitleBar("文章详情");
        // The extra key must match exactly what the launching code puts, spelled as written here.
        articleId = getIntent().getStringExtra("artcile_id");
        ApiClient.INSTANCE.getApiService().getArticleDetail(articleId)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<ArticleDetailModel>() {
                    @Override
                    public void onSuccess(ArticleDetailModel model) {
                        tvTitle.setText(model.title);
                        tvTime.setText(model.add_time);
                        tvLike.setText("点赞 " + model.like_count);
                        // Each successful load adds another DivView instead of replacing the old
                        // one, so the content layout holds one view per loaded detail.
                        llContent.addView(new DivView(context, Jsoup.parse(model.content).body()));
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    public void onLikeClicked() {
        ApiClient.INSTANCE.getApiService().likeArticle(articleId)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // The count comes from the like response rather than a local increment, so
                        // it shows the server's value. The same "点赞 " prefix is used as in the
                        // detail load.
                        tvLike.setText("点赞 " + data.getString("like_count"));
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
