/*
 * Pairs a line's target port with its source port expression. createSystem passes the link's
 * to-port first and its from-port second, after stripping the owning type's prefix.
 */
package galmedex;

public class HiPSConnection {
	
	private String hipsPort;
	private String hipsPortExpression;
	
	HiPSConnection (String port, String portEx){
		//target port:
		this.hipsPort = port; 
		//from port:
		this.hipsPortExpression = portEx;
	}

	public String getHipsPort() {
		return hipsPort;
	}

	public void setHipsPort(String hipsPort) {
		this.hipsPort = hipsPort;
	}

	public String getHipsPortExpression() {
		return hipsPortExpression;
	}

	public void setHipsPortExpression(String hipsPortExpression) {
		this.hipsPortExpression = hipsPortExpression;
	}

}
