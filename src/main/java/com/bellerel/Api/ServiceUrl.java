/*
 * Holds the API root URL as a shared constant, equal to ApiInterface.BASE_URL.
 */
package com.bellerel.Api;

public class ServiceUrl {

    public static final String BASE_URL = "http://203.0.113.10/api/v1/";
}
