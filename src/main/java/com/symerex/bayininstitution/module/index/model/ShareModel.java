/*
 * A serializable record of five String fields for one share entry.
 */
package com.symerex.bayininstitution.module.index.model;

import java.io.Serializable;

public class ShareModel implements Serializable {
   public String title,description,cover_image,jumplink,store_id;
}
