package com.lc.ibps.cloud.mq.consumer.api.handler;

/**
 * <pre>
 * 描述：消息队列处理器
 * </pre>
 */
public interface IMessageQueueHandler<T> {
}
