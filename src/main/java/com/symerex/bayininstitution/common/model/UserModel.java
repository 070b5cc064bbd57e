/*
 * A user's profile as the API sends it; every field, including token and is_verify, is kept as a
 * string.
 */
package com.symerex.bayininstitution.common.model;

public class UserModel {
    public String id;
    public String nickname;
    public String avatar_img;
    public String telephone;
    public String token;
    public String ins_id;
    public String is_verify;
    public String institutiontags;
    public String pushnumber;
    public String address;
}
