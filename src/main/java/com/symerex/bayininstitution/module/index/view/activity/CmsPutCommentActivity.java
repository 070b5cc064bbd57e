/*
 * Comment-entry screen that reads article_id and nickname from the intent and shows the nickname
 * as its header. A watcher on the input updates a counter shown against 400. The title-bar publish
 * action rejects text that is empty after trimming and filters fast repeated clicks through
 * ClickUtils.
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.ClickUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;

public class CmsPutCommentActivity extends BaseActivity {
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_num)
    TextView tvNum;

    String articleId;
    String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_put_comment_act);
        ButterKnife.bind(this);
        articleId = getIntent().getStringExtra("article_id");
        nickname = getIntent().getStringExtra("nickname");

        // initTitle runs after the intent reads because it shows nickname.
        initTitle();
        setTitleWithMenu("发布评论", "发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text made only of whitespace counts as empty: "   " trims to "" and triggers the
                // toast.
                if (StringUtils.isEmpty(etComment.getText().toString().trim())) {
                    ToastUtils.show("请输入评论");
                    return;
                }
                if (ClickUtils.isFastClick()) return;
            }
        });


        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, spaces included, so 12 characters show "12/400". This
                // code only displays the 400 and does not enforce it.
                tvNum.setText(s.length() + "/400");
            }
        });
    }

    private void initTitle() {
        tv_title.setText(nickname);
    }
}
