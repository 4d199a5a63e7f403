// Stands in for the DM JDBC driver.
package dm.jdbc.driver;

import java.sql.SQLException;
import java.util.Properties;

public class DmdbConnection
{
	private String hostName;
	private int hostPort;
	private Properties clientInfo;
	public DmdbConnection(String hostName, int hostPort, Properties clientInfo)
	{
		this.hostName = hostName;
		this.hostPort = hostPort;
		this.clientInfo = clientInfo;
	}
	public String getHostName()
	{
		return hostName;
	}
	public int getHostPort()
	{
		return hostPort;
	}
	public String getClientInfo(String name) throws SQLException
	{
		return clientInfo.getProperty(name);
	}
}
