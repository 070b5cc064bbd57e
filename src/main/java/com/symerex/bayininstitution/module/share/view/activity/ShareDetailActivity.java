/*
 * Rental screen for one shared instrument. onCreate rebuilds the goods from the JSON extra, hands
 * that same object to the detail fragment, and sets up the date picker and a six-column grid of
 * hour slots. Picking a date fills the grid from the goods' valid dates, and tapping a slot
 * toggles it. rent joins the picked hours into spans and creates a cart entry through
 * createQinfangCart. On success it posts the goods as a sticky event and opens order confirmation
 * with the returned rec_id.
 */
package com.symerex.bayininstitution.module.share.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.share.model.ChooseTimeModel;
import com.symerex.bayininstitution.module.share.model.ShareHouseGoodsModel;
import com.symerex.bayininstitution.module.share.view.dialog.DatePickerFragment;
import com.symerex.bayininstitution.module.share.view.fragment.ShareDetailFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One shared instrument (the list row in "goods") shown by ShareDetailFragment. The user picks a
 * date and hours of that date's business hours; renting makes the rental record for them and
 * opens the order confirmation with the goods.
 */
public class ShareDetailActivity extends BaseActivity {
    /**
     * The one goods object shared by the fragment, the date picker, showHours and rent; the picker
     * writes chooseDate and rent writes chooseHours.
     */
    ShareHouseGoodsModel goods;
    /**
     * The hour slots of the picked date; empty until a date is chosen.
     */
    BaseRecyclerAdapter<ChooseTimeModel> hours;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_detail_act);
        // The raw row is kept after mapping so goods_name can be read from it into cat_name, which
        // becomes the title.
        JSONObject row = JSON.parseObject(getIntent().getStringExtra("goods"));
        goods = row.toJavaObject(ShareHouseGoodsModel.class);
        goods.cat_name = row.getString("goods_name");
        // The total starts out as the unit price.
        goods.totalPrice = goods.shop_price;
        setTitleBar(goods.cat_name);
        ShareDetailFragment fragment = new ShareDetailFragment();
        // The fragment gets this same object, not a copy, so later writes to it are seen there.
        fragment.goods = goods;
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        findViewById(R.id.tv_rent).setOnClickListener(v -> rent());
        TextView tvDate = findViewById(R.id.tv_date);
        tvDate.setOnClickListener(v -> {
            DatePickerFragment picker = new DatePickerFragment();
            picker.setListener((year, month, day) -> {
                // The month is treated as zero-based and zero-padded, so month 2 and day 7 give
                // "-03-07" after the year.
                goods.chooseDate = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day);
                tvDate.setText(goods.chooseDate);
                // Each new date rebuilds all 24 slots, dropping any earlier picks.
                showHours();
            });
            picker.show(getSupportFragmentManager(), "date");
        });
        hours = new BaseRecyclerAdapter<ChooseTimeModel>(this) {
            @Override
            public BaseViewHolder<ChooseTimeModel> onCreateItemViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER);
                // Padding is in pixels: 16 above and 16 below each hour label.
                view.setPadding(0, 16, 0, 16);
                return new BaseViewHolder<ChooseTimeModel>(view) {
                    @Override
                    public void bindData(ChooseTimeModel item) {
                        view.setText(String.format(Locale.US, "%02d:00", item.hour));
                        // Invalid hours are grey and selected ones get the primary color as
                        // background.
                        view.setTextColor(getResources().getColor(item.invalid ? R.color.textGray : R.color.black));
                        view.setBackgroundResource(item.select ? R.color.colorPrimary : R.color.transparent);
                    }

                    @Override
                    public void onItemClick(ChooseTimeModel item) {
                        // Invalid hours ignore taps, so they can never become selected.
                        if (item.invalid) return;
                        item.select = !item.select;
                        // The whole grid is redrawn after each toggle.
                        hours.notifyDataSetChanged();
                    }
                };
            }
        };
        RecyclerView rvHours = findViewById(R.id.rv_hours);
        rvHours.setLayoutManager(new GridLayoutManager(this, 6));
        rvHours.setAdapter(hours);
    }

    /**
     * One slot an hour of the day; those outside the picked date's business hours ("09:00-18:00")
     * are invalid, all of them when the date has none.
     */
    private void showHours() {
        // Stays null until a valid entry for the picked date is found; if several entries match,
        // the last one found wins.
        String open = null;
        for (ShareHouseGoodsModel.Attribute a : goods.attribute) {
            for (ShareHouseGoodsModel.Valid v : a.valid) {
                if (v.date.equals(goods.chooseDate)) open = v.businesshours;
            }
        }
        List<ChooseTimeModel> slots = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            ChooseTimeModel t = new ChooseTimeModel();
            t.hour = h;
            // The hours come from fixed places in "HH:MM-HH:MM": "09:00-18:00" gives 9 and 18.
            // Hours 9 through 17 are valid and 18 is not, since each slot runs to the next hour.
            t.invalid = open == null || h < Integer.parseInt(open.substring(0, 2)) || h >= Integer.parseInt(open.substring(6, 8));
            slots.add(t);
        }
        // Clear followed by addAll replaces the grid's rows.
        hours.clear();
        hours.addAll(slots);
    }

    private void rent() {
        // The picked hours as spans, adjacent hours joined: 10, 11 and 14 give
        // "10:00-12:00,14:00-15:00".
        String time = "";
        // Slots are walked in hour order, which the joining below relies on, since a span can only
        // grow at its end.
        for (ChooseTimeModel t : hours.getData()) {
            if (!t.select) continue;
            String from = String.format(Locale.US, "%02d:00", t.hour), to = String.format(Locale.US, "%02d:00", t.hour + 1);
            // A following hour extends the last span by cutting its final five characters
            // ("HH:00") and appending the new end. Any other hour starts a new span after a comma.
            // Hour 23 ends at "24:00", and with nothing picked the string stays empty.
            time = time.endsWith("-" + from) ? time.substring(0, time.length() - 5) + to : time + (time.isEmpty() ? "" : ",") + from + "-" + to;
        }
        goods.chooseHours = time;
        showLoading(null);
        // Sends the goods id, quantity "1", the store, the date and the hour spans, along with the
        // session token.
        ApiClient.INSTANCE.getApiService().createQinfangCart(UserSession.getInstance().getValidToken(), goods.goods_id, "1", goods.store_id, goods.chooseDate, goods.chooseHours)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        hideLoading();
                        // Posted as sticky, so the confirmation screen started next can still
                        // receive the goods after it registers.
                        EventBus.getDefault().postSticky(goods);
                        ActivityNavigator.startShareHouseOrderCommit(context, data.getString("rec_id"));
                    }

                    @Override
                    public void onError(String code, String error) {
                        hideLoading();
                        ToastUtils.show(error);
                    }
                });
    }
}
