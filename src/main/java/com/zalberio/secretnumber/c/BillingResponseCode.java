package com.zalberio.secretnumber.c;

/**
 * Constants are declared in numeric order, so each ordinal is the response code it stands for: OK
 * is 0 and ITEM_NOT_OWNED is 8. BillingResponseMessages indexes values() by code, so never reorder
 * or insert constants here.
 */
public enum BillingResponseCode {
	/**
	 * Success
	 */
	BILLING_RESPONSE_RESULT_OK, 
	
	/**
	 * User pressed back or canceled a dialog
	 */
	BILLING_RESPONSE_RESULT_USER_CANCELED, 
	
	/**
	 * Network connection is down
	 */
	BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE, 
	
	/**
	 * Billing API version is not supported for the type requested
	 */
	BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, 
	
	/**
	 * Requested product is not available for purchase
	 */
	BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE, 
	
	/**
	 * Invalid arguments provided to the API. This error can also indicate that the application 
	 * was not correctly signed or properly set up for in-app billing in Google Play, or does not have 
	 * the necessary permissions in its manifest
	 */
	BILLING_RESPONSE_RESULT_DEVELOPER_ERROR, 
	
	/**
	 * Fatal error during the API action
	 */
	BILLING_RESPONSE_RESULT_ERROR, 
	
	/**
	 * Failure to purchase since item is already owned
	 */
	BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, 
	
	/**
	 * Failure to consume since item is not owned
	 */
	BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED
}
