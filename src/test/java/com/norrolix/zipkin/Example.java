/*
 * Drives DmZipkinCustom's beforeExecute and afterExecute hooks by hand for one SQL string over
 * stub driver objects, passing the same parameter map to both.
 */
package com.norrolix.zipkin;

import brave.Tracing;

import dm.jdbc.driver.DmdbConnection;
import dm.jdbc.driver.DmdbStatement;

import java.util.HashMap;
import java.util.Properties;

public class Example
{
	public static void main(String[] args)
	{
		// Built before the loop so that tracing is current during every execute call.
		Tracing tracing = Tracing.newBuilder().build();
		for (String sql : args) {
			execute(sql, System.getProperties());
		}
		tracing.close();
	}
	static boolean execute(String sql, Properties clientInfo)
	{
		HashMap<String,Object> parmMap = new HashMap<>();
		parmMap.put("sql", sql);
		parmMap.put("statement", new DmdbStatement(new DmdbConnection("127.0.0.1", 5236, clientInfo)));
		DmZipkinCustom custom = new DmZipkinCustom();
		boolean traced = custom.beforeExecute(parmMap);
		custom.afterExecute(parmMap);
		return traced;
	}
}
