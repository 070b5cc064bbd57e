/*
 * A dialog pinned to the bottom of the screen lets the user pick a province, then a city in that
 * province, then a district in that city, from three linked list columns. It sends the three picks
 * to a listener when the user confirms. Provinces are fetched once, when the dialog is built.
 * Tapping a province fetches its cities, and tapping a city fetches its districts. The click
 * handlers and the load callbacks share the selected fields and the three lists. A new pick in one
 * column clears the choices and lists below it, and a late answer for a choice that is no longer
 * current is dropped.
 */
package com.symerex.bayininstitution.module.user.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.user.model.CityModel;
import com.symerex.bayininstitution.module.user.view.adapter.CityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 选择城市、地区 dialog
 */
public class ChooseAddressDialog extends Dialog {

    @BindView(R.id.lv_pro)
    ListView lvPro;
    @BindView(R.id.lv_city)
    ListView lvCity;
    @BindView(R.id.lv_country)
    ListView lvCountry;

    /**
     * Kept so the load callbacks can build adapters after the constructor has returned.
     */
    Context context;

    /**
     * These start empty and are replaced by a freshly parsed list on each successful load. Until
     * then, a click handler reads whatever list the field holds at that moment.
     */
    List<CityModel> provinces = new ArrayList<CityModel>();
    List<CityModel> cities = new ArrayList<CityModel>();
    List<CityModel> districts = new ArrayList<CityModel>();

    /**
     * Each adapter stays null until its column's first successful load, which is why the click
     * handlers check for null before notifying.
     */
    CityAdapter provinceAdapter, cityAdapter, districtAdapter;

    /**
     * A null value means nothing is chosen in that column. The confirm button needs all three to
     * be non-null.
     */
    CityModel selectedProvince, selectedCity, selectedDistrict;

    /**
     * While this is null, the OK button does nothing at all, not even dismiss.
     */
    AddressSelectListener listener;

    /**
     * The province request starts here, when the dialog is built, not when it is shown.
     */
    public ChooseAddressDialog(Context context) {
        super(context, R.style.ButtomDialog);
        this.context = context;
        initView();
    }

    private void initView() {
        // The view is inflated without a parent. Its final size comes from the window layout set
        // below, not from the layout root.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_select_address, null);
        // Binding must come before setListeners, because that method dereferences the three bound
        // ListViews at once.
        ButterKnife.bind(this, view);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width, wrap-content height, bottom gravity and a transparent background together
        // make a sheet that sits on the lower edge of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setListeners();
    }

    private void setListeners() {
        lvPro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the province that is already selected returns early, so its cities are
                // not fetched again and the city and district picks stay. Provinces are matched by
                // code, not by object.
                if (selectedProvince != null && selectedProvince.code.equals(provinces.get(position).code)) {
                    return;
                }
                // a new province invalidates the city and district choices
                selectedCity = null;
                selectedDistrict = null;

                // cities is the same list object that cityAdapter was built on. Clearing it and
                // notifying empties the visible city column before the new fetch returns.
                cities.clear();
                if (cityAdapter != null) {
                    cityAdapter.notifyDataSetChanged();
                }
                districts.clear();
                if (districtAdapter != null) {
                    districtAdapter.notifyDataSetChanged();
                }

                // After this loop, exactly one province in the current list has isSelect set to
                // true.
                selectedProvince = provinces.get(position);
                for (CityModel cityModel : provinces) {
                    cityModel.isSelect = false;
                }
                selectedProvince.isSelect = true;
                provinceAdapter.notifyDataSetChanged();
                loadCities(selectedProvince.code);
            }
        });

        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same early return as for provinces: re-tapping the current city keeps the
                // district pick and skips the reload.
                if (selectedCity != null && selectedCity.code.equals(cities.get(position).code)) {
                    return;
                }
                selectedDistrict = null;
                districts.clear();
                if (districtAdapter != null) {
                    districtAdapter.notifyDataSetChanged();
                }

                selectedCity = cities.get(position);
                for (CityModel cityModel : cities) {
                    cityModel.isSelect = false;
                }
                selectedCity.isSelect = true;
                cityAdapter.notifyDataSetChanged();
                loadDistricts(selectedCity.code);
            }
        });

        lvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // District taps have no same-item check and start no load. A repeat tap just sets
                // the flag again.
                selectedDistrict = districts.get(position);
                for (CityModel cityModel : districts) {
                    cityModel.isSelect = false;
                }
                selectedDistrict.isSelect = true;
                districtAdapter.notifyDataSetChanged();
            }
        });
        // The province fetch starts only after all three item listeners are attached.
        loadProvinces();
    }

    private void loadProvinces() {
        // Provinces are requested for the fixed country code "CN". The reply's "stateArr" array is
        // turned back into JSON text and parsed into CityModel objects.
        ApiClient.INSTANCE.getApiService().getCountry("CN")
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        if (result != null) {
                            try {
                                String provincesStr = result.getJSONArray("stateArr").toJSONString();
                                // This replaces the field with a new list instead of filling the
                                // old one, and a new adapter is built on it. Any exception while
                                // reading or parsing is printed, and the column then gets no
                                // adapter.
                                provinces = JSONArray.parseArray(provincesStr, CityModel.class);
                                provinceAdapter = new CityAdapter(context, provinces);
                                lvPro.setAdapter(provinceAdapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String errorMsg) {

                    }
                });
    }

    private void loadCities(String provinceCode) {
        ApiClient.INSTANCE.getApiService().changeState(provinceCode)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // Same handling as provinces. On failure the city column stays empty after
                        // the clear in the click handler. The answer for a province tapped before
                        // the current one is dropped.
                        if (result != null && provinceCode.equals(selectedProvince.code)) {
                            try {
                                // Same pattern as for provinces, but the array is read from the
                                // reply's "cityArr" key.
                                String citiesStr = result.getJSONArray("cityArr").toJSONString();
                                cities = JSONArray.parseArray(citiesStr, CityModel.class);
                                // A new adapter replaces the one on lvCity, so a later province
                                // tap clears this new list.
                                cityAdapter = new CityAdapter(context, cities);
                                lvCity.setAdapter(cityAdapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String errorMsg) {

                    }
                });
    }

    private void loadDistricts(String cityCode) {
        ApiClient.INSTANCE.getApiService().changeCity(cityCode)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // Same handling as provinces. On failure the district column stays empty.
                        // The answer for a city that is no longer selected is dropped.
                        if (result != null && selectedCity != null && cityCode.equals(selectedCity.code)) {
                            try {
                                // The district array is read from the reply's "districtArr" key.
                                String districtsStr = result.getJSONArray("districtArr").toJSONString();
                                districts = JSONArray.parseArray(districtsStr, CityModel.class);
                                districtAdapter = new CityAdapter(context, districts);
                                lvCountry.setAdapter(districtAdapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String errorMsg) {

                    }
                });
    }

    @OnClick({R.id.tv_cancle, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    // All three picks must be set. For example, if a province and a city are
                    // chosen but the districts have not arrived, a toast appears and the dialog
                    // stays open.
                    if (selectedProvince == null || selectedCity == null || selectedDistrict == null) {
                        ToastUtils.show("请先选择省/市/区");
                        return;
                    }
                    // The listener gets the same CityModel objects held in the lists, with their
                    // isSelect flags still set.
                    listener.onAddressSelected(selectedProvince, selectedCity, selectedDistrict);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Call this before the user confirms; otherwise OK has no effect.
     */
    public void setListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    public interface AddressSelectListener {
        void onAddressSelected(CityModel province, CityModel city, CityModel district);
    }

}
