/*
 * Supplies the cells of an AdapterView with special courses, one cell per SpecialCourseModel in
 * the given list. getView reuses a cell and its ViewHolder through the view tag. It then shows an
 * optional section title, the thumbnail, a lock or play icon chosen by the open flag, and the
 * course name with teacher and school. A cell with open == 0 gets a click listener that does
 * nothing, while open cells start the course through ActivityNavigator. getItem always returns
 * null and getItemId always returns 0, so item lookups must go to the list itself.
 */
package com.symerex.bayininstitution.module.community.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.DensityUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.module.community.model.SpecialCourseModel;

import java.util.List;

public class SpecialCourseGvAdapter extends BaseAdapter{
    Context context;
    List<SpecialCourseModel> courses;


    /**
     * Static, so it holds no link to the adapter; between getView calls it lives in the cell
     * view's tag.
     */
    static
    class ViewHolder{
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_clock)
        ImageView ivClock;
        @BindView(R.id.iv_image)
        RoundedImageView ivImage;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public SpecialCourseGvAdapter(Context context, List<SpecialCourseModel> specialCourseModel){
        courses = specialCourseModel;
        this.context = context;
    }


    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no cell to recycle, so a new one is inflated and its
        // holder is stored in the tag. Otherwise the holder stored at that earlier inflation is
        // read back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.special_course_gv_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            SpecialCourseModel specialCourseModel =courses.get(position);
            // Both branches set visibility because cells are reused; a cell that showed a title
            // must hide it when it shows a course without one.
            if (StringUtils.isEmpty(specialCourseModel.title)){
                holder.llTitle.setVisibility(View.GONE);
            }else {
                holder.llTitle.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(specialCourseModel.title);
            }
            if (specialCourseModel.open == 1 && specialCourseModel.status == 0) {
                holder.ivClock.setVisibility(View.GONE);
                holder.ivClock.setImageResource(R.mipmap.special_unclock);
            } else if (specialCourseModel.open == 1 && specialCourseModel.status == 1) {
                holder.ivClock.setVisibility(View.GONE);
                holder.ivClock.setImageResource(R.mipmap.special_clocked);
            } else {
                holder.ivClock.setVisibility(View.GONE);
            }

            ImageLoader.load(specialCourseModel.img_thumb, holder.ivImage);

            // Locked cells get a no-op listener rather than none, so that it replaces any course
            // listener left on a reused cell and tapping a locked course does nothing.
            if (specialCourseModel.open == 0) {//未解锁
                holder.ivStatus.setImageResource(R.mipmap.special_unlock);
                convertView.setOnClickListener(SpecialCourseGvAdapter::onEmptyClick);
            } else {//解锁可以进入学习
                holder.ivStatus.setImageResource(R.mipmap.icon_play);
                // The lambda captures this position's model, so every getView points the cell at
                // the course it now shows.
                convertView.setOnClickListener(view1 -> openCourse(specialCourseModel,view1));
            }
            holder.tvName.setText(specialCourseModel.course_title);
            // Teacher and school are joined with a single space; if either one is null, it appears
            // as the text "null".
            holder.tvSchoolName.setText(specialCourseModel.course_teacher+" "+specialCourseModel.course_school);
            // The shadow is applied on every getView, including for reused cells, with the same
            // white fill and 3dp sizes as the question cards.
            ShadowDrawable.setShadowDrawable(holder.ll_content, Color.parseColor("#FFFFFF"), DensityUtils.dp2px(context,3),Color.parseColor("#206E7F96"), DensityUtils.dp2px(context,3),0,0);

        } catch (Exception e) {
            // A failing bind is printed and the cell is still returned, possibly with fields left
            // over from its previous course.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * The view argument is unused. The thumbnail, course URL, school id and course id are passed
     * to ActivityNavigator.startCourse.
     */
    private void openCourse(SpecialCourseModel specialCourseModel, View view) {
        ActivityNavigator.startCourse(context,specialCourseModel.img_thumb,specialCourseModel.course_url,specialCourseModel.school_id,specialCourseModel.course_id);
    }

    private static void onEmptyClick(View view) {
    }
}
