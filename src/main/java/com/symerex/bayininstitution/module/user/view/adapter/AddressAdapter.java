/*
 * Feeds a ListView with address rows from a caller-owned list, reusing each row view through a
 * holder stored in its tag. Each row shows the street, the name, a masked phone number, a default
 * badge and a choose mark. Whether the choose mark appears depends on the selectable flag and the
 * optional selected address id given at construction. The list is read directly on every call, so
 * after changing it the caller has to refresh the adapter.
 */
package com.symerex.bayininstitution.module.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.utils.FontUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.module.user.model.AddressModel;

import java.util.List;

public class AddressAdapter extends BaseAdapter {

    Context context;
    List<AddressModel.AddressList> addresses;
    boolean selectable;//是否可选择
    /**
     * When this is empty or null, every row of a selectable list shows the choose mark; otherwise
     * only the row whose address_id equals it shows the mark.
     */
    String selectedAddressId;

    public AddressAdapter(Context context, List<AddressModel.AddressList> addresses,boolean selectable) {
        this.context = context;
        this.addresses = addresses;
        this.selectable=selectable;
    }

    public AddressAdapter(Context context, List<AddressModel.AddressList> addresses,boolean selectable,String selectedAddressId) {
        this.context = context;
        this.addresses = addresses;
        this.selectable=selectable;
        this.selectedAddressId=selectedAddressId;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int i) {
        return addresses.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        AddressHolder holder;
        // A null view means there is no row to reuse, so one is inflated and its holder is kept in
        // the tag; later calls then skip the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.address_list_item, null);
            holder = new AddressHolder(view);
            view.setTag(holder);
        } else {
            holder = (AddressHolder) view.getTag();
        }
        AddressModel.AddressList model = addresses.get(i);
        // The street parts are joined with street2 first and no separator, and first and last name
        // are joined the same way.
        holder.streetView.setText(model.street2 + model.street1);
        holder.nameView.setText(model.first_name+model.last_name);

        FontUtils.applyFont(holder.phoneView);
        // mask the middle digits of the phone number
        if (model.telephone.length()>=11){
            // Keeps the first three characters and characters 8 to 11; e.g. 12345678901 becomes
            // 123****8901. Anything past the eleventh character is dropped, and shorter numbers
            // are shown whole.
            String startNum=model.telephone.substring(0,3);
            String endNum=model.telephone.substring(7,11);
            holder.phoneView.setText(startNum+"****"+endNum);
        }else {
            holder.phoneView.setText(model.telephone);
        }

        // Only the exact string "1" marks the default address.
        if ("1".equals(model.is_default)) {
            holder.defaultView.setVisibility(View.VISIBLE);
        } else {
            holder.defaultView.setVisibility(View.GONE);
        }

        // Every branch sets the choose mark's visibility, since a reused row may still carry the
        // state of another address.
        if (selectable) {
            if(StringUtils.isNotEmpty(selectedAddressId)){
                if (selectedAddressId.equals(model.address_id)){
                    holder.chooseView.setVisibility(View.VISIBLE);
                }else {
                    holder.chooseView.setVisibility(View.GONE);
                }
            }else {
                holder.chooseView.setVisibility(View.VISIBLE);
            }
        }else {
            holder.chooseView.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Caches the five views of one row so binding a reused row needs no lookups.
     */
    class AddressHolder {
        TextView streetView;//地址
        TextView nameView;//姓名
        TextView phoneView;//手机号
        TextView defaultView;//默认
        ImageView chooseView;

        public AddressHolder(View itemView) {
            streetView = (TextView) itemView.findViewById(R.id.tv_address);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
            defaultView = (TextView) itemView.findViewById(R.id.tv_default);
            chooseView=itemView.findViewById(R.id.iv_choose);
        }

    }
}
