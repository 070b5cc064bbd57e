/*
 * Holds a single public field that is filled in by whoever posts the event; it has no behaviour.
 */
package com.symerex.bayininstitution.module.school.model;

import com.symerex.bayininstitution.module.user.model.AddressModel;

/**
 * Posted when an address is picked; a null addressModel keeps the current address.
 */
public class AddressRefreshEvent {
    public AddressModel.AddressList addressModel;
}
