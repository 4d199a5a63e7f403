/*
 * Verifies that DmZipkinCustom traces a statement only while Brave tracing is current, using the
 * test itself as the span handler.
 */
package com.norrolix.zipkin;

import static org.junit.Assert.*;

import brave.Tracing;
import brave.handler.MutableSpan;
import brave.handler.SpanHandler;
import brave.propagation.TraceContext;

import java.util.Properties;

import org.junit.Test;

public class DmZipkinCustomTest extends SpanHandler
{
	/**
	 * Gets "name remoteService;" appended for each finished span.
	 */
	String spans = "";
	@Override
	public boolean end(TraceContext context, MutableSpan span, Cause cause)
	{
		spans += span.name() + " " + span.remoteServiceName() + ";";
		return true;
	}
	@Test
	public void tracesOnlyWhileTracingIsCurrent()
	{
		Tracing tracing = Tracing.newBuilder().addSpanHandler(this).build();
		assertTrue(Example.execute("select 1", new Properties()));
		tracing.close();
		// Closing clears the current Tracing, so this call expects no span.
		assertFalse(Example.execute("select 1", new Properties()));
		assertEquals("select dmService;", spans);
	}
}
