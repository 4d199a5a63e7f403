// Stands in for the DM JDBC driver.
package dm.jdbc.filter.custom;

import java.util.Map;

public interface ICustom
{
	boolean beforePrepare(Map<String,Object> parmMap);
	void afterPrepare(Map<String,Object> parmMap);
	boolean beforeExecute(Map<String,Object> parmMap);
	void afterExecute(Map<String,Object> parmMap);
}
