/*
 * Gathers each Spring bean that inherits the command or message queue handler interfaces into
 * public static registries, as Spring hands every initialized bean to
 * postProcessAfterInitialization. The registries fill only while beans are created, so they hold
 * all handlers only once the context finishes starting.
 */
package com.lc.ibps.cloud.mq.consumer.api.consumer;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.cloud.mq.consumer.api.handler.ICommandQueueHandler;
import com.lc.ibps.cloud.mq.consumer.api.handler.IMessageQueueHandler;
import com.lc.ibps.cloud.mq.core.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.stereotype.Component;

/**
 * <pre>
 * 描述：收集所有的命令队列处理器和消息队列处理器
 * </pre>
 */
@Component
public class CommandBeanPostProcessor implements BeanPostProcessor {
	/**
	 * Lists keep every handler in registration order; the maps keep one per bean name, so a
	 * repeated name replaces the map entry while the list still grows.
	 */
	public static List<ICommandQueueHandler<Message<?>>> commandHandlerList = new ArrayList<ICommandQueueHandler<Message<?>>>();
	public static Map<String, ICommandQueueHandler<Message<?>>> commandQueueHandlers = new HashMap<String, ICommandQueueHandler<Message<?>>>();
	public static List<IMessageQueueHandler<Message<?>>> messageHandlerList = new ArrayList<IMessageQueueHandler<Message<?>>>();
	public static Map<String, IMessageQueueHandler<Message<?>>> messageQueueHandlers = new HashMap<String, IMessageQueueHandler<Message<?>>>();

	@Override
	public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
		if (BeanUtils.isInherit(bean.getClass(), ICommandQueueHandler.class)) {
			ICommandQueueHandler<?> handler = ((ICommandQueueHandler<?>) bean);
			commandQueueHandlers.put(beanName, (ICommandQueueHandler<Message<?>>) handler);
			commandHandlerList.add((ICommandQueueHandler<Message<?>>) handler);
		}

		// The two checks are independent, so a bean implementing both interfaces lands in all four
		// collections.
		if (BeanUtils.isInherit(bean.getClass(), IMessageQueueHandler.class)) {
			IMessageQueueHandler<?> handler = ((IMessageQueueHandler<?>) bean);
			messageQueueHandlers.put(beanName, (IMessageQueueHandler<Message<?>>) handler);
			messageHandlerList.add((IMessageQueueHandler<Message<?>>) handler);
		}
		
		// Returning the bean itself leaves it unwrapped in the context.
		return bean;
	}
}
