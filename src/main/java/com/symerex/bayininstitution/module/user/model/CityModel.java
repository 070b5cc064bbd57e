/*
 * One entry of the area picker; AddAddressActivity sends its code, not its name.
 */
package com.symerex.bayininstitution.module.user.model;

/**
 * A province, city or district. isSelect is the picker's local mark.
 */
public class CityModel {
    public String code;
    public String name;
    public boolean isSelect;
}
