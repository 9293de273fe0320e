/*
 * Process-wide logger settings: a log sink, a report sink, a JSON object and two flags, all
 * installed together by the five-argument a. Logging an event with a(c_2) first sends its tag and
 * Lu value to the log sink through b. It then hands Lt() and the event's string form to the report
 * sink.
 */
package com.kwai.adclient.kscommerciallogger;

import com.kwai.adclient.kscommerciallogger.model.c_2;

import org.json.JSONObject;

public final class a_2 {
    public boolean isDebug;
    public boolean aPM;
    public com.kwai.adclient.kscommerciallogger.a.b_2 aPK;
    public com.kwai.adclient.kscommerciallogger.a.a_2 aPJ;
    public JSONObject aPL;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static final class a_3 {
        public static a_2 aPN;

        public static a_2 Lq() {
            if (aPN == null) {
                aPN = new a_2((byte) 0);
            }
            return aPN;
        }
    }

    /**
     * Does nothing when no log sink is installed. Only the tag and the Lu value reach the sink's
     * S.
     */
    private void b(c_2 logEvent) {
        com.kwai.adclient.kscommerciallogger.a.a_2 logSink = this.aPJ;
        if (logSink != null) {
            String tag = logEvent.getTag();
            // A missing Lu value is sent as an empty string.
            String value = logEvent.Lu() == null ? "" : logEvent.Lu().value;
            if (logEvent.Lv() != null) {
                String str = logEvent.Lv().value;
            }
            if (logEvent.Lw() != null) {
                logEvent.Lw().getValue();
            }
            logEvent.Lz();
            b_2.R(logEvent.Lx());
            b_2.R(logEvent.Ly());
            logSink.S(tag, value);
        }
    }

    public a_2() {
        this.isDebug = false;
        this.aPM = false;
    }

    public a_2(byte b) {
        this();
    }

    public static a_2 Lq() {
        return a_3.Lq();
    }

    /**
     * Replaces all five settings at once. A null report sink turns off the reporting step in
     * a(c_2).
     */
    public final void a(com.kwai.adclient.kscommerciallogger.a.a_2 logSink,
            com.kwai.adclient.kscommerciallogger.a.b_2 reportSink, JSONObject jSONObject, boolean isDebug,
            boolean aPM) {
        this.aPJ = logSink;
        this.aPK = reportSink;
        this.aPL = jSONObject;
        this.isDebug = isDebug;
        this.aPM = aPM;
    }

    public final JSONObject Lr() {
        return this.aPL;
    }

    public final boolean isDebug() {
        return this.isDebug;
    }

    public final boolean Ls() {
        return this.aPM;
    }

    /**
     * A null event produces a message through the log sink's T and stops. Otherwise the event is
     * logged first and reported second.
     */
    public final void a(c_2 logEvent) {
        if (logEvent == null) {
            this.aPJ.T("KSCommercialLogger", "rl rtLog is null please check it");
            return;
        }
        b(logEvent);
        com.kwai.adclient.kscommerciallogger.a.b_2 reportSink = this.aPK;
        if (reportSink != null) {
            reportSink.U(logEvent.Lt(), logEvent.toString());
        }
    }
}
