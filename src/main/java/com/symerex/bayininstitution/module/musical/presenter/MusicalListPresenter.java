/*
 * Requests a store category's header and its pages of products through ApiClient, and passes the
 * results to the MusicalListView given at construction. The two requests are independent, so
 * callers may issue them in any order. A failure shows only a toast; the view is never told.
 */
package com.symerex.bayininstitution.module.musical.presenter;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.musical.model.MusicalInfo;
import com.symerex.bayininstitution.module.musical.model.MusicalListResponse;
import com.symerex.bayininstitution.module.musical.model.ProductSearchModel;
import com.symerex.bayininstitution.module.musical.model.StoreCategoryModel;

import java.util.List;

/**
 * Loads a store category's header and its pages of products for MusicalListFragment.
 */
public class MusicalListPresenter {
    private MusicalListView view;

    /**
     * The view is held for the presenter's lifetime and called back on the main scheduler chosen
     * by schedulerTransformer.
     */
    public MusicalListPresenter(MusicalListView view) {
        this.view = view;
    }

    public void loadMusicalInfo(String categoryId) {
        ApiClient.INSTANCE.getApiService().getStoreCategory(categoryId)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<StoreCategoryModel>() {
                    @Override
                    public void onSuccess(StoreCategoryModel model) {
                        // StoreCategoryModel extends MusicalInfo, so the model goes to the view
                        // unchanged.
                        view.onMusicalInfo(model);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    public void loadMusicalList(String categoryId, int page) {
        // The page number is sent as a string, like the page index the server sends back.
        ApiClient.INSTANCE.getApiService().searchCategory(categoryId, String.valueOf(page))
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<ProductSearchModel>() {
                    @Override
                    public void onSuccess(ProductSearchModel model) {
                        // A null body is dropped without telling the view. Otherwise pageIndex
                        // must be non-null, because equals is called on it. With pageIndex "4" and
                        // pageTotal "4" the flag is 0; with "3" it is 1.
                        if (model != null) {
                            // 1 while more pages remain, 0 on the last page
                            view.onMusicalListLoaded(model.list, model.pageIndex.equals(model.pageTotal) ? 0 : 1);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // The list request gives no error callback to the view, so any loading
                        // state the view keeps stays as it was.
                        ToastUtils.show(msg);
                    }
                });
    }

    public interface MusicalListView {
        /**
         * Called once for each successful loadMusicalInfo.
         */
        void onMusicalInfo(MusicalInfo musicalInfo);

        /**
         * list is the model's list as parsed, passed without copying.
         */
        void onMusicalListLoaded(List<MusicalListResponse.MusicalItem> list, int nextPageFlag);
    }
}
