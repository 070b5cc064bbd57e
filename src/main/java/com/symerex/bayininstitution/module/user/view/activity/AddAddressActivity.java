/*
 * Drives one address form used both to create and to edit an address. onCreate reads an optional
 * "address" extra and, when it is present, fills the fields and shows the delete and set-default
 * buttons. The area picker fills a map of region codes, which save merges with the typed fields
 * into one saveAddress request; delete and set-default send their own requests. All three go
 * through submit, which closes the screen on success and shows the message as a toast on failure.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.model.BaseModel;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.user.model.AddressModel;
import com.symerex.bayininstitution.module.user.view.dialog.ChooseAddressDialog;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增地址; with an "address" extra (EditAddressActivity) the same form edits, deletes or makes
 * that address the default.
 */
public class AddAddressActivity extends BaseActivity {

    EditText etName;
    EditText etPhone;
    EditText etStreet;
    TextView tvArea;
    /**
     * Null when creating; its presence decides the title, the extra buttons and whether save sends
     * an address_id.
     */
    AddressModel.AddressList address;
    /**
     * Holds the region codes from the picker and stays empty until the user picks an area, so an
     * edit that never reopens the picker sends no codes.
     */
    Map<String, String> area = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        address = (AddressModel.AddressList) getIntent().getSerializableExtra("address");
        setTitleBar(address == null ? "新增地址" : "编辑地址");
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etStreet = findViewById(R.id.et_street);
        tvArea = findViewById(R.id.tv_area);
        if (address != null) {
            // Shows first_name plus last_name as one name; save then sends the whole text as
            // first_name with an empty last_name.
            etName.setText(address.first_name + (address.last_name == null ? "" : address.last_name));
            etPhone.setText(address.telephone);
            etStreet.setText(address.street1);
            tvArea.setText(address.street2);
            findViewById(R.id.tv_delete).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_default).setVisibility(View.VISIBLE);
        }
        tvArea.setOnClickListener(v -> {
            ChooseAddressDialog dialog = new ChooseAddressDialog(context);
            dialog.setListener((province, city, district) -> {
                // Joins the names with no separator; for example, names "X", "Y" and "Z" give
                // "XYZ", and save later sends that text as street2.
                tvArea.setText(province.name + city.name + district.name);
                // The country is fixed to "CN"; state, city and district carry the picker's codes.
                area.put("country", "CN");
                area.put("state", province.code);
                area.put("city", city.code);
                area.put("district", district.code);
            });
            dialog.show();
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        // Relies on address being set; onCreate makes this button visible only when the extra was
        // present.
        findViewById(R.id.tv_delete).setOnClickListener(v ->
                submit(ApiClient.INSTANCE.getApiService().removeAddress(address.address_id)));
        // Unlike removeAddress, this call also passes the session token.
        findViewById(R.id.tv_default).setOnClickListener(v ->
                submit(ApiClient.INSTANCE.getApiService().getAddressSetDefault(UserSession.getInstance().getValidToken(), address.address_id)));
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String street = etStreet.getText().toString().trim();
        // The area is checked through its shown text, so an address being edited passes even if
        // the picker was never opened.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(phone) || StringUtils.isEmpty(street)
                || StringUtils.isEmpty(tvArea.getText().toString())) {
            ToastUtils.show("请填写完整的地址信息");
            return;
        }
        // Copies the region codes first so the typed fields below are added to them.
        Map<String, String> params = new HashMap<>(area);
        params.put("first_name", name);
        // Always empty, because the whole name goes into first_name.
        params.put("last_name", "");
        params.put("telephone", phone);
        params.put("street1", street);
        params.put("street2", tvArea.getText().toString());
        // Editing sends the existing address_id; is_default is sent only for a new address opened
        // with the isdefault extra set to true.
        if (address != null) {
            params.put("address_id", address.address_id);
        } else if (getIntent().getBooleanExtra("isdefault", false)) {
            params.put("is_default", "1");
        }
        submit(ApiClient.INSTANCE.getApiService().saveAddress(params));
    }

    /**
     * Shared by save, delete and set-default; any success finishes the screen, whatever the data.
     */
    private void submit(Observable<BaseModel<Object>> call) {
        call.compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        finish();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
