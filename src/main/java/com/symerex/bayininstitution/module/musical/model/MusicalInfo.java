/*
 * Nested plain holders: headerInfo carries the page's header fields and a list of Recommend
 * entries, each made of an image source, a label and a jump_url.
 */
package com.symerex.bayininstitution.module.musical.model;

import java.util.List;

/**
 * Header of a musical category page: image, title, intro and the recommended products.
 */
public class MusicalInfo {
    public HeaderInfo headerInfo;

    public static class HeaderInfo {
        public String header_img;
        public String title;
        public String intor;
        public List<Recommend> recommend;
    }

    public static class Recommend {
        public String image_src;
        public String image_label;
        public String jump_url;
    }
}
