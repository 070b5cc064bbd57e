/*
 * Keeps its own list of items and derives the row layout from it on every call: a header first,
 * then either the items or one placeholder, then a footer only when load-more is enabled and
 * attached and data exists. loadMore sets a loading flag, repaints the footer and runs the action.
 * The next addAll clears that flag, while stopLoadMore and startLoadMore decide whether more pages
 * exist. Every data change calls notifyDataSetChanged, so rows do not animate. Subclasses supply
 * item holders, which receive view type 0 unless a subclass overrides getItemViewType.
 */
package com.symerex.bayininstitution.common.views.recyclerview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of RefreshRecyclerView: the items, an optional header row (111), one placeholder
 * row while the list is empty (333, which subclasses may turn into their empty/loading views)
 * and the load-more footer (222). The footer asks for the next page when the list is scrolled to
 * its end (or on a click) while more data is expected.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    public static final int TYPE_HEADER = 111;
    public static final int TYPE_LOAD_MORE = 222;
    public static final int TYPE_PLACEHOLDER = 333;

    protected Context context;
    /**
     * getData returns this same list, so edits made outside need a notify call.
     */
    private final List<T> data = new ArrayList<>();
    private View headerView;
    private RecyclerAction loadMoreAction;
    private boolean loadMoreEnabled;
    private boolean autoLoadMore;
    private boolean loadMoreAttached;
    /**
     * Starts true, so the first scroll to the end can ask for a page.
     */
    private boolean hasMore = true;
    /**
     * Set by loadMore and cleared by addAll, stopLoadMore or startLoadMore; while it is set,
     * further requests are dropped.
     */
    private boolean loading;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder<T> onCreateItemViewHolder(ViewGroup parent, int viewType);

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public void addAll(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        // Clears the request flag even for a null or empty page, so the footer can ask again.
        loading = false;
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // The position indexes the data list, not the adapter, so it does not count the header
        // row.
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    private boolean footerShown() {
        return loadMoreEnabled && loadMoreAttached && !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one placeholder row: a header, 5 items and a footer give 1 +
        // 5 + 1 = 7, while a header with no data gives 1 + 1 = 2.
        return headerCount() + (data.isEmpty() ? 1 : data.size()) + (footerShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        // The footer always takes the last position, so it is checked before falling through to
        // items.
        if (footerShown() && position == getItemCount() - 1) {
            return TYPE_LOAD_MORE;
        }
        return data.isEmpty() ? TYPE_PLACEHOLDER : 0;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new BaseViewHolder<>(headerView);
        }
        if (viewType == TYPE_LOAD_MORE) {
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 30, 0, 30);
            // Click path for manual mode; loadMore applies the same guards as scrolling.
            footer.setOnClickListener(v -> loadMore());
            footer.setTag(TYPE_LOAD_MORE);
            return new BaseViewHolder<>(footer);
        }
        if (viewType == TYPE_PLACEHOLDER) {
            return new BaseViewHolder<>(new View(parent.getContext()));
        }
        BaseViewHolder<T> holder = onCreateItemViewHolder(parent, viewType);
        // initView runs once per holder, before any bind.
        holder.initView(holder.itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        // The footer text follows a priority: loading first, then no more data, then the mode
        // hint. With hasMore false and loading false, it shows the none string.
        int type = holder.getItemViewType();
        if (type == TYPE_LOAD_MORE) {
            // A swipe-menu list wraps each row, the footer too: find it inside.
            ((TextView) holder.itemView.findViewWithTag(TYPE_LOAD_MORE)).setText(loading ? R.string.load_more_loading
                    : !hasMore ? R.string.load_more_none
                    : autoLoadMore ? R.string.load_more_pull : R.string.load_more_click);
            return;
        }
        int index = position - headerCount();
        // The placeholder row fails the range check, being index 0 of an empty list, so it is
        // never bound.
        if (type != TYPE_HEADER && index >= 0 && index < data.size()) {
            holder.bind(data.get(index));
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder<T> holder) {
        if (holder.item != null) {
            holder.unbindData(holder.item);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) returning
                // false means the end has been reached.
                if (autoLoadMore && dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    /** Asks the screen for the next page, once, while more data is expected. */
    public void loadMore() {
        // Drops the request when there is no footer, no action, no more data, or a request already
        // pending, so repeated scroll events lead to a single call.
        if (!footerShown() || loadMoreAction == null || !hasMore || loading) {
            return;
        }
        loading = true;
        // Repaints only the footer, the last row, so it shows the loading text before the action
        // runs.
        notifyItemChanged(getItemCount() - 1);
        loadMoreAction.onAction();
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public boolean isLoadMoreAttached() {
        return loadMoreAttached;
    }

    public void setLoadMoreAttached(boolean loadMoreAttached) {
        this.loadMoreAttached = loadMoreAttached;
    }

    public void setLoadMoreAction(RecyclerAction loadMoreAction) {
        this.loadMoreAction = loadMoreAction;
    }

    /** No further pages: the footer says so and asks for nothing more. */
    public void stopLoadMore() {
        // Also clears loading, so the footer text changes from loading to none.
        hasMore = false;
        loading = false;
        notifyDataSetChanged();
    }

    /** More pages may follow: the footer asks for the next one again. */
    public void startLoadMore() {
        hasMore = true;
        loading = false;
        notifyDataSetChanged();
    }
}
