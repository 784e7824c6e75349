/*
 * Describes one fault inport or failure outport by name and type. The translator copies both into
 * each HiPS port it creates, and uses the name for top-level internal faults and output
 * deviations.
 */
package galmedex;

public class FaultFailurePort {
	
	private String name;
	private String type;
	/**
	 * Neither the setter nor this flag is read by the translation code.
	 */
	private boolean isSystemOutport = false;
	
	FaultFailurePort(String portname, String porttype){
		name = portname;
		type = porttype;
		
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public boolean isSystemOutport() {
		return isSystemOutport;
	}

	public void setSystemOutport(boolean isSystemOutport) {
		this.isSystemOutport = isSystemOutport;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
