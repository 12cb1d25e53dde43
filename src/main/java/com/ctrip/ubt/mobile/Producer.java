/*
 * Builds queue messages from events and hands them to LocalQueue: add offers one message to the
 * in-memory queue, and addToDB passes a whole batch to offerToDB. createMessage gives each message
 * its priority, the absolute time it expires and the time it was offered, so both paths produce
 * the same kind of message.
 */
package com.ctrip.ubt.mobile;

import com.ctrip.ubt.mobile.common.Message;
import com.ctrip.ubt.mobile.common.UBTData;
import com.ctrip.ubt.mobile.queue.LocalQueue;
import com.ctrip.ubt.mobile.util.LogCatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps events into queue messages: into the local queue, or straight into storage.
 */
public class Producer {

    private static final String LOG_TAG = "UBTMobileAgent-Producer";

    Producer() {
    }

    public static Producer getInstance() {
        return InstanceEnum.Producer.instance;
    }

    /**
     * The expireTime argument is the message's time to live; the message keeps the absolute time
     * it expires at.
     */
    private Message createMessage(String type, short priority, String version, long expireTime, UBTData ubtData) {
        long now = System.currentTimeMillis();
        Message msg = new Message(type, version);
        msg.setPriority(priority);
        // For example, a time to live of 600000 ms offered at now = 1000 gives an expiry time of
        // 601000.
        msg.setExpireTime(now + expireTime);
        msg.setOfferTime(now);
        msg.setUbtData(ubtData);
        return msg;
    }

    public boolean add(String type, short priority, String version, long expireTime, UBTData ubtData) {
        boolean result = LocalQueue.getInstance().offer(createMessage(type, priority, version, expireTime, ubtData));
        // A refused offer is only logged; the caller gets false and the event is not kept.
        if (!result) {
            LogCatUtil.w(LOG_TAG, "localQueue refused " + type + " message.");
        }
        return result;
    }

    public boolean addToDB(String type, short priority, String version, long expireTime, List<UBTData> datas) {
        // Null or empty input returns false and never reaches the queue.
        if (datas == null || datas.isEmpty()) {
            return false;
        }
        List<Message> messages = new ArrayList<Message>(datas.size());
        for (UBTData ubtData : datas) {
            // Each message reads the clock separately, so the times within one batch can differ.
            messages.add(createMessage(type, priority, version, expireTime, ubtData));
        }
        return LocalQueue.getInstance().offerToDB(messages);
    }

    enum InstanceEnum {
        Producer(new Producer());

        Producer instance;

        InstanceEnum(Producer instance) {
            this.instance = instance;
        }
    }
}
