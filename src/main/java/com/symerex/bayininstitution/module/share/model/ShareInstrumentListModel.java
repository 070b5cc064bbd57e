/*
 * Holds one instrument entry of the list that searchShareInstrument returns; its attribute list
 * reuses ShareHouseGoodsModel.Attribute.
 */
package com.symerex.bayininstitution.module.share.model;

import com.symerex.bayininstitution.module.school.model.ImageModel;

import java.util.List;

public class ShareInstrumentListModel {

    public String goods_id;
    public String goods_name;
    public String course_level;
    public String seller_note;
    public String buy_quantity;
    public String shop_price;
    public ImageModel img;
    public List<ShareHouseGoodsModel.Attribute> attribute;
}
