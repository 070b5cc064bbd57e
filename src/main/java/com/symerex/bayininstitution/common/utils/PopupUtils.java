/*
 * Shows a full-screen, dimmed dropdown list anchored below a TextView, built from a caller's list
 * of MenuListModel items. Tapping a row writes the item's value and model into the TextView. When
 * checkable, it also marks that item as the only selected one, reports to the callback and
 * dismisses the popup. MenuAdapter renders each row from the same shared list, reading the select
 * flags that onMenuItemClick writes. The dismiss listener forwards every dismissal to the
 * callback, whichever path closed the popup.
 */
package com.symerex.bayininstitution.common.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.model.MenuListModel;
import com.symerex.bayininstitution.common.views.BasePopupWindow;

import java.util.List;

public class PopupUtils {
    public static PopupWindow showMenuPopup(Context context, TextView textView, List<MenuListModel> items, final boolean checkable, final PopupCallback callback) {
        int width = textView.getWidth();
        int height = textView.getHeight();
        int[] location = new int[2];
        textView.getLocationOnScreen(location);  //一个int[x坐标，y坐标]  获得控件在手机屏幕上的坐标

        // Inflated with a null root, so the layout's own root size is ignored and the window size
        // comes from setWidth and setHeight.
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_list, null);
        BasePopupWindow popupWindow = new BasePopupWindow();
        popupWindow.setContentView(popupView);
        // Both sizes fill the screen, so the translucent background covers the whole screen
        // behind the list.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 添加半透明背景
        ColorDrawable dw = new ColorDrawable(0x60000000);
        popupWindow.setBackgroundDrawable(dw);

        // Focusable lets the popup take focus so the back key can close it; with a background set,
        // touches outside it also dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        LinearLayout ll_content = (LinearLayout) popupView.findViewById(R.id.ll_content);
        // A click on the ll_content container closes the popup; taps on list rows go to the item
        // listener instead.
        ll_content.setOnClickListener(view -> dismissPopup(popupWindow, view));

        ListView listView = (ListView) popupView.findViewById(R.id.lv_popup);
        MenuAdapter menuAdapter = new MenuAdapter(context, items);
        listView.setAdapter(menuAdapter);
        // Places the popup's top-left corner at the bottom-left of the anchor TextView.
        popupWindow.showAsDropDown(textView);

        listView.setTag(textView);
        listView.setOnItemClickListener((parent, view, position, id) -> onMenuItemClick(textView, items, callback, checkable, menuAdapter, popupWindow, parent, view, position, id));
        // Runs for item taps, container clicks, back and outside touches alike, so after an item
        // tap the callback gets onItemSelected first and then onDismiss.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });
        return popupWindow;
    }

    private static void dismissPopup(BasePopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    /**
     * Text and tag are set even with no callback, but select flags change only when a callback
     * exists and checkable is true. Example: items A, B, C and a tap at position 1 clears all
     * flags, sets B.select, refreshes the list, calls onItemSelected(1, B.value), then dismisses.
     */
    private static void onMenuItemClick(TextView textView, List<MenuListModel> items, PopupCallback callback, boolean checkable, MenuAdapter menuAdapter, BasePopupWindow popupWindow, AdapterView<?> parent, View view, int position, long id) {
        textView.setText(items.get(position).value);
        // The tag holds the whole chosen MenuListModel so callers can read more than the displayed
        // value.
        textView.setTag(items.get(position));

        if (callback != null) {
            if (checkable) {
                for (MenuListModel item : items) {
                    item.select = false;
                }
                items.get(position).select = true;
                menuAdapter.notifyDataSetChanged();
            }

            callback.onItemSelected(position, items.get(position).value);
        }
        popupWindow.dismiss();

    }

    /**
     * onItemSelected fires only for a row tap; onDismiss fires on every dismissal.
     */
    public interface PopupCallback {
        void onItemSelected(int pos, String value);

        void onDismiss();
    }

    public static class MenuAdapter extends BaseAdapter {

        class ViewHolder {
            TextView textView;
            ImageView checkIcon;
        }

        protected LayoutInflater inflater;
        protected List<MenuListModel> items;
        private Context context;

        public MenuAdapter(Context context, List<MenuListModel> items) {
            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list yields zero rows, though getItem and getView do not guard against null.
            return this.items == null ? 0 : this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Recycled row views carry their ViewHolder as a tag, so findViewById runs only when a
            // row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = this.inflater.inflate(R.layout.item_pop_list, null);
                holder.textView = (TextView) convertView.findViewById(R.id.item);
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_choose);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 显示值
            holder.textView.setText(items.get(position).value);
            // Both branches set colour and icon visibility because a recycled row keeps the state
            // of whatever item it showed before.
            if (items.get(position).select) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.colorTheme));
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.black67));
                holder.checkIcon.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
