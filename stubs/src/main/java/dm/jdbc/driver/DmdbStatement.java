// Stands in for the DM JDBC driver.
package dm.jdbc.driver;

import java.sql.SQLException;

public class DmdbStatement
{
	private DmdbConnection connection;
	public DmdbStatement(DmdbConnection connection)
	{
		this.connection = connection;
	}
	public DmdbConnection getConnection() throws SQLException
	{
		return connection;
	}
}
