/*
 * Checks that JNDIService, once initialised against the Inbox provider, finds the queue factory by
 * name, and that init returns false without a provider URL.
 */
package com.fa.jms.utilities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fa.jms.Inbox;

import javax.jms.QueueConnectionFactory;

import org.junit.Test;

public class JNDIServiceTest {
	@Test
	public void looksUpByName() {
		assertTrue(JNDIService.init(Inbox.CONTEXT_FACTORY, Inbox.PROVIDER_URL));
		assertTrue(JNDIService.lookup("JmsQueueConnectionFactory") instanceof QueueConnectionFactory);
		// An unknown name gives null rather than an exception.
		assertNull(JNDIService.lookup("NoSuchName"));
	}

	@Test
	public void initFailsWithoutProviderUrl() {
		assertFalse(JNDIService.init(Inbox.CONTEXT_FACTORY, null));
	}
}
