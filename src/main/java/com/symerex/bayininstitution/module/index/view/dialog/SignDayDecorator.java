package com.symerex.bayininstitution.module.index.view.dialog;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.symerex.bayininstitution.App;
import com.symerex.bayininstitution.R;

/**
 * Marks a signed-in day on the calendar.
 */
public class SignDayDecorator implements DayViewDecorator {

    private CalendarDay day;

    public SignDayDecorator(CalendarDay day) {
        this.day = day;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Year, month and day are compared by value, so an equal day built elsewhere still matches.
        return this.day.getYear()==day.getYear()&&this.day.getMonth()==day.getMonth()&&this.day.getDay()==day.getDay();
    }

    @Override
    public void decorate(DayViewFacade facade) {
        // Context.getDrawable(int) needs API 21. The drawable is fetched on every decorate call.
        facade.setSelectionDrawable(App.getInstance().getApplicationContext().getDrawable(R.drawable.oval_theme_stroke_white));
    }
}
