/*
 * Holds the server's address list, one AddressList per saved address with its id, name parts,
 * phone and two street lines.
 */
package com.symerex.bayininstitution.module.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's addresses. AddressList is passed in Intents, so it stays Serializable. is_default is
 * "1" for the default address.
 */
public class AddressModel implements Serializable {
    public List<AddressList> addressList;

    public static class AddressList implements Serializable {
        public String address_id;
        public String first_name;
        /**
         * AddAddressActivity always sends this empty and appends it to first_name only when it is
         * not null.
         */
        public String last_name;
        public String telephone;
        public String street1;
        /**
         * AddAddressActivity stores the shown province-city-district text here and puts it back in
         * the area field when editing.
         */
        public String street2;
        public String is_default;
    }
}
