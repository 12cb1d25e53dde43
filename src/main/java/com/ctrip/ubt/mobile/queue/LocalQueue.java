/*
 * Holds pending messages in memory, highest priority first, under a size limit read from the
 * LOCALQUEUE_MAXMESSAGES setting (default 200). Priorities of incoming messages are clamped to
 * 1..10. When the queue is full, offer first drains it into QueueStorageService and then enqueues.
 * offerToDB sends a batch straight to storage.
 */
package com.ctrip.ubt.mobile.queue;

import com.ctrip.ubt.mobile.common.DispatcherContext;
import com.ctrip.ubt.mobile.common.Message;
import com.ctrip.ubt.mobile.service.QueueStorageService;
import com.ctrip.ubt.mobile.util.LogCatUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 本地队列，用于存放消息
 * <p/>
 * 查找（poll）的顺序依赖于消息的优先级，而非插入的顺序，使用优先队列实现
 * <p/>
 */

public class LocalQueue {

    private static final String LOG_TAG = "UBTMobileAgent-LocalQueue";

    public static final int MAX_PRIORITY = 10;
    public static final int MIN_PRIORITY = 1;

    private static final int MAX_CAPACITY = 200;

    /**
     * PriorityBlockingQueue grows without bound, so here the configured limit only sets the
     * initial capacity; offer enforces the limit.
     */
    private BlockingQueue<Message> queue = new PriorityBlockingQueue<Message>(getQueueMaxMsgs(), new MsgComparator());

    LocalQueue() {
    }

    private void adjustMsgPriority(Message msg) {
        if (msg.getPriority() < MIN_PRIORITY) {
            // Out-of-range priorities are clamped: 0 becomes 1 and 15 becomes 10. This also keeps
            // the comparator's subtraction small.
            msg.setPriority(Short.valueOf(MIN_PRIORITY + ""));
        } else if (msg.getPriority() > MAX_PRIORITY) {
            msg.setPriority(Short.valueOf(MAX_PRIORITY + ""));
        } else {
            msg.setPriority(msg.getPriority());
        }
    }

    public static LocalQueue getInstance() {
        return InstanceEnum.LocalQueue.instance;
    }

    public void dump(List<Message> targetList) {
        queue.drainTo(targetList);
    }

    public void dump(List<Message> targetList, int maxSize) {
        queue.drainTo(targetList, maxSize);
    }

    public int getQueueMaxMsgs() {
        int queueMaxMsgs = MAX_CAPACITY;
        try {
            queueMaxMsgs = DispatcherContext.getInstance().getConfigInt(
                    "LOCALQUEUE_MAXMESSAGES",
                    MAX_CAPACITY);
        } catch (Exception e) {
            // 未配置该配置，采用默认值.
            LogCatUtil.e(LOG_TAG, "QUEUE_MAX_MESSAGES config info cannot got.");
        }
        return queueMaxMsgs;
    }

    public boolean offer(Message msg) {
        adjustMsgPriority(msg);
        //处理消息队列溢出情况
        if (queue.size() >= getQueueMaxMsgs()) {
            LogCatUtil.i(LOG_TAG, "localQueue overflow,then save to db.");
            // The limit is re-read from configuration on every call, so a changed setting applies
            // to the next offer. With a limit of 200, a full queue is drained of up to 200
            // messages into storage, which leaves room for this one.
            List<Message> tmpList = new ArrayList<Message>(getQueueMaxMsgs());
            dump(tmpList, getQueueMaxMsgs()); // 清空队列，并存入db
            QueueStorageService.getInstance().save(tmpList);
        }
        // Still returns false if other threads refilled the queue between the drain and this
        // check.
        return queue.size() < getQueueMaxMsgs() ? queue.offer(msg) : false;
    }

    public boolean offerToDB(List<Message> oldList) {
        // Null or empty batches are rejected with false. Otherwise each priority is clamped the
        // same way before saving.
        if (oldList == null || oldList.isEmpty()) {
            return false;
        }

        for (Message msg : oldList) {
            adjustMsgPriority(msg);
        }
        QueueStorageService.getInstance().save(oldList);
        return true;
    }

    public int remainingCapacity() {
        return queue.remainingCapacity();
    }

    public int size() {
        return queue.size();
    }

    /**
     * Orders by descending priority: with m1 at 3 and m2 at 7 the result is 4, so m2 sorts ahead
     * of m1.
     */
    class MsgComparator implements Comparator<Message> {
        @Override
        public int compare(Message m1, Message m2) {
            // 优先级数值大者排在队头
            return (m2.getPriority() - m1.getPriority());
        }
    }

    enum InstanceEnum {

        /**
         * The single queue is created when the enum class is initialized, on the first getInstance
         * call.
         */
        LocalQueue(new LocalQueue());

        LocalQueue instance;

        InstanceEnum(LocalQueue instance) {
            this.instance = instance;
        }

    }

}
