/*
 * Lists verification records in a RecyclerView. getItemViewType chooses among an empty
 * placeholder, a loading placeholder and normal rows, and onCreateItemViewHolder turns those codes
 * into holders. Each normal row shows the verification time and a label for how the record was
 * verified.
 */
package com.symerex.bayininstitution.module.newsmsg.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.utils.DateUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.EmptyViewHolder;
import com.symerex.bayininstitution.common.views.LoadingViewHolder;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.module.newsmsg.model.VerifyCodeItem;

public class VerifyListAdapter extends BaseRecyclerAdapter<VerifyCodeItem>{

    /**
     * When this flag is set, it overrides the data, so every position reports the empty view type.
     */
    private boolean showEmpty;

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    public VerifyListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // 1008: empty view, 1009: loading view
        if (showEmpty) return 1008;
        // With no data and showEmpty false, the adapter reports the loading type. For example, an
        // empty list before the first response shows the loading holder, while showEmpty(true)
        // shows the empty holder even if there is data.
        if (getData() == null || getData().size() == 0) {
            return 1009;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<VerifyCodeItem> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) return new EmptyViewHolder(parent, getContext());
        if (viewType == 1009) return new LoadingViewHolder(parent, getContext());
        // Every type other than the two placeholder codes gets a normal verify_item row.
        return new ViewHolder(parent);
    }

    public class ViewHolder extends BaseViewHolder<VerifyCodeItem> {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;


        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.verify_item);
        }

        @Override
        public void initView(View view) {
            super.initView(view);
            ButterKnife.bind(VerifyListAdapter.ViewHolder.this, view);
        }

        @Override
        public void unbindData(VerifyCodeItem item) {

        }

        @Override
        public void bindData(VerifyCodeItem item) {
            super.bindData(item);
            // The try block catches a non-numeric verify time or a null type id, which would
            // otherwise throw in parseLong or in the switch.
            try {
                if (StringUtils.isNotEmpty(item.vl_verify_time)) {
                    tvTitle.setText("核销时间："+ DateUtils.formatFullTime(Long.parseLong(item.vl_verify_time)));//标题
                }
                switch (item.vl_verify_lesson_code_type_id) {
                    case "1":
                        tvType.setText("核销码核销");
                        break;
                    case "2":
                        tvType.setText("自动核销");
                        break;
                    case "3":
                        tvType.setText("扫码核销");
                        break;
                    // An unknown type id leaves tvType with whatever text it already had.
                    default:
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
