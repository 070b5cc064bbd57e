/*
 * Shows the user's verification requests as plain text rows and offers two buttons that open the
 * commit screen in mode 1 or mode 2. The list is fetched with the session token on every resume,
 * so a request sent from the commit screen appears on return. The rows are strings in a list
 * shared with a stock ArrayAdapter, which is notified after each refill.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.user.model.AuthModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户管理--认证: the user's verification requests, and the two ways to send one (type 1 by an
 * authenticator, type 2 by a school code).
 */
public class AuthActivity extends BaseActivity {

    /**
     * Backs the adapter and holds display strings, not the Auth objects.
     */
    List<String> rows = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        setTitleBar("认证");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.lv_auth)).setAdapter(adapter);
        findViewById(R.id.tv_auth_person).setOnClickListener(v -> ActivityNavigator.startSchoolCommit(context, 1));
        findViewById(R.id.tv_auth_school).setOnClickListener(v -> ActivityNavigator.startSchoolCommit(context, 2));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the list is rebuilt after returning from the commit screen.
        ApiClient.INSTANCE.getApiService().getAuthList(UserSession.getInstance().getValidToken())
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<AuthModel>() {
                    @Override
                    public void onSuccess(AuthModel data) {
                        rows.clear();
                        for (AuthModel.Auth auth : data.list) {
                            // Status "1" reads as 已认证 and any other value, including null, as 审核中;
                            // for example, authenticator X with status "0" becomes "X  审核中".
                            rows.add(auth.authenticator + ("1".equals(auth.status) ? "  已认证" : "  审核中"));
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
