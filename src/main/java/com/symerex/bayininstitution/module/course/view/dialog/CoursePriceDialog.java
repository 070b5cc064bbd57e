/*
 * Shows a filter dialog for a price range and one course source, then reports the choice to a
 * listener. onCreateView styles the window, binds the views, pre-fills both price fields from
 * lowPrice and highPrice, and requests the source list from the API. When the list arrives, each
 * source becomes a tag in a TagFlowLayout, and tapping a tag makes it the only selected one. The
 * ok button closes the dialog and passes the selected origin_id and the trimmed price texts to
 * OnPriceConfirmListener. Reset clears only the two price fields.
 */
package com.symerex.bayininstitution.module.course.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.views.flowlayout.FlowLayout;
import com.symerex.bayininstitution.common.views.flowlayout.TagAdapter;
import com.symerex.bayininstitution.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayininstitution.module.school.model.CoursOriginList;

import java.util.List;

public class CoursePriceDialog extends DialogFragment {
    Unbinder unbinder;
    /**
     * Optional. When null, the ok button only closes the dialog.
     */
    OnPriceConfirmListener listener;
    /**
     * Copied into etLow and etHigh in onCreateView, so changes made after that are not shown.
     */
    String lowPrice;
    String highPrice;
    /**
     * Filled by the API callback and shared by the tag adapter, its click handler and the ok
     * button. The select flags on its items hold the chosen source.
     */
    List<CoursOriginList> originList;

    @BindView(R.id.et_low)
    EditText etLow;
    @BindView(R.id.et_high)
    EditText etHigh;
    @BindView(R.id.tag_source)
    TagFlowLayout tagSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Window window = getDialog().getWindow();
        // The window's content view serves only as the parent for layout params. attachToRoot is
        // false, so the view is returned unattached.
        View view = inflater.inflate(R.layout.dialog_course_price, (ViewGroup) window.findViewById(android.R.id.content), false);
        // A transparent window background leaves only the layout's own drawing visible. The width
        // spans the screen while the height follows the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must come before the setText calls, since etLow and etHigh stay null until bound.
        unbinder = ButterKnife.bind(this, view);
        etLow.setText(lowPrice);
        etHigh.setText(highPrice);
        // Runs on every view creation, so reopening the dialog requests the list again.
        loadCourseOrigins();
        return view;
    }

    private void loadCourseOrigins() {
        ApiClient.INSTANCE.getApiService()
                .getCourseOrigin()
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<List<CoursOriginList>>() {
                    @Override
                    public void onSuccess(List<CoursOriginList> coursOriginLists) {
                        if (coursOriginLists != null) {
                            try {
                                originList = coursOriginLists;
                                // The response can arrive after onDestroyView has unbound the
                                // views. tagSource is then null, so the list is kept but no tags
                                // are built.
                                if (tagSource == null) {
                                    return;
                                }
                                tagSource.setAdapter(new TagAdapter<CoursOriginList>(originList) {
                                    @Override
                                    public View getView(FlowLayout parent, final int position, final CoursOriginList origin) {
                                        View view = View.inflate(CoursePriceDialog.this.getActivity(), R.layout.item_search_record, null);
                                        final TextView textView = view.findViewById(R.id.tv_text);
                                        final FrameLayout frameLayout = view.findViewById(R.id.ff_parent);
                                        textView.setText(origin.name);
                                        // Each tag's look comes from its select flag, so the
                                        // redraw after notifyDataChanged shows the latest choice.
                                        if (origin.select) {
                                            textView.setTextColor(CoursePriceDialog.this.getActivity().getResources().getColor(R.color.white));
                                            textView.setBackgroundResource(R.color.colorTheme);
                                        } else {
                                            textView.setTextColor(CoursePriceDialog.this.getActivity().getResources().getColor(R.color.textGray));
                                            textView.setBackgroundResource(R.color.c_FAFCFD);
                                        }

                                        frameLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Clears every item before marking the tapped one,
                                                // keeping one source selected. Tapping the selected
                                                // tag again leaves it selected.
                                                for (CoursOriginList item : originList) {
                                                    item.select = false;
                                                }
                                                origin.select = true;
                                                notifyDataChanged();
                                            }
                                        });
                                        return view;
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. An API response that arrives later then finds tagSource null.
        unbinder.unbind();
    }

    public interface OnPriceConfirmListener {
        void onConfirm(String source, String low, String high);
    }

    @OnClick({R.id.tv_ok, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The dialog closes whether or not a listener is set.
                dismiss();
                if (listener != null) {
                    // Stays empty when no source is selected or the list never loaded. If several
                    // items are selected, the last one in list order wins.
                    String originId = "";
                    if (originList != null) {
                        for (CoursOriginList origin : originList){
                            if (origin.select){
                                originId = origin.origin_id;
                            }
                        }
                    }
                    // Prices are passed as trimmed strings with no parsing, so " 120 " becomes
                    // "120" and an empty field gives an empty string.
                    listener.onConfirm(originId,etLow.getText().toString().trim(), etHigh.getText().toString().trim());
                }
                break;
            case R.id.tv_reset:
                // Reset leaves the source selection as it is.
                etLow.setText("");
                etHigh.setText("");
                break;
        }
    }
}
