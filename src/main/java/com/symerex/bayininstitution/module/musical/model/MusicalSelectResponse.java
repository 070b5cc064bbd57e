/*
 * Wraps the choice item whose label MusicalSelectAdapter shows and hands back on a tap.
 */
package com.symerex.bayininstitution.module.musical.model;

public class MusicalSelectResponse {

    public static class MusicalSelectItem {
        public String label;
    }
}
