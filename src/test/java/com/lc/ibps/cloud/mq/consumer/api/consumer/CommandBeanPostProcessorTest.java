/*
 * Tests that registering CommandBeanPostProcessor in a Spring context gathers command-handler and
 * message-handler beans into its static lists and into name-keyed maps. Each test builds a fresh
 * context from plain instances and then checks that shared static state.
 */
package com.lc.ibps.cloud.mq.consumer.api.consumer;

import static com.lc.ibps.cloud.mq.consumer.api.consumer.CommandBeanPostProcessor.*;
import static org.junit.Assert.*;

import com.lc.ibps.cloud.mq.consumer.api.handler.ICommandQueueHandler;
import com.lc.ibps.cloud.mq.consumer.api.handler.IMessageQueueHandler;
import com.lc.ibps.cloud.mq.core.model.Message;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class CommandBeanPostProcessorTest {
	static class Cmd implements ICommandQueueHandler<Message<?>> {
	}

	static class Msg implements IMessageQueueHandler<Message<?>> {
	}

	/**
	 * Inherits the command interface through Cmd and adds the message one, so it should appear in
	 * both collections.
	 */
	static class Both extends Cmd implements IMessageQueueHandler<Message<?>> {
	}

	/**
	 * The collections are static and outlive each context, so without clearing, handlers from
	 * earlier tests would pile up.
	 */
	@Before
	public void clear() {
		commandHandlerList.clear();
		commandQueueHandlers.clear();
		messageHandlerList.clear();
		messageQueueHandlers.clear();
	}

	private static AnnotationConfigApplicationContext run(Object... beans) {
		AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext();
		ctx.register(CommandBeanPostProcessor.class);
		for (int i = 0; i < beans.length; i++) {
			Object bean = beans[i];
			// Names follow argument order (b0, b1, …), and the declared type is Object, so only
			// the instance shows which handler interface it has.
			ctx.registerBean("b" + i, Object.class, () -> bean);
		}
		ctx.refresh();
		return ctx;
	}

	@Test
	public void collectsCommandHandlers() {
		Cmd a = new Cmd(), b = new Cmd();
		run(a, b);
		assertEquals(Arrays.asList(a, b), commandHandlerList);
		assertSame(b, commandQueueHandlers.get("b1"));
	}

	@Test
	public void collectsMessageHandlers() {
		Msg a = new Msg(), b = new Msg();
		run(a, b);
		assertEquals(Arrays.asList(a, b), messageHandlerList);
		assertSame(b, messageQueueHandlers.get("b1"));
	}

	@Test
	public void bothLandInBothAndPlainInNeither() {
		Both both = new Both();
		Object plain = new Object();
		// The plain bean must come back unchanged from the context and appear in no collection.
		assertSame(plain, run(both, plain).getBean("b1"));
		assertEquals(Arrays.asList(both), commandHandlerList);
		assertEquals(Arrays.asList(both), messageHandlerList);
		assertEquals(Collections.singletonMap("b0", both), commandQueueHandlers);
		assertEquals(Collections.singletonMap("b0", both), messageQueueHandlers);
	}
}
