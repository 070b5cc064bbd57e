/*
 * Binds task rows in a RecyclerView: icon, name, experience reward, progress text and bar, and a
 * status button. Tapping the status button of an unfinished task posts a TaskActionEvent carrying
 * the task type on the default EventBus, and subscribers elsewhere react to it. A task counts as
 * finished only when its total is positive and completed has reached that total. The same test
 * drives both the greyed-out style and the ignored click.
 */
package com.symerex.bayininstitution.module.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.module.user.model.TaskActionEvent;
import com.symerex.bayininstitution.module.user.model.TaskModel;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class TaskAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TaskModel> tasks;

    public TaskAdapter(Context context, List<TaskModel> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.task_rv_item, null);
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is only printed. The row then keeps whatever was set before
        // the failure, which can include values left from a reused task.
        try {

            TaskHolder taskHolder = (TaskHolder) holder;

            final TaskModel model = tasks.get(position);

            ImageLoader.load(model.icon, taskHolder.iconView);
            taskHolder.nameView.setText(model.name);

            StringBuffer expBuff = new StringBuffer();
            // Type 1 tasks with a positive experience show that value. Otherwise
            // default_experience is shown if it is positive, and with neither the text stays
            // empty; e.g. type 2 with experience 10 and default_experience 5 gives 经验值+5.
            if (model.experience > 0 && model.task_type == 1) {
                expBuff.append("经验值+" + model.experience);
            } else if (model.default_experience > 0) {
                expBuff.append("经验值+" + model.default_experience);
            }

            StringBuffer progressBuff = new StringBuffer();
            // A positive total means countable progress: completed 2 and total 5 give " 完成2/5"
            // with the bar visible, while total 0 gives " 完成2次" and hides the bar.
            if (model.status.total > 0) {
                progressBuff.append(" 完成" + model.status.completed + "/" + model.status.total);
                taskHolder.progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBuff.append(" 完成" + model.status.completed + "次");
                taskHolder.progressBar.setVisibility(View.GONE);
            }

            taskHolder.experienceView.setText(expBuff.toString());
            // The bar's max and progress are set even when it is hidden, so a reused row's bar
            // always matches the current task.
            taskHolder.progressBar.setMax(model.status.total);
            taskHolder.progressBar.setProgress(model.status.completed);
            taskHolder.progressTextView.setText(progressBuff.toString());

            // The button text comes straight from status.actioned.
            taskHolder.statusView.setText(model.status.actioned);

            // Finished tasks get the outlined, dimmer style; all others get the filled style, so
            // reused rows are always restyled.
            if (model.status.total > 0 && model.status.completed >= model.status.total) {
                taskHolder.statusView.setBackgroundResource(R.drawable.stroke_1000000_r100);
                taskHolder.statusView.setTextColor(context.getResources().getColor(R.color.black25));
            } else {
                taskHolder.statusView.setBackgroundResource(R.drawable.elipse_bb792f);
                taskHolder.statusView.setTextColor(context.getResources().getColor(R.color.black65));
            }

            // The listener is replaced on every bind so that a reused row acts for its current
            // task.
            taskHolder.statusView.setOnClickListener(view -> postTaskAction(model, view));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Ignores finished tasks, then posts an event whose code equals task_type; types outside 1 to
     * 4 post nothing. The view argument is not used.
     */
    private static void postTaskAction(TaskModel model, View view) {
        // finished tasks do nothing
        if (model.status.total > 0 && model.status.completed >= model.status.total) {
            return;
        }
        switch (model.task_type) {
            case 1:
                EventBus.getDefault().post(new TaskActionEvent(1));
                break;
            case 2:
                EventBus.getDefault().post(new TaskActionEvent(2));
                break;
            case 3:
                EventBus.getDefault().post(new TaskActionEvent(3));
                break;
            case 4:
                EventBus.getDefault().post(new TaskActionEvent(4));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * Caches the row's views; rootView keeps the whole item view.
     */
    class TaskHolder extends RecyclerView.ViewHolder {

        View rootView;

        ImageView iconView;
        TextView statusView;
        TextView nameView;
        TextView progressTextView;
        ZzHorizontalProgressBar progressBar;
        TextView experienceView;

        public TaskHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            progressTextView = (TextView) itemView.findViewById(R.id.tv_progress);
            progressBar = (ZzHorizontalProgressBar) itemView.findViewById(R.id.progress);
            experienceView = (TextView) itemView.findViewById(R.id.tv_experience);

        }

    }
}
