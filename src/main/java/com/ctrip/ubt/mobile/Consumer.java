package com.ctrip.ubt.mobile;

import com.ctrip.ubt.mobile.common.Message;
import com.ctrip.ubt.mobile.service.QueueStorageService;

import java.util.List;

/**
 * Takes stored messages for sending and removes them once the collector has them. Messages not
 * acknowledged stay stored and come again at the next get.
 */
public class Consumer {

    /**
     * Most messages handed to the dispatcher at once.
     */
    private static final int MAX_MESSAGES_ONCE = 100;

    Consumer() {
    }

    public static Consumer getInstance() {
        return InstanceEnum.Consumer.instance;
    }

    /**
     * Unexpired messages, highest priority first and oldest first within a priority.
     */
    public List<Message> get() {
        return QueueStorageService.getInstance().get(MAX_MESSAGES_ONCE);
    }

    public void ack(List<Integer> ids) {
        QueueStorageService.getInstance().delete(ids);
    }

    enum InstanceEnum {
        Consumer(new Consumer());

        Consumer instance;

        InstanceEnum(Consumer instance) {
            this.instance = instance;
        }
    }
}
