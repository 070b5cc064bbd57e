/*
 * Lists the user's addresses for two callers: in picker mode a tap records the chosen address and
 * closes the screen, and in management mode a tap opens the editor. The list reloads on every
 * resume, so changes made in the add or edit screens show up on return.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.school.model.AddressRefreshEvent;
import com.symerex.bayininstitution.module.user.model.AddressModel;
import com.symerex.bayininstitution.module.user.view.adapter.AddressAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址列表. With needSelect a tapped address is handed back (AddressRefreshEvent) and the screen
 * closes; otherwise a tap opens it for editing.
 */
public class AddressListActivity extends BaseActivity {

    ListView lvAddress;
    /**
     * Shared with the adapter; it is cleared and refilled in place so the adapter keeps the same
     * reference.
     */
    List<AddressModel.AddressList> addresses = new ArrayList<>();
    boolean needSelect;
    /** Posted once this screen is gone, when the screen that asked has resumed and listens again. */
    AddressRefreshEvent picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        setTitleBar("收货地址");
        needSelect = getIntent().getBooleanExtra("needSelect", false);
        lvAddress = findViewById(R.id.lv_address);
        // The adapter receives the selection mode and the optional selectId extra, which may be
        // null.
        lvAddress.setAdapter(new AddressAdapter(this, addresses, needSelect, getIntent().getStringExtra("selectId")));
        lvAddress.setOnItemClickListener((parent, view, position, id) -> {
            if (needSelect) {
                // Only stored here; the event is posted later, in onDestroy.
                picked = new AddressRefreshEvent();
                picked.addressModel = addresses.get(position);
                finish();
            } else {
                ActivityNavigator.startEditAddress(context, addresses.get(position));
            }
        });
        // Passes addresses.isEmpty(), which reflects the most recently loaded list.
        findViewById(R.id.tv_add).setOnClickListener(v -> ActivityNavigator.startAddAddress(context, addresses.isEmpty()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate also picks up addresses added or changed in the
        // screens opened from this one.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving without a pick keeps picked null, so nothing is posted.
        if (picked != null) {
            EventBus.getDefault().post(picked);
        }
    }

    private void loadData() {
        ApiClient.INSTANCE.getApiService().getAddressList()
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<AddressModel>() {
                    @Override
                    public void onSuccess(AddressModel data) {
                        // The list is cleared before the null check, so an empty or null response
                        // empties the list on screen.
                        addresses.clear();
                        if (data != null && data.addressList != null) {
                            addresses.addAll(data.addressList);
                        }
                        ((AddressAdapter) lvAddress.getAdapter()).notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
