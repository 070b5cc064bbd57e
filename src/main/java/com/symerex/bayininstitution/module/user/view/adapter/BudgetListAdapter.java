/*
 * Lists balance log entries from BudgetModel.Model in a RecyclerView, one row each with title,
 * time and amount, and opens the entry's detail on tap. Once showEmpty(true) is called,
 * getItemViewType swaps the base adapter's placeholder type for a custom empty type, and
 * onCreateItemViewHolder turns that type into an EmptyViewHolder. The empty view therefore appears
 * only after the caller reports that the data loaded empty.
 */
package com.symerex.bayininstitution.module.user.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.EmptyViewHolder;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.user.model.BudgetModel;

/**
 * Balance log rows: title, time and amount; an empty list shows the empty view once showEmpty(true).
 */
public class BudgetListAdapter extends BaseRecyclerAdapter<BudgetModel.Model> {
    /**
     * False at the start, so until showEmpty(true) the placeholder keeps the base type and no
     * empty view shows.
     */
    private boolean showEmpty;

    public BudgetListAdapter(Context context) {
        super(context);
    }

    public void showEmpty(boolean isShow) {
        this.showEmpty = isShow;
        // notifyDataSetChanged makes the list ask for view types again, so the switch takes effect
        // at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the base's placeholder type is replaced; real rows keep their type whatever
        // showEmpty is.
        int type = super.getItemViewType(position);
        // 1008 = empty view
        return type == TYPE_PLACEHOLDER && showEmpty ? 1008 : type;
    }

    @Override
    public BaseViewHolder<BudgetModel.Model> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext());
        }
        // Every type other than the empty one gets a normal row holder.
        return new ViewHolder(parent);
    }

    public class ViewHolder extends BaseViewHolder<BudgetModel.Model> {
        TextView tvTitle;
        TextView tvTime;
        TextView tvMoney;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.budget_list_item);
        }

        @Override
        public void initView(View view) {
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvMoney = view.findViewById(R.id.tv_money);
        }

        @Override
        public void bindData(BudgetModel.Model item) {
            tvTitle.setText(item.title);
            tvTime.setText(item.create_time);
            tvMoney.setText(item.number);
        }

        @Override
        public void onItemClick(BudgetModel.Model item) {
            // Only the entry's id identifies the detail; the second argument is null.
            ActivityNavigator.startBudgetDetails(getContext(), null, item.id);
        }
    }
}
