/*
 * Fetches shared-instrument data through ApiClient and hands the results to a ShareInstrumentView.
 * loadShareInfo takes the first object of an article array and passes its cover, name and
 * description on. loadInstruments sends the caller's filters and page number. Both apply the
 * scheduler transformer before subscribing, and both report request errors through showError.
 */
package com.symerex.bayininstitution.module.share.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.module.share.model.ShareInstrumentListModel;

import java.util.List;

public class ShareInstrumentPresenter {
    ShareInstrumentView view;

    public interface ShareInstrumentView {
        void showShareInfo(String image, String name, String introduce);

        void showInstruments(List<ShareInstrumentListModel> models);

        void showError();
    }

    public ShareInstrumentPresenter(ShareInstrumentView view) {
        this.view = view;
    }

    public void loadShareInfo() {
        ApiClient.INSTANCE.getApiService().getShareInstrumentArticle().compose(ApiClient.INSTANCE.schedulerTransformer()).subscribe(new ApiObserver<JSONArray>() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                try {
                    // An empty or null array throws here. The catch swallows that error, so the
                    // view then gets neither showShareInfo nor showError.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    view.showShareInfo(jsonObject.getString("cover_image"), jsonObject.getString("nickname"), jsonObject.getString("description"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code, String error) {
                view.showError();
            }
        });
    }

    public void loadInstruments(int pageNum, String searchType, String level, String city, String region, String sort) {
        // The fixed "3" goes before the caller's filters and "20" goes after pageNum, which passes
        // through unchanged.
        ApiClient.INSTANCE.getApiService().searchShareInstrument("3",searchType, level, city, region, sort, pageNum, "20").compose(ApiClient.INSTANCE.schedulerTransformer()).subscribe(new ApiObserver<List<ShareInstrumentListModel>>() {
            @Override
            public void onSuccess(List<ShareInstrumentListModel> list) {
                try {
                    // A null list reaches the view with neither showInstruments nor showError.
                    if(list!=null){
                        view.showInstruments(list);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code, String error) {
                view.showError();
            }
        });
    }

}
