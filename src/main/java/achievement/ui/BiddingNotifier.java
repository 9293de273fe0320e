/*
 * Reports a bid result to an IBidding object based on the static status: 0 sends a win, 1, 2 or
 * 10001 send a loss carrying the status, and any other value sends nothing.
 */
package achievement.ui;

import com.qq.e.comm.pi.IBidding;

public class BiddingNotifier {

    public static int status = -1;

    public static void notifyBidding(IBidding tmpIBidding){
        switch (status) {
            case 0:
                tmpIBidding.sendWinNotification(200);
                break;

            case 1:
            case 2:
            case 10001:
                int adnId = 100;
                String adnIdStr = "WinAdnID";
                tmpIBidding.sendLossNotification(adnId, status, adnIdStr);
                break;
        }
    }
}
