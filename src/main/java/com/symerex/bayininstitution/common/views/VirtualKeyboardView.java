/*
 * RelativeLayout that inflates the keyboard layout into itself and builds one single-entry map per
 * key. A SimpleAdapter then copies each "name" value into the btn_keys view of a grid cell. The
 * view handles no taps itself: callers take the grid, the value list and the back bar from the
 * getters and attach their own listeners.
 */
package com.symerex.bayininstitution.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.symerex.bayininstitution.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Number pad for payment passwords: keys 1-9, a blank key, 0 and backspace (positions 0-11), each
 * value under "name", and a bar to hide the pad.
 */
public class VirtualKeyboardView extends RelativeLayout {
    private final ArrayList<Map<String, String>> valueList = new ArrayList<>();
    private final GridView gridView;
    private final View layoutBack;

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.layout_virtual_keyboard, this);
        gridView = view.findViewById(R.id.gv_keybord);
        layoutBack = view.findViewById(R.id.layoutBack);
        // This order fixes the grid positions; the empty string at position 9 draws a key with no
        // label.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};
        for (String key : keys) {
            Map<String, String> map = new HashMap<>();
            map.put("name", key);
            valueList.add(map);
        }
        gridView.setAdapter(new SimpleAdapter(context, valueList, R.layout.item_virtual_keyboard,
                new String[]{"name"}, new int[]{R.id.btn_keys}));
    }

    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

    public View getLayoutBack() {
        return layoutBack;
    }

    public GridView getGridView() {
        return gridView;
    }
}
