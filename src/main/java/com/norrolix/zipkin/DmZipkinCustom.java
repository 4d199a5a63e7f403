/*
 * Traces DM JDBC statement executions with Brave. Before execution it takes the next span from the
 * thread-local tracer, names and tags it from the SQL, adds the connection's host, port and
 * service name, then starts it. After execution it removes that span and finishes it. The hooks
 * share no fields, only the thread-local span.
 */
package com.norrolix.zipkin;

import brave.Span;
import brave.propagation.ThreadLocalSpan;

import dm.jdbc.driver.DmdbConnection;
import dm.jdbc.driver.DmdbStatement;
import dm.jdbc.filter.custom.ICustom;

import java.sql.SQLException;
import java.util.Map;

public class DmZipkinCustom implements ICustom
{
	@Override
	public boolean beforePrepare(Map<String,Object> parmMap)
	{
		return true;
	}
	@Override
	public void afterPrepare(Map<String,Object> parmMap)
	{
		
	}
	@Override
	public boolean beforeExecute(Map<String,Object> parmMap)
	{
		Span span = ThreadLocalSpan.CURRENT_TRACER.next();
		if (span == null || span.isNoop() ) {
			return false;
		}
		String sql = (String)parmMap.get("sql");
		DmdbStatement stmt = (DmdbStatement)parmMap.get("statement");
		DmdbConnection con = null;
		try {
			con = (DmdbConnection)stmt.getConnection();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if(con == null) {
			return false;
		}
		String host = con.getHostName();
		int port = con.getHostPort();
		String serviceName = "";
		try {
			serviceName = con.getClientInfo("zipkinServiceName");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// A null or empty "zipkinServiceName" client info falls back to "dmService" as the remote
		// service name.
		if((serviceName == null)||("".equals(serviceName))) {
			serviceName = "dmService";
		}
		// span name is the first word of the statement
		int end = sql.indexOf(' ');
		// For "SELECT * FROM t" the span is named "SELECT"; SQL with no space, such as "COMMIT",
		// is used whole.
		span.kind(Span.Kind.CLIENT).name(end == -1 ? sql : sql.substring(0, end));
		span.tag("sql.query", sql);
		span.remoteIpAndPort(host, port);
		span.remoteServiceName(serviceName);
		span.start();
		return true;
	}
	@Override
	public void afterExecute(Map<String,Object> parmMap)
	{
		// remove() returns the span that next() stored for this thread in beforeExecute, so both
		// hooks must run on the same thread.
		Span span = ThreadLocalSpan.CURRENT_TRACER.remove();
		if (span == null || span.isNoop() ) {
			return;
		}
		span.finish();
	}
}
