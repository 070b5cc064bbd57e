/*
 * LinearLayout that reads its icons, colours and title from the BottomBar styleable attributes and
 * adds an ImageView above a TextView. Both looks are applied again whenever setSelected runs.
 * BottomBarLayout marks its tabs through this same call, so the view's selected state and its
 * drawn look stay in step.
 */
package com.symerex.bayininstitution.common.views.bottom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symerex.bayininstitution.R;

/**
 * One tab of BottomBarLayout: an icon over a title, each with a normal and a selected look.
 */
public class BottomBar extends LinearLayout {
    private final ImageView icon;
    private final TextView title;
    private final Drawable iconNormal;
    private final Drawable iconSelected;
    private final int textColorNormal;
    private final int textColorSelected;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomBar);
        iconNormal = a.getDrawable(R.styleable.BottomBar_iconNormal);
        iconSelected = a.getDrawable(R.styleable.BottomBar_iconSelected);
        // These fallback ARGB colours apply when the layout sets no text colour.
        textColorNormal = a.getColor(R.styleable.BottomBar_textColorNormal, 0xFF999999);
        textColorSelected = a.getColor(R.styleable.BottomBar_textColorSelected, 0xFF009F8A);
        String text = a.getString(R.styleable.BottomBar_itemText);
        // Recycled only once every attribute has been read; the array must not be used afterwards.
        a.recycle();
        icon = new ImageView(context);
        addView(icon);
        title = new TextView(context);
        title.setText(text);
        addView(title);
        // This applies the normal look at construction through the override, so the icon and title
        // must already exist when it runs.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        icon.setImageDrawable(selected && iconSelected != null ? iconSelected : iconNormal);
        title.setTextColor(selected ? textColorSelected : textColorNormal);
    }
}
