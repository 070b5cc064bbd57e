/*
 * Offers a bottom sheet of three map apps for showing a place whose latitude, longitude and title
 * are given to the constructor and kept in fields. Each row closes the sheet and asks MapUtils
 * whether that app is installed. If it is, the row calls the matching MapUtils open method with 0,
 * 0 and null, followed by the stored coordinates and title. Otherwise it shows a toast saying the
 * app is not installed. The cancel row only closes the sheet.
 */
package com.symerex.bayininstitution.module.curriculum.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.utils.BaseBottomDialog;
import com.symerex.bayininstitution.common.utils.MapUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;

public class MapChooseDialog extends BaseBottomDialog<Void> {

    Context context;
    /**
     * The coordinates arrive as doubles; CurriculumDetailsFragment parses them from strings before
     * it builds this dialog.
     */
    private double lat;
    private double lng;
    private String title;

    public MapChooseDialog(Context context, double lat, double lng, String title) {
        super(context, null);
        this.context = context;
        this.lat = lat;
        this.lng = lng;
        this.title = title;
    }

    @Override
    protected View createView(Void data) {

        View view = View.inflate(mContext, R.layout.menu_bottom, null);

        TextView menuBtn1 = view.findViewById(R.id.menuBtn1);
        TextView menuBtn2 = view.findViewById(R.id.menuBtn2);
        TextView menuBtn3 = view.findViewById(R.id.menuBtn3);
        LinearLayout llMenu3 = view.findViewById(R.id.ll_menu3);

        menuBtn1.setText("百度地图");
        menuBtn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The sheet is closed first, so it is gone whether the app opens or the toast
                // shows.
                dismiss();
                if (MapUtils.isBaiduInstalled()) {
                    MapUtils.openBaidu(context, 0, 0, null, lat, lng, title);
                } else {
                    ToastUtils.show("尚未安装百度地图");
                }
            }
        });
        menuBtn2.setText("高德地图");
        menuBtn2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
                if (MapUtils.isGaodeInstalled()) {
                    MapUtils.openGaode(context, 0, 0, null, lat, lng, title);
                } else {
                    ToastUtils.show("尚未安装高德地图");
                }
            }
        });
        // Only row 3 is shown on the shared menu_bottom layout; row 4 and its button are not
        // touched here.
        llMenu3.setVisibility(View.VISIBLE);
        menuBtn3.setText("腾讯地图");
        menuBtn3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
                if (MapUtils.isTencentInstalled()) {
                    MapUtils.openTencent(context, 0, 0, null, lat, lng, title);
                } else {
                    ToastUtils.show("尚未安装腾讯地图");
                }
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
