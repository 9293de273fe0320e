/*
 * Receives the outcome of one backend request on the UI thread: the parsed rows, or a failure
 * code ("-1" no connection, "-2" unreadable reply, else the HTTP status) with its message.
 */
package app.net;

public interface ResponseCallback {
    void onSuccess(ResponseData data);

    void onFailure(String code, String msg);
}
