package com.lc.ibps.cloud.mq.consumer.api.handler;

/**
 * <pre>
 * 描述：命令队列处理器
 * </pre>
 */
public interface ICommandQueueHandler<T> {
}
