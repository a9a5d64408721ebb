/*
 * Runs TestJmsListener.main with System.out captured and expects exactly two printed lines.
 */
package com.fa.jms.test;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TestJmsListenerTest {
	@Test
	public void printsBeginAndEnd() {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			TestJmsListener.main(new String[0]);
		} finally {
			// Restored in finally, so a failing main does not leave output redirected for later
			// tests.
			System.setOut(out);
		}
		assertEquals("begin run" + System.lineSeparator() + "Run End" + System.lineSeparator(), bytes.toString());
	}
}
