/*
 * Binds resumes into BaseRecyclerAdapter rows, with two placeholder rows chosen by view type.
 * getItemViewType returns the empty type after setShowEmptyView(true). Otherwise it returns the
 * loading type while the data list is empty, and the base type once there is data.
 * onCreateItemViewHolder maps these types to EmptyViewHolder, LoadingViewHolder or the resume
 * ViewHolder. Each resume row shows avatar, name, post, pay per lesson and day, and a tap opens
 * the resume by its r_id.
 */
package com.symerex.bayininstitution.module.teacher.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.EmptyViewHolder;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.LoadingViewHolder;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.teacher.bean.TeacherResume;

/**
 * Resumes delivered to the institution (photo, name, wanted post, pay, day); a tap opens the
 * resume. Empty and loading placeholders use view types 1008 and 1009.
 */
public class RecruitmentAdapter extends BaseRecyclerAdapter<TeacherResume> {
  /**
   * Checked before the data, so while it is true every position uses the empty view, even when
   * resumes are loaded.
   */
  private boolean showEmpty;

  public RecruitmentAdapter(Context context) {
    super(context);
  }

  /**
   * Takes effect at the next getItemViewType call; nothing here refreshes the list.
   */
  public void setShowEmptyView(boolean show) {
    this.showEmpty = show;
  }

  @Override
  public int getItemViewType(int position) {
    if (showEmpty) {
      return 1008;
    }
    // An empty list with showEmpty false is treated as still loading.
    if (getData().size() == 0) {
      return 1009;
    }
    return super.getItemViewType(position);
  }

  @Override
  public BaseViewHolder<TeacherResume> onCreateItemViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 1008) {
      return new EmptyViewHolder(parent, getContext());
    } else if (viewType == 1009) {
      return new LoadingViewHolder(parent, getContext());
    }
    return new ViewHolder(parent);
  }

  class ViewHolder extends BaseViewHolder<TeacherResume> {
    ImageView ivHead;
    TextView tvName;
    TextView tvTitle;
    TextView tvPrice;
    TextView tvTime;

    ViewHolder(ViewGroup parent) {
      super(parent, R.layout.recruitment_item);
    }

    @Override
    public void initView(View view) {
      ivHead = view.findViewById(R.id.iv_head);
      tvName = view.findViewById(R.id.tv_name);
      tvTitle = view.findViewById(R.id.tv_title);
      tvPrice = view.findViewById(R.id.tv_price);
      tvTime = view.findViewById(R.id.tv_time);
    }

    @Override
    public void bindData(TeacherResume resume) {
      ImageLoader.loadAvatar(resume.i_image, ivHead);
      tvName.setText(resume.t_title);
      tvTitle.setText(resume.r_title);
      // Pay is shown with a per-lesson suffix; for example, r_compensation "150" shows as 150元/课时.
      tvPrice.setText(resume.r_compensation + "元/课时");
      tvTime.setText(resume.rd_day);
    }

    @Override
    public void onItemClick(TeacherResume resume) {
      ActivityNavigator.startResumeDetails(context, resume.r_id);
    }
  }
}
