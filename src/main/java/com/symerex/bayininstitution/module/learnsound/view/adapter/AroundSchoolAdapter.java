/*
 * Binds each SchoolListModel to a card with its image and title, and opens the school's main page
 * for its id when tapped. The list is kept by reference, not copied, so a caller that changes it
 * must notify the adapter.
 */
package com.symerex.bayininstitution.module.learnsound.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.module.school.model.SchoolListModel;

import java.util.List;

/**
 * Recommended schools in a horizontal row (image and title); a tap opens the school's main page.
 */
public class AroundSchoolAdapter extends RecyclerView.Adapter<AroundSchoolAdapter.ViewHolder> {
    Context context;
    List<SchoolListModel> schools;

    public AroundSchoolAdapter(Context context, List<SchoolListModel> schools) {
        this.context = context;
        this.schools = schools;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.learn_around_school_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // school is read once per bind and captured by the click listener, so a recycled holder
        // always opens the school it currently shows.
        SchoolListModel school = schools.get(position);
        ImageLoader.load(school.image, holder.ivImage);
        holder.tvTitle.setText(school.title);
        holder.itemView.setOnClickListener(v -> ActivityNavigator.startSchoolMain(context, school.id));
    }

    @Override
    public int getItemCount() {
        // The count is read from the list at each call, so rows change only after the caller
        // notifies the adapter of changes.
        return schools.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
