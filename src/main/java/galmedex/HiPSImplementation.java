/*
 * Carries an implementation's name, its failure data and an optional nested system.
 */
package galmedex;

public class HiPSImplementation {
	String name;
	/**
	 * Stays null unless the implementation stands for a decomposition.
	 */
	HiPSSystem hipsSystemChild;
	/**
	 * Starts empty, so print never meets null when setFailureData is skipped.
	 */
	HiPSFailureData failureData = new HiPSFailureData();
	
	HiPSImplementation (String implName){
		this.name = implName;
	}

	public void setFailureData(HiPSFailureData fd) {
		this.failureData = fd;
	}
	
	public void setSystem (HiPSSystem sys){
		this.hipsSystemChild = sys;
	}

	public HiPSFailureData getFailureData() {
		return failureData;
	}
	
	public HiPSSystem getSystem(){
		return hipsSystemChild;
	}

}
