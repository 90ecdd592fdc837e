/*
 * A Gson data holder whose private fields match the JSON keys one to one, so renaming a field
 * changes which key is read. Absent strings stay null and an absent used stays false.
 */
package com.bellerel.coupons;

/**
 * One coupon of a device; used and used_at tell whether and when it was applied.
 */
public class CouponsObjtModel {

    private String id;
    private String coupon_code;
    private String coupon_url;
    private boolean used;
    private String used_at;

    public String getId() {
        return id;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public boolean isUsed() {
        return used;
    }

    public String getUsed_at() {
        return used_at;
    }
}
