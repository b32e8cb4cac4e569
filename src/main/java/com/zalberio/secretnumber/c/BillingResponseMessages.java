/*
 * Turns a numeric billing response code into a fixed English description by indexing the
 * BillingResponseCode constants in declaration order and switching on the resulting constant.
 */
package com.zalberio.secretnumber.c;

public class BillingResponseMessages {

    public static String getResponseMessage(int responseCodeVal) {
        // This stays null only if no case matches, and the switch has a case for each of the nine
        // constants.
        String message = null;

        // The code is used as the enum ordinal, so it must lie between 0 and 8; for example 7
        // gives ITEM_ALREADY_OWNED, while a negative value or 9 throws
        // ArrayIndexOutOfBoundsException.
        BillingResponseCode code = BillingResponseCode.values()[responseCodeVal];

        switch (code) {
            case BILLING_RESPONSE_RESULT_OK:
                message = "Success";
                break;
            case BILLING_RESPONSE_RESULT_USER_CANCELED:
                message = "User pressed back or canceled a dialog";
                break;
            case BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE:
                message = "Network connection is down";
                break;
            case BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE:
                message = "Billing API version is not supported for the type requested";
                break;
            case BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE:
                message = "Requested product is not available for purchase";
                break;
            case BILLING_RESPONSE_RESULT_DEVELOPER_ERROR:
                // The literals are concatenated only for width; the result is one sentence.
                message = "Invalid arguments provided to the API. This error can also " +
                        "indicate " +
                        "that the application was not correctly signed or " +
                        "properly set up for " +
                        "In-app Billing in Google Play, or does not have the necessary " +
                        "permissions in its manifest";
                break;
            case BILLING_RESPONSE_RESULT_ERROR:
                message = "Fatal error during the API action";
                break;
            case BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED:
                message = "Failure to purchase since item is already owned";
                break;
            case BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED:
                message = "Failure to consume since item is not owned";
                break;
        }

        return message;
    }
}
