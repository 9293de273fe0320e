/*
 * Stand-in for the GDT SDK's IBidding (bid outcome reports of an ad view).
 */
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winnerAdnId);
}
