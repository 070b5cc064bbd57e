/*
 * Shows a bottom sheet with four editing actions for the current institution and a cancel row.
 * Each action closes the sheet and builds a JSON object. Its orgId is the institution id read from
 * PreferenceHelper under Constants.insIdKey, or an empty string when none is stored. The object
 * goes to ActivityNavigator.startWebUrlWithJson with a page under ServerUrls.frontHost. Two
 * actions choose their page by a hash route on institution/home.html; the other two load the same
 * home.html and are told apart by a "from" value. The sheet has no data of its own, so the base
 * class is typed with Void and given null.
 */
package com.symerex.bayininstitution.module.curriculum.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.common.utils.BaseBottomDialog;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.PreferenceHelper;

public class InstitutionMenuDialog extends BaseBottomDialog<Void> {

    /**
     * Kept for the navigation calls in the click handlers; the layout itself is inflated with
     * mContext from the base class.
     */
    Context context;

    public InstitutionMenuDialog(Context context) {
        super(context, null);
        this.context = context;
    }

    @Override
    protected View createView(Void data) {

        // menu_bottom is the same layout MapChooseDialog uses; this dialog fills all four of its
        // rows.
        View view = View.inflate(mContext, R.layout.menu_bottom, null);

        TextView menuBtn1 = view.findViewById(R.id.menuBtn1);
        TextView menuBtn2 = view.findViewById(R.id.menuBtn2);
        TextView menuBtn3 = view.findViewById(R.id.menuBtn3);
        TextView menuBtn4 = view.findViewById(R.id.menuBtn4);
        LinearLayout llMenu3 = view.findViewById(R.id.ll_menu3);
        LinearLayout llMenu4 = view.findViewById(R.id.ll_menu4);

        menuBtn1.setText("编辑轮播图");
        menuBtn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
                JSONObject params = new JSONObject();
                // Read at click time, not when the sheet is built, so the id stored when the user
                // taps is the one sent.
                params.put("orgId", PreferenceHelper.getInstance().getString(Constants.insIdKey, ""));
                String json = params.toString();
                ActivityNavigator.startWebUrlWithJson(context, ServerUrls.frontHost + "institution/home.html#/swiper", json);
            }
        });
        menuBtn2.setText("编辑机构详情");
        menuBtn2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
                JSONObject params = new JSONObject();
                params.put("orgId", PreferenceHelper.getInstance().getString(Constants.insIdKey, ""));
                // Same URL as the honor action below; only this "from" value, "detail" versus
                // "honor", separates the two.
                params.put("from", "detail");
                String json = params.toString();
                ActivityNavigator.startWebUrlWithJson(context, ServerUrls.frontHost + "institution/home.html", json);
            }
        });
        // Rows 3 and 4 are switched on explicitly here, while MapChooseDialog switches on only row
        // 3.
        llMenu3.setVisibility(View.VISIBLE);
        menuBtn3.setText("编辑机构荣誉");
        menuBtn3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dismiss();
                JSONObject params = new JSONObject();
                params.put("orgId", PreferenceHelper.getInstance().getString(Constants.insIdKey, ""));
                params.put("from", "honor");
                String json = params.toString();
                ActivityNavigator.startWebUrlWithJson(context, ServerUrls.frontHost + "institution/home.html", json);

            }
        });
        llMenu4.setVisibility(View.VISIBLE);
        menuBtn4.setText("编辑机构封面图");
        menuBtn4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dismiss();
                JSONObject params = new JSONObject();
                params.put("orgId", PreferenceHelper.getInstance().getString(Constants.insIdKey, ""));
                String json = params.toString();
                // Like the carousel action, the target is chosen by the "#/cover" route, and only
                // orgId is sent.
                ActivityNavigator.startWebUrlWithJson(context, ServerUrls.frontHost + "institution/home.html#/cover", json);
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

}
