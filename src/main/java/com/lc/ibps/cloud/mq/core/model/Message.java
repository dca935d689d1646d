package com.lc.ibps.cloud.mq.core.model;

/**
 * <pre>
 * 描述：消息
 * </pre>
 */
public class Message<T> {
}
