/*
 * Dialog that edits a low and a high price bound. The caller passes the current bounds through
 * setPrices before the dialog is shown, and onCreateView copies them into the two fields. Confirm
 * dismisses the dialog and hands both trimmed texts to the listener. Reset only clears the fields
 * and does not notify anyone. The field bindings are made in onCreateView and released in
 * onDestroyView.
 */
package com.symerex.bayininstitution.module.school.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symerex.bayininstitution.R;

public class PriceDialog extends DialogFragment {

    @BindView(R.id.et_low)
    EditText etLow;
    @BindView(R.id.et_high)
    EditText etHigh;
    Unbinder unbinder;
    /**
     * Read only once, when the view is created; edits in the fields are never written back here.
     */
    String lowPrice;
    String highPrice;
    OnPriceConfirmListener listener;

    public void setPrices(String lowPrice, String highPrice) {
        this.lowPrice = lowPrice;
        this.highPrice = highPrice;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Inflated against the window's content view with attachToRoot false, so the layout params
        // resolve without the view being added twice.
        View view = inflater.inflate(R.layout.dialog_scholl_price, (ViewGroup) window.findViewById(android.R.id.content), false);

        // Set default parameters for the dialog
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Background color
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // Width & height

        // Must run before the setText calls, because etLow and etHigh stay null until the binding
        // fills them.
        unbinder = ButterKnife.bind(this, view);
        etLow.setText(lowPrice);
        etHigh.setText(highPrice);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_ok, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                dismiss();
                if (listener != null) {
                    // Blank fields arrive as empty strings, and the texts are passed as typed with
                    // no number check.
                    listener.onConfirm(etLow.getText().toString().trim(), etHigh.getText().toString().trim());
                }
                break;
            case R.id.tv_reset:
                // Only the fields are cleared; the listener hears of the change on the next
                // confirm.
                etLow.setText("");
                etHigh.setText("");
                break;
        }
    }

    public void setListener(OnPriceConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnPriceConfirmListener {
        void onConfirm(String lowPrice, String highPrice);
    }
}
