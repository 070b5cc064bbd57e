/*
 * A bottom sheet that lists class entries under a class-name heading. The constructor stores the
 * name and the list, then inflates and binds the layout, sizes the window and attaches a vertical
 * RecyclerView adapter over the given list. Nothing in the dialog changes after construction.
 */
package com.symerex.bayininstitution.module.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.utils.DensityUtils;
import com.symerex.bayininstitution.module.community.model.RankClassModel;
import com.symerex.bayininstitution.module.community.view.adapter.RankClassDialogRvAdapter;

import java.util.List;

public class RankClassDialog extends Dialog {
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    Context context;
    /**
     * Passed straight to the adapter; this class neither reads nor edits it.
     */
    List<RankClassModel.ClassAct> classList;
    String className;

    public RankClassDialog(Context context,String className,List<RankClassModel.ClassAct> classList) {
        super(context, R.style.ButtomDialog);
        this.context = context;
        this.classList = classList;
        this.className = className;
        initView();
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_rank_class,null);
        ButterKnife.bind(this,view);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        setContentView(view);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The height is three fifths of the screen height, and the multiplication comes first so
        // integer division loses less: a 1920 px screen gives 3*1920/5 = 1152 px.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 3*DensityUtils.getScreenHeight(context)/5);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Set only once, so the heading shows the name given to the constructor.
        tvClass.setText(className);
        RankClassDialogRvAdapter adapter = new RankClassDialogRvAdapter(classList);
        recyclerView.setAdapter(adapter);
    }

}
