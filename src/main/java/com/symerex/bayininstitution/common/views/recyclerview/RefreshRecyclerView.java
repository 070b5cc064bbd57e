/*
 * Wraps a SwipeRecyclerView and a RecyclerRefreshLayout inflated from one layout and ties them to
 * a BaseRecyclerAdapter. A pull to refresh runs the refresh action. The load-more flags come from
 * XML attributes and are pushed to the adapter in setAdapter, which must come before
 * setLayoutManager for grids and before setLoadMoreAction, startLoadMore and stopLoadMore. The
 * screen answers each action by adding data to the adapter, then calls stopRefreshing,
 * stopLoadMore or startLoadMore to set the list's state.
 */
package com.symerex.bayininstitution.common.views.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.utils.DensityUtils;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;

public class RefreshRecyclerView extends FrameLayout {
    private final String tag = "RefreshRecyclerView";

    private SwipeRecyclerView recyclerView;
    private RecyclerRefreshLayout refreshLayout;
    private BaseRecyclerAdapter adapter;
    /**
     * Set only through setRefreshAction; a pull made with no action set spins until stopRefreshing
     * is called.
     */
    private RecyclerAction refreshAction;

    /**
     * Copied from the autoLoadMore attribute: true requests a page on scrolling to the end, false
     * only on a footer click.
     */
    private boolean autoLoadMore;
    private boolean loadMoreEnabled;//加载更多

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this FrameLayout; the returned view is this layout, so the lookups search
        // the inflated children.
        View inflate = inflate(context, R.layout.view_refresh_swiperecycler, this);
        recyclerView = inflate.findViewById(R.id.lemon_recycler_view);
        refreshLayout = inflate.findViewById(R.id.swipe_refresh);
        refreshLayout.setNestedScrollingEnabled(true);


        // Width MATCH_PARENT so the centred animation sits mid-screen.
        refreshLayout.setRefreshView(new RefreshView(getContext()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshLayout.setDragDistanceConverter(new DragDistanceConverter());
        // Raw pixel offset where the refresh header settles while refreshing.
        refreshLayout.setRefreshTargetOffset(200);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RefreshRecyclerView);
        // Both flags default to true when the attributes are absent; they reach the adapter only
        // in setAdapter.
        loadMoreEnabled = typedArray.getBoolean(R.styleable.RefreshRecyclerView_loadMoreEnabled, true);
        autoLoadMore = typedArray.getBoolean(R.styleable.RefreshRecyclerView_autoLoadMore, true);
        typedArray.getBoolean(R.styleable.RefreshRecyclerView_refreshEnabled, true);


        // Runs on every pull to refresh; the spinner keeps turning until stopRefreshing is called.
        refreshLayout.setOnRefreshListener(new RecyclerRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshAction != null) {
                    refreshAction.onAction();
                }
            }
        });

        // Recycled only after all attribute reads above; reading it afterwards would fail.
        typedArray.recycle();
    }


    public RefreshRecyclerView(Context context) {
        this(context, null);

    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        // Both shorter constructors chain to the three-argument one, which does all the setup; a
        // defStyleAttr of 0 means no default style.
        this(context, attrs, 0);
    }

    /**
     * A null adapter is ignored, so the previous adapter stays attached.
     */
    public void setAdapter(BaseRecyclerAdapter adapter) {
        if (adapter == null) {
            return;
        }

        recyclerView.setAdapter(adapter);
        this.adapter = adapter;

        // Copies the XML flags; without this the adapter keeps its own defaults, false for both,
        // and never shows a footer.
        this.adapter.setLoadMoreEnabled(loadMoreEnabled);
        this.adapter.setAutoLoadMore(autoLoadMore);

    }

    public void setMenuItem(SwipeMenuCreator creator) {
        if (creator == null) {
            return;
        }
        recyclerView.setSwipeMenuCreator(creator);
    }

    public void setMenuItemListener(OnItemMenuClickListener listener) {
        if (listener == null) {
            return;
        }
        recyclerView.setOnItemMenuClickListener(listener);
    }

    /**
     * The span lookup reads the adapter field on each layout, so setAdapter must come first or
     * this throws NullPointerException.
     */
    public void setLayoutManager(final RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        // Header, footer and placeholder rows span the full width, and item rows take one cell:
        // with 3 spans and a header, position 0 spans 3 and every later item spans 1.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = adapter.getItemViewType(position);
                    if (type == BaseRecyclerAdapter.TYPE_HEADER || type == BaseRecyclerAdapter.TYPE_LOAD_MORE
                            || type == BaseRecyclerAdapter.TYPE_PLACEHOLDER) {
                        return ((GridLayoutManager) layoutManager).getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * Null is ignored, so a refresh action cannot be cleared once set.
     */
    public void setRefreshAction(RecyclerAction action) {
        if (action == null) {
            return;
        }
        this.refreshAction = action;
    }

    /**
     * Needs setAdapter first. The action is attached only once; later calls, or any call with
     * load-more disabled, change nothing.
     */
    public void setLoadMoreAction(RecyclerAction loadMoreAction) {
        Log.d(tag, "setLoadMoreAction");
        if (adapter.isLoadMoreAttached()) {
            return;
        }

        if (loadMoreEnabled == false) {
            return;
        }

        // Attaching turns the footer on once data exists, since the adapter's footerShown needs
        // loadMoreAttached.
        adapter.setLoadMoreAttached(true);
        adapter.setLoadMoreAction(loadMoreAction);
    }

    public void stopLoadMore() {
        // The adapter marks that no more pages exist and refreshes every row; this needs
        // setAdapter first.
        adapter.stopLoadMore();
    }

    public void startLoadMore() {
        // Lets the footer request pages again; this needs setAdapter first.
        adapter.startLoadMore();
    }

    /**
     * Each call adds another decoration, so repeated calls stack spacing; e.g. 8 dp at density 2.0
     * gives 16 px.
     */
    public void setItemSpace(int dp) {
        float scale = DensityUtils.getDensity(getContext());
        recyclerView.addItemDecoration(new ItemSpaceDecoration((int) (dp * scale)));
    }

    /**
     * Exposes the inner list for direct setup such as scrolling or extra decorations.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void stopRefreshing() {
        // Ends the refresh spinner, which the refresh action itself does not do.
        refreshLayout.setRefreshing(false);
    }
}
