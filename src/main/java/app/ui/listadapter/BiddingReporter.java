/*
 * Reports an ad bid outcome to an IBidding object based on the shared static resultCode, which
 * callers must set before calling reportBidResult.
 */
package app.ui.listadapter;

import com.qq.e.comm.pi.IBidding;

/*
 * 胜者调用sendWinNotification， 失败者调用sendLossNotification
 */
public class BiddingReporter {
    // 0 reports a win; 1, 2 and 10001 are reported as the loss reason; other values report nothing
    public static int resultCode = -1;
    /**
     * The initial -1 sends nothing; a loss passes resultCode as its reason, so code 2 calls
     * sendLossNotification(100, 2, "WinAdnID").
     */
    public static void reportBidResult(IBidding biddingAD) {
        switch (resultCode) {
            case -1:
                break;
            case 0:
                biddingAD.sendWinNotification(200);
                break;
            case 1:
            case 2:
            case 10001:
                biddingAD.sendLossNotification(100, resultCode, "WinAdnID");
                break;
            default:
                break;
        }
    }
}
