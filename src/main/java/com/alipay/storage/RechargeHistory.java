/*
 * Keeps two per-user lists of phone numbers: records, through addRecord and getRecords, and
 * numbers, through addNumber and getNumbers. Each list is a RecordQueue named from the user id
 * that SessionStore returns when getInstance first runs. That one instance stays tied to the same
 * user afterwards. Changes are written out only when the matching flush method is called, and a
 * failed flush only prints its stack trace.
 */
package com.alipay.storage;

import java.io.IOException;
import java.util.Vector;

import unnamed.SessionStore;

public final class RechargeHistory
{
    private RecordQueue recordQueue;
    private RecordQueue numberQueue;
    public static RechargeHistory instance;
    
    public static RechargeHistory getInstance() {
        if (RechargeHistory.instance == null) {
            RechargeHistory.instance = new RechargeHistory(SessionStore.getInstance().getUserId());
        }
        return RechargeHistory.instance;
    }
    
    private RechargeHistory(final String username) {
        // queue names are limited to 20 characters
        final String recordQueueName = "G_PR_" + username;
        // "G_PR_" uses 5 characters, so 15 characters of the user id survive. For example,
        // user_account_name_x becomes "G_PR_user_account_na". Users whose ids share those first 15
        // characters get the same queue name.
        this.recordQueue = new RecordQueue(recordQueueName.substring(0, Math.min(20, recordQueueName.length())), 5);
        final String numberQueueName = "G_PN_" + username;
        this.numberQueue = new RecordQueue(numberQueueName.substring(0, Math.min(20, numberQueueName.length())), 5);
    }
    
    public final void addRecord(final String phoneNo) {
        // Null and empty numbers are dropped, so they never take a place in the queue.
        if (phoneNo == null || phoneNo.equals("")) {
            return;
        }
        this.recordQueue.add(phoneNo);
    }
    
    public final Vector getRecords() {
        return this.recordQueue.getAll();
    }
    
    public final void addNumber(final String phoneNo) {
        if (phoneNo == null || phoneNo.equals("")) {
            return;
        }
        this.numberQueue.add(phoneNo);
    }
    
    public final Vector getNumbers() {
        return this.numberQueue.getAll();
    }
    
    public final void flushNumbers() {
        try {
            this.numberQueue.flush();
        }
        catch (IOException e) {
            // The IOException stops here and the caller is not told the flush failed. addNumber
            // and addRecord behave the same way.
            e.printStackTrace();
        }
    }
    
    public final void flushRecords() {
        try {
            this.recordQueue.flush();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
}
