/*
 * Wraps one connection built from a propagation link.
 */
package galmedex;

public class HiPSLine {

	/**
	 * Not set by the translation code, so it stays null.
	 */
	private String lineDefault;
	private HiPSConnection connection;

	/**
	 * Needs setConnection called first; createSystem always does this before adding the line. The
	 * output names the source port before the target port.
	 */
	public void print(){
		System.out.println("Line. Connection: from port " + this.connection.getHipsPortExpression() + " to port: " + this.connection.getHipsPort());
	}
	
	public String getLineDefault() {
		return lineDefault;
	}

	public void setLineDefault(String lineDefault) {
		this.lineDefault = lineDefault;
	}

	public HiPSConnection getConnection() {
		return connection;
	}

	public void setConnection(HiPSConnection connection) {
		this.connection = connection;
	}
	
	
}
