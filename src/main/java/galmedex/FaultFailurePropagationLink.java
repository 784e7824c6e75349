package galmedex;

/**
 * Ports are "<type>.<port>" for a port of the type itself, or "<part>.<port>" for a port of a part.
 */
public class FaultFailurePropagationLink {

	private String shortName;
	private String fromPort;
	private String toPort;

	/**
	 * There are no setters, so a link keeps these values once it is built.
	 */
	FaultFailurePropagationLink(String name, String from, String to){
		this.shortName = name;
		this.fromPort = from;
		this.toPort = to;
	}

	public String getShortName() {
		return shortName;
	}

	public String getFromPort() {
		return fromPort;
	}

	public String getToPort() {
		return toPort;
	}

}
