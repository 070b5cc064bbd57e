/*
 * Shows a drop-down list of class entries under a TextView anchor and writes the chosen entry back
 * into that anchor. show builds a BasePopupWindow from the pop_list layout, fills its ListView
 * through ClassListAdapter and routes row taps to onItemSelected. The select flags on the
 * ClassModel objects in the caller's list are the shared state. onItemSelected sets them when a
 * listener is given, and the adapter reads them to highlight a row. Passing the same list again
 * later therefore shows the earlier choice.
 */
package com.symerex.bayininstitution.module.user.view.dialog;

import android.content.Context;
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
import com.symerex.bayininstitution.common.views.BasePopupWindow;
import com.symerex.bayininstitution.module.user.model.AuthGradeModel;

import java.util.List;

/**
 * 班级列表弹框
 */
public class ClassListPopup {

  /**
   * 显示弹框
   */
  public static PopupWindow show(final Context context, final TextView anchor, final List<AuthGradeModel.ClassModel> data, final OnClassSelectListener listener) {
    int width = anchor.getWidth();
    int height = anchor.getHeight();
    int[] location = new int[2];
    anchor.getLocationOnScreen(location);
    View mConvertView = LayoutInflater.from(context).inflate(R.layout.pop_list, null);
    final BasePopupWindow popupWindow = new BasePopupWindow();
    popupWindow.setContentView(mConvertView);
    // The popup takes the anchor's current measured width, so the anchor must already be laid out;
    // before layout getWidth returns 0.
    popupWindow.setWidth(anchor.getWidth());
    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // Focusable lets the popup receive key events such as back, and outside-touchable lets a touch
    // outside it close it.
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);//设置外边点击关闭
    LinearLayout content = (LinearLayout) mConvertView.findViewById(R.id.ll_content);
    // A tap on the container closes the popup; taps on list rows are taken by the ListView and go
    // to onItemSelected instead.
    content.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismissWindow(popupWindow, view);
      }
    });
    final ListView listview = (ListView) mConvertView.findViewById(R.id.lv_popup);
    final ClassListAdapter adapter = new ClassListAdapter(context, data);
    listview.setAdapter(adapter);

    popupWindow.showAsDropDown(anchor);
    listview.setTag(anchor);
    // The lambda captures this call's data, adapter and popupWindow, so a row tap updates the same
    // list and closes this popup instance.
    listview.setOnItemClickListener((parent, v, position, id) -> onItemSelected(anchor, data, listener, adapter, popupWindow, parent, v, position, id));
    // The popup is returned so the caller can dismiss it itself.
    return popupWindow;
  }

  private static void dismissWindow(BasePopupWindow popupWindow, View parent) {
    popupWindow.dismiss();
  }

  /**
   * Copies the tapped entry's classes_name into the anchor and stores the whole ClassModel as the
   * anchor's tag, so the caller can read the selection later. Example: tapping position 2 of [A,
   * B, C] sets the anchor text to C's classes_name and passes (2, C.classes_name, C.class_id) to
   * the listener.
   */
  private static void onItemSelected(TextView anchor, List<AuthGradeModel.ClassModel> data, OnClassSelectListener listener, ClassListAdapter adapter, BasePopupWindow popupWindow, AdapterView<?> parent, View v, int position, long id) {
    anchor.setText(data.get(position).classes_name);
    anchor.setTag(data.get(position));
    // Flags are reset only when a listener exists; with a null listener the anchor text still
    // changes, but no row is marked next time.
    if (listener != null) {
      // Clearing every flag before setting one leaves exactly one entry marked, so only one row
      // shows the check icon.
      for (AuthGradeModel.ClassModel classModel : data) {
        classModel.select = false;
      }
      data.get(position).select = true;
      // Rows are redrawn with the new flags before the listener runs.
      adapter.notifyDataSetChanged();
      listener.onListItemClick(position, data.get(position).classes_name, data.get(position).class_id);
    }
    // The popup closes whether or not a listener was given.
    popupWindow.dismiss();
  }

  /**
   * Keeps the caller's list reference rather than a copy of it, so flag changes made elsewhere
   * appear after notifyDataSetChanged.
   */
  public static class ClassListAdapter extends BaseAdapter {

    private Context context;
    protected LayoutInflater inflater;
    protected List<AuthGradeModel.ClassModel> items;

    public ClassListAdapter(Context context, List<AuthGradeModel.ClassModel> items) {
      this.context = context;
      this.items = items;
      inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
      // A null list yields zero rows, so the ListView never asks for an item or a view.
      return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
      return items.get(position);
    }

    @Override
    public long getItemId(int position) {
      // The position doubles as the id, so an id is not tied to a particular class entry.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ClassViewHolder holder;
      // A row is inflated only when the ListView offers none to recycle; its two child views are
      // cached in a holder stored as the row's tag.
      if (convertView == null) {
        holder = new ClassViewHolder();
        convertView = inflater.inflate(R.layout.item_pop_list, null);
        holder.title = (TextView) convertView.findViewById(R.id.item);
        holder.chooseIcon = (ImageView) convertView.findViewById(R.id.iv_choose);
        convertView.setTag(holder);
      } else {
        holder = (ClassViewHolder) convertView.getTag();
      }

      holder.title.setText(items.get(position).classes_name);
      // Both branches set the color and the icon, because a recycled row may still show the look
      // of a previously selected entry.
      if (items.get(position).select) {
        holder.title.setTextColor(context.getResources().getColor(R.color.colorTheme));
        holder.chooseIcon.setVisibility(View.VISIBLE);
      } else {
        holder.title.setTextColor(context.getResources().getColor(R.color.black67));
        holder.chooseIcon.setVisibility(View.GONE);
      }
      return convertView;
    }

    class ClassViewHolder {
      TextView title;
      ImageView chooseIcon;
    }
  }

  public interface OnClassSelectListener {
    /**
     * value carries the entry's class_id and name its classes_name.
     */
    void onListItemClick(int position, String name, int value);
  }
}
