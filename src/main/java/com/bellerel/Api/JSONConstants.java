/*
 * Holds a single shared string constant, the key "email".
 */
package com.bellerel.Api;

public class JSONConstants {

    public static String EMAIL = "email";

}
