/*
 * Names one output deviation and, for ordinary components, the failure expression taken from the
 * right of the '=' in a failure-logic string.
 */
package galmedex;

public class HiPSOutputDeviation {
	
	private String name;
	private Boolean systemOutport = false;
	private String failureLogic;
	private Boolean onlySubsystem = false; 
	
	/**
	 * Stores the expression exactly as split, including any spaces around '='.
	 */
	HiPSOutputDeviation (String ODname, String failureEx){
		this.name = ODname;
		this.failureLogic = failureEx;
	}
	
	/**
	 * Used for top-level outports named like "Failure-Out". No logic is stored, so getFailureLogic
	 * returns null, and the deviation is marked subsystem-only.
	 */
	HiPSOutputDeviation (String ODname){
		this.name = ODname;
		this.onlySubsystem=true;
	}
	
	public Boolean getOnlySubsystem() {
		return onlySubsystem;
	}

	public void setOnlySubsystem(Boolean onlySubsystem) {
		this.onlySubsystem = onlySubsystem;
	}

	public void setAsSystemOutport(){
		this.systemOutport = true;
	}
	
	public String getFailureLogic() {
		return failureLogic;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Boolean getSystemOutport() {
		return systemOutport;
	}

	public void setSystemOutport(Boolean systemOutport) {
		this.systemOutport = systemOutport;
	}

	public void setFailureLogic(String failureLogic) {
		this.failureLogic = failureLogic;
	}
	
	
}
