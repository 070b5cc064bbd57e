/*
 * Search entry screen: the menu button trims the typed text and opens one of three lists with it,
 * chosen by the "type" extra. It then closes, so going back from the results skips this screen.
 */
package com.symerex.bayininstitution.module.school.view.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;

/**
 * Takes a search text and opens the list it is for: the institution list ("type" "institution")
 * the middle school list ("middle", back to the list that asked) or the school list.
 */
public class SchoolSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_search);
        EditText etSearch = findViewById(R.id.et_search);
        // Read once; an absent or unknown type falls through to the school list.
        String type = getIntent().getStringExtra("type");
        setTitleWithMenu("搜索", "搜索", v -> {
            // The trimmed text is passed on as it is, empty included.
            String text = etSearch.getText().toString().trim();
            if ("institution".equals(type)) {
                ActivityNavigator.startLearnSoundList(this, text);
            } else if ("middle".equals(type)) {
                ActivityNavigator.startMiddleSchoolList(this, text);
            } else {
                ActivityNavigator.startSchoolList(this, text);
            }
            finish();
        });
    }
}
