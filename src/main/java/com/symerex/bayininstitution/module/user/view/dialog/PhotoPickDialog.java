/*
 * Bottom menu dialog that offers taking a photo or choosing one from the album and reports the
 * choice to an OnMenuClickListener. createView inflates menu_bottom, labels its two buttons and
 * wires them and the cancel button.
 */
package com.symerex.bayininstitution.module.user.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.utils.BaseBottomDialog;
import com.symerex.bayininstitution.common.utils.PermissionUtils;

public class PhotoPickDialog extends BaseBottomDialog<Void> {
  PermissionUtils helper = new PermissionUtils();
  Context context;
  OnMenuClickListener listener;

  /**
   * The base dialog gets null as its data, as the Void type argument implies; listener must be
   * non-null because the button handlers call it without a check.
   */
  public PhotoPickDialog(Context context, OnMenuClickListener listener) {
    super(context, null);
    this.context = context;
    this.listener = listener;
  }

  @Override
  protected View createView(Void o) {
    View root = View.inflate(mContext, R.layout.menu_bottom, null);
    TextView menuBtn1 = (TextView) root.findViewById(R.id.menuBtn1);
    TextView menuBtn2 = (TextView) root.findViewById(R.id.menuBtn2);
    menuBtn1.setText("拍照");
    menuBtn1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog is dismissed before the listener runs, so the menu is already closed when the
        // chosen action starts.
        dismiss();
        listener.onTakePhoto();
      }
    });
    menuBtn2.setText("从相册选取");
    menuBtn2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        listener.onPickFromAlbum();
      }
    });
    // Cancel only closes the dialog; no listener method is called.
    root.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    return root;
  }

  public static interface OnMenuClickListener {
    void onTakePhoto();

    void onPickFromAlbum();
  }
}
