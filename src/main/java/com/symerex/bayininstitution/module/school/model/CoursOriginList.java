/*
 * Public fields only, with no behaviour; callers read and toggle select directly.
 */
package com.symerex.bayininstitution.module.school.model;

/**
 * A course source. select is not part of the response: it marks the source chosen in the dialog.
 */
public class CoursOriginList {
    public String origin_id;
    public String name;
    public boolean select;
}
