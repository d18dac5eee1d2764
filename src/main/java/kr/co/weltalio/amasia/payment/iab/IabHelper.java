/*
 * Call startSetup once and wait for an OK result first; every other public operation checks setup
 * and throws IllegalStateException otherwise. A purchase runs from launchPurchaseFlow through
 * Play's screen to handleActivityResult, which the host activity must feed its activity results;
 * inventory queries and consumes run on fresh worker threads. The asyncInProgress flag shared by
 * these operations is cleared on each path before its listener is called, so a listener may start
 * the next operation. Results reach listeners through a main-looper Handler, and dispose stops
 * later deliveries.
 */
package kr.co.weltalio.amasia.payment.iab;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * The app's in-app billing helper (billing API v3). Setup, inventory queries, purchases and
 * consumes go through the Play billing service; each async operation reports to its listener on
 * the main thread, and only one may run at a time. Purchases whose signature does not verify
 * against the app's public key are refused.
 */
public class IabHelper {
    /**
     * Response codes from the billing service; 0 means success.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    /**
     * The helper's own error codes lie at -1001 and below, so they cannot clash with the service's
     * non-negative codes; getResponseDesc uses this base to tell the two ranges apart.
     */
    public static final int IABHELPER_ERROR_BASE = -1000;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_MISSING_TOKEN = -1007;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;
    public static final int IABHELPER_INVALID_CONSUMPTION = -1010;

    public static final String ITEM_TYPE_INAPP = "inapp";

    /**
     * Bundle and Intent extra keys under which the billing service returns its response code, the
     * buy intent, and purchase data with signatures.
     */
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    public static final String RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
    public static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    public static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";

    boolean debugLog = false;
    boolean setupDone = false;
    boolean disposed = false;
    /**
     * asyncInProgress and asyncOperation are changed only inside the synchronized flagStartAsync
     * and flagEndAsync, since worker threads clear them; asyncOperation is empty when idle and
     * names the running operation in the IabException message.
     */
    boolean asyncInProgress = false;
    String asyncOperation = "";

    Context context;
    InAppBillingService service;
    /**
     * Main-looper handler: setup and async results are posted here so listeners run on the UI
     * thread even when the work ran on a worker thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    String signatureBase64;

    /**
     * requestCode, purchasingItemType and purchaseListener carry the pending purchase flow from
     * launchPurchaseFlow to handleActivityResult.
     */
    int requestCode;
    String purchasingItemType;
    OnIabPurchaseFinishedListener purchaseListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /** Thrown when an async operation is asked for while another one is running. */
    public static class IabException extends Exception {
        public IabException(String message) {
            super(message);
        }
    }

    /**
     * @param base64PublicKey the app's licence key from the Play console, used to verify purchases
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        // Keeping the application context means the helper does not hold on to the calling
        // activity.
        context = ctx.getApplicationContext();
        signatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    /**
     * Throws when disposed or already set up. The support check runs later on the main thread;
     * setupDone becomes true only when the service reports OK for API version 3 in-app items, and
     * a dispose before that runnable runs means no callback at all.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        if (setupDone) throw new IllegalStateException("IAB helper is already set up.");
        logDebug("Starting in-app billing setup.");
        service = InAppBillingService.bind(context);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (disposed) return;
                int response = service.isBillingSupported(3, context.getPackageName(), ITEM_TYPE_INAPP);
                if (response != BILLING_RESPONSE_RESULT_OK) {
                    if (listener != null) listener.onIabSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
                    return;
                }
                setupDone = true;
                if (listener != null) listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    /**
     * Marks the helper unusable: later public calls throw, and pending async results are dropped
     * because their posted runnables check disposed.
     */
    public void dispose() {
        logDebug("Disposing.");
        setupDone = false;
        disposed = true;
        service = null;
        purchaseListener = null;
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener)
            throws IabException {
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        // The flag set here stays set on success until handleActivityResult clears it, so no other
        // operation can start while Play's purchase screen is open; flagStartAsync throws
        // IabException when another operation is running.
        flagStartAsync("launchPurchaseFlow");

        logDebug("Constructing buy intent for " + sku);
        Bundle buyIntentBundle = service.getBuyIntent(3, context.getPackageName(), sku, ITEM_TYPE_INAPP, "");
        int response = getResponseCodeFromBundle(buyIntentBundle);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            logError("Unable to buy item, Error response: " + getResponseDesc(response));
            // The flag is cleared before the listener runs so the listener can start a new
            // operation.
            flagEndAsync();
            if (listener != null) listener.onPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
            return;
        }

        // These are stored only once the buy intent is OK, so a failed launch leaves the previous
        // request code in place.
        this.requestCode = requestCode;
        purchaseListener = listener;
        purchasingItemType = ITEM_TYPE_INAPP;

        // Play's purchase screen answers as the activity result for requestCode.
        PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
        try {
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            logError("SendIntentException while launching purchase flow for sku " + sku);
            flagEndAsync();
            if (listener != null) listener.onPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        }
    }

    /**
     * Takes the activity result of a purchase flow. Returns false when the request code is not the
     * purchase flow's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code is left to the caller and touches no helper state; a matching one
        // always returns true, whatever the outcome.
        if (requestCode != this.requestCode) return false;

        checkNotDisposed();
        checkSetupDone("handleActivityResult");
        flagEndAsync();

        // The listener is taken and cleared before any callback, so a second result for the same
        // flow reaches nobody.
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;

        if (data == null) {
            logError("Null data in IAB activity result.");
            if (listener != null) listener.onPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }

        int responseCode = getResponseCodeFromIntent(data);
        String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);

        // Four outcomes: success is checked further; an OK result with a billing error passes that
        // billing code; cancel maps to -1005; any other result code maps to -1006. E.g. RESULT_OK
        // with response 7 reports code 7 and no purchase.
        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
            if (purchaseData == null || dataSignature == null) {
                logError("BUG: either purchaseData or dataSignature is null.");
                if (listener != null) listener.onPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_ERROR, "IAB returned null purchaseData or dataSignature"), null);
                return true;
            }

            Purchase purchase;
            try {
                purchase = new Purchase(purchasingItemType, purchaseData, dataSignature);
            } catch (JSONException e) {
                logError("Failed to parse purchase data.");
                if (listener != null) listener.onPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
                return true;
            }

            // A purchase failing verification is still handed to the listener, with result -1003,
            // so callers must check the result and not just whether the purchase is non-null.
            if (!verifyPurchase(signatureBase64, purchaseData, dataSignature)) {
                logError("Purchase signature verification FAILED for sku " + purchase.getSku());
                if (listener != null) listener.onPurchaseFinished(new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed for sku " + purchase.getSku()), purchase);
                return true;
            }

            logDebug("Purchase signature successfully verified.");
            if (listener != null) listener.onPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        } else if (resultCode == Activity.RESULT_OK) {
            logDebug("Result code was OK but in-app billing response was not OK: " + getResponseDesc(responseCode));
            if (listener != null) listener.onPurchaseFinished(new IabResult(responseCode, "Problem purchashing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            logDebug("Purchase canceled - Response: " + getResponseDesc(responseCode));
            if (listener != null) listener.onPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            logError("Purchase failed. Result code: " + resultCode + ". Response: " + getResponseDesc(responseCode));
            if (listener != null) listener.onPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), null);
        }
        return true;
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) throws IabException {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        flagStartAsync("refresh inventory");
        // Runs on a new thread; any exception, including bad purchase JSON, becomes result -1001.
        // The flag is cleared on this thread before posting, and the inventory is passed only on
        // success.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Inventory inventory = new Inventory();
                IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
                try {
                    int response = queryPurchases(inventory);
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        result = new IabResult(response, "Error refreshing inventory (querying owned items).");
                    }
                } catch (Exception e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
                }
                flagEndAsync();

                final IabResult finalResult = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!disposed && listener != null) {
                            listener.onQueryInventoryFinished(finalResult, finalResult.isSuccess() ? inventory : null);
                        }
                    }
                });
            }
        }).start();
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) throws IabException {
        checkNotDisposed();
        checkSetupDone("consume");
        flagStartAsync("consume");
        new Thread(new Runnable() {
            @Override
            public void run() {
                IabResult result;
                // Checked in order: the item type must be inapp (-1010), the token must be
                // non-empty (-1007), and a missing service, e.g. after dispose, gives -1001
                // without a call.
                if (!ITEM_TYPE_INAPP.equals(purchase.getItemType())) {
                    result = new IabResult(IABHELPER_INVALID_CONSUMPTION, "Items of type '" + purchase.getItemType() + "' can't be consumed.");
                } else if (TextUtils.isEmpty(purchase.getToken())) {
                    result = new IabResult(IABHELPER_MISSING_TOKEN, "PurchaseInfo is missing token for sku: " + purchase.getSku());
                } else {
                    int response = service == null ? IABHELPER_REMOTE_EXCEPTION
                            : service.consumePurchase(3, context.getPackageName(), purchase.getToken());
                    if (response == BILLING_RESPONSE_RESULT_OK) {
                        result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku());
                    } else {
                        result = new IabResult(response, "Error consuming sku " + purchase.getSku());
                    }
                }
                flagEndAsync();

                final IabResult finalResult = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!disposed && listener != null) {
                            listener.onConsumeFinished(purchase, finalResult);
                        }
                    }
                });
            }
        }).start();
    }

    int queryPurchases(Inventory inventory) throws JSONException {
        // Local copy, so a dispose on another thread between the null check and the call cannot
        // null the reference in use.
        InAppBillingService billing = service;
        if (billing == null) return IABHELPER_REMOTE_EXCEPTION;
        Bundle ownedItems = billing.getPurchases(3, context.getPackageName(), ITEM_TYPE_INAPP, null);
        int response = getResponseCodeFromBundle(ownedItems);
        if (response != BILLING_RESPONSE_RESULT_OK) return response;
        // All three lists must be present, else -1002; the data and signature lists are read as
        // parallel, entry i of one matching entry i of the other.
        if (!ownedItems.containsKey(RESPONSE_INAPP_ITEM_LIST)
                || !ownedItems.containsKey(RESPONSE_INAPP_PURCHASE_DATA_LIST)
                || !ownedItems.containsKey(RESPONSE_INAPP_SIGNATURE_LIST)) {
            return IABHELPER_BAD_RESPONSE;
        }

        ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
        ArrayList<String> signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
        for (int i = 0; i < purchaseDataList.size(); ++i) {
            String purchaseData = purchaseDataList.get(i);
            String signature = signatureList.get(i);
            // A purchase with a bad signature is logged and skipped; the query still reports OK
            // with the rest.
            if (verifyPurchase(signatureBase64, purchaseData, signature)) {
                inventory.addPurchase(new Purchase(ITEM_TYPE_INAPP, purchaseData, signature));
            } else {
                logError("Purchase signature verification FAILED. Not adding item.");
            }
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    /** True only when signature is a valid SHA1withRSA signature of signedData under the key. */
    static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        // An empty key, data or signature is rejected up front; any exception from decoding or
        // verifying, such as a malformed key, also yields false.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // The signature covers the UTF-8 bytes of the purchase JSON exactly as received, so
            // the string must not be reformatted before this check.
            sig.update(signedData.getBytes("UTF-8"));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    public static String getResponseDesc(int code) {
        String[] iabMsgs = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] iabHelperMsgs = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/"
                + "-1009:Subscriptions not available/-1010:Invalid consumption attempt").split("/");
        // Helper codes map to index = -1000 - code, e.g. -1003 gives index 3, "-1003:Purchase
        // signature verification failed"; codes below -1010 fall out of range. Service codes 0 to
        // 8 index iabMsgs directly, and e.g. 9 or -5 gives "9:Unknown" or "-5:Unknown".
        if (code <= IABHELPER_ERROR_BASE) {
            int index = IABHELPER_ERROR_BASE - code;
            if (index >= 0 && index < iabHelperMsgs.length) return iabHelperMsgs[index];
            return String.valueOf(code) + ":Unknown IAB Helper Error";
        } else if (code < 0 || code >= iabMsgs.length) {
            return String.valueOf(code) + ":Unknown";
        }
        return iabMsgs[code];
    }

    int getResponseCodeFromBundle(Bundle b) {
        Object o = b.get(RESPONSE_CODE);
        // A missing code counts as OK; a Long is narrowed to int, and any other type throws
        // RuntimeException.
        if (o == null) return BILLING_RESPONSE_RESULT_OK;
        if (o instanceof Integer) return (Integer) o;
        if (o instanceof Long) return (int) ((Long) o).longValue();
        throw new RuntimeException("Unexpected type for bundle response code: " + o.getClass().getName());
    }

    int getResponseCodeFromIntent(Intent i) {
        Bundle extras = i.getExtras();
        // An intent without extras counts as OK.
        return extras == null ? BILLING_RESPONSE_RESULT_OK : getResponseCodeFromBundle(extras);
    }

    void checkNotDisposed() {
        if (disposed) throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
    }

    void checkSetupDone(String operation) {
        if (!setupDone) {
            logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /**
     * Synchronized because worker threads clear the flag while the main thread may be starting the
     * next operation.
     */
    synchronized void flagStartAsync(String operation) throws IabException {
        if (asyncInProgress) {
            throw new IabException("Can't start async operation (" + operation + ") because another async operation ("
                    + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    synchronized void flagEndAsync() {
        logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = "";
        asyncInProgress = false;
    }

    void logDebug(String msg) {
        // Debug output appears only after enableDebugLogging(true); logError always logs.
        if (debugLog) Log.d("IabHelper", msg);
    }

    void logError(String msg) {
        Log.e("IabHelper", "In-app billing error: " + msg);
    }
}
